/*
 * Global layout listener that reads the keyboard height on each layout pass and acts only when it
 * differs from the value kept in previousHeight. The constructor chosen sets the mode: mode 0
 * resizes the home text translation screen, and mode 1 passes the height to the phone input or
 * verify input fragment, chosen by the wrapper's type. Index 0 of previousHeight is updated after
 * each change, so later layouts with the same height do nothing.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment

class KeyboardHeightListener private constructor(
    val mode: Int,
    val window: Window,
    val previousHeight: IntArray,
    val state: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
    constructor(window: Window, previousHeight: IntArray, wrapperA: KeyboardUtils.SubscribeSuccessListener) :
            this(0, window, previousHeight, wrapperA)
    constructor(window: Window, previousHeight: IntArray, wrapperB: MultiActionWrapper) :
            this(1, window, previousHeight, wrapperB)

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val height = KeyboardUtils.getKeyboardHeight(window)
                val lastHeight = previousHeight[0]
                if (lastHeight != height) {
                    val wrapper = state as KeyboardUtils.SubscribeSuccessListener
                    // Assumes the wrapper is a FragmentKeyboardCallback targeting a
                    // HomeTextTranslationFragment; any other type throws ClassCastException.
                    val fragment = (wrapper as FragmentKeyboardCallback).target as HomeTextTranslationFragment
                    val binding = fragment.binding
                    if (binding != null) {
                        val line = binding.homeTextKeyboardLine
                        val layoutParams = line.layoutParams as ConstraintLayout.LayoutParams
                        // Keeps the keyboard line right above the keyboard; a height of 0 resets
                        // the margin.
                        layoutParams.bottomMargin = height
                        line.layoutParams = layoutParams
                        if (height > 0) {
                            val lineLoc = IntArray(2)
                            binding.homeTextKeyboardLine.getLocationOnScreen(lineLoc)
                            val lineTop = lineLoc[1]
                            // Example: line top 1500, height 800, input box top 400, dp(150) = 450
                            // and box height 200 give 1500 - 800 - 400 + 450 - 200 = 550, which is
                            // then raised to at least dp(160).
                            val targetHeight = (lineTop - height) -
                                    binding.homeInputBox.let { view ->
                                        val loc = IntArray(2)
                                        view.getLocationOnScreen(loc)
                                        loc[1]
                                    } +
                                    DimenUtils.dp(150f) -
                                    binding.homeInputBox.height
                            fragment.animateLayoutHeight(
                                targetHeight.coerceAtLeast(
                                    DimenUtils.dp(160f)
                                ),
                                true
                            )
                        } else {
                            val resultArea = fragment.binding?.homeResultArea
                            val resultHidden = resultArea != null && resultArea.visibility != View.VISIBLE
                            // When the keyboard closes, the layout goes back to dp(160) only while
                            // the result area is hidden; a visible result area keeps its height.
                            if (resultHidden) {
                                fragment.animateLayoutHeight(
                                    DimenUtils.dp(160f),
                                    false
                                )
                            }
                        }
                    }
                    // Recorded even when binding is null, so the same change is not handled again
                    // on the next layout.
                    previousHeight[0] = height
                }
            }
            else -> {
                val height = KeyboardUtils.getKeyboardHeight(window)
                val lastHeight = previousHeight[0]
                if (lastHeight != height) {
                    val wrapper = state as MultiActionWrapper
                    val callback = wrapper
                    when (callback.type) {
                        // Type 7 goes to the phone input fragment; every other type is cast to the
                        // verify input fragment.
                        7 -> {
                            val fragment = callback.wrapped as PlPhoneInputFrag
                            PlPhoneInputFrag.onKeyboardHeightChanged(fragment, height)
                        }
                        else -> {
                            val fragment = callback.wrapped as PlVerifyInputFrag
                            PlVerifyInputFrag.onKeyboardHeightChanged(fragment, height)
                        }
                    }
                    previousHeight[0] = height
                }
            }
        }
    }
}
