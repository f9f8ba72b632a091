/*
 * Shows a full-width, non-cancelable progress dialog for a document download. onCreateDialog
 * inflates the layout and caches the text and Lottie views, which updateProgress then writes to;
 * all key events are consumed, so only code can close it.
 */
package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.realtime.translator.R
import com.alvolor.android.menu.widget.FontTextview

class DownloadProgressDialog : DialogFragment(),
    DialogInterface.OnKeyListener {

    /**
     * Null until onCreateDialog runs, so an updateProgress call before then changes nothing.
     */
    private var progressText: FontTextview? = null
    private var progressAnimation: LottieAnimationView? = null

    /**
     * Takes a percent from 0 to 100: a value of 45 shows "45" and moves the animation to 0.45 of
     * its length.
     */
    fun updateProgress(arr: Int) {
        progressText?.text = "$arr"
        progressAnimation?.progress = (arr / 100.0).toFloat()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.document_download_dialog_layout)

        dialog.setOnKeyListener(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setDimAmount(0.6f)
        dialog.window?.setGravity(Gravity.CENTER)

        // The 40dp side padding on the decor view, with the MATCH_PARENT width set below, leaves a
        // 40dp gap at each screen edge.
        val horizontalMargin = DimensionUtils.dpToPx(40f)
        dialog.window?.decorView?.setPadding(horizontalMargin,0,horizontalMargin,0)

        val layoutParams = dialog.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
        progressText = dialog.findViewById<FontTextview>(R.id.documentDialogTvProcess)
        progressAnimation = dialog.findViewById<LottieAnimationView>(R.id.documentDialogLottie)


        return dialog
    }

    // Consumes every key so the dialog cannot be dismissed while downloading
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }
}
