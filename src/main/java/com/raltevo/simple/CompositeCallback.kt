/*
 * Provides shared callback singletons usable either as a Function over SQLite objects or as a
 * window-insets listener. Kind 1 makes apply yield a contended database, and every other kind runs
 * a statement as a single-long query.
 */
package com.raltevo.simple

import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * One object serves two callback interfaces; kind only changes what apply does.
 */
class CompositeCallback(private val kind: Int) : Function<Any?, Any?>, OnApplyWindowInsetsListener {

    override fun apply(obj: Any?): Any? {
        return when (kind) {
            1 -> (obj as SupportSQLiteDatabase?)!!.yieldIfContendedSafely()
            else -> (obj as SupportSQLiteStatement?)!!.simpleQueryForLong()
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
        // Padding on each side equals the system-bar inset, and the insets are returned unconsumed
        // so children still receive them.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    /**
     * Only SECOND has kind 1, so FIRST, THIRD and FOURTH all take the statement branch of apply.
     */
    companion object {
        @JvmField
        val FIRST = CompositeCallback(0)
        @JvmField
        val SECOND = CompositeCallback(1)
        @JvmField
        val THIRD = CompositeCallback(2)
        @JvmField
        val FOURTH = CompositeCallback(3)
    }
}
