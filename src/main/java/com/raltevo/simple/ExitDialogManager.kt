/*
 * Shows an exit-retention dialog, picking the trial or normal variant from the SkuDetail. Each
 * branch builds a Bundle of arguments, starts a price fetch when a sku exists, and keeps the
 * created dialog only through a WeakReference. A call while the previous dialog of that kind is
 * still showing returns early. The dialog is shown only when the FragmentManager state is not
 * saved, and only if the callback for the chosen branch is set; otherwise nothing is created.
 */
package com.raltevo.simple

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alvolor.android.menu.bean.sub.SkuDetail
import java.lang.ref.WeakReference

object ExitDialogManager {
    /**
     * Weak references let a dialog be collected once it is gone; a cleared reference counts as not
     * showing.
     */
    var normalDialogRef: WeakReference<VipExitDetainmentDialog>? = null
    var trialDialogRef: WeakReference<TrialExitDialogFragment>? = null

    fun showExitDialog(
        showConfig: ShowConfig,
        callbackConfig: CallbackConfig,
    ) {
        if (showConfig.bean.isTrialSku()) {
            // With no trial callback, nothing is built. The return inside leaves showExitDialog
            // entirely.
            callbackConfig.trialCallback?.let { callback ->
                if (trialDialogRef?.get()?.isDialogShowing == true) return

                val dialog = showConfig.bean.createTrialDialog(showConfig.source)
                trialDialogRef = WeakReference(dialog)
                // The local dialog still holds the fragment strongly, so get() cannot be null at
                // this point.
                trialDialogRef?.get()?.let {
                    // Showing after the state is saved would make the fragment transaction throw,
                    // so the dialog is silently skipped instead. Both branches use the same
                    // fragment tag.
                    if (!showConfig.manager.isStateSaved && !it.isDialogShowing) {
                        it.show(showConfig.manager, "VipExitDetainmentDialog")
                        it.listener = callback
                    }
                }
            }
        } else {
            callbackConfig.normalCallback?.let { callback ->
                if (normalDialogRef?.get()?.isDialogShowing == true) return

                val dialog = showConfig.bean.createNormalDialog(showConfig.source)
                normalDialogRef = WeakReference(dialog)
                normalDialogRef?.get()?.let {
                    if (!showConfig.manager.isStateSaved && !it.isDialogShowing) {
                        it.show(showConfig.manager, "VipExitDetainmentDialog")
                        it.listener = callback
                    }
                }
            }
        }
    }

    private fun SkuDetail.createTrialDialog(source: String): TrialExitDialogFragment {
        val bundle = Bundle()
        bundle.putString("fromSource", source)
        val sku = this.sku
        // The price callback gets the same bundle that becomes the dialog's arguments.
        val priceCallback = TimerTagLambda(bundle)
        val priceRequest = SkuPriceCallback2(sku, "page2", priceCallback)
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('\u00a5'), priceRequest)
        }
        val showPriceWriter = TrialShowPriceWriter(bundle)
        // The show and subscribe prices are formatted by PriceFormatter and written through their
        // writers only when sku is non-null.
        this.sku?.let { s ->
            val showPrice: String = PriceFormatter.changeF2Y(s.showPrice.toString())
            showPriceWriter.invoke(showPrice)
        }
        val subscribePriceWriter = SubPriceBundleSetter(bundle, this)
        this.sku?.let { s ->
            val subscribePrice: String = PriceFormatter.changeF2Y(s.subscribePrice.toString())
            subscribePriceWriter.invoke(subscribePrice)
        }
        bundle.putString("btText", external?.btnText ?: "")
        bundle.putString("trailDays", this.sku.trialDays.toString())
        bundle.putInt("payChancel", this.sku.payType)
        val dialog = TrialExitDialogFragment()
        dialog.arguments = bundle
        return dialog
    }

    private fun SkuDetail.createNormalDialog(source: String): VipExitDetainmentDialog {
        val bundle = Bundle()
        bundle.putString("fromSource", source)
        bundle.putString("renewalPeriod", renewalPeriod)
        val sku = this.sku
        val priceCallback = TimerTagSaver(bundle)
        val priceRequest = SkuPriceCallback2(sku, "page2", priceCallback)
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('\u00a5'), priceRequest)
        }
        // Prices are stored as Int through toInt().
        bundle.putInt("price", this.sku.price.toInt())
        bundle.putInt("showPrice", this.sku.showPrice.toInt())
        bundle.putInt("payChannel", this.sku.payType)
        // Some pay channels hide both the WeChat and the Alipay option
        if (SkuDataHolder.isSubscriptionType(this.sku.payType)) {
            bundle.putBoolean("isShowWx", false)
            bundle.putBoolean("isShowZfb", false)
        } else {
            bundle.putBoolean("isShowWx", supportPayChannel().contains(0))
            bundle.putBoolean("isShowZfb", supportPayChannel().contains(1))
        }
        bundle.putString("btText", external?.btnText ?: "")
        val dialog = VipExitDetainmentDialog()
        dialog.arguments = bundle
        return dialog
    }

    /**
     * Groups what the dialog needs in order to be shown: the FragmentManager, the SKU data and the
     * source string passed as fromSource.
     */
    data class ShowConfig(
        val manager: FragmentManager,
        val bean: SkuDetail,
        val source: String,
    )

    /**
     * Both callbacks are optional; only the one matching the SKU's branch is read, and it is
     * attached as the dialog's listener after show.
     */
    class CallbackConfig {
        var normalCallback: VipExitDetainmentDialog.Listener? = null

        var trialCallback: TrialExitDialogFragment.Listener? = null
    }
}
