package com.raltevo.simple

import android.app.Dialog
import android.content.Context

/** Base of the pay module's plain dialogs. */
open class BaseDialog2(context: Context) : Dialog(context)
