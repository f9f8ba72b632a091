/*
 * Supplies a value on demand for one of two holders. For the web-client activity, it inflates the
 * layout and builds a PhoneLoginWebClientBinding. For the verify-input fragment, it returns the
 * extra_phone argument. The private type field, set by each constructor, picks the branch and
 * decides how holder is cast.
 */
package com.raltevo.simple

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ViewBindingProvider private constructor(
    private val type: Int, private val holder: Any
) : Function0<Any> {

    constructor(activity: PhoneLoginWebClientActivity) : this(0, activity)

    constructor(fragment: PlVerifyInputFrag) : this(1, fragment)

    /**
     * Returns a binding for type 0 and a String for type 1; for type 1, a missing arguments bundle
     * or a missing key yields an empty string.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // 手动绑定 activity_pl_web_client 布局中的控件
                val view = (holder as PhoneLoginWebClientActivity).layoutInflater
                    .inflate(R.layout.activity_pl_web_client, null, false)
                // The id variable always holds the view being looked up, so a failed lookup falls
                // through with that id and the error names the missing view; for example, a
                // missing progress bar reports the resource name of R.id.progress.
                var id = R.id.back
                val back = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (back != null) {
                    id = R.id.place_holder
                    // The place_holder view is only checked for presence and is not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                        id = R.id.progress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                        if (progress != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (toolbar != null) {
                                id = R.id.tv_web_title
                                val tvWebTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (tvWebTitle != null) {
                                    id = R.id.web_content
                                    val webContent = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                    if (webContent != null) {
                                        return PhoneLoginWebClientBinding(
                                            view as ConstraintLayout, back, progress, toolbar, tvWebTitle, webContent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> (holder as PlVerifyInputFrag).arguments?.getString("extra_phone", "") ?: ""
        }
    }
}
