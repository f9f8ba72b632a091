/*
 * Reads the user's home country from an app market's content provider, stores it through
 * SettingsManager and reports the outcome through a CompletableTask. Small helpers sit alongside
 * it: an 8-byte int codec, coroutine resume and suspend-block helpers, a set hash sum and a
 * return-code test. queryHomeCountry first resolves a market package name, then checks that the
 * provider at the derived URI belongs to that package, and only then reads one row. Its failure
 * paths fail the task, and nearly all of them also wipe the preferences through clearPrefs.
 * bytesToInt accepts exactly the layout that intToBytes writes.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object HomeCountryHelper {

    /**
     * Builds a NeverRetryFilter with a null argument on each call.
     */
    fun createEmptyRecord(job: CoroutineJob, i: Int): RetryFilter {
        return NeverRetryFilter(null)
    }

    /**
     * 清除地区信息及全部本地配置
     *
     * @param context 上下文
     */
    fun clearPrefs(context: Context?) {
        // The home country is reset first, then the whole preference store is cleared and
        // committed synchronously. Any editor exception is swallowed, so callers never see a
        // failure from here.
        SettingsManager.getInstance(context).setHomeCountry(null)
        val settings = SettingsManager.getInstance(context)
        try {
            val editor = settings.prefs.edit()
            editor.clear()
            editor.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * 通过contentprovider方式从应用市场查询用户所在地区的信息
     *
     * @param completionSource 数据封装类
     * @param context 上下文
     * @param marketUri 查询条件
     */
    fun queryHomeCountry(
        completionSource: CompletableTask<String?>?,
        context: Context?,
        marketUri: String?
    ) {
        // Stays null until a row is read; the finally block below uses it to decide whether to
        // wipe prefs.
        var homeCountry: String? = null
        var cursor: Cursor? = null
        var verifyMarketPkgName: String? = null
        // Set only when the resolved provider is owned by the expected market package, and it
        // gates the query.
        var resolveProviderAuth = false

        // Any Throwable while building the package mapping leaves verifyMarketPkgName null, which
        // the check below treats as failure.
        try {
            // 根据AppDetail.withdetailId搜索参数解析对应的contentProvider authorities
            val intent = Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId")
            val pkgIdMapping = PackageSourceMappingBuilder()
            pkgIdMapping.appContext = context!!.applicationContext
            pkgIdMapping.queryIntent(intent, 1)

            // 限制只查询这些requiredPackages预置的应用市场
            val packageCode = MarketConfigs.load(context)
            for (pkgName in packageCode.packages()) {
                pkgIdMapping.addPackage(packageCode.defaultPackage(), pkgName)
            }
            // One more package and its hex value are registered only when this check returns 2.
            if (com.fondesa.recyclerviewdivider.b.a(context) == 2) {
                pkgIdMapping.addPackage(
                    "com.huawei.appmarketwear",
                    "CE1EF7188F820973C191227D95D54311ED3A65EC83E37009E898A1C058BBC775"
                )
            }
            // The build result becomes the market package name used for the provider authority.
            verifyMarketPkgName = pkgIdMapping.build()
        } catch (e: Throwable) {
        }

        // With no package name, prefs are wiped and the task fails before any URI work is done.
        if (verifyMarketPkgName == null) {
            clearPrefs(context)
            completionSource!!.completionSource
                .fail(Exception("get verify market package name is null"))
            return
        }

        /*
         * 解析对应的contentProvider uri格式：content://com.huawei.appmarket.commondata/item/1
         * 其中：
         * com.huawei.appmarket是应用市场的包名
         * 对应的schema中保存着 homeCountry：国家信息  effectiveDuration: 有效时间
         */
        val formatted = String.format(
            Locale.ROOT,
            "content://%s.commondata/item/1",
            verifyMarketPkgName
        )
        val uri = Uri.parse(formatted)
        if (uri != null && !TextUtils.isEmpty(verifyMarketPkgName)) {
            val providerInfo = context!!.packageManager.resolveContentProvider(
                uri.authority,
                0
            )
            if (providerInfo != null) {
                val appInfo = providerInfo.applicationInfo
                // The provider must belong to the same package name, so a provider that another
                // app registers under this authority leaves the query skipped.
                if (appInfo != null && TextUtils.equals(
                        verifyMarketPkgName,
                        appInfo.packageName
                    )
                ) {
                    uri.toString()
                    resolveProviderAuth = true
                }
            } else {
                uri.toString()
            }
        }

        // With no matching provider (none found, or owned by another package), the else branch
        // wipes prefs and fails with an invalid-uri error.
        if (resolveProviderAuth) {
            val queryUri = Uri.parse(formatted)
            try {
                // marketUri goes in as the selection string; projection, selection args and sort
                // order are null.
                cursor = context!!.contentResolver.query(queryUri, null, marketUri, null, null)
                if (cursor != null) {
                    // Only the first row is read, and a cursor with no rows fails the task.
                    if (cursor.moveToFirst()) {
                        homeCountry = cursor.getString(cursor.getColumnIndex("homecountry"))
                        // A null value fails the task. The return still runs the finally block,
                        // which closes the cursor and wipes prefs.
                        if (homeCountry == null) {
                            val nullCountryError = Exception("get homeCountry by provider is null")
                            completionSource!!.completionSource.fail(nullCountryError)
                            return
                        }

                        // Both the home and the local country receive the same value.
                        SettingsManager.getInstance(context).setHomeCountry(homeCountry)
                        SettingsManager.getInstance(context).setLocalCountry(homeCountry)
                        // The duration is stored only when its column sits at index 1. At any
                        // other index, or when the column is absent (-1), it is skipped.
                        if (cursor.getColumnIndex("effectiveduration") == 1) {
                            val effectiveDuration =
                                cursor.getLong(cursor.getColumnIndex("effectiveduration"))
                            val settings = SettingsManager.getInstance(context)
                            try {
                                // commit writes synchronously, and a failure here is ignored
                                // without stopping completion.
                                settings.prefs.edit().putLong("effectiveduration", effectiveDuration).commit()
                            } catch (e: Exception) {
                            }
                        }

                        // On success, the finally block closes the cursor and keeps the prefs,
                        // because homeCountry is set.
                        completionSource!!.completionSource.complete(homeCountry)
                        return
                    }

                    val emptyCursorError = Exception("cursor is null")
                    completionSource!!.completionSource.fail(emptyCursorError)
                    return
                }

                val nullCursorError = Exception("cursor is null")
                completionSource!!.completionSource.fail(nullCursorError)
                return
            } catch (e: Exception) {
                // Any exception during the query or the read fails the task with a fixed message
                // and does not attach the original cause.
                completionSource!!
                    .completionSource
                    .fail(Exception("query cursor exception"))
            } finally {
                // Runs after every return above, so the cursor is closed on all paths, and a close
                // error also fails the task.
                if (cursor != null) {
                    try {
                        cursor.close()
                    } catch (e: Exception) {
                        completionSource!!
                            .completionSource
                            .fail(Exception("close cursor exception"))
                    }
                }

                // When no country was read, all stored prefs are wiped.
                if (TextUtils.isEmpty(homeCountry)) {
                    clearPrefs(context)
                }

            }

            return
        } else {
            clearPrefs(context)
            val settings = Exception("homeCountry uri is invalid")
            completionSource!!.completionSource.fail(settings)
            return
        }
    }

    /**
     * Bytes转换为Int
     *
     * @param bytes 字节数组
     * @return 返回一个整数
     */
    fun bytesToInt(bytes: ByteArray?): Int {
        if (bytes == null) {
            throw RuntimeException("Bytes is empty!!!")
        } else {
            // Only an 8-byte array whose last byte is 1 is accepted, which is the layout
            // intToBytes writes.
            if (bytes[bytes.size - 1].toInt() != 1 || bytes.size != 8) {
                throw RuntimeException("Type cast exception, unknown type to int")
            }
            var addr = 0
            val end = 4
            // Bytes 0..3 are read big-endian, and masking with 0xFF stops a negative byte from
            // sign-extending. Example: [0x12,0x34,0x56,0x78,0,0,0,1] gives 0x12345678, and a first
            // byte of 0x80 with zeros after it gives Int.MIN_VALUE.
            for (i in 0 until end) {
                val shift = (end - 1 - i) * 8
                addr = addr or (bytes[i].toInt() and 0x000000FF shl shift)
            }
            return addr
        }
    }

    fun <T> ResumableTask<T>.resumeWithResult(uCont: Continuation<T>, mode: Boolean) {
        // The state is taken once and split into a failure or a success value, which becomes the
        // Result handed to the continuation.
        val state = takenState()
        val exception = extractFailure(state)

        @Suppress("UNCHECKED_CAST")
        val outcome = if (exception != null) Result.failure<T>(exception) else Result.success<T>(castResult(state))

        // With mode set, uCont must be a DispatchedContinuation, or the cast throws. Its thread
        // context is installed around the delegate's resume.
        if (mode) {
            uCont as DispatchedContinuation
            val originCtx = uCont.delegate.context
            val oldState = updateThreadContext(originCtx, uCont.state)
            // resumeWithUndispatched is consulted only when updateThreadContext returned something
            // other than NO_THREAD_ELEMENTS.
            val internalCtx = if (oldState !== NO_THREAD_ELEMENTS)
                uCont.delegate.resumeWithUndispatched(originCtx, oldState) else null
            try {
                uCont.delegate.resumeWith(outcome)
            } finally {
                // The old context is restored only when there is no undispatched handle or that
                // handle reports it has completed.
                if (internalCtx == null || internalCtx.isUndispatchedCompleted()) {
                    restoreThreadContext(originCtx, oldState)
                }
            }
        } else {
            // Otherwise the Result goes straight to uCont with no thread-context handling.
            uCont.resumeWith(outcome)
        }
    }

    fun <T, R> ContinuationHolder<T>.executeSuspendBlock(
        arg: R,
        block: (R, Continuation<T>) -> Any?
    ): Any? {
        // A throw from block is wrapped as CompletedExceptionally instead of escaping here.
        val continuationResult = try {
            block(arg, this@executeSuspendBlock)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        return when {
            // A suspended block is passed through as is, and processResult is not called.
            continuationResult === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
            else -> {
                // processResult decides the outcome: UNDECIDED still means suspended, an
                // exceptional state rethrows its cause, and anything else is unwrapped to the
                // plain value.
                val execResult = this@executeSuspendBlock.processResult(continuationResult)
                when {
                    execResult === ContinuationStates.UNDECIDED -> COROUTINE_SUSPENDED
                    execResult is CompletedExceptionally -> throw execResult.cause
                    else -> ContinuationStates.unwrap(execResult)
                }
            }
        }
    }

    /**
     * set中所有元素类型的hashCode()的和
     */
    fun sumHashCodes(set: Set<*>): Int {
        var sum = 0
        val iterator: Iterator<*> = set.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // Null elements add 0, and the Int sum wraps on overflow; an empty set gives 0.
            // Example: {1, 2, null} gives 1 + 2 + 0 = 3.
            sum = sum + (element?.hashCode() ?: 0)
        }
        return sum
    }

    fun intToBytes(intValue: Int): ByteArray {
        val byteArray = ByteArray(8)
        // Bytes 0..3 hold the value big-endian, and toByte keeps the low 8 bits of each shifted
        // value.
        for (i: Int in 0..3) {
            byteArray[i + 0] = (intValue shr (8 * (3 - i))).toByte()
        }
        // Bytes 4..7 encode 1. Int shr uses only the low five bits of the distance, so shifts of
        // 56, 48 and 40 act as 24, 16 and 8 and give 0, while 32 acts as 0 and gives 1. Example:
        // 0x01020304 becomes [1,2,3,4,0,0,0,1].
        for (i: Int in 4..7) {
            byteArray[i + 0] = (1 shr (8 * (7 - (i - 4)))).toByte()
        }
        return byteArray
    }

    fun isSuccessCode(retCode: Int): Boolean {
        // Only 1 and 2 count as success; every other code is a failure.
        return retCode == 1 || retCode == 2
    }
}
