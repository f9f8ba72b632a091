/*
 * Null checks for Java callers: isNotEmpty is false for both null and an empty collection.
 */
package com.raltevo.simple

object CollectionUtils {
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = collection != null && collection.isNotEmpty()

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null
}
