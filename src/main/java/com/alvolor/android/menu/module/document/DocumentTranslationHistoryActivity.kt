/*
 * Lists the document translation history and lets a row be deleted. initViews builds the adapter
 * and buttons, starts HistoryLifecycleCollector in the activity's lifecycle scope, then calls
 * refreshRecords, which runs HistoryPageLoader against the one shared DocumentHistoryModel. A row
 * click opens a VoicePopupWindow. Its delete removes the row's bean through the view model's DAO
 * and reloads the list. The loader reports paging back through setHasMore.
 */
package com.alvolor.android.menu.module.document

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.widget.MotionEventLayout
import com.realtime.translator.R
import com.raltevo.simple.ActivityDocumentTranslationHistoryLayoutBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DocHistoryClickListener
import com.raltevo.simple.DocTransHistoryAdapter
import com.raltevo.simple.DocumentHistoryModel
import com.raltevo.simple.HistoryLifecycleCollector
import com.raltevo.simple.HistoryListener
import com.raltevo.simple.HistoryPageLoader
import com.raltevo.simple.VoicePopupWindow
import com.raltevo.simple.ZERO
import kotlinx.coroutines.launch

/**
 * Every translated document, newest first; a row opens its result, the clear text empties the
 * history once confirmed.
 */
class DocumentTranslationHistoryActivity :
    BaseBindingActivity<ActivityDocumentTranslationHistoryLayoutBinding>(R.layout.activity_document_translation_history_layout),
    HistoryListener {

    /**
     * Null until initViews; refreshRecords reaches the list through it.
     */
    var adapter: DocTransHistoryAdapter? = null
    /**
     * The open delete popup, kept so that a newer popup and onDestroy can dismiss it.
     */
    var popupWindow: VoicePopupWindow? = null

    /** False once the last page is loaded. */
    private var hasMore = true

    val historyDao get() = getViewModel().historyDao

    /** Fetched once: a second fetch through the default factory fails (lifecycle-viewmodel-savedstate 2.6.1 against viewmodel 2.8.7). */
    private val historyModel by lazy { getViewModel(DocumentHistoryModel::class.java) }

    /**
     * Every caller, HistoryPageLoader included, gets the same lazily made instance.
     */
    fun getViewModel(): DocumentHistoryModel = historyModel

    override fun initViews(savedInstanceState: Bundle?) {
        val recordAdapter = DocTransHistoryAdapter(this)
        recordAdapter.onItemClickListener = { view, bean, _ -> showDeletePopup(view, bean) }
        adapter = recordAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = recordAdapter
        // Hidden at start; refreshRecords hides it again whenever the history is empty.
        binding?.clearText?.visibility = View.GONE

        binding?.backButton?.setOnClickListener(DocHistoryClickListener(this, ZERO))
        binding?.clearText?.setOnClickListener(ClickHandler(this))

        lifecycleScope.launch { HistoryLifecycleCollector(this@DocumentTranslationHistoryActivity).collect() }
        refreshRecords(this)
    }

    /** A long press offers delete at the touch point, as the document screen's DocumentPopupAction does. */
    fun showDeletePopup(view: MotionEventLayout, bean: DocumentTransHistoryBean) {
        // At most one delete popup is open at a time.
        popupWindow?.dismiss()
        val popup = VoicePopupWindow(this)
        popup.listener = VoicePopupWindow.OnDeleteListener {
            popup.dismiss()
            historyDao.value.delete(bean)
            // Reloads after deleting so the list reflects the removed row.
            refreshRecords(this)
        }
        popupWindow = popup
        // mX and mY are the touch point. toInt drops the fraction, so 120.7 becomes 120, and
        // NO_GRAVITY uses the values as plain x and y.
        popup.showAtLocation(view, Gravity.NO_GRAVITY, view.mX.toInt(), view.mY.toInt())
    }

    override fun onDestroy() {
        // Dismissed before super so the popup does not outlive the activity's window.
        popupWindow?.dismiss()
        super.onDestroy()
    }

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    companion object {
        const val index = 0

        /** Reloads the first page; an empty history shows the empty view. */
        @JvmStatic
        fun refreshRecords(activity: DocumentTranslationHistoryActivity) {
            HistoryPageLoader(activity.getViewModel(), activity).load()
            // A null or empty history clears the adapter, shows the empty layout and hides the
            // clear text. A non-empty one leaves these views as they are here.
            if (activity.getViewModel().historyList.value.isNullOrEmpty()) {
                activity.adapter?.setItems(emptyList())
                activity.binding?.emptyLayout?.visibility = View.VISIBLE
                activity.binding?.clearText?.visibility = View.GONE
            }
        }
    }
}
