/*
 * Full-screen dialog with a close button and a go-score button, both on debounced click listeners;
 * tapping outside does not cancel it.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.realtime.translator.R

class ScorePopupDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    /**
     * Inflated on first access, which onCreate triggers through setContentView.
     */
    val mBinding by lazy {
        DialogScorePopupBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        // Set after setContentView so the window covers the whole screen.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding.ivScoreClose.setOnDebouncedClickListener(
            block = DismissClickAction(this)
        )
        mBinding.tvGoScore.setOnDebouncedClickListener(
            block = StoreManagerClickLambda(this)
        )
    }
}
