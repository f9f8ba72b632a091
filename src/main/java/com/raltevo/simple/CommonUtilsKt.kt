/*
 * Shared helpers: one turns a map into a Gson-built JSON request body with a UTF-8 JSON media
 * type, another converts dp to pixels using the system display metrics.
 */
package com.raltevo.simple

import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Keeps at most two decimals and truncates instead of rounding, so 1.239 formats as "1.23" and 2.0
 * as "2".
 */
private val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}


const val ZERO = 0


/**
 * 将字典转换成josn参数模式
 */
fun <K, V> Map<K, V>.toJsonRequestBody(): RequestBody {
    val gson = Gson()
    val json = gson.toJson(this)

    val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()
    return json.toRequestBody(MEDIA_TYPE_JSON)
}
fun dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp.toFloat(), Resources.getSystem().displayMetrics)
}
