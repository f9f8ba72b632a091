package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda from SimplePage2Activity
 * 
 * Invokes PayHelper.purchase() for the given product.
 */
class PageLoadLambda(
    private val activity: SimplePage2Activity,
    private val viewModel: SkuInfo
) : suspend (CoroutineScope) -> Unit {
    
    /**
     * Both callbacks get the same product and activity, so either result can be handled on this
     * page.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Start the purchase through PayHelper
        PayHelper.instance.purchase(
            activity = activity,
            sku = viewModel,
            params = null,
            onSuccess = SimplePageLambda(viewModel, activity),
            onFailure = PayResultCallback(viewModel, activity)
        )
    }
}
