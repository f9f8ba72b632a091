package com.raltevo.simple

/**
 * What the phone login (one-key page and SMS page) tells its caller. type is "one_key_login" or
 * the SMS login's type; LoginListener is the empty base the app's callbacks extend.
 */
interface PhoneLoginCallback {
    fun onLoginPageShown()

    fun onSmsLoginShown(type: String)

    fun onHwLoginClicked(type: String)

    fun onLoginSuccess(type: String)

    fun onLoginFailed(type: String, code: String, reason: String, msg: String)

    fun onSmsSendFailed(code: String, reason: String, msg: String)

    /** The carrier SDK could not start the one-key login at all. */
    fun onOneKeyLoginFailed(aliCode: String, aliMsg: String)

    fun onLoginCancel(type: String)
}
