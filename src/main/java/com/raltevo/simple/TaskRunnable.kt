/*
 * Packs eight deferred jobs into one Runnable. Each public constructor stores its two arguments as
 * captured and argument with a fixed kind code, and run switches on that code, casts both back and
 * performs the job. The jobs deliver a font to a callback, emit a recent language list to one of
 * two view models, start or restart a language search, price countdown SKUs, set a network
 * listener and open the phone login web page.
 */
package com.raltevo.simple

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.dialog.language.SearchData
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.SkuLoadHandler
import com.alvolor.android.menu.utils.NetChangeObserver
import com.raltevo.simple.UiAction.SearchAction
import kotlinx.coroutines.launch

// Runs one of several deferred actions; [kind] is set by the constructor that was used.
class TaskRunnable private constructor(
    val kind: Int,
    val captured: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Kind codes come only from these constructors, and the primary constructor is private, so
     * each cast in run matches the types stored here.
     */
    constructor(callback: ResourcesCompat.FontCallback, typeface: Typeface) : this(1, callback, typeface)
    constructor(viewModel: TranslateViewModel, recentList: List<*>) : this(7, viewModel, recentList)
    constructor(viewModel: TranslateViewModel2, recentList: List<*>) : this(9, viewModel, recentList)
    constructor(dialog: LanguageSelectDialog, content: String) : this(10, dialog, content)
    constructor(dialog: SimLangChoiceDialog, content: String) : this(11, dialog, content)
    constructor(skuList: List<SkuDetail>, activity: MultipleProductActivity) : this(12, skuList, activity)
    constructor(observer: NetChangeObserver, listener: NetChangeObserver.OnNetChangeListener) : this(13, observer, listener)
    constructor(loader: LoginUiConfigLoader, bundle: Bundle) : this(14, loader, bundle)

    /**
     * Kinds 1, 7 and 9 to 13 have their own branch (the library-only kinds 0 and 2 to 6 are left
     * out: see README.md ("Files out of the build"); kind 8 was kind 10 under the dialog's other name). Any other value falls to the last branch, which handles
     * kind 14.
     */
    override fun run() {
        when (kind) {
            // The font is handed to the callback's public result method.
            1 -> (captured as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            // Kinds 7 and 9 differ only in the view model class and the state property they emit
            // to; the list is cast unchecked to Language items.
            7 -> {
                val viewModel = captured as TranslateViewModel
                val recentList = argument as List<*>
                @Suppress("UNCHECKED_CAST")
                viewModel.mutableUiState.emit(LanguageUiState.ShowRecentListEvent(recentList as List<Language>))
            }
            9 -> {
                val viewModel = captured as TranslateViewModel2
                val recentList = argument as List<*>
                @Suppress("UNCHECKED_CAST")
                viewModel.uiState.emit(LanguageUiState.ShowRecentListEvent(recentList as List<Language>))
            }
            // If the dialog has no view model, the search text is dropped.
            10 -> {
                val dialog = captured as LanguageSelectDialog
                val content = argument as String
                val viewModel = dialog.viewModel
                viewModel?.onViewAction(SearchAction(content))
            }
            11 -> {
                val dialog = captured as SimLangChoiceDialog
                val content = argument as String
                val viewModel = dialog.viewModel
                // The previous search job is cancelled first, so only a search for the newest text
                // can publish a result.
                viewModel.repository?.cancel()
                if (content.isEmpty()) {
                    // Empty text publishes SearchData with null and -1 instead of starting a
                    // search.
                    viewModel.searchResult.value = SearchData(null, -1)
                } else {
                    viewModel.repository = viewModel.viewModelScope.launch(block = LanguageSearchSuspendLambda(viewModel, content, null))
                }
            }
            12 -> {
                val multipleSkuList = captured as List<SkuDetail>
                val activity = argument as MultipleProductActivity
                for (skuDetail in multipleSkuList) {
                    // Only SKUs flagged for a countdown are priced, and one without a sku object
                    // is skipped after its handler and callback are built.
                    if (skuDetail.isShowCountdown) {
                        val sku = skuDetail.sku
                        val handleSuccess = SkuLoadHandler(activity, skuDetail)
                        val priceCallback = SkuPriceCallback2(sku, "page1", handleSuccess)
                        if (sku != null) {
                            // The price goes through PriceFormatter.changeF2Y as text and gets the
                            // ¥ sign in front before the callback receives it.
                            priceCallback.invoke("\u00a5" + PriceFormatter.changeF2Y(sku.price.toString()))
                        }
                    }
                }
            }
            13 -> (captured as NetChangeObserver).listener = argument as NetChangeObserver.OnNetChangeListener
            else -> {
                val loader = captured as LoginUiConfigLoader
                val bundle = argument as Bundle
                // The loader's activity is the Context that starts PhoneLoginWebClientActivity,
                // and every extra in the bundle is copied into the intent.
                val context = loader.activity
                val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
}
