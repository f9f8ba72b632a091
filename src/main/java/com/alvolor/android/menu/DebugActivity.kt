/*
 * Wires the debug screen's views to their handlers once the binding exists: an insets listener on
 * insetsView and click handlers on five views, four of them debounced. If binding is null, nothing
 * is registered, since each step goes through a safe call.
 */
package com.alvolor.android.menu

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.realtime.translator.R
import com.raltevo.simple.ActivityDebugBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CleanPlanClickListener
import com.raltevo.simple.DebugClickLambda
import com.raltevo.simple.DebugNoOpClickListener
import com.raltevo.simple.InsetsHeightListener2
import com.raltevo.simple.OpenDocumentLambda
import com.raltevo.simple.OpenSampleDocumentFunction
import com.raltevo.simple.setOnDebouncedClickListener

class DebugActivity : BaseBindingActivity<ActivityDebugBinding>(R.layout.activity_debug) {

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.insetsView?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsHeightListener2(view, 0))
        }

        binding?.startButton?.setOnDebouncedClickListener(block = OpenDocumentLambda(this))
        binding?.secondButton?.setOnDebouncedClickListener(block = OpenSampleDocumentFunction(this))

        binding?.apply {
            // noOpView gets a plain setOnClickListener rather than the debounced helper the other
            // four views use. Its listener is a shared singleton instance.
            noOpView.setOnClickListener(DebugNoOpClickListener.INSTANCE)
            simplePlan2.setOnDebouncedClickListener(block = DebugClickLambda.INSTANCE)
            cleanPlanGroup.setOnDebouncedClickListener(block = CleanPlanClickListener.INSTANCE)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
