package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

/** Writes LoggingInterceptor's lines under the tag of logParams. */
class RequestLogHandler(private val logParams: LogParams) : HttpLogger {
    override fun logBody(level: HttpLoggingInterceptor.Level, message: String) {
        LogUtil.log(logParams.tag, message)
    }
}
