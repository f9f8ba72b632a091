/*
 * Closed set of UI updates for the home text screen. Each data class carries the values one change
 * needs, and each object is a single shared instance that carries none. Because the class is
 * sealed, a when over these types can cover every case without an else branch.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.database.bean.TextTransHistoryBean

/**
 * One UI update of the home text screen, posted by HomeTextTranslationViewModel and applied by
 * RepeatOnLifecycleLaunch's UiEventHandler.
 */
sealed class TextTransEvent {
    data class ShowToast(val message: String) : TextTransEvent()

    /**
     * The target name comes first, then the source; ResultSwapped lists them in the other order.
     */
    data class TextLanguagePair(val targetName: String, val sourceName: String) : TextTransEvent()

    data class ResultVisible(val visible: Boolean) : TextTransEvent()

    data class EditorVisible(val sourceTtsVisible: Boolean, val translateActionVisible: Boolean) : TextTransEvent()

    data class ShowResult(val visible: Boolean, val fromRole: String, val toRole: String) : TextTransEvent()

    data class InputFocus(val focused: Boolean) : TextTransEvent()

    /**
     * A data class compares all three fields, so two errors with equal flags and an equal message
     * are equal events.
     */
    data class ErrorState(val networkError: Boolean, val message: String, val textResultReplaced: Boolean) : TextTransEvent()

    data class InputText(val text: String) : TextTransEvent()

    data class HintText(val text: String) : TextTransEvent()

    data class ResultSwapped(val sourceName: String, val targetName: String) : TextTransEvent()

    /**
     * Parameter order differs between the two pickers: this one takes the target code first, while
     * TargetLanguagePicker takes the current code first.
     */
    data class SourceLanguagePicker(val targetLangCode: String, val currentLangCode: String) : TextTransEvent()

    data class TargetLanguagePicker(val currentLangCode: String, val sourceLangCode: String) : TextTransEvent()

    data class TextTts(val fromRole: String, val content: String) : TextTransEvent()

    data class ImageTts(val lang: String, val content: String) : TextTransEvent()

    data class LandscapeShow(val text: String) : TextTransEvent()

    data class LoadingState(val visible: Boolean) : TextTransEvent()

    object ResetInput : TextTransEvent()

    object BackPressed : TextTransEvent()

    data class ShowFullResult(val sourceName: String, val targetName: String, val translatedText: String) : TextTransEvent()

    data class TranslateState(val translateEnabled: Boolean, val forceResetLabel: Boolean) : TextTransEvent()

    data class ResultLayoutVisible(val visible: Boolean) : TextTransEvent()

    data class ResultTexts(val texts: List<String>) : TextTransEvent()

    data class SourceLayoutVisible(val visible: Boolean) : TextTransEvent()

    object LaunchVip : TextTransEvent()

    object InputOverflow : TextTransEvent()

    /**
     * Keeps the list reference it is given, and that list takes part in equals.
     */
    data class HistoryUpdated(val show: Boolean, val list: List<TextTransHistoryBean>) : TextTransEvent()

    data class ToggleSelected(val selected: Boolean) : TextTransEvent()

    object OpenWebpage : TextTransEvent()

    data class MainBottomBar(val visible: Boolean) : TextTransEvent()

    object HideKeyboard : TextTransEvent()

    object ScorePopup : TextTransEvent()

    object KnowledgeTip : TextTransEvent()

    /** The initial value of the view model's event flow; carries no change. */
    data class ShowError(val message: String) : TextTransEvent()

    /**
     * ResultCleared and HistoryCleared are objects, so every post of one is the same instance.
     */
    object ResultCleared : TextTransEvent()

    object HistoryCleared : TextTransEvent()
}
