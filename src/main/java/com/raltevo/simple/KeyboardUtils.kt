package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers: hiding it and measuring the part of the window it covers. */
object KeyboardUtils {

    /** Told when the keyboard height changes (see KeyboardHeightListener). */
    interface SubscribeSuccessListener

    /** Height of the window's content that the system hides (keyboard and bars), in pixels. */
    @JvmStatic
    fun getInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        return Math.abs(decorView.bottom - rect.bottom)
    }

    /** The keyboard's height: the hidden height less the navigation bar's share. */
    @JvmStatic
    fun getKeyboardHeight(window: Window): Int {
        val invisible = getInvisibleHeight(window)
        val resources = window.context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBar = if (id > 0) resources.getDimensionPixelSize(id) else 0
        return if (invisible > navigationBar) invisible - navigationBar else 0
    }

    @JvmStatic
    fun hide(activity: Activity?) {
        val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
        hideSoftInput(view)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = hide(activity)

    @JvmStatic
    fun hideKeyboard(view: View) = hideSoftInput(view)

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
