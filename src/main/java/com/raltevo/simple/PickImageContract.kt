/*
 * Opens the system image picker and returns the chosen Uri; the input string is unused, and a
 * cancelled pick or missing data yields an empty-string Uri instead of null.
 */
package com.raltevo.simple

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toUri

class PickImageContract : ActivityResultContract<String, Uri>() {
    override fun createIntent(context: Context, input: String) =
        Intent(Intent.ACTION_PICK).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        if (resultCode != RESULT_OK) return "".toUri()
        return intent?.data ?: "".toUri()
    }
}
