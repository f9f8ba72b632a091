/*
 * Defines the closed set of events the text translation screen passes to its view model's
 * onViewAction, so a when over them can be exhaustive without an else branch. Events without data
 * are singleton objects, and the others are data classes carrying a snapshot of screen state, such
 * as the input text or a selected language, taken when the event is built.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.bean.Language

sealed class TextAction {

    object ViewClickAction : TextAction()

    /**
     * Unlike the target-language event, this one also carries the current input text, which may be
     * null.
     */
    data class SourceLanguageAfterSelectAction(val isRecentList: Boolean, val language: Language, val inputContent: String?) : TextAction()

    data class TargetLanguageAfterSelectAction(val isRecentList: Boolean, val language: Language) : TextAction()

    data class InputAreaPurgeClickAction(val inputContent: String?) : TextAction()

    data class InputAfterTextChangeAction(val isHadInputContent: Boolean, val content: String) : TextAction()

    data class InputFocusChangeAction(val isFocus: Boolean, val isHadSourceContent: Boolean, val content: String) : TextAction()

    object DismissAction : TextAction()

    object SwapLanguagesAction : TextAction()

    object StartAction : TextAction()

    data class ResultAreaTtsPlayAction(val content: String?) : TextAction()

    data class InputAreaTtsPlayAction(val content: String?) : TextAction()

    object CopyAction : TextAction()

    object ShareAction : TextAction()

    object ResetAction : TextAction()

    data class OnBackPressedAction(val currentContent: String, val isShowResult: Boolean) : TextAction()

    data class ButtonTranslatorClickAction(val content: String) : TextAction()

    object RetryAction : TextAction()

    data class ResultCollectAction(val isCollected: Boolean) : TextAction()

    object ShowHistoryAction : TextAction()

    object BackAction : TextAction()

}
