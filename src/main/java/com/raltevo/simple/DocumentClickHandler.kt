/*
 * Click listener for a DocumentTransFragment: action 0 finishes the hosting activity, if there is
 * one, and any other value opens language selection for the fragment's target language.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocumentTransFragment

class DocumentClickHandler(private val fragment: DocumentTransFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.activity?.finish()
            }
            else -> {
                fragment.openLanguageSelect(false, fragment.targetLanguage.language)
            }
        }
    }
}
