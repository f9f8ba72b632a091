/*
 * Reads guest, user and VIP state through PreferenceStore from the preferences file named
 * FlutterSharedPreferences, with one lazily created instance.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo
import kotlin.math.abs

class VipPreferences : PreferenceStore(){

    override fun getPreferencesName(): String = "FlutterSharedPreferences"

    fun getGuestId(): String = getPreferences().getString("flutter.android_guest_id", "")!!



    fun isForeverVip(): Boolean = getPreferences().getBoolean("key_is_forever_vip", false)

    fun getUserInfo(): UserInfo? {
        var userInfo: UserInfo? = null
        // A stored open id takes precedence, and the user is built from the flutter-prefixed
        // fields; otherwise the JSON under key_user_info is parsed, and an empty string gives
        // null.
        if (getPreferences().getString("flutter.wx_open_id", "")!!.isNotEmpty()) {
            userInfo = UserInfo()
            userInfo.openId = getPreferences().getString("flutter.wx_open_id", "")!!
            userInfo.nickName = getPreferences().getString("flutter.wx_u_name", "")!!
            userInfo.headerImgUrl = getPreferences().getString("flutter.wx_u_avatar", "")!!
        } else {
            val json = getPreferences().getString("key_user_info", "")!!
             userInfo = if (json.isEmpty()){
                null
            } else{
                JsonUtils.fromJson(json, UserInfo::class.java)
            }
        }
        return userInfo
    }

    fun getVipFinishAt(): Long = getPreferences().getLong("key_vip_finish_at", 0)

    fun isVip(): Boolean {
        // A cached expiry time within 15 minutes (900000 ms) either side of now counts as VIP; -1
        // means no cached time, so the stored key_vip_state flag decides.
        return if (VipStatusCache.getInstance().getExpireTime() != -1L && abs(
                VipStatusCache.getInstance().getExpireTime() - System.currentTimeMillis()
            ) < 15 * 60 * 1000
        ) {
            true
        } else {
            getPreferences().getBoolean("key_vip_state", false)
        }
    }

    companion object {
        @JvmStatic
        val instance: VipPreferences by lazy { VipPreferences() }
    }
}
