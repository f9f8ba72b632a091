/*
 * Drives the notice center screen from its view model's UI state. collect suspends while, each
 * time the activity reaches CREATED, a loader takes the state flow as a shared flow, ties it to
 * the activity lifecycle, drops consecutive equal values and passes each one to a collector. The
 * collector maps each state kind onto the binding's layouts, the loading and empty views and the
 * message adapter.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NoticeCenterLifecycleCollector(val activity: NoticeCenterActivity) {

    suspend fun collect() {
        val lifecycleOwner = activity.lifecycle
        // repeatOnLifecycle cancels the load when the lifecycle falls below CREATED and starts a
        // new one on the next CREATED, returning only once the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            StateLoader(activity).load()
        }
    }

    class StateLoader(val activity: NoticeCenterActivity) {
        suspend fun load() {
            val flow = activity.viewModel.uiState.asSharedFlow().flowWithLifecycle(activity.lifecycle).distinctUntilChanged()
            flow.collect(StateCollector(activity))
        }

        class StateCollector(val activity: NoticeCenterActivity) : FlowCollector<NoticeState?> {
            override suspend fun emit(value: NoticeState?) {
                val state = value ?: return
                // The binding may be null, so its view updates are skipped while the adapter and
                // state calls still run.
                val binding = activity.binding as ListFragmentBinding?
                when (state) {
                    is NoticeState.Loaded -> {
                        val items = state.items
                        binding?.rootLayout?.visibility = View.VISIBLE
                        activity.hideLoadingState()
                        activity.messageAdapter.setItems(items)
                        binding?.refreshLayout?.setNoMoreData(false)
                    }
                    is NoticeState.Refreshed -> {
                        val items = state.items
                        // An empty refresh keeps the current list and views as they are; only the
                        // load-more indicator is finished.
                        if (items.isNotEmpty()) {
                            activity.hideEmptyState()
                            activity.hideLoadingState()
                            activity.messageAdapter.setItems(items)
                        }
                        binding?.refreshLayout?.finishLoadMore()
                    }
                    is NoticeState.Failed -> {
                        val items = state.items
                        binding?.contentLayout?.visibility = View.VISIBLE
                        activity.hideEmptyState()
                        activity.messageAdapter.setItems(items)
                        binding?.refreshLayout?.finishLoadMore()
                    }
                }
            }
        }
    }
}
