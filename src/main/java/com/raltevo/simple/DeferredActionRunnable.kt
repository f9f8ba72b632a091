package com.raltevo.simple

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

/**
 * The constructor used sets kind: font callback 0, receiver 1, request 2, edit text 3.
 */
class DeferredActionRunnable(
    val kind: Int,
    val target: Any,
    val value: Int,
) : Runnable {
    constructor(callback: ResourcesCompat.FontCallback, value: Int) : this(kind = 0, target = callback, value = value)
    constructor(holder: DeferredReceiver, value: Int) : this(kind = 1, target = holder, value = value)
    constructor(notifier: RequestTask, value: Int) : this(kind = 2, target = notifier, value = value)
    constructor(ed: AppCompatEditText, value: Int) : this(kind = 3, target = ed, value = value) 

    override fun run() {
        when (kind) {
            // value is passed on as the font failure reason.
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
            1 -> {
                val holder = target as DeferredReceiver
                // deliver now when ready, otherwise keep it for later
                if (DeferredReceiver.isReady) {
                    holder.deliver(value)
                } else {
                    holder.pendingAction = PendingDelivery(holder, value)
                }
            }
            // value is reported as the failure code, with a fixed message.
            2 -> (target as RequestTask).callback.onFailure(value, "Network Error")
            else -> {
                // value is applied as a raw pixel size, not sp.
                HomeTextTranslationFragment.DEFAULT_FLAG
                (target as AppCompatEditText).setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
            }
        }
    }
}
