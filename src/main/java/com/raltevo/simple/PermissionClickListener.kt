/*
 * On click, marks the dialog as waiting for a push permission result, requests the permission and
 * logs the request event.
 */
package com.raltevo.simple

import android.view.View

class PermissionClickListener(
    val dialog: AutoVipBuySuccessDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.pushRequestPending = true
        PermissionHelper.requestPermission(view.context)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "push_access_request", null)
    }
}
