/*
 * Models one notice, turning its noticeTime text into a display date and its msgType into an icon
 * resource.
 */
package com.alvolor.android.menu.bean

import android.annotation.SuppressLint
import com.realtime.translator.R
import java.text.ParseException
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")  // Suppress the warning for SimpleDateFormat

data class NoticeBean(
    val msg: String,         //消息体
    val title: String,       //标题
    val msgType: String,     //消息类型 (ali_sign_success：签约成功;ali_auto_renewal:自动续费;ali_unsign_success:解除续约)
    val noticeTime: String,  //通知时间
    var isRead: Int      //是否已读
) {
    // Lazy to create SimpleDateFormat instances only when needed
    private val inputFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    private val outputFormat by lazy { SimpleDateFormat("yyyy MM月dd日 HH:mm") }

    // 获取格式化后的时间
    fun getDate(): String {
        return try {
            // noticeTime must match yyyy-MM-dd HH:mm:ss. A null parse result yields an empty
            // string, as does a ParseException.
            inputFormat.parse(noticeTime)?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Any unknown message type falls back to the same icon as ali_sign_success.
     */
    val icon
        get() = when(msgType){
            "ali_sign_success" -> R.drawable.hello_ic_notice_subscribe_success
            "ali_auto_renewal" -> R.drawable.hello_ic_notice_auto_renewal
            "ali_unsign_success" -> R.drawable.hello_ic_notice_renewal_cancel
            else -> R.drawable.hello_ic_notice_subscribe_success
        }
}
