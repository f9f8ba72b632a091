package com.raltevo.simple

/** Remembers when the rating prompt last showed ("key_score_popup_time"). */
class ScorePrefs : PreferenceStore() {
    override fun getPreferencesName() = "ScorePopupSp"

    companion object {
        val prefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScorePrefs() }
    }
}
