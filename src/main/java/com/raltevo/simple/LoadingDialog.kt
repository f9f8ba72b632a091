/*
 * A non-cancelable dialog that shows a tinted loading image spinning without end and closes itself
 * if still shown 30 seconds after it starts. The rotation and the timeout both begin in onStart
 * and are both stopped in onStop, so each showing gets its own 30-second window.
 */
package com.raltevo.simple

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.tools.pay.R

class LoadingDialog constructor(context: Context) : BaseDialog2(context) {

    private val animator: ObjectAnimator
    private val task: Runnable

    companion object {
        const val NONE = 0
    }

    init {
        val iv = ImageView(context)
        iv.setImageResource(R.drawable.pay_sdk_loading)
        iv.setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        setContentView(iv)

        animator = ObjectAnimator.ofFloat(iv, View.ROTATION, 0f, 360f).apply {
            // One full 0 to 360 degree turn takes 2 seconds at constant speed, and RESTART with
            // INFINITE repeats it until cancelled.
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // An empty ColorDrawable replaces the default window background so only the image is
            // visible.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(NONE)
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The LoadingDialog branch of UiTaskRunnable (kind 5): dismiss after 30 s.
        task = Runnable { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        animator.start()
        MainHandler.handler.apply {
            // Removing first leaves a single pending timeout if onStart runs again before onStop.
            removeCallbacks(task)
            postDelayed(task, 30000L)
        }
    }

    override fun onStop() {
        super.onStop()
        animator.cancel()
        MainHandler.handler.removeCallbacks(task)
    }

}
