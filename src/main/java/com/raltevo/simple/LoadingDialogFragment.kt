/*
 * Shows a centered, wrap-content loading dialog with a looping Lottie animation. show does nothing
 * when the manager's state is saved or the dialog is already showing; the animation starts once
 * the view exists and stops on destroy, and a dismissal sets dismissed. Back presses reach
 * backKeyListener, whose return value decides whether the key is consumed.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.realtime.translator.R

class LoadingDialogFragment : DialogFragment(R.layout.loading_dialog_layout),
    DialogInterface.OnKeyListener {

    var dimBehind = false
    var backKeyListener: BackPressedListener? = null
    var animationView: LottieAnimationView? = null
    /** Set once the dialog goes away; the text page clears it before showing the dialog again. */
    var dismissed = false

    interface BackPressedListener {
        fun onBackPressed(): Boolean
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A commit after state is saved would throw IllegalStateException.
        if (manager.isStateSaved) return
        if (dialog?.isShowing == true) return
        super.show(manager, tag)
        // super.show only commits a fragment transaction, so on the first show animationView can
        // still be null and this call does nothing; onViewCreated starts the animation then.
        setLoading(true)
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            // Rewinds to the first frame and then loops without end.
            animationView?.progress = 0f
            animationView?.repeatCount = LottieDrawable.INFINITE
            animationView?.playAnimation()
        } else {
            animationView?.also {
                it.pauseAnimation()
                it.cancelAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog?.setOnKeyListener(this)
        // Cancelable unless the isCancelable argument is false; missing arguments leave it
        // cancelable.
        dialog.setCancelable(arguments?.getBoolean(ARG_IS_CANCELABLE, true) != false)
        dialog.setCanceledOnTouchOutside(false)
        dialog?.window?.setDimAmount(0.2f)
        // Read only when the dialog is created, so it must be set before show; true removes the
        // dim entirely, making the 0.2 amount have no visible effect.
        if (dimBehind) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog?.window?.setGravity(Gravity.CENTER)
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
        val rootView = dialog?.findViewById<FrameLayout>(R.id.upload_loading_root)
        animationView = dialog?.findViewById(R.id.upload_lottie_animate)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animationView = view.findViewById(R.id.upload_lottie_animate)
        setLoading(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        setLoading(false)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (backKeyListener != null && keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            // Only the first ACTION_DOWN of Back is passed on, so a held key fires once; returning
            // false lets the dialog handle the key itself, which cancels it when cancelable.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                return backKeyListener!!.onBackPressed()
            }
        }
        return false
    }

    companion object {
        private const val ARG_IS_CANCELABLE = "isCancelable"

        const val defaultStyle = DialogFragment.STYLE_NORMAL
    }
}
