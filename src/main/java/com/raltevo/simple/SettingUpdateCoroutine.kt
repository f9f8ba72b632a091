/*
 * On each pass it refreshes user info and decides whether the settings screen shows the detain
 * offer banner for the "page3" sku. When the banner is shown, it fills in the countdown, the
 * highlighted price, the payment radios and the button text, and it always ends by starting a
 * status check. Fragment state flows both ways: skuDetail is written here and read back,
 * countDownTimer is created once and then reused, and selectedIndex picks the checked payment
 * radio. SettingResumeCollector runs this on every resume, so the whole pass repeats each time.
 */
package com.raltevo.simple

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.setting.SettingFragment
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingUpdateCoroutine(private val fragment: SettingFragment) {
    suspend fun run() {
        // User info is refreshed on every pass, even when the banner block below is skipped.
        fragment.refreshUserInfo()

        // Once DetainmentManager.detainShown is true, the whole banner block is skipped and only
        // the status check at the end runs.
        if (!DetainmentManager.detainShown) {
            var selected: SkuDetail? = null
            // Any exception from the lookup is treated as no matching sku, which ends with the
            // banner hidden.
            selected = try {
                SkuDataHolder.findSkuForSubPage("page3", SkuDataHolder.pendingSkus)
            } catch (e: Exception) {
                null
            }
            // The sku is stored on the fragment before the decision, so the display block below
            // reads the same sku through fragment.skuDetail.
            fragment.skuDetail = selected

            val skuDetail = selected
            val shouldShow = if (skuDetail != null) {
                var detainShown = false
                // VIP users never get the banner, because detainShown stays false.
                if (!VipPreferences.instance.isVip()) {
                    // The end time is read before syncing, so both checks below test the stored
                    // value; -1 means there is no detain window.
                    val endTime = DetainmentManager2.getEndTime()
                    var selected2: SkuDetail? = null
                    selected2 = try {
                        SkuDataHolder.findSkuForSubPage("page3", SkuDataHolder.pendingSkus)
                    } catch (e: Exception) {
                        null
                    }
                    // Sync the stored detain end time with the interval (in hours) configured on the sku
                    if (selected2 != null) {
                        // When no window is stored but the sku has an interval, the code stores
                        // now plus that many hours, so an interval of 24 gives now + 86,400,000
                        // ms; a zero or negative interval is stored as is.
                        if (endTime == -1L && selected2.external?.interval != -1L) {
                            val interval = selected2.external?.interval ?: 0L
                            DetainmentManager2.putLong(
                                "key_detain_end_tine",
                                if (interval > 0) System.currentTimeMillis() + TimeUnit.HOURS.toMillis(interval) else interval
                            )
                        }
                        // A stored window whose sku now reports interval -1 is cleared back to -1.
                        if (endTime != -1L && selected2.external?.interval == -1L) {
                            DetainmentManager2.putLong("key_detain_end_tine", -1L)
                        }
                    }
                    // The end time is read again after the sync so the decision uses the value
                    // just written.
                    val endTime2 = DetainmentManager2.getEndTime()
                    val fitObjId = DetainmentManager2.getShowPrice()
                    // The banner is shown when there is no window (-1), or when the window ends in
                    // the future and the show price is not -1; e.g. endTime2 = now + 5000 with
                    // show price 1990 shows it, and endTime2 = 0 hides it.
                    detainShown = !(endTime2 != -1L && (endTime2 <= System.currentTimeMillis() || fitObjId == -1L))
                }
                detainShown
            } else {
                false
            }

            if (shouldShow) {
                fragment.setBannerVisible(true)
                fragment.skuDetail?.let { sd ->
                    val detailEndTime = DetainmentManager2.getEndTime()
                    // An end time of -1 means there is no countdown, so the vip group is shown in
                    // place of the non-vip group and its timer.
                    if (detailEndTime == -1L) {
                        fragment.binding?.vipGroup?.visibility = View.VISIBLE
                        fragment.binding?.nonVipGroup?.visibility = View.INVISIBLE
                    } else {
                        fragment.binding?.nonVipGroup?.visibility = View.VISIBLE
                        fragment.binding?.vipGroup?.visibility = View.INVISIBLE
                        // The value is clamped so an end time already in the past counts down from
                        // 0 rather than from a negative value.
                        val remaining = maxOf(detailEndTime - System.currentTimeMillis(), 0L)
                        if (detailEndTime == 0L) {
                            fragment.setBannerVisible(false)
                        } else if (fragment.countDownTimer == null) {
                            SettingCountdownTimer(fragment, remaining + 10).also { fragment.countDownTimer = it }.start()
                        }
                    }
                    sd.sku?.let { sku ->
                        val priceFormatted = fragment.getString(R.string.str_price_rmb, (sku.showPrice / 100f).toString())
                        val highlightStr = fragment.getString(R.string.str_set_detainment_price_info, priceFormatted)
                        val spanned = SpannableString(highlightStr)
                        // The coloured span covers the first occurrence of the formatted price
                        // inside the full sentence.
                        val priceStart = highlightStr.indexOf(priceFormatted)
                        // Text typed at either edge stays uncoloured.
                        spanned.setSpan(ForegroundColorSpan(Color.parseColor("#EF4544")), priceStart, priceStart + priceFormatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fragment.binding?.priceText?.text = spanned
                        fragment.binding?.detainPriceText?.text = spanned
                    }

                    // Subscription skus hide and uncheck both payment channel radios and show only
                    // the detain radio, checked.
                    if (SkuDataHolder.isSubscriptionType(sd.sku!!.payType)) {
                        fragment.binding?.wxPayRadio?.visibility = View.GONE
                        fragment.binding?.wxPayRadio?.isChecked = false
                        fragment.binding?.wxPayGroup?.visibility = View.GONE
                        fragment.binding?.zhifubaoRadio?.visibility = View.GONE
                        fragment.binding?.zhifubaoRadio?.isChecked = false
                        fragment.binding?.detainRadio?.visibility = View.VISIBLE
                        fragment.binding?.detainRadio?.isChecked = true
                    } else {
                        fragment.binding?.detainRadio?.visibility = View.GONE
                        fragment.binding?.detainRadio?.isChecked = false

                        // Channel code 1 enables the zhifubao radio and code 0 enables the wx
                        // radio.
                        val supportZfb = sd.supportPayChannel().contains(1)
                        val supportWx = sd.supportPayChannel().contains(0)
                        if (supportWx) {
                            fragment.binding?.wxPayRadio?.visibility = View.VISIBLE
                        } else {
                            fragment.binding?.wxPayRadio?.visibility = View.GONE
                        }
                        if (supportZfb) {
                            fragment.binding?.zhifubaoRadio?.visibility = View.VISIBLE
                        } else {
                            fragment.binding?.zhifubaoRadio?.visibility = View.GONE
                        }

                        // wxPayGroup is visible only when both channels are supported.
                        if (supportWx && supportZfb) {
                            fragment.binding?.wxPayGroup?.visibility = View.VISIBLE
                        } else {
                            fragment.binding?.wxPayGroup?.visibility = View.GONE
                        }

                        // A null or non -1 selectedIndex follows the fragment's own choice: 0
                        // checks wx, 1 checks zhifubao and null checks neither, while only -1
                        // falls back to the sku's default channel.
                        if (fragment.selectedIndex == null || fragment.selectedIndex != -1) {
                            fragment.binding?.wxPayRadio?.isChecked = fragment.selectedIndex != null && fragment.selectedIndex == 0
                            fragment.binding?.zhifubaoRadio?.isChecked = fragment.selectedIndex != null && fragment.selectedIndex == 1
                        } else {
                            fragment.binding?.wxPayRadio?.isChecked = sd.isWxPay()
                            fragment.binding?.zhifubaoRadio?.isChecked = sd.isZhiFuBaoPay()
                        }
                    }

                    // Both button labels take the sku's external text, and with no external data
                    // they keep whatever text they had before.
                    sd.external?.let { ext ->
                        fragment.binding?.btnText?.text = ext.btnText
                        fragment.binding?.detainBtnText?.text = ext.btnText
                    }
                }
            } else {
                // The banner is hidden when there is no sku, the user is VIP, or the window has
                // run out.
                fragment.setBannerVisible(false)
            }
        }

        // On failure the handler passes false to this toggle, which writes it to
        // fragment.pendingFlag; the same toggle is also handed to checkStatus.
        val errorCallback = SettingToggleLambda(fragment)
        // A failed check counts as "not signed".
        val ctx: CoroutineContext = CoroutineExceptionHandler { _, _ -> errorCallback(false) }
        // Launched in AppDispatchers.scope rather than as a child, so leaving RESUMED does not
        // cancel it.
        AppDispatchers.scope.launch(ctx + Dispatchers.Main) {
            checkStatus(errorCallback)
        }
    }
}
