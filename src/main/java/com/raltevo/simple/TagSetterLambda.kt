/*
 * Writes each received tag into the shared reference, replacing the previous value.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class TagSetterLambda(private val tagRef: Ref.ObjectRef<String>) :
    (String) -> Unit {
    override fun invoke(tag: String) {
        tagRef.element = tag
    }
}
