package com.raltevo.simple

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlin.coroutines.Continuation

/**
 * Holds the application context only; it is set once by initAppContext and stays null until then.
 */
object AppUtils2 {

    @JvmField
    var appContext: Context? = null

    /**
    * 上报心跳
    */
    @JvmStatic
    fun reportHeartbeat() {
        // A stored value of 0 means no heartbeat has been sent yet, so the same-day check is
        // skipped.
        val lastHeartBeat = EventStore.prefs().getLong("key_heartbeat_trigger_time", 0L)
        val current = System.currentTimeMillis()
        EventReporter.debug()
        // Days are compared by era, year and day of year in the default time zone, not as a
        // 24-hour window. For example, 23:59 and 00:01 the next day count as different days, so
        // both report.
        if (lastHeartBeat != 0L) {
            val last = Calendar.getInstance()
            last.timeInMillis = lastHeartBeat
            val now = Calendar.getInstance()
            now.timeInMillis = current
            // 同一天内只上报一次
            if (last.get(Calendar.ERA) == now.get(Calendar.ERA)
                && last.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && last.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            ) {
                return
            }
        }
        // The time is saved before the upload starts, so a failed upload still counts as today's
        // report. apply() writes it asynchronously.
        EventStore.prefs().edit().putLong("key_heartbeat_trigger_time", current).apply()
        EventReporter.debug()
        EventUploader.upload("xh_heartbeat", current, null)
    }

    @JvmStatic
    fun getOuid(context: Context): String {
        // Throws rather than returning an empty string when the SDK is not initialized.
        if (!OpenIdSdk.isInitialized) {
            throw RuntimeException("SDK Need Init First!")
        }
        val client = OpenIdClient.Holder.INSTANCE
        val applicationContext = context.applicationContext
        // Locking on the client means only one caller binds and waits at a time; others block
        // until it is done.
        return synchronized(client) {
            // Binding can block for up to 3 seconds, so calls from the main thread are refused.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("Cannot run on MainThread")
            }
            if (client.service == null) {
                val intent = Intent()
                intent.component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
                intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
                // If bindService returns false, there is no wait, and the null-service branch
                // below returns an empty string.
                if (applicationContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                    // 最多等待 3 秒
                    synchronized(client.lock) {
                        // wait() releases client.lock while waiting. An interrupt is only logged,
                        // and the service is checked as usual.
                        try {
                            (client.lock as java.lang.Object).wait(3000L)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
                // If the service is still null after the wait, the result is an empty string, not
                // an exception.
                if (client.service == null) {
                    ""
                } else {
                    try {
                        client.getId(applicationContext, "OUID")
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        ""
                    }
                }
            } else {
                try {
                    client.getId(applicationContext, "OUID")
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }

    @JvmStatic
    fun findValidChildPosition(
        parent: RecyclerView,
        child: View,
        minItemCount: Int
    ): Int? {
        // NO_POSITION is returned for a child that has no adapter position, for example while it
        // is being removed.
        val childPosition = parent.getChildAdapterPosition(child)
        // Returns null unless the position is in 0 until minItemCount. For example, with
        // minItemCount 3, positions 0 to 2 are returned and 3 gives null.
        return if (childPosition != RecyclerView.NO_POSITION && childPosition < minItemCount) {
            childPosition
        } else {
            null
        }
    }

    /**
     * Reuses the continuation claimed from [continuation] when it can be reset,
     * otherwise creates a new one.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getCancellableContinuation(continuation: Continuation<T>): ContinuationHandle<T> {
        // Other continuations cannot be reused, so each one gets a new handle.
        if (continuation !is DispatcherContinuation<*>) {
            return ContinuationHandle(continuation, 1)
        }
        // A claimed handle is reused only if isReusable() says so; otherwise a new handle is
        // built.
        return (continuation.claimReusable() as ContinuationHandle<T>?)?.takeIf { it.isReusable() }
            ?: ContinuationHandle(continuation, 2)
    }

    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
        return uri != null
                && "content" == uri.scheme
                && "media" == uri.authority
    }

    /**
     * 保存应用 Context（仅在尚未保存时）
     *
     * @param context Context
     */
    @JvmStatic
    fun initAppContext(context: Context?) {
        // The first non-null context wins and later calls are ignored. Storing applicationContext
        // keeps a passed Activity from being held.
        if (context != null && appContext == null) {
            appContext = context.applicationContext
        }
    }

    /**
     * Ensures that `index` specifies a valid *element* in an array, list or string of size
     * `size`. An element index may range from zero, inclusive, to `size`, exclusive.
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @param desc not used; the error message always calls the value "index"
     * @return the value of `index`
     * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
     * @throws IllegalArgumentException if `index` is not valid and `size` is negative
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int, desc: String): Int {
        // Accepts 0 <= index < size. For example, size 3 accepts 0, 1 and 2. When size <= 0, every
        // index fails.
        if (index in 0 until size) {
            return index
        }
        throw IndexOutOfBoundsException(
            when {
                // A negative index is reported before a negative size is, so the order of these
                // branches decides which exception is thrown.
                index < 0 -> {
                    StringFormatter.format("%s (%s) must not be negative", "index", index)
                }
                size < 0 -> {
                    // This throw leaves the when directly, so no IndexOutOfBoundsException is
                    // built for a negative size.
                    throw IllegalArgumentException(Texts.concat("negative size: ", size))
                }
                else -> { // index >= size
                    StringFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
                }
            }
        )
    }


    /**
     * Same as [checkElementIndex], but builds the message with [TextFormatter].
     *
     * @param index a user-supplied index identifying an element of an array, list or string
     * @param size the size of that array, list or string
     * @param desc not used; the error message always calls the value "index"
     * @return the value of `index`
     * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
     * @throws IllegalArgumentException if `index` is not valid and `size` is negative
     */
    @JvmStatic
    fun checkElementIndexWithFormatter(
        index: Int,
        size: Int,
        desc: String
    ): Int {
        if (index in 0 until size) {
            return index
        }
        throw IndexOutOfBoundsException(
            when {
                // The branch order matches checkElementIndex, so both versions throw the same
                // exception type for the same input.
                index < 0 -> {
                    TextFormatter.format("%s (%s) must not be negative", "index", index)
                }
                size < 0 -> {
                    throw IllegalArgumentException(Texts.concat("negative size: ", size))
                }
                else -> { // index >= size
                    TextFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
                }
            }
        )
    }


    /**
     * Ensures that `start` and `end` specify valid *positions* in an array, list or string
     * of size `size`, and are in order. A position index may range from zero to `size`,
     * inclusive.
     *
     * @param start a user-supplied index identifying a starting position in an array, list or string
     * @param end a user-supplied index identifying a ending position in an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if either index is negative or is greater than `size`,
     * or if `end` is less than `start`
     * @throws IllegalArgumentException if an index is not valid and `size` is negative
     */
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // Positions may equal size. For example, size 5 accepts start 5 and end 5, but start 2
        // with end 1 fails.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndex(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndex(end, size, "end index")
                } else {
                    // This is reached only when both indexes lie in 0..size but end < start.
                    StringFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }
    }

    /**
     * Same as [checkPositionIndexes], but builds the message with [TextFormatter].
     *
     * @param start a user-supplied index identifying a starting position in an array, list or string
     * @param end a user-supplied index identifying a ending position in an array, list or string
     * @param size the size of that array, list or string
     * @throws IndexOutOfBoundsException if either index is negative or is greater than `size`,
     * or if `end` is less than `start`
     * @throws IllegalArgumentException if an index is not valid and `size` is negative
     */
    @JvmStatic
    fun checkPositionIndexesWithFormatter(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndexFormatted(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndexFormatted(end, size, "end index")
                } else {
                    TextFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }
    }

    /**
     * Callers pass only an index outside 0..size. Any index that is not negative gets the "greater
     * than size" message.
     */
    @JvmStatic
    fun badPositionIndexFormatted(index: Int, size: Int, desc: String): String {
        return when {
            index < 0 -> {
                TextFormatter.format("%s (%s) must not be negative", desc, index)
            }
            size < 0 -> {
                throw IllegalArgumentException(Texts.concat("negative size: ", size))
            }
            else -> { // index > size
                TextFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    /**
     * This is the StringFormatter version of badPositionIndexFormatted, with the same branch order
     * and messages.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        return when {
            index < 0 -> {
                StringFormatter.format("%s (%s) must not be negative", desc, index)
            }
            size < 0 -> {
                throw IllegalArgumentException(Texts.concat("negative size: ", size))
            }
            else -> { // index > size
                StringFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    @JvmStatic
    fun isWithinLimits(width: Int, height: Int): Boolean {
        // Integer.MIN_VALUE is rejected in either dimension, but other negative values pass. For
        // example, 512x384 passes and 513x1 fails.
        return (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE
                && width <= 512 // 0x0200
                && height <= 384) // 0x0180
    }
}
