/*
 * Forwards a click to the optional wrapped listener and then dismisses the dialog. mMode picks a
 * branch, but each branch does the same two steps.
 */
package com.raltevo.simple

import android.view.View

class DismissingClickListener(
    val mListener: View.OnClickListener?,
    val mDialog: CancelSubscriptionDialog,
    val mMode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mMode) {
            0 -> {
                // The listener runs before dismissal, so it still sees the dialog showing.
                mListener?.onClick(v)
                mDialog.dismiss()
            }
            else -> {
                mListener?.onClick(v)
                mDialog.dismiss()
            }
        }
    }

}
