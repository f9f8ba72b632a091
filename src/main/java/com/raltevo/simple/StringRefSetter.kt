/*
 * Callback that writes each received string into the shared Ref, so the latest call wins.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class StringRefSetter(private val ref: Ref.ObjectRef<String>) : Function1<String, Unit> {
    override fun invoke(p1:String) {
        ref.element = p1
    }
}
