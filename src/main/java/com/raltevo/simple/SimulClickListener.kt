/*
 * Handles clicks for the simultaneous translation fragment, with the action code chosen at
 * construction: 0 swaps languages, 1 deletes selected entries, and any other value opens the
 * target-language picker.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class SimulClickListener(
    private val fragment: SimultaneousTranslationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                // The swap happens only when a source is set. Inside apply, this is the old
                // target, which becomes the source, while the old source becomes the target, and
                // then both labels refresh.
                0 -> {
                    sourceLanguage?.let { sl ->
                        targetLanguage.apply {
                            sourceLanguage = this
                            targetLanguage = sl
                            updateLanguageLabel(true, this)
                            updateLanguageLabel(false, targetLanguage)
                        }
                    }
                }

                1 -> {
                    adapter.entities.run {
                        // Walking backwards keeps the indices of unchecked entries stable as
                        // others are removed; each removal also re-notifies the remaining range.
                        for (i in size - 1 downTo 0) {
                            if (this[i].isSelect) {
                                removeAt(i)
                                adapter.notifyItemRemoved(i)
                                adapter.notifyItemRangeChanged(0, size)
                            }
                        }
                    }
                    voiceEntities.clear()
                    AnalyticsReporter.reportSpeechProcess(getSelectedText(), "delete")
                }

                else -> showLanguagePicker(false, targetLanguage.language)
            }
        }
    }
}
