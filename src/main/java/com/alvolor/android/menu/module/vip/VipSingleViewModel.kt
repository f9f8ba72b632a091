/*
 * Holds the VIP purchase screen's state and turns VipAction commands into VipEvent emissions on
 * one shared flow. InitAction starts the SKU load, whose SkuResultHandler or ErrorHandler emits
 * back into _uiState and fills selectedSku; it also restarts the page2 and page3 pay queries.
 * LoadAction prepares pendingSku for the exit dialogs. The purchase actions then combine these
 * SKUs with the agreed flag to emit either a pay event or an agreement prompt. The helper classes
 * emit into _uiState directly, so it must stay public.
 */
package com.alvolor.android.menu.module.vip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.AppScope
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.raltevo.simple.CurrencySymbols
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.FlowFactory
import com.raltevo.simple.ListCacheUpdater
import com.raltevo.simple.PageQueryCallback
import com.raltevo.simple.PaySdkQueryLambda
import com.raltevo.simple.PriceFetcher
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuPriceCallback2
import com.raltevo.simple.VipPageLoader

class VipSingleViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Seeded with a ShowToastEvent; uiState is the same object, typed as a read-only Flow.
     */
    val _uiState =
        FlowFactory.create<VipEvent>(VipEvent.ShowToastEvent(""))
    val uiState: Flow<VipEvent> = _uiState

    /**
     * Set only by SkuResultHandler after an enabled SKU loads; read by PurchaseAction and
     * PayChannelAction.
     */
    var selectedSku: SkuDetail? = null
    /**
     * Set by LoadAction, and set to null when no page2 SKU is found; read by PurchaseAction when
     * useSelectedSku is true.
     */
    var pendingSku: SkuDetail? = null
    /**
     * Written by AgreeAction and forced to true by PayChannelAction; PurchaseAction consults it
     * only for auto-renewal SKUs that do not come from an exit dialog.
     */
    var agreed  = false
    var initJob: Job? = null

    // Holds the page2 and page3 jobs
    var page2Job: Job? = null
    var page3Job: Job? = null

    fun dispatch(action: VipAction) {
        when (action) {
            is VipAction.InitAction -> {
                val source  = action.source
                val isRetry = action.isRetry
                _uiState.emit(VipEvent.ShowLoading(true))

                val dispatcher = DispatcherProvider.dispatcher
                // The request is wired with VipPageLoader as its work, SkuResultHandler for
                // success and ErrorHandler for errors; RequestExceptionHandler and
                // RequestLaunchBlock both receive this same request.
                val request = RequestBuilder<SkuDetail>()
                request.block = { VipPageLoader(source, isRetry).load() }
                request.onSuccess = SkuResultHandler(this@VipSingleViewModel)
                request.onError = ErrorHandler(this@VipSingleViewModel)
                initJob = viewModelScope.launch(
                    RequestExceptionHandler(ExceptionHandler.Key, request),
                    block = RequestLaunchBlock(dispatcher, request, null)
                )

                // page2 and page3 run on AppScope.scope rather than viewModelScope, so
                // onCleared cancels them explicitly.
                page2Job?.cancel()
                page3Job?.cancel()
                page2Job = AppScope.scope.launch(
                    AppScope.context + dispatcher,
                    block = PaySdkQueryLambda("page2", PageQueryCallback)
                )

                page3Job = AppScope.scope.launch(
                    AppScope.context + dispatcher,
                    block = PaySdkQueryLambda("page3", ListCacheUpdater)
                )
            }
            is VipAction.LoadAction -> {
                val paidSku = SkuDataHolder.findSkuForSubPage("page2", SkuDataHolder.paidSkus)
                // The found SKU replaces pendingSku even when it is null, so a later exit-dialog
                // purchase returns without emitting anything.
                pendingSku  = paidSku
                if (paidSku != null) {
                    val sku      = paidSku.sku
                    val callback = SkuPriceCallback2(sku, "page2", PaySkuHandler(this, paidSku))
                    // If the found SKU has no sku object, no fetch starts and no event is emitted.
                    sku?.let { PriceFetcher.fetch(it, CurrencySymbols.from('¥'), callback) }
                } else {  _uiState.emit(VipEvent.EmptyEvent) } }
            is VipAction.PurchaseAction -> {
                val payChannel     = action.payChannel
                val page           = action.page
                val skuFromHandler = action.useSelectedSku
                val sku = if (skuFromHandler) pendingSku else selectedSku
                // A missing SKU ends the action silently, with no event.
                if (sku == null) return

                // Example: an auto-renewal SKU bought from the page with agreed false emits
                // ShowAgreeDialogEvent. The same SKU from an exit dialog (useSelectedSku true)
                // goes straight to DoPayEvent.
                if (skuFromHandler || agreed || !sku.isAutoRenewalItem()) {
                    val channelSku = sku.getCurrentPaySku(payChannel)
                    // No pay event is emitted when the SKU has no variant for this channel.
                    if (channelSku != null) {  _uiState.emit(VipEvent.DoPayEvent(channelSku, page, skuFromHandler))
                    }
                } else {  _uiState.emit(VipEvent.ShowAgreeDialogEvent(sku))
                }
            }
            is VipAction.AgreeAction -> {
                agreed = action.isAgree
            }
            is VipAction.PayChannelAction -> {
                val payChannel = action.payChannel
                val sku = selectedSku ?: return
                // agreed is set before the channel lookup, so it stays true even if no event
                // follows.
                agreed = true
                val channelSku = sku.getCurrentPaySku(payChannel)
                if (channelSku != null) {
                      _uiState.emit(VipEvent.ContinueDoPayEvent(channelSku))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels initJob on its own, but page2Job and page3Job live in AppScope
        // and need these explicit calls.
        initJob?.cancel()
        page2Job?.cancel()
        page3Job?.cancel()
    }
}
