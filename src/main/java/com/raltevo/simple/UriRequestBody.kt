/*
 * OkHttp request body that streams the content behind a Uri through a ContentResolver, reporting
 * the length and media type it was given.
 */
package com.raltevo.simple

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class UriRequestBody(
    private val contentLength: Long,
    private val mediaType: MediaType,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
): RequestBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        // The stream is opened anew on each write and closed by use. A null stream throws rather
        // than sending an empty body.
        contentResolver.openInputStream(uri)?.source()?.use { input ->
            sink.writeAll(input)
        } ?: throw Exception("openInputStream(uri) = null")
    }
}
