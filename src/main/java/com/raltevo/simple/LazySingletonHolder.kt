package com.raltevo.simple

class LazySingletonHolder : PreferenceStore() {
    // The udid is written to the same file as DeviceIdPrefs.
    override fun getPreferencesName(): String = "DeviceIdPrefs"

    companion object {
        /**
         * SYNCHRONIZED ensures only one instance is created, even under concurrent first access.
         */
        val lazyInstance: Lazy<LazySingletonHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory)
    }

    object InstanceFactory : () -> LazySingletonHolder {
        override fun invoke(): LazySingletonHolder {
            return LazySingletonHolder()
        }
    }
}
