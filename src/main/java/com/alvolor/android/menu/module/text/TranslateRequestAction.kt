/*
 * Builds a text translation request from the view model's language pair and the given text, then
 * hands it to the view model's pending actions with a success handler and a failure handler. On
 * success it logs analytics, updates the free quota for non-VIP users, launches a history save and
 * emits a fixed sequence of UI events that ends with the result shown. On failure it logs, clears
 * loading and shows a toast.
 */
package com.alvolor.android.menu.module.text

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.realtime.translator.R
import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.bean.TextTranslatorRequestParams
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.raltevo.simple.AnalyticsReporter
import com.raltevo.simple.AppContext
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.EventLogger
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.HomeTextTimeCallback
import com.raltevo.simple.HomeTranslationErrorLogger
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.saveTextHistory
import com.raltevo.simple.VipPreferences
import kotlinx.coroutines.launch

class TranslateRequestAction(
    private val viewModel: HomeTextTranslationViewModel,
    private val text: String
) {
    suspend fun execute() {
        // The codes are captured when execute runs, so a later language change alters neither the
        // request nor the logged from and to values.
        val params =
            TextTranslatorRequestParams(
                viewModel.sourceLanguageCode, viewModel.targetLanguageCode, text
            )
        viewModel.pendingActions.translate(
            params, { textTranslatorBean: TextTranslatorBean ->
                val bundle = Bundle()
                // The success and failure bundles use the same keys and differ only in the result
                // value, so both are logged under one translate_status event.
                bundle.putString("page", "text")
                bundle.putString("result", "success")
                bundle.putString("from", params.sourceCode)
                bundle.putString("to", params.targetCode)
                bundle.putBoolean("premium", VipPreferences.instance.isVip())
                EventLogger.logEvent(AppContext.context, "translate_status", bundle)

                // Like the bundle above, this reads the params codes captured for this request.
                AnalyticsReporter.reportTextTranslate(
                    1,
                    text,
                    params.sourceCode,
                    textTranslatorBean.targetContent,
                    params.targetCode
                )

                // VIP users skip the quota. For other users the count is incremented before the
                // remainder is read, so the toast already counts this translation.
                if (!VipPreferences.instance.isVip()) {
                    // 更新免费使用次数
                    FeatureFlags.getInstance().incrementFreeUsedCount()
                    val count: Int = FeatureFlags.getInstance().remainingFreeCount()
                    // For example, a remainder of 2 shows the remainder toast with 2, while 0 or
                    // less shows the quota-finished toast.
                    if (count > 0) {
                        viewModel.uiState.emit(
                            TextTransEvent.ShowToast(
                                AppContext.context.getString(
                                    R.string.ts_free_remainder_count, count
                                )
                            )
                        )
                    } else {
                        viewModel.uiState.emit(
                            TextTransEvent.ShowToast(
                                AppContext.getString(R.string.str_free_count_finish)
                            )
                        )
                    }
                }
                // This flag is set on every successful translation, whether or not the user is
                // VIP.
                viewModel.showingCachedResult = true

                // Runs the request block in the view model scope, reporting to its callbacks
                val request = RequestBuilder<Long>()
                request.block = { saveTextHistory(viewModel, textTranslatorBean) }
                request.onSuccess = HomeTextTimeCallback(viewModel)
                request.onError = HomeTranslationErrorLogger
                // The launch returns at once, so the history save runs alongside the UI events
                // below, and its result reaches only the success and error callbacks.
                viewModel.viewModelScope.launch(
                    RequestExceptionHandler(ExceptionHandler.Key, request),
                    block = RequestLaunchBlock(DispatcherProvider.dispatcher, request, null)
                )

                // The stored source text comes from the response, not from the text passed in.
                viewModel.lastSourceText = textTranslatorBean.sourceContent
                viewModel.translatedText = textTranslatorBean.targetContent
                viewModel.uiState.emit(TextTransEvent.LoadingState(false))
                viewModel.uiState.emit(TextTransEvent.ResultVisible(false))
                viewModel.uiState.emit(TextTransEvent.EditorVisible(false, false))
                viewModel.uiState.emit(TextTransEvent.InputFocus(false))
                viewModel.uiState.emit(
                    TextTransEvent.ErrorState(true, viewModel.sourceLanguageName, true)
                )
                // A new empty list is emitted, so this history event never carries stored entries.
                val historyList = mutableListOf<TextTransHistoryBean>()
                viewModel.uiState.emit(TextTransEvent.HistoryUpdated(false, historyList))
                viewModel.uiState.emit(
                    TextTransEvent.ShowResult(
                        true,
                        viewModel.targetLanguageName,
                        textTranslatorBean.targetContent
                    )
                )
                viewModel.uiState.emit(TextTransEvent.TranslateState(false, false))
                viewModel.uiState.emit(TextTransEvent.MainBottomBar(false))
            }, {
                // A failure is reported with an empty translated string in the same shape as the
                // success report.
                AnalyticsReporter.reportTextTranslate(
                    0, text, params.sourceCode, "", params.targetCode
                )
                val bundle = Bundle()
                bundle.putString("page", "text")
                bundle.putString("result", "failed")
                bundle.putString("from", params.sourceCode)
                bundle.putString("to", params.targetCode)
                bundle.putBoolean("premium", VipPreferences.instance.isVip())
                EventLogger.logEvent(AppContext.context, "translate_status", bundle)

                // On failure only the loading state and a toast are emitted, so the editor, the
                // result and the free count stay unchanged.
                viewModel.uiState.emit(TextTransEvent.LoadingState(false))
                viewModel.uiState.emit(
                    TextTransEvent.ShowToast(
                        AppContext.getString(
                            R.string.ts_translator_failed
                        )
                    )
                )
            })
    }
}
