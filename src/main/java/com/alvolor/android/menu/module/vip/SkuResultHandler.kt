/*
 * Success callback of the init request; it turns the loaded SKU into an ordered series of UI
 * events. For an enabled SKU it launches a coroutine in viewModelScope. That coroutine stores the
 * SKU as selectedSku and emits the pay-way options. It then starts a price fetch whose result
 * becomes OnRequestItemSuccessEvent, and emits ShowLoading(false), the bottom info and the red
 * card info in that order. A null or disabled SKU gets the same LoadingStateEvent(true) that the
 * error handlers emit.
 */
package com.alvolor.android.menu.module.vip

import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.CurrencySymbols
import com.raltevo.simple.PriceFetcher
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuPriceCallback2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SkuResultHandler(private val viewModel: VipSingleViewModel) :
    (SkuDetail?) -> Unit {

    override fun invoke(skuDetail: SkuDetail?) {
        skuDetail?.isEnable()

        // The comparison with true is false both for a null SKU and for a disabled one, so either
        // case falls to the else branch.
        if (skuDetail?.isEnable() == true) {
            viewModel.viewModelScope.launch {
                viewModel._uiState.emit(VipEvent.LoadingStateEvent(false))
                // PurchaseAction without useSelectedSku and PayChannelAction both read selectedSku
                // and return early while it is null, so it must be set here.
                viewModel.selectedSku = skuDetail

                val btnText = skuDetail.external?.btnText ?: ""
                val btnTag = skuDetail.external?.btnTag ?: ""
                // Channel 1 in the supported list drives the Ali flag, and channel 0 drives the Wx
                // flag.
                val supportAli = skuDetail.supportPayChannel().contains(1)

                if (!skuDetail.isAutoRenewalItem()) {
                    val supportWx = skuDetail.supportPayChannel().contains(0)
                    viewModel._uiState.emit(
                        VipEvent.ShowPayWayEvent(
                            SkuDataHolder.isSubscriptionType(skuDetail.sku.payType),
                            supportWx,
                            supportAli,
                            skuDetail.isWxPay(),
                            skuDetail.isZhiFuBaoPay()
                        )
                    )
                } else {
                    // Auto-renewal items hide Wx and preselect ZhiFuBao, whatever channels the SKU
                    // lists.
                    viewModel._uiState.emit(
                        VipEvent.ShowPayWayEvent(
                            SkuDataHolder.isSubscriptionType(skuDetail.sku.payType),
                            false,
                            supportAli,
                            false,
                            true
                        )
                    )
                }

                // Each 10 ms delay suspends the coroutine between steps, so the emissions are
                // spaced apart in this order.
                delay(10L)
                val skuCode = skuDetail.sku.code
                // skuCode, btnText and btnTag are read before the callback is built, so it emits
                // those values together with the price result passed to it as it.
                val callback = SkuPriceCallback2(skuDetail.sku, "page4", {
                    viewModel._uiState.emit(
                        VipEvent.OnRequestItemSuccessEvent(
                            skuCode,
                            btnText,
                            btnTag,
                            skuDetail.isAutoRenewalItem(),
                            it
                        )
                    )
                })
                // When sku is null no fetch starts, so OnRequestItemSuccessEvent never arrives,
                // but the later events are still emitted.
                if (skuDetail.sku != null) {
                    PriceFetcher.fetch(skuDetail.sku!!, CurrencySymbols.from('¥'), callback)
                }

                delay(10L)
                viewModel._uiState.emit(VipEvent.ShowLoading(false))

                delay(10L)
                viewModel._uiState.emit(VipEvent.ShowBottomInfoEvent(skuDetail))

                delay(10L)
                viewModel._uiState.emit(VipEvent.ShowRedCardInfoEvent(skuDetail))
            }
        } else {
            viewModel._uiState.emit(VipEvent.LoadingStateEvent(true))
        }
    }
}
