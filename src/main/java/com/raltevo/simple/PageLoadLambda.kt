package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/**
 * Suspend lambda from SimplePage2Activity
 * 
 * Invokes PayHelper.purchase() for the given product.
 */
class PageLoadLambda(
    private val activity: SimplePage2Activity,
    private val viewModel: SkuInfo
) : suspend (rh) -> Unit {
    
    /**
     * Both callbacks get the same product and activity, so either result can be handled on this
     * page.
     */
    override suspend fun invoke(scope: rh) {
        // Start the purchase through PayHelper
        PayHelper.instance.purchase(
            activity = activity,
            payment = viewModel,
            successCallback = SimplePageLambda(viewModel, activity),
            callback = PayResultCallback(viewModel, activity)
        )
    }
}
