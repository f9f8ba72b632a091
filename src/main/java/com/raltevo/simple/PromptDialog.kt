package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.realtime.translator.R

/**
 * A notice with a message (subtitleView) and one button (titleView) that closes it. The home text
 * screen shows it when the input passes its length limit.
 */
class PromptDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    val binding: DialogWarnLayoutBinding? =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_warn_layout, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { setContentView(it.root) }
        binding?.titleView?.setOnDebouncedClickListener(block = DismissClickAction2(this))
    }
}
