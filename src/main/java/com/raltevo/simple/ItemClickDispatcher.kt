/*
 * Routes item clicks by the type code set by the chosen constructor. Codes 0 and 1 handle a
 * language list in one of two dialogs: an unselected language is reported to the dialog's
 * listener, then the dialog closes. Every other code handles a product list on the second purchase
 * page. That path checks the network, records whether the item auto-renews, reports a click event
 * and marks the clicked item as the default. It then either asks for the renewal agreement in a
 * dialog or posts a delayed selection task.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import java.util.Objects

// Item click handler shared by several screens; the type code picks the target.
class ItemClickDispatcher private constructor(
    val type: Int,
    val wrapped: Any,
) : ItemEventListener {

    /**
     * Code 2 reaches the else branch, which catches every code other than 0 and 1.
     */
    constructor(activity: SimplePage2Activity) : this(2, activity)

    constructor(dialog: LanguageSelectDialog) : this(0, dialog)

    constructor(dialog: SimLangChoiceDialog) : this(1, dialog)

    override fun onItemClick(view: View, recyclerHolder: ItemViewHolder, obj: Any?, position: Int) {
        when (type) {
            0 -> {
                val languageSelectedDialog = wrapped as LanguageSelectDialog
                val language = obj as Language
                // Picking the language that is already selected sends no callback, but the dialog
                // still closes.
                if (!language.isSelected) {
                    languageSelectedDialog.listener?.onLanguageSelected(false, language)
                }
                languageSelectedDialog.dismiss()
            }
            1 -> {
                val simLangChoiceDialog = wrapped as SimLangChoiceDialog
                val language = obj as Language
                if (!language.isSelected) {
                    simLangChoiceDialog.listener?.onLanguageSelected(false, language)
                }
                simLangChoiceDialog.dismiss()
            }
            else -> {
                val simplePage2Activity = wrapped as SimplePage2Activity
                val skuDetail = obj as SkuDetail
                // An item without a sku throws a NullPointerException here, before any network
                // check or state change.
                Objects.requireNonNull(skuDetail.sku)
                // When offline, a toast is shown and the click ends before any flag, view or
                // analytics change.
                if (!NetworkUtil.isConnected(simplePage2Activity)) {
                    Toast.makeText(simplePage2Activity, R.string.ts_main_net_error, 0).show()
                    return
                }
                // The flag is stored and the renewal view refreshed before the agreement check
                // below reads it.
                simplePage2Activity.isAutoRenewal = skuDetail.isAutoRenewalItem()
                simplePage2Activity.refreshRenewalView()
                val source = simplePage2Activity.source
                val productId = skuDetail.sku!!.productId
                val bundle = Bundle()
                bundle.putString("page", "multiple_product_page_2")
                bundle.putString("source", source)
                bundle.putString("product_id", productId)
                AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_click_btn", bundle)
                val skuSelector = simplePage2Activity.skuSelector
                // Only one item keeps the default flag; with no selector, no flags change, but the
                // adapter is still refreshed.
                if (skuSelector != null) {
                    for (item in skuSelector.skuList) {
                        item.isDefaultSelected = false
                    }
                    skuDetail.isDefaultSelected = true
                }
                simplePage2Activity.skuAdapter.notifyDataSetChanged()
                // Without a binding the click stops after the list refresh, with no dialog and no
                // task.
                val binding = simplePage2Activity.binding ?: return
                // Auto-renewal items need the agreement accepted before paying
                if (simplePage2Activity.isAutoRenewal && !binding.agreementCheck.isSelected) {
                    val wxLoginDialog = RenewProtocolDialog(simplePage2Activity)
                    // When there is no sku, the dialog uses protocol type 1.
                    wxLoginDialog.protocolType = skuDetail.sku?.protocolType ?: 1
                    val sku = skuDetail.sku
                    // The callback gets the dialog and the item, and receives the formatted
                    // subscribe price only when a sku exists.
                    val priceCallback = SkuPriceCallback(wxLoginDialog, skuDetail)
                    if (sku != null) {
                        val price = PriceFormatter.changeF2Y(sku.subscribePrice.toString())
                        priceCallback.invoke(price)
                    }
                    // Confirming in the dialog hands the binding, page and item to the agree-check
                    // listener.
                    wxLoginDialog.setConfirmListener(PayAgreeCheckListener(binding, simplePage2Activity, skuDetail))
                    wxLoginDialog.show()
                } else {
                    // Items that don't auto-renew, or whose agreement is already checked, are
                    // selected by a task posted on the main handler after 300 ms.
                    MainHandler.handler.postDelayed(SkuSelectTask(simplePage2Activity, skuDetail, 0), 300L)
                }
            }
        }
    }

}
