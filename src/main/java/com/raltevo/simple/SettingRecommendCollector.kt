package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

/** Loads the customer-service contact that the settings' help dialog shows. */
class SettingRecommendCollector(private val fragment: SettingFragment) {
    suspend fun run() {
        val info = try {
            ContactUsRepository().fetchContactUsInfo()
        } catch (e: Exception) {
            null
        }
        // Without an answer the help dialog keeps its default texts.
        if (info != null) {
            fragment.phoneNumber = info.phone
            fragment.onlineTime = info.remark
        }
    }
}
