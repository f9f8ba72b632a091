package com.raltevo.simple

import com.google.gson.Gson

/**
 * The one Gson instance that parses the backend's responses.
 */
object GsonProvider {
    @JvmStatic
    val gson: Gson = Gson()
}
