/*
 * A function object that returns a new CameraLanguageSp on each call.
 */
package com.raltevo.simple

object CameraLanguageSpFactory : () -> CameraLanguageSp {
    override fun invoke() = CameraLanguageSp()
}
