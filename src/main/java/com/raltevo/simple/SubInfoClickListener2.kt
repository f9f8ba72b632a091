/*
 * Click handler for the subscription info screen: action 0 acts like the back button, and any
 * other value launches SubInfoCoroutine in the activity's lifecycle scope, which is cancelled when
 * the activity is destroyed.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.launch

class SubInfoClickListener2(private val activity: SubInfoActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.lifecycleScope.launch {
                    SubInfoCoroutine(activity).run()
                }
            }
        }
    }
}
