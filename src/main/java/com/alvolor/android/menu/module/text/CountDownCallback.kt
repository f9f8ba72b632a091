/*
 * Bridges a countdown timer to the text translation screen. Each start tick and regular tick emits
 * the remaining time, formatted, as result text. Finishing switches from the result layout back to
 * the source layout and then posts a bus message.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.event.MsgEvent
import com.raltevo.simple.CountDownTimer2
import com.raltevo.simple.CountdownFormatter
import org.greenrobot.eventbus.EventBus

class CountDownCallback(private val viewModel: HomeTextTranslationViewModel) : CountDownTimer2.Callback() {
    override fun onStartTick(l: Long) {
        viewModel.uiState.emit(
            TextTransEvent.ResultTexts(
                CountdownFormatter.getCountDownTime(
                    l
                )
            )
        )
    }

    override fun onTick(l: Long) {
        viewModel.uiState.emit(
            TextTransEvent.ResultTexts(
                CountdownFormatter.getCountDownTime(
                    l
                )
            )
        )
    }

    /**
     * The bus message is posted only after both layout events have been emitted to the view model.
     */
    override fun onFinish() {
        viewModel.uiState.emit(TextTransEvent.ResultLayoutVisible(false))
        viewModel.uiState.emit(TextTransEvent.SourceLayoutVisible(true))
        EventBus.getDefault().post(
            MsgEvent(
                6
            )
        )
    }
}
