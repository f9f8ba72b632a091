/*
 * Callback that stores each received string in the shared ref, replacing its previous element.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class SetStringRefLambda(private val ref: Ref.ObjectRef<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ref.element = value
    }
}
