/*
 * Stores a cached value with its creation time and reports expiry after nine minutes.
 */
package com.alvolor.android.menu.bean

data class OcrTokenCacheData(val createTime: Long, val value: String) {
    /**
     * 缓存时长
     */
    private val cacheDuration = 9 * 60 * 1000
    /**
     * 判断缓存是否过期
     */
    fun isExpired(): Boolean {
        // A createTime of zero or below never expires. Otherwise, an age over 540000 ms counts as
        // expired.
        return createTime > 0 &&(System.currentTimeMillis() - createTime) > cacheDuration
    }
}
