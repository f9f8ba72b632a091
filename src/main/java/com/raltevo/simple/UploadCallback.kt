package com.raltevo.simple

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** The click upload is fire-and-forget: its response is closed and a failure is dropped. */
class UploadCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
