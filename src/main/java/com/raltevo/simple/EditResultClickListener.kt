/*
 * Handles clicks on the edit-result screen. A which value of 0 closes the activity. Any other
 * value opens LandscapeScreenShowActivity with the show bean's target text and language code as
 * extras.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity

class EditResultClickListener(
    private val activity: EditResultActivity,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                activity.finish()
            }
            else -> {
                val targetContent: String? = activity.getShowBean()?.target
                // A missing bean or code sends an empty language code, while a missing target is
                // passed on as null.
                val languageCode = activity.getShowBean()?.code ?: ""
                val intent = Intent(
                    activity,
                    LandscapeScreenShowActivity::class.java
                )
                intent.putExtra("TranslatorContent", targetContent)
                intent.putExtra("LanguageCode", languageCode)
                activity.startActivity(intent)
            }
        }
    }
}
