package com.raltevo.simple

import android.view.View

/** Debug screen: a button that is kept on the page but does nothing. */
class DebugNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }

    companion object {
        @JvmField
        val INSTANCE = DebugNoOpClickListener()
    }
}
