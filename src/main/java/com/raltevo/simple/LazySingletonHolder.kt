package com.raltevo.simple

class LazySingletonHolder : UdidPrefsHolder() {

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
