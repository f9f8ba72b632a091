/*
 * A full-screen dialog that shows a name and a description string. newInstance stores the two
 * string resource ids in arguments, onCreateDialog sets the layout and fills the text views from
 * them, and updateTexts can change the texts once those views exist. showWithListener ignores a
 * request after the manager's state is saved, or while a show is pending or the dialog is visible.
 * The listener it stores is called from onStart on the first start only.
 */
package com.raltevo.simple

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.realtime.translator.R

class PermissionDecDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog and null before it runs, so an earlier updateTexts call changes
     * nothing.
     */
    var nameView: AppCompatTextView? = null
    var descView: AppCompatTextView? = null
    var listener: OnDialogShownListener? = null
    /**
     * Never reset, so onDialogShown runs once per fragment instance even though onStart runs every
     * time the fragment starts.
     */
    var listenerNotified = false
    /**
     * Set when a show is requested and cleared in onDetach. Because show() commits asynchronously,
     * this blocks a second request made before the dialog is showing.
     */
    private var showRequested = false

    fun interface OnDialogShownListener {
        fun onDialogShown(fragment: PermissionDecDialogFragment)
    }

    fun showWithListener(manager: FragmentManager, listener: OnDialogShownListener?) {
        // Committing after the state is saved would throw, so the request is dropped instead.
        if (manager.isStateSaved) return
        val dialog = dialog
        if (showRequested || dialog?.isShowing == true) return
        // The listener is replaced only when the show actually goes ahead.
        this.listener = listener
        showRequested = true
        show(manager, "PermissionDecDialog")
    }

    override fun onDetach() {
        super.onDetach()
        showRequested = false
    }

    fun updateTexts(@StringRes nameResId: Int, @StringRes decResId: Int) {
        nameView?.text = getText(nameResId)
        descView?.text = getText(decResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setContentView(R.layout.dialog_permission_dec_layout)

            nameView = findViewById(R.id.dialog_permission_dec_tv_name)
            descView = findViewById(R.id.dialog_permission_dec_tv_dec)

            // 从 arguments 中加载初始内容
            arguments?.let { args ->
                val nameResId = args.getInt("nameResId")
                val decResId = args.getInt("decResId")
                nameView?.text = getText(nameResId)
                descView?.text = getText(decResId)
            }

            window?.setGravity(Gravity.CENTER)
            val windowLayoutParams = window?.attributes
            windowLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowLayoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning flags replaces the flags already in the window attributes instead of
            // adding to them.
            windowLayoutParams?.flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_FULLSCREEN
            // The changed attributes take effect only once they are written back to the window.
            window?.attributes = windowLayoutParams
            window?.setWindowAnimations(R.style.TapPopupAnimation)

            window?.apply {
                setStatusBarColor(Color.WHITE)
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.decorView.applyStatusBarInset()
        }
        if (!listenerNotified) {
            listener?.onDialogShown(this)
            listenerNotified = true
        }
    }

    companion object {
        /**
         * The ids are stored in arguments so that, when the FragmentManager recreates the
         * fragment, the dialog shows the same texts.
         */
        @JvmStatic
        fun newInstance(
            @StringRes nameResId: Int,
            @StringRes decResId: Int,
        ): PermissionDecDialogFragment {
            val args = Bundle().apply {
                putInt("nameResId", nameResId)
                putInt("decResId", decResId)
            }
            return PermissionDecDialogFragment().apply {
                arguments = args
            }
        }
    }
}
