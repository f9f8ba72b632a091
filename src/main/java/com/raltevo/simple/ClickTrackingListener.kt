/*
 * Records one tap on a view as a ClickParam and posts it as JSON to an event endpoint. ACTION_DOWN
 * starts a new record with the down coordinates and time. ACTION_UP completes it with the up
 * coordinates, pointer details and the view's screen position and size, then sends it
 * asynchronously through the shared HTTP client.
 */
package com.raltevo.simple

import android.view.MotionEvent
import android.view.View
import com.tools.pay.PayApi
import com.tools.pay.entity.ClickParam
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ClickTrackingListener(val caseType: String) : View.OnTouchListener {

    /**
     * Replaced on each ACTION_DOWN and read on ACTION_UP; null until the first press.
     */
    var clickParam: ClickParam? = null

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Other actions such as ACTION_MOVE or ACTION_CANCEL fall through untouched.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            clickParam = ClickParam().apply {
                this.caseType = this@ClickTrackingListener.caseType
                actionDownX = event.x
                actionDownY = event.y
                actionDownRawX = event.rawX
                actionDownRawY = event.rawY
                actionDownTs = System.currentTimeMillis()
            }
        } else if (event != null && event.action == MotionEvent.ACTION_UP) {
            // An up with no recorded down sends nothing.
            val param = clickParam ?: return false
            param.actionUpX = event.x
            param.actionUpY = event.y
            param.actionUpRawX = event.rawX
            param.actionUpRawY = event.rawY
            param.actionUpTs = System.currentTimeMillis()
            param.pressure = event.pressure
            param.size = event.size
            // Tool type of pointer index 0 only.
            param.toolType = event.getToolType(0)
            param.deviceId = event.deviceId
            param.source = event.source
            val loc = IntArray(2)
            // With a null view the origin stays 0,0 and the size below is 0.
            v?.getLocationOnScreen(loc)
            param.viewOriginRawX = loc[0]
            param.viewOriginRawY = loc[1]
            param.viewWidth = v?.width ?: 0
            param.viewHeight = v?.height ?: 0

            PayApi.instance.getHttpClient().newCall(
                Request.Builder()
                    .url("https://api.example/api/v1/event")
                    .post(
                        GsonProvider.gson.toJson(param)
                            .toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
                    .build()
            ).enqueue(UploadCallback())
        }
        // Always false, so the event is not consumed and the view still handles its own click.
        return false
    }
}
