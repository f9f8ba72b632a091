/*
 * Acts as one function object whose behaviour is chosen by kind. Kinds 0 and 1 update a
 * verification countdown label on a PlVerifyInputFrag. The else branch, which the second
 * constructor sets up with kind 2, reads a string preference from a SubscriptionStore. The view
 * and fragment slots are typed Any and are cast according to kind.
 */
package com.raltevo.simple

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class ViewTextUpdater(
    val kind: Int,
    val view: Any?,
    val fragment: Any?,
    
) : (Any?) -> Any? {
    constructor(view: AppCompatTextView, frag: PlVerifyInputFrag, i: Int) : this(kind = i, view = view, fragment = frag)
    constructor(sm: SubscriptionStore, s: String) : this(kind = 2, view = sm, fragment = s) 

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = view as AppCompatTextView
                // Kind 0 ignores its argument, disables the label and shows the full
                // countdownSeconds. It uses resetTextResId when that is set and the default reset
                // string otherwise.
                view.isEnabled = false
                val frag = fragment as PlVerifyInputFrag
                view.text =
                    frag.getString(
                        frag.resetTextResId ?: R.string.str_pl_count_time_reset,
                        frag.countdownSeconds.toString(),
                    )
                Unit
            }
            1 -> {
                // Kind 1 expects the remaining seconds as a Number and only rewrites the text,
                // leaving the enabled state unchanged.
                val it = (p1 as Number).toInt()
                val view = view as AppCompatTextView
                val frag = fragment as PlVerifyInputFrag
                view.text =
                    frag.getString(
                        frag.resetTextResId ?: R.string.str_pl_count_time_reset,
                        it.toString(),
                    )
                Unit
            }
            else -> {
                // Here the view slot holds the store and the fragment slot holds the default
                // value, as the second constructor places them. A null default becomes an empty
                // string.
                val key = p1 as String
                val defValue = (fragment as String?) ?: ""
                (view as SubscriptionStore).getPreferences().getString(key, defValue)
            }
        }
    }
}
