package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.setting.SetAboutActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationVM
import com.alvolor.android.menu.module.text.HomeTextUiState
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

// Shared callback object; the type code picks which wrapped target a call is routed to.
class MultiActionWrapper private constructor(
    val type: Int,
    val wrapped: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Interpolator, FragmentResultListener, ResultListener,
    RefreshHelper.OnDataRefreshListener, OnApplyWindowInsetsListener, TaskFailureListener, TaskCompleteListener,
    EventListener.Factory {

    /**
     * Codes: 0 to 2 for attachCompleter, 3 and 6 for apply, 4 for getInterpolation, 5 for
     * onFragmentResult, 10 and 12 for onApplyWindowInsets, 11 for onDataRefresh, 13 for onFailure,
     * 14 for create.
     */
    constructor(context: Context) : this(3, context)

    constructor(control: Camera2CameraControl) : this(0, control)

    constructor(repository: CameraRepository) : this(1, repository)

    constructor(processor: YuvToJpegProcessor) : this(2, processor)

    constructor(database: RoomDatabase) : this(6, database)

    constructor(fragment: PlPhoneInputFrag) : this(7, fragment)

    constructor(fragment: PlVerifyInputFrag) : this(8, fragment)

    constructor(fragment: CameraTranslationFragment) : this(10, fragment)

    constructor(activity: NoticeCenterActivity) : this(11, activity)

    constructor(activity: SetAboutActivity) : this(12, activity)

    constructor(viewModel: HomeTextTranslationVM) : this(13, viewModel)

    constructor(holder: CallbackHolder) : this(9, holder)

    constructor(name: String) : this(4, name)

    constructor(listener: (String, Bundle) -> Unit) : this(5, listener)

    constructor(eventListener: EventListener) : this(14, eventListener)

    override fun onDataRefresh(view: RefreshView) {
        // Only valid for the code 11 wrapper, because the cast is unconditional.
        val noticeCenterActivity = wrapped as NoticeCenterActivity
        val loader = noticeCenterActivity.getPageLoader()
        // The page number is incremented before loading, so page 1 loads page 2 and the loader
        // keeps the new value.
        loader.loadPage(++loader.page)
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            10 -> {
                val cameraTranslationFragment = wrapped as CameraTranslationFragment
                // A zero status-bar inset falls back to 48dp, so the title bar never sits under
                // the screen edge.
                val top = if (windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) {
                    DimenUtils.dp2px(48.0f)
                } else {
                    windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                val binding = cameraTranslationFragment.binding as FragmentCameraTranslationBinding?
                binding?.titleBar?.setPadding(0, top, 0, 0)
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsetsCompat
            }
            else -> {
                // Every code other than 10 is treated as the SetAboutActivity case.
                val setAboutActivity = wrapped as SetAboutActivity
                val binding = setAboutActivity.binding as ActivityMineAboutBinding?
                val statusView = binding?.root
                if (statusView != null) {
                    val layoutParams = statusView.layoutParams
                    // The root view's height is set to the top system-window inset.
                    layoutParams.height = windowInsetsCompat.systemWindowInsetTop
                    statusView.layoutParams = layoutParams
                }
                return windowInsetsCompat
            }
        }
    }

    /**
     * Any failure, whatever the exception, maps to the same language-check error in the UI state.
     */
    override fun onFailure(exc: Exception) {
        val viewModel = wrapped as HomeTextTranslationVM
        val message = EventNames.getString(R.string.ts_language_check_error)
        viewModel.uiState.post(HomeTextUiState.Error(message))
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            // Code 3 goes here; every other code is treated as the RoomDatabase case.
            3 -> ProcessCameraProvider.d(wrapped as Context, input as CameraX)
            else -> RoomDatabase.b(wrapped as RoomDatabase, input as SupportSQLiteDatabase)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (type) {
            0 -> Camera2CameraControl.h(wrapped as Camera2CameraControl, completer)
            1 -> CameraRepository.a(wrapped as CameraRepository, completer)
            else -> YuvToJpegProcessor.a(wrapped as YuvToJpegProcessor, completer)
        }
    }

    override fun create(call: Call): EventListener {
        return Util.b(wrapped as EventListener, call)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.f(wrapped as String, v)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(wrapped as (String, Bundle) -> Unit, requestKey, result)
    }
}
