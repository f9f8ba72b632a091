package com.alvolor.android.menu.bean

import android.net.Uri

/**
 * A file picked through the system picker: its display name and its size as the provider gives
 * it (text). fileUri is set only once the file has passed the size and format checks.
 */
data class SAFFileInfo(val name: String, val size: String) {
    var fileUri: Uri? = null
}
