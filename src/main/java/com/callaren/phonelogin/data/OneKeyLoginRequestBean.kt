package com.callaren.phonelogin.data

/**
 * Body of /api/v1/user/login and /api/v1/user/send/login/sms: the carrier token for the one-key
 * login, or the phone number (and the SMS code for the login).
 */
class OneKeyLoginRequestBean : Bean {
    var accessToken: String? = null
    var phone: String? = null
    var code: String? = null

    override fun toString(): String = "OneKeyLoginRequestBean(accessToken=$accessToken, phone=$phone, code=$code)"
}
