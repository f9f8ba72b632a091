package com.alvolor.android.menu.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationActivity
import com.alvolor.android.menu.module.splash.SplashActivity
import com.raltevo.simple.PrivacyConfig
import com.realtime.translator.R
import com.realtime.translator.stubserver.BackendStubServer
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.junit.AfterClass
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CameraTranslationTest {

    companion object {
        private lateinit var server: BackendStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStubServer.startForTests()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen's camera entry, clicked; returns the intent it starts. */
    private fun openCameraFromMain(): Intent {
        PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStart(splash)).setup().get()
        // Clicks are debounced against the uptime, which starts near 0 here.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.findViewById<View>(R.id.actionLayout).performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        return started.first { it.component?.className == CameraTranslationActivity::class.java.name }
    }

    /** Runs the main looper in step with the clock while HTTP threads work, until [from] starts a screen. */
    private fun waitForStart(from: Activity): Intent {
        repeat(200) {
            shadowOf(from).nextStartedActivity?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    private fun idle(seconds: Int) = repeat(seconds * 10) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }

    /** A back camera as Robolectric's camera shadows give one: CameraX finds and binds it. */
    private fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0))
        val map = StreamConfigurationMapBuilder.newBuilder()
        for (size in listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))) {
            for (format in listOf(0x21, 0x22, 0x23)) map.addOutputSize(format, size) // HAL blob, private, YUV
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    @Test
    fun grantedCameraOpensThePreview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val camera = Robolectric.buildActivity(CameraTranslationActivity::class.java, openCameraFromMain()).setup().get()
        idle(3)
        println("overlay: " + camera.findViewById<View>(R.id.overlayView).visibility)
        val fragment = camera.supportFragmentManager.fragments.first() as com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
        println("camera: " + fragment.camera + " capture " + fragment.imageCapture)
        camera.findViewById<View>(R.id.captureButton).performClick()
        idle(3)
        println("started: " + shadowOf(camera).nextStartedActivity)
    }
}
