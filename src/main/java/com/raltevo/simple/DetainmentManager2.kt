package com.raltevo.simple

/**
 * The retention page's store: when its offer ends ("key_detain_end_tine": -1 none, 0 no
 * countdown, else epoch millis), the price the user turned down ("key_detain_show_price", -1
 * none) and whether the page is armed ("key_is_show_detain_page").
 */
object DetainmentManager2 : PreferenceStore() {
    override fun getPreferencesName(): String = "DetainmentPrefs"

    fun getEndTime(): Long = getLong("key_detain_end_tine", -1L)

    fun getShowPrice(): Long = getLong("key_detain_show_price", -1L)
}
