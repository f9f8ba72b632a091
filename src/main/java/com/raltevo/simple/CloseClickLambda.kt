package com.raltevo.simple

import android.app.Activity
import android.view.View

/** The login pages' close button: the page closes without logging in. */
class CloseClickLambda(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
