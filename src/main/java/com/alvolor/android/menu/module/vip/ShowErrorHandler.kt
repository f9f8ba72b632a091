/*
 * No-argument error callback that emits LoadingStateEvent(true) into the view model's flow.
 */
package com.alvolor.android.menu.module.vip

class ShowErrorHandler(private val viewModel: VipSingleViewModel) : () -> Unit {

    override fun invoke() {
        viewModel._uiState.emit(VipEvent.LoadingStateEvent(true))
    }
}
