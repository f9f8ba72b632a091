/*
 * Draws each LanguageUiState from the dialog's flow onto the dialog's views. It handles the
 * support list items, the network-error and empty layouts that share one error container, a
 * recent-history list inflated on first use, and header and footer visibility. All state lives in
 * the dialog's fields, which this collector reads; it also writes the recent adapter there. A null
 * view skips its update instead of failing.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.flow.FlowCollector

class LanguageStateCollector(private val dialog: LanguageSelectDialog) :
    FlowCollector<LanguageUiState> {
    override suspend fun emit(value: LanguageUiState) {
        when (value) {
            is LanguageUiState.ShowSupportListEvent -> {
                dialog.supportAdapter?.setItems(value.list)
            }

            is LanguageUiState.ShowNetErrorEvent -> {
                // The error container is set for both true and false, but the network-error image
                // is loaded only when the container is shown.
                dialog.languageViews?.errorLayout?.visibility =
                    if (value.isShow) View.VISIBLE else View.GONE
                if (value.isShow) {
                    val imageView = dialog.languageViews?.errorImage
                    if (imageView != null) {
                        ImageLoader.loadDrawable(
                            R.drawable.ic_search_net_error,
                            Glide.with(imageView),
                            imageView
                        )
                    }
                }
            }

            is LanguageUiState.ShowEmptyLayoutEvent -> {
                // The empty and network-error states share errorLayout and errorImage, so
                // whichever event comes last decides which image is shown.
                val emptyContainer = dialog.languageViews?.errorLayout
                if (emptyContainer != null) {
                    if (value.isShow) {
                        // Showing the empty layout also hides the soft keyboard. Hiding the layout
                        // does not.
                        KeyboardUtils.hideSoftInput(emptyContainer)
                        emptyContainer.visibility = View.VISIBLE
                        val imageView = dialog.languageViews?.errorImage
                        if (imageView != null) {
                            ImageLoader.loadDrawable(
                                R.drawable.ic_search_empty,
                                Glide.with(imageView),
                                imageView
                            )
                        }
                    } else {
                        emptyContainer.visibility = View.GONE
                    }
                }
            }

            is LanguageUiState.ShowRecentListEvent -> {
                val parent = dialog.recentContainer
                // Inflation happens only while recentContainer has no children. The first event
                // builds the list and its adapter, and later events only replace the items. A null
                // container skips both.
                if (parent != null && parent.childCount == 0) {
                    val recentView =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.dialog_recent_history, parent, false)
                    val recyclerView =
                        recentView.findViewById<RecyclerView>(R.id.dialog_recent_history_rv)
                    val recentLayoutManager = LinearLayoutManager(recyclerView.context)
                    // The new adapter is stored on the dialog, so later recent-list events reach
                    // it through dialog.recentAdapter.
                    dialog.recentAdapter = AdapterFactory.create(recyclerView, recentLayoutManager)
                    AdapterBinder.register(dialog.recentAdapter, Language::class.java)
                    dialog.recentAdapter?.attachListener = LanguageItemClickListener(dialog)
                    recyclerView.adapter = dialog.recentAdapter
                    parent.addView(recentView)
                }
                // This runs for every recent-list event, including the first one, once setup is
                // done.
                dialog.recentAdapter?.setItems(value.list)
            }

            is LanguageUiState.UpdateHeaderViewEvent -> {
                if (value.isShow) {
                    // Header and footer are shown only when both exist. Hiding hides both header
                    // rows above the list.
                    if (dialog.footerView != null && dialog.headerView != null) {
                        dialog.headerView!!.visibility = View.VISIBLE
                        dialog.footerView!!.visibility = View.VISIBLE
                    }
                } else {
                    // Hiding applies to each view on its own and does not need both views to
                    // exist.
                    dialog.headerView?.visibility = View.GONE
                    dialog.footerView?.visibility = View.GONE
                }
            }
        }
    }
}
