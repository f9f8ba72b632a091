package com.raltevo.simple

/** Carries the fragment whose layout KeyboardHeightListener fits above the keyboard. */
class FragmentKeyboardCallback(val target: Any) : KeyboardUtils.SubscribeSuccessListener
