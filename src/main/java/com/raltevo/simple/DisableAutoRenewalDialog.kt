/*
 * Dialog that asks the user to confirm turning off auto-renewal. Cancel dismisses it. The confirm
 * button hands the dialog to mDisableAutoRenewalBlock, which decides whether to dismiss it.
 */
package com.raltevo.simple

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.realtime.translator.R

class DisableAutoRenewalDialog : DialogFragment() {

    /**
     * Must be assigned before the confirm button is tapped, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDisableAutoRenewalBlock: (DialogFragment) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_disable_auto_renewal, container, false)
        // Removes the title bar and clears the window background so only the inflated layout
        // shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(R.id.tv_cancel).setOnDebouncedClickListener{dismiss()}
        view.findViewById<TextView>(R.id.tv_still_disable_auto_renewal).setOnDebouncedClickListener { mDisableAutoRenewalBlock(this) }
        view.findViewById<ImageView>(R.id.iv_header)?.let { imageView ->
            Glide.with(imageView).load(R.drawable.cancel_auto_renewal_bg).into(imageView)
        }
        return view
    }

}
