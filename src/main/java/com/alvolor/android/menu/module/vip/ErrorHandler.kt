/*
 * Error callback for the init request: whatever the throwable, it emits LoadingStateEvent(true)
 * into the view model's event flow.
 */
package com.alvolor.android.menu.module.vip

class ErrorHandler(private val viewModel: VipSingleViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.message
        viewModel._uiState.emit(VipEvent.LoadingStateEvent(true))
    }
}
