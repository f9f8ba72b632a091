/*
 * Performs one of two actions, chosen by kind. Kind 0 finishes the login activity with no
 * transition animation. Any other kind inflates the activity_pl_note_code layout and wraps it in
 * ActivityPlNoteCodeBinding.
 */
package com.raltevo.simple

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity

class PlNoteLoginViewFactory(
    private val activity: PlNoteLoginActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
       return if (kind == 0) {
            activity.finish()
            // This branch evaluates to Unit, which invoke returns as Any.
            activity.overridePendingTransition(0, 0)
        } else {
            val inflate: View = activity.layoutInflater.inflate(R.layout.activity_pl_note_code, null, false)
            val fragmentContainerView =
                ViewBindings.findChildViewById<FragmentContainerView>(inflate, R.id.pl_nav_host_fragment)
            // The nav host container is required, and the thrown error names its resource ID.
            if (fragmentContainerView == null) {
                val missingId: String = inflate.resources.getResourceName(R.id.pl_nav_host_fragment)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val root = inflate as ConstraintLayout
            ActivityPlNoteCodeBinding(root, fragmentContainerView, root)
        }
    }
}
