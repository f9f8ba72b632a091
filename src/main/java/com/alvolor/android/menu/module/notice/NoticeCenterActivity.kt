/*
 * Shows a paged list of push messages with a contact header, and offers a static start helper that
 * can be called from any context. initViews wires everything once: a collector that restarts on
 * each resume, footer insets, the back button, load-more only paging, the list adapter, a
 * contact-info request on the IO dispatcher, and finally the load of page 1. The lazily built
 * adapter and binder are first created inside setupMessageAdapter. The hide methods switch the
 * content, empty and error layouts for code that observes loading.
 */
package com.alvolor.android.menu.module.notice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.realtime.translator.R
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ContactDialogLambda
import com.raltevo.simple.ContactUsRepository
import com.raltevo.simple.DialogVisibilityController
import com.raltevo.simple.InsetsListener2
import com.raltevo.simple.ListFragmentBinding
import com.raltevo.simple.MessageAdapterListener
import com.raltevo.simple.MessageBinder
import com.raltevo.simple.MultiActionWrapper
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.NoticeCenterBackHandler
import com.raltevo.simple.NoticeCenterLaunchBlock
import com.raltevo.simple.NoticeCenterLifecycleCollector
import com.raltevo.simple.NoticeCenterViewModel
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.raltevo.simple.AppDispatchers
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.launch

class NoticeCenterActivity : BaseBindingActivity<ListFragmentBinding>(R.layout.activity_notice_center) {

    /**
     * Scoped to this activity and kept across configuration changes; it is created on first
     * access.
     */
    val viewModel: NoticeCenterViewModel by viewModels()

    val messageAdapterLazy = lazy { MultiTypeAdapter<PushMessage>() }
    /**
     * Reading this creates the adapter on first use, which happens in setupMessageAdapter.
     */
    val messageAdapter: MultiTypeAdapter<PushMessage>
        get() = messageAdapterLazy.value
    val messageViewHolderLazy = lazy { MessageBinder() }
    val listHelper = ContactUsRepository()

    var pendingTitle: String? = null
    var pendingSubtitle: String? = null

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing.
            if (context != null) {
                val intent = Intent(context, NoticeCenterActivity::class.java)
                // Without an Activity there is no task to join, so Android requires a new task for
                // the launch.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // repeatOnLifecycle starts the collector each time the activity reaches RESUMED and
            // cancels it when it drops below, so collection restarts on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) { NoticeCenterLifecycleCollector(this@NoticeCenterActivity).collect() }
        }

        // 处理安全区域 - 使用 binding
        binding?.footerLayout?.let { footer ->
            ViewCompat.setOnApplyWindowInsetsListener(footer, InsetsListener2(footer, 3))
        }

        // 返回按钮
        binding?.ivBack?.setOnDebouncedClickListener(block = NoticeCenterBackHandler(this))

        // 刷新布局
        binding?.refreshLayout?.run {
            // Pull-to-refresh is off, so further pages arrive only through load-more.
            setEnableRefresh(false)
            setOnLoadMoreListener(MultiActionWrapper(this@NoticeCenterActivity))
        }

        // 设置 RecyclerView
        setupMessageAdapter()

        // NoticeCenterLaunchBlock configures the builder through also, before anything is launched
        // with it.
        val contactRequest = RequestBuilder<ContactUsInfoBean>().also(NoticeCenterLaunchBlock(this))
        // The exception handler and the launch block share one builder, so failures go to the same
        // configuration; the block runs on the IO dispatcher.
        lifecycleScope.launch(
            RequestExceptionHandler(ExceptionHandler.Key, contactRequest),
            block = RequestLaunchBlock(AppDispatchers.io, contactRequest, null)
        )

        // 加载数据
        viewModel.page = 1
        // The page counter is set to 1 just before this, so the first load and the counter agree.
        viewModel.loadPage(1)
    }

    private fun setupMessageAdapter() {
        binding?.recyclerView?.run {
            // Vertical list.
            layoutManager = LinearLayoutManager(context)
            // Spacing between items, 10 in unit 1 (dp), including the first and last item
            val divider = context.dividerBuilder()
            divider.asSpace()
            divider.size(10, 1)
            divider.showFirstDivider()
            divider.showLastDivider()
            divider.build().addTo(this)
            // Everything is set up inside also, so the header and the binder are in place before
            // the RecyclerView receives the wrapper.
            adapter = DialogVisibilityController(messageAdapter).also { footer ->
                val headerView = LayoutInflater.from(context).inflate(R.layout.item_msg_customer_layout, this, false)
                headerView.setOnDebouncedClickListener(block = ContactDialogLambda(this@NoticeCenterActivity))
                footer.addHeaderView(headerView)
                // PushMessage items are drawn by this binder, which is created here by reading
                // value.
                messageAdapter.registerBinder(PushMessage::class.java, messageViewHolderLazy.value)
                messageAdapter.attachListener = MessageAdapterListener(this@NoticeCenterActivity, this)
            }
        }
    }

    /** The loader of the next page, for the list's load-more. */
    fun getPageLoader(): NoticeCenterViewModel = viewModel

    fun hideLoadingState() {
        // Shows the content layout.
        binding?.contentLayout?.visibility = View.VISIBLE
    }

    fun hideEmptyState() {
        // Hides the empty layout.
        binding?.emptyLayout?.visibility = View.GONE
    }

    fun hideErrorState() {
        // Hides the error layout.
        binding?.errorLayout?.visibility = View.GONE
    }
}
