package com.raltevo.simple

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Comes before the JSON converter: a String response is the body's whole text (StringConverter),
 * not a JSON string literal. Every other type is left to the next factory.
 */
class DefaultConverterFactory : Converter.Factory() {
    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (type == String::class.java) StringConverter.INSTANCE as Converter<ResponseBody, *> else null
    }
}
