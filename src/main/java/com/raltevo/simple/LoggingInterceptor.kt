/*
 * OkHttp interceptor that sends a request and its response to an HttpLogger, tagging each message
 * with a Level. It logs the request line, headers and body text, then calls chain.proceed and logs
 * the status, elapsed time, headers and body text. Bodies are read from copies so the request goes
 * out unchanged and the caller can still read the response. Gzipped responses are inflated only
 * for logging. Bodies that fail a short UTF-8 text check are reported by size alone.
 */
package com.raltevo.simple

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okhttp3.logging.HttpLoggingInterceptor.Level
import okio.Buffer
import okio.GzipSource
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class LoggingInterceptor(private val logger: HttpLogger) : Interceptor {

    /**
     * Headers whose names are in this set are logged with the value "##". The set is empty, so
     * every header value is logged as sent.
     */
    private val redactedHeaders: Set<String> =
        emptySet()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBody = request.body

        val connection = chain.connection()
        // Holds the method, the URL and, when a connection exists, its protocol.
        var requestStartMessage = StringBuilder("--> REQUEST: ")
            .append(request.method)
            .append(' ')
            .append(request.url).append(if (connection != null) " " + connection.protocol() else "").toString()

        if (requestBody != null) {
            // contentLength() returns -1 when the length is unknown, which gives "(-1-byte body)".
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
        }

        logger.logBody(Level.NONE, requestStartMessage)

        val headers = request.headers
        if (requestBody != null) {
            val contentType = requestBody.contentType()
            // Type and length are logged only when no explicit header of that name exists, so the
            // header loop below does not list them twice.
            if (contentType != null && headers["Content-Type"] == null) {
                logger.logBody(Level.HEADERS, "--> REQUEST: Content-Type: $contentType")
            }

            if (requestBody.contentLength() != -1L && headers["Content-Length"] == null) {
                logger.logBody(Level.HEADERS, "--> REQUEST: Content-Length: ${requestBody.contentLength()}")
            }
        }

        for (i in 0 until headers.size) {
            logHeader(headers, i)
        }

        if (requestBody == null) {
            logger.logBody(Level.BASIC, "--> REQUEST: END ${request.method}")
        } else if (bodyHasUnknownEncoding(request.headers)) {
            logger.logBody(Level.BASIC, "--> REQUEST: END ${request.method} (encoded body omitted)")
        } else if (requestBody.isDuplex()) {
            logger.logBody(Level.BASIC, "--> REQUEST: END ${request.method} (duplex request body omitted)")
        } else if (requestBody.isOneShot()) {
            logger.logBody(Level.BASIC, "--> REQUEST: END ${request.method} (one-shot body omitted)")
        } else {
            val buffer = Buffer()
            // Writes a copy of the body into a local buffer, and proceed still sends the request
            // as is. A gzip request body is not inflated, so the text check sees its compressed
            // bytes.
            requestBody.writeTo(buffer)

            val contentType = requestBody.contentType()
            val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            logger.logBody(Level.NONE, "")

            if (buffer.isProbablyUtf8()) {
                logger.logBody(Level.BODY, buffer.readString(charset))

                logger.logBody(
                    Level.BASIC,
                    "--> REQUEST: END ${request.method} (${requestBody.contentLength()}-byte body)"
                )
            } else {
                logger.logBody(Level.BASIC, "--> REQUEST: END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
            }
        }

        // The timing covers only chain.proceed, not the request logging above.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.logBody(Level.BASIC, "<-- RESPONSE: HTTP FAILED: $e")

            throw e
        }

        logger.logBody(Level.NONE, "")
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        // The !! throws NullPointerException if proceed returns a response with no body.
        val responseBody = response.body!!

        val contentLength = responseBody.contentLength()
        logger.logBody(
            Level.BASIC, "<-- RESPONSE: ${response.code}" +
                    (if (response.message.isEmpty()) "" else " " + response.message) + ' ' +
                    response.request.url + " (" + tookMs + "ms, " +
                    (if (contentLength != -1L) "$contentLength-byte" else "unknown-length") +
                    " body)"
        )

        val responseHeaders = response.headers
        for (i in 0 until responseHeaders.size) {
            logHeader(responseHeaders, i)
        }

        // promisesBody is false for HEAD requests and for 204 and 304 responses, among others.
        if (!response.promisesBody()) {
            logger.logBody(Level.BASIC, "<-- RESPONSE: END HTTP")
        } else if (bodyHasUnknownEncoding(response.headers)) {
            logger.logBody(Level.BASIC, "<-- RESPONSE: END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            // This is the source's own buffer. Logging reads only clones of it, so the whole body
            // stays there for whoever consumes the response.
            var buffer = source.buffer

            var gzippedLength: Long? = null
            // Inflates a clone, so the source still holds the gzipped bytes, and points buffer at
            // the inflated copy. Example: 300 gzipped bytes that inflate to 1200 end with
            // "1200-byte, 300-gzipped-byte body".
            if ("gzip".equals(responseHeaders["Content-Encoding"], ignoreCase = true)) {
                gzippedLength = buffer.size
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    val unzippedBuffer = Buffer()
                    unzippedBuffer.writeAll(gzippedResponseBody)
                    buffer = unzippedBuffer
                }
            }

            val contentType: MediaType? = responseBody.contentType()
            val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // The text check runs on the inflated bytes. Binary bodies return here and skip the
            // blank trailer line.
            if (!buffer.isProbablyUtf8()) {
                logger.logBody(Level.BASIC, "<-- RESPONSE: END HTTP (binary ${buffer.size}-byte body omitted)")
                return response
            }

            // Only a declared length of zero skips the text. An unknown length (-1) still logs it.
            if (contentLength != 0L) {
                logger.logBody(Level.NONE, "")

                logger.logBody(
                    Level.BASIC,
                    "<-- RESPONSE: body content from ${response.request.url}",
                )

                // Reads a clone so buffer.size stays correct for the END line.
                logger.logBody(Level.BODY, buffer.clone().readString(charset))
            }

            if (gzippedLength != null) {
                logger.logBody(
                    Level.BASIC,
                    "<-- RESPONSE: END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body)"
                )
            } else {
                logger.logBody(Level.BASIC, "<-- RESPONSE: END HTTP (${buffer.size}-byte body)")
            }

            logger.logBody(Level.NONE, "")
        }

        return response
    }

    private fun logHeader(headers: Headers, i: Int) {
        val value = if (headers.name(i) in redactedHeaders) "##" else headers.value(i)
        logger.logBody(Level.HEADERS, "${headers.name(i)}: $value")
    }

    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // Null, identity and gzip count as known. Any other value, such as br or deflate, counts
        // as unknown.
        return (contentEncoding != null &&
                !contentEncoding.equals("identity", ignoreCase = true) &&
                !contentEncoding.equals("gzip", ignoreCase = true))
    }

    // Looks at up to 16 code points of the first 64 bytes to decide whether the buffer holds text.
    private fun Buffer.isProbablyUtf8(): Boolean {
        // readUtf8CodePoint throws EOFException when the 64-byte cut splits a multi-byte
        // character, and that case returns false. Tabs and newlines pass as whitespace, while a
        // NUL byte fails.
        try {
            val prefix = Buffer()
            val byteCount = size.coerceAtMost(64)
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }
}
