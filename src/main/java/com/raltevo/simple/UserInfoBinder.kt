/*
 * Collects PayHelper.vipState and redraws the ID label, VIP badge and VIP text on every emission.
 * collectLatest abandons any unfinished handling when a newer state arrives. A null state shows
 * the guest label and the not-VIP appearance.
 */
package com.raltevo.simple

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tools.pay.R
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.flow.collectLatest
import java.util.Objects

class UserInfoBinder(

    private val idText: TextView,

    private val vipIcon: ImageView,

    private val vipBadge: ImageView,

    private val vipText: TextView,

    private val activity: SubInfoActivity

) {

    suspend fun bind() {

        PayHelper.vipState.collectLatest {

            // ---------------- ID ----------------

            if (it != null) {

                val id = it.id ?: ""

                // The ID falls back to bizId when id is null or empty. If both are missing, only
                // the prefix is shown.
                idText.text = "ID：" + id.ifEmpty { it.bizId ?: "" }

                // This throws if payConfig is null, which ends the collection with an exception.
                Objects.requireNonNull(PayHelper.payConfig)

            }

            else {

                idText.text = "游客"

                Objects.requireNonNull(PayHelper.payConfig)

            }

            // ---------------- VIP ----------------

            if (it != null && it.isVip) {

                // Visibility is only written when it actually changes.
                if (vipBadge.visibility != View.VISIBLE) vipBadge.visibility = View.VISIBLE

                if (it.isForeverVip) {

                    // 终身会员
                    vipText.text = activity.getString(R.string.pay_sdk_whole_life_vip)
                    // Lifetime VIPs get the whole label in this color. Ordinary VIPs get only the
                    // date part, through the span below.
                    val csl = ColorStateList.valueOf(android.graphics.Color.parseColor("#8D5814"))
                    vipText.setTextColor(csl)

                }

                else {

                    val str = activity.getString(R.string.pay_sdk_expire_date)

                    // 普通 VIP
                    val text = str + "  " + DateFormatUtils.format(it.vipExpireTime, "yyyy-MM-dd")
                    val spanStr = SpannableString(text)
                    // The span starts at the end of the label. For a label of 5 characters,
                    // indices 5 to the end are colored, which covers the two spaces and the
                    // formatted date.
                    spanStr.setSpan(
                        ForegroundColorSpan(android.graphics.Color.parseColor("#8D5814")),
                        str.length,
                        text.length,

                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    vipText.text = spanStr

                }

            }

            else {

                if (vipBadge.visibility != View.GONE) vipBadge.visibility = View.GONE

                // Reached both for a null state and for a state whose isVip is false.
                vipText.setText(R.string.pay_sdk_not_vip)

            }

        }

    }

}
