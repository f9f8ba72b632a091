/*
 * Converts a UserInfo2 into the app's UserInfo, stores its VIP fields in VipPreferences and
 * reports the login. saveUser calls toUserInfo. For VIP users it posts three MsgEvents and a VIP
 * toast, and for others a login toast. It then passes the converted user to the optional callback.
 * A null user writes nothing and skips both the toast and the callback.
 */
package com.raltevo.simple

import android.widget.Toast
import com.realtime.translator.R
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.event.MsgEvent
import org.greenrobot.eventbus.EventBus

object UserInfoManager {
    fun saveUser(user: UserInfo2?, function: ((UserInfo) -> Unit)?) {
        // Any exception from conversion, storage or posting is swallowed, and the callback is then
        // not called.
        try {
            user.toString()
            val userInfo: UserInfo? = toUserInfo(user)
            if (userInfo != null) {
                if (userInfo.isVip) {
                    EventBus.getDefault().post(MsgEvent(1))
                    EventBus.getDefault().post(MsgEvent(7))
                    EventBus.getDefault().post(MsgEvent(9))
                    Toast.makeText(MyApplication.getInstance(), R.string.sub_already_vip, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(MyApplication.getInstance(), R.string.ts_login_suc, Toast.LENGTH_SHORT).show()
                }
                function?.invoke(userInfo)
            }
        } catch (ignored: Throwable) {
        }
    }

    fun toUserInfo(source: UserInfo2?): UserInfo? {
        var userInfo: UserInfo? = null

        if (source != null) {
            userInfo = UserInfo().apply {
                id = source.id
                bizId = source.bizId
                name = source.name
                // avatar fills both headerImgUrl and avatar, and openId fills both openId and
                // paymentThirdPlatformUserId.
                headerImgUrl = source.avatar
                nickName = source.nickName
                avatar = source.avatar
                isVip = source.isVip
                isForeverVip = source.isForeverVip
                vipFinishAt = source.vipExpireTime.toString()
                vipExpireTimeTimestamp = source.vipExpireTime
                openId = source.openId
                paymentThirdPlatformUserId = source.openId
            }
            VipPreferences.instance.putString(
                "key_user_info",
                JsonUtils.toJson(userInfo)
            )
            val isVip = userInfo.isVip
            VipPreferences.instance.putBoolean("key_vip_state", isVip)
            val vipFinishAt = userInfo.vipFinishAt
            VipPreferences.instance
                .putLong("key_vip_finish_at", vipFinishAt?.toLong() ?: 0L)
            val isForeverVip = userInfo.isForeverVip
            VipPreferences.instance.putBoolean("key_is_forever_vip", isForeverVip)
            // A null openId is stored as an empty string.
            VipPreferences.instance.putString("paymentThirdPlatformUserId", userInfo.openId ?: "")
        }

        return userInfo
    }
}
