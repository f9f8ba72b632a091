/*
 * A click handler for the debug screen: any click starts DocumentTransActivity through a plain
 * explicit intent from the held DebugActivity.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.module.document.DocumentTransActivity

class OpenDocumentLambda(private val activity: DebugActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(Intent(this@OpenDocumentLambda.activity, DocumentTransActivity::class.java))
    }
}
