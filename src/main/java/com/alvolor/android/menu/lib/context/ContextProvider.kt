/*
 * Declares a content provider that stores and serves no data and only reads its context while it
 * is being created.
 */
package com.alvolor.android.menu.lib.context

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import java.util.Objects

/**
 * Empty provider; its onCreate runs before Application.onCreate and only touches the context.
 */
open class ContextProvider : ContentProvider() {
    /**
     * Returning true reports that the provider loaded; the context is read and turned into a
     * string, and the result is thrown away.
     */
    override fun onCreate(): Boolean {
        val int = context
        Objects.toString(int)
        return true
    }

    /**
     * Query, getType and insert return null, and delete and update report zero rows, so callers
     * always see an empty provider.
     */
    override fun query(p0: Uri, p1: Array<String?>?, p2: String?, p3: Array<String?>?, p4: String?): Cursor? {
        return null
    }

    override fun getType(p0: Uri): String? {
        return null
    }

    override fun insert(p0: Uri, p1: ContentValues?): Uri? {
        return null
    }

    override fun delete(p0: Uri, p1: String?, p2: Array<String?>?): Int {
        return 0
    }

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<String?>?): Int {
        return 0
    }
}
