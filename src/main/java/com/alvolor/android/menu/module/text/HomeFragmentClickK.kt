package com.alvolor.android.menu.module.text

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.bean.TranslateShowBean
import com.alvolor.android.menu.module.EditResultActivity

/** A tap on the result card opens the result page with the input, its translation and the target language. */
class HomeFragmentClickK(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel ?: return
        val bean = TranslateShowBean(viewModel.lastSourceText, viewModel.translatedText, viewModel.targetLanguageCode)
        view.context.startActivity(Intent(view.context, EditResultActivity::class.java).putExtra("extra_name", bean))
    }
}
