package com.alvolor.android.menu.login

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, also rewriting the WeChat OpenSDK's classes: they are served as Java 7
 * class files without stack map frames, which the JVM's verifier refuses; Robolectric's rewrite
 * computes the frames.
 */
class WeChatSdkTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .addInstrumentedPackage("com.tencent.mm")
            .build()
}
