/*
 * A click listener for the document translation history screen whose action is fixed by clickType
 * at construction: ZERO closes the activity, and any other value starts clearing the history.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import kotlinx.coroutines.launch

class DocHistoryClickListener(private val activity: DocumentTranslationHistoryActivity,private val clickType:Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(clickType){
            ZERO-> {
                activity.finish()
            }
            else->{
                // Runs in the activity's lifecycleScope, so the clear is cancelled if the activity
                // is destroyed first.
                activity.lifecycleScope.launch {
                    ClearHistoryCoroutine(activity).clearHistory()
                }
            }
        }
    }

}

/** The name ClickHandler (kind 11) gives this listener: type 1 clears the history once confirmed. */
typealias HistoryClickHandler = DocHistoryClickListener
