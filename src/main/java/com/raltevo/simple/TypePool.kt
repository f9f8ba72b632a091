package com.raltevo.simple

import android.util.ArrayMap

/**
 * The binders of a MultiTypeAdapter: the only registered class sits in singleBinder, more go to
 * binderMap; binderByType finds a binder by its layout id.
 */
class TypePool {
    var singleBinder: ClassBinding? = null
    var count = 0
    var binderMap: ArrayMap<Class<*>, ViewTypeProvider<Any>>? = null
    val binderByType = HashMap<Int, ItemAdapterDelegate<*>>()
}
