/*
 * A (View) -> Unit click handler that opens RenewalManagerActivity from the clicked view's
 * context, with no options bundle.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.alvolor.android.menu.module.renewal.RenewalManagerActivity

object RenewalManagerLauncher : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context: Context = view.context
        ContextCompat.startActivity(context, Intent(context, RenewalManagerActivity::class.java), null)
    }

}
