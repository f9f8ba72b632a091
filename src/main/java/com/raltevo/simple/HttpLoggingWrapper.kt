/*
 * Wraps an OkHttp logging interceptor as a LoggingInterceptor2 and adds no behaviour.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

class HttpLoggingWrapper(interceptor: HttpLoggingInterceptor) : LoggingInterceptor2(interceptor){
}
