package com.raltevo.simple

/**
 * Every call builds a new LazyFactoryProduct; nothing is shared.
 */
internal object DefaultInstanceFactory: () -> Any? {
    override fun invoke(): Any? {
        return LazyFactoryProduct()
    }
}
