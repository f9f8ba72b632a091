package com.raltevo.simple

import android.app.Dialog
import android.content.Context

/** Base of the app's themed plain dialogs. */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
