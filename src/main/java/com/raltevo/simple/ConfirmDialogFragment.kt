/*
 * A DialogFragment that asks a yes/no question. showDialog adds it under a fixed tag. onCreateView
 * copies the stored message into the layout once, so setMessage must come before the view is
 * built. The confirm listener is read at click time, so it can be set later.
 */
package com.raltevo.simple

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.realtime.translator.R

/**
 * A yes/no question: the message, a cancel button that only closes the dialog, and a confirm
 * button that closes it and then runs the confirm listener.
 */
class ConfirmDialogFragment : DialogFragment() {

    /**
     * A null message shows an empty text.
     */
    private var content: CharSequence? = null

    var confirmListener: View.OnClickListener? = null

    fun setMessage(message: CharSequence?) {
        content = message
    }

    fun setOnConfirmListener(listener: View.OnClickListener?) {
        confirmListener = listener
    }

    fun showDialog(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "ConfirmDialogFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the layout's own shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog?.dismiss() }
        // The dialog closes before the listener runs, and the listener receives the confirm
        // button's view.
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { v ->
            dialog?.dismiss()
            confirmListener?.onClick(v)
        }
        return view
    }
}
