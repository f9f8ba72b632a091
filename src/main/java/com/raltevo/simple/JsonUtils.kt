package com.raltevo.simple

/**
 * JSON to and from the app's beans, through [GsonProvider].
 */
object JsonUtils {
    @JvmStatic
    fun toJson(value: Any?): String = GsonProvider.gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = GsonProvider.gson.fromJson(json, type)
}
