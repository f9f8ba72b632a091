/*
 * Stores each String it is called with in a shared Ref.ObjectRef, so whoever holds the ref reads
 * the latest tag.
 */
package com.alvolor.android.menu.module.multiple

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TagUpdateLambda(
    private val tagRef: Ref.ObjectRef<String>,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val updatedTag = p1 as String
        tagRef.element = updatedTag
    }
}
