/*
 * On any error, emits a bottom bar event whose visibility is the inverse of the constructor's
 * flag; for example, true hides the bar.
 */
package com.alvolor.android.menu.module.text

class TextErrorHandler(
    private val visible: Boolean,
    private val viewModel: HomeTextTranslationViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (visible) {
            viewModel.uiState.emit(TextTransEvent.MainBottomBar(false))
        } else {
            viewModel.uiState.emit(TextTransEvent.MainBottomBar(true))
        }
    }
}
