/*
 * Supplies the lazy initializer for DebugLog by reading AppGlobals.isReady.
 */
package com.raltevo.simple

object DebugFlagLambda : Function0<Boolean> {

    override fun invoke(): Boolean {
        return AppGlobals.isReady
    }
}
