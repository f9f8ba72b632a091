/*
 * A view click handler that opens DocumentTranslationHistoryActivity through ActivityNavigator2
 * from the fragment's context; when the fragment has no context, the click is ignored.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

class DocumentHistoryClickListener(private val documentFragment: DocumentTransFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        documentFragment.context?.let {
            ActivityNavigator2.startActivity(it, DocumentTranslationHistoryActivity::class.java)
        }
    }

}
