/*
 * Handles touches on the camera preview. A press stores the touch point in the shared Ref.FloatRef
 * holders, shows a focus image centred on it in a PopupWindow, posts ActionRunnable with that
 * popup after 600 ms, plays a click sound and asks the camera to focus and meter there. A release
 * resets both holders to zero, so whoever shares them sees the point only while the finger is
 * down.
 */
package com.raltevo.simple

import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import kotlin.jvm.internal.Ref

class CameraTapFocusListener(
    val touchX: Ref.FloatRef,
    val touchY: Ref.FloatRef,
    val fragment: CameraTranslationFragment,
    val previewView: PreviewView
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // ACTION_DOWN and ACTION_UP are always consumed, and any other action returns whatever
        // performClick returns.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX.element = event.x
                touchY.element = event.y
                val x = touchX.element.toInt()
                val y = touchY.element.toInt()

                // The popup size is 60 dp converted to pixels, worked out on the first press and
                // cached on the fragment for later presses.
                if (fragment.focusSize == 0) {
                    fragment.focusSize = DimensionUtils.dpToPx(60.0f)
                }
                val focusPopup = PopupWindow(fragment.focusSize, fragment.focusSize)
                val imageView = ImageView(previewView.context).apply {
                    setImageResource(R.drawable.ic_camera_take_photo_focus)
                }
                focusPopup.contentView = imageView
                val offset = fragment.focusSize / 2
                focusPopup.animationStyle = R.style.TapPopupAnimation
                // showAsDropDown measures from the preview's bottom-left corner, so the preview
                // height is subtracted to reach the touch row and half the size centres the image;
                // e.g. a 150 px popup touched at (400, 300) in a 1000 px tall preview gets offsets
                // (325, -775).
                focusPopup.showAsDropDown(previewView, x - offset, y - previewView.height - offset)
                previewView.postDelayed(ActionRunnable(focusPopup), 600L)
                previewView.playSoundEffect(SoundEffectConstants.CLICK)

                val action = FocusMeteringAction.Builder(
                    previewView.meteringPointFactory.createPoint(touchX.element, touchY.element)
                ).build()
                // With no bound camera the popup and sound still appear, but no focus is
                // requested.
                fragment.camera?.cameraControl?.startFocusAndMetering(action)
                true
            }
            MotionEvent.ACTION_UP -> {
                touchX.element = 0.0f
                touchY.element = 0.0f
                true
            }
            else -> view.performClick()
        }
    }
}
