/*
 * Timeout hook for a socket: when the deadline passes it closes the socket, and the timeout
 * exceptions it builds are SocketTimeoutException with the original cause chained.
 */
package com.raltevo.simple

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeout(private val socket: Socket) : AsyncTimeoutBase() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe: IOException = SocketTimeoutException("timeout")
        if (cause != null) ioe.initCause(cause)
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            AppLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        } catch (e: AssertionError) {
            // Only this known Android close failure is logged; any other AssertionError is
            // rethrown.
            if (e.isAndroidGetsocknameError()) {
                AppLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
            } else {
                throw e
            }
        }
    }
}
