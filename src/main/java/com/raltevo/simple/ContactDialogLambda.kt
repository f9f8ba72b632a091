/*
 * On a view click, opens an OnlineTimeDialog for the notice center, titled with the activity's
 * pending title and subtitle.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class ContactDialogLambda(private val activity: NoticeCenterActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Each pending value falls back to its string resource only when null, so an empty pending
        // string is still shown as is.
        val contactTitle = activity.pendingTitle ?: activity.getString(R.string.ts_phone_number)
        val contactMessage = activity.pendingSubtitle ?: activity.getString(R.string.ts_online_custom_time)
        val dialog = OnlineTimeDialog(
            this@ContactDialogLambda.activity,
            contactTitle,
            contactMessage
        )
        dialog.show()
    }
}
