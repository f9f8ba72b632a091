package com.raltevo.simple

import android.content.Context
import android.text.style.ImageSpan

/** Shows a drawable in place of the spanned text, aligned to the text's baseline. */
class IconSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes, ALIGN_BASELINE)
