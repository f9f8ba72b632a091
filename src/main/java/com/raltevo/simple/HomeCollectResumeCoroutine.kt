/*
 * Keeps the home collect list in step with the view model's collectFlow while the fragment is
 * resumed. repeatOnLifecycle cancels the collection when the fragment drops below RESUMED and
 * starts it again on each return. Each non-null emission replaces the adapter's items, then shows
 * or hides the empty view.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun HomeCollectResumeCoroutine(fragment: HomeCollectFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.collectFlow.collect(object : FlowCollector<List<TextTransCollectBean>?> {
            override suspend fun emit(textTransCollectBeans: List<TextTransCollectBean>?) {
                // A null emission is skipped, so the current items and empty view stay as they
                // were.
                if (textTransCollectBeans != null) {
                    fragment.logTag
                    for (textTransCollectBean in textTransCollectBeans) {
                        textTransCollectBean.toString()
                    }
                    fragment.collectAdapter?.setItems(textTransCollectBeans)
                    // An empty list still reaches setItems first, clearing the adapter before the
                    // empty view appears.
                    if (textTransCollectBeans.isEmpty()) {
                        fragment.showEmptyView()
                    } else {
                        fragment.binding?.emptyView?.visibility = View.GONE
                    }
                }
            }
        })
    }
}
