package com.callaren.phonelogin.data

/**
 * The backend's answer to the login calls: message.code 200 is success, any other code carries
 * messageInfo; a login's data is the user, with the token the backend knows it by.
 */
class OneKeyLoginResultBean : Bean {
    var message: Message? = null
    var data: Data? = null

    class Data {
        var token: String? = null
    }

    class Message {
        var code: Int? = null
        var messageInfo: String? = null
        var reason: String? = null

        override fun toString(): String = "Message(code=$code, messageInfo=$messageInfo, reason=$reason)"
    }

    override fun toString(): String = "OneKeyLoginResultBean(message=$message)"
}
