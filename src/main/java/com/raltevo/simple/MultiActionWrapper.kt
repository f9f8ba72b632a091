/*
 * Implements six callback interfaces in one class, holding a type code and a wrapped target set by
 * the constructor. Only onApplyWindowInsets reads the code: 10 pads the camera fragment's title
 * bar, and any other code resizes the about screen's status spacer. The other callbacks cast the
 * wrapped value straight to the type they need. So each wrapper must be handed only to the
 * callback that matches its constructor, or the cast throws ClassCastException.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnFailureListener
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.setting.SetAboutActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel
import com.alvolor.android.menu.module.text.TextTransEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import okhttp3.Call
import okhttp3.EventListener

// Shared callback object; the type code picks which wrapped target a call is routed to.
class MultiActionWrapper private constructor(
    val type: Int,
    val wrapped: Any,
) : Interpolator, FragmentResultListener,
    OnLoadMoreListener, OnApplyWindowInsetsListener, OnFailureListener,
    EventListener.Factory {

    /**
     * Codes: 4 for getInterpolation, 5 for onFragmentResult, 10 and 12 for onApplyWindowInsets,
     * 11 for onLoadMore, 13 for onFailure, 14 for create. (The library-only codes 0 to 3 and 6,
     * attachCompleter and apply, are left out: see README.md ("Files out of the build").)
     */
    constructor(fragment: PlPhoneInputFrag) : this(7, fragment)

    constructor(fragment: PlVerifyInputFrag) : this(8, fragment)

    constructor(fragment: CameraTranslationFragment) : this(10, fragment)

    constructor(activity: NoticeCenterActivity) : this(11, activity)

    constructor(activity: SetAboutActivity) : this(12, activity)

    constructor(viewModel: HomeTextTranslationViewModel) : this(13, viewModel)

    /**
     * The string names an easing curve, looked up by getInterpolation.
     */
    constructor(name: String) : this(4, name)

    /**
     * The lambda receives each fragment result passed to onFragmentResult.
     */
    constructor(listener: (String, Bundle) -> Unit) : this(5, listener)

    constructor(eventListener: EventListener) : this(14, eventListener)

    override fun onLoadMore(view: RefreshLayout) {
        val noticeCenterActivity = wrapped as NoticeCenterActivity
        val loader = noticeCenterActivity.viewModel
        // Pre-increment stores the next page before loading it, so page 1 becomes 2 and page 2 is
        // requested.
        loader.loadPage(++loader.page)
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            10 -> {
                val cameraTranslationFragment = wrapped as CameraTranslationFragment
                // A zero status-bar inset falls back to 48 dp converted to pixels; an inset of 72
                // px is used as it stands.
                val top = if (windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) {
                    DimenUtils.dp2px(48.0f)
                } else {
                    windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                // A null binding skips the padding; the insets are still returned unconsumed.
                val binding = cameraTranslationFragment.binding as FragmentCameraTranslationBinding?
                binding?.titleBar?.setPadding(0, top, 0, 0)
                return windowInsetsCompat
            }
            else -> {
                val setAboutActivity = wrapped as SetAboutActivity
                val binding = setAboutActivity.binding as ActivityMineAboutBinding?
                val statusView = binding?.root
                // With no binding the spacer is left alone, and in both branches the insets pass
                // on unchanged.
                if (statusView != null) {
                    val layoutParams = statusView.layoutParams
                    // The status-bar spacer's height is set to the top system-window inset.
                    layoutParams.height = windowInsetsCompat.systemWindowInsetTop
                    statusView.layoutParams = layoutParams
                }
                return windowInsetsCompat
            }
        }
    }

    override fun onFailure(exc: Exception) {
        val viewModel = wrapped as HomeTextTranslationViewModel
        // The exception is not inspected; every failure posts the same localized toast event to
        // the view model's UI state.
        val message = AppContext.getString(R.string.ts_language_check_error)
        viewModel.uiState.post(TextTransEvent.ShowToast(message))
    }

    override fun create(call: Call): EventListener {
        // One listener serves every call.
        return wrapped as EventListener
    }

    /**
     * The named curve is looked up again on each call; the input is widened to double and the
     * result narrowed back to float.
     */
    override fun getInterpolation(v: Float): Float {
        // A custom easing curve named by the string.
        return Easing.getInterpolator(wrapped as String).get(v.toDouble()).toFloat()
    }

    /**
     * The key and bundle are forwarded unchanged to the lambda given to the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (wrapped as (String, Bundle) -> Unit).invoke(requestKey, result)
    }
}
