package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language

class LanguageLoadCallback(private val presenter: VoiceTranslationViewModel) : LanguageLoader.LanguageCallback {
    override fun onSuccess(languages: List<Language>) {
        presenter.updateLanguages(languages)
    }

    /**
     * An empty result keeps the current languages and shows no message.
     */
    override fun onEmpty() {
    }

    override fun onError() {
        ToastUtils.showError(R.string.ts_main_net_error)
    }
}
