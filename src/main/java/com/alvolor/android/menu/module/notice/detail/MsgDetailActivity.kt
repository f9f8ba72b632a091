/*
 * Shows one push message passed as a Parcelable extra and, if it is unread, sends a mark-read
 * request. initViews first gets the view model, then sets the inset listener and the back click,
 * then fills three text views from the message. The request runs in the view model's scope on the
 * main dispatcher, and its result goes to MsgDetailVmCallback while errors go to
 * MsgDetailErrorLogger.
 */
package com.alvolor.android.menu.module.notice.detail

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import com.realtime.translator.R
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.AppViewModel
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.DelegatingCallback
import com.raltevo.simple.ItemVipBinding
import com.raltevo.simple.MsgDetailBackHandler
import com.raltevo.simple.MsgDetailErrorLogger
import com.raltevo.simple.MsgDetailVmCallback
import com.raltevo.simple.NoticeReadRequest
import com.raltevo.simple.ExceptionHandler
import com.raltevo.simple.RequestBuilder
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestLaunchBlock
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MsgDetailActivity : BaseBindingActivity<ItemVipBinding>(R.layout.activity_msg_detail) {
    /**
     * Null until initViews runs; if it stays null, no mark-read request is sent.
     */
    var viewModel: AppViewModel? = null

    /** The status bar inset is applied to the root once (DelegatingCallback kind 7). */
    var insetsApplied = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewModel = getViewModel(AppViewModel::class.java)
        // 处理安全区域 - 使用 binding
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, DelegatingCallback(this@MsgDetailActivity, root))
        }

        binding?.imageView?.setOnDebouncedClickListener(block = MsgDetailBackHandler(this))

        // If the extra is missing, nothing is shown and no request is sent.
        intent.extras?.getParcelable<PushMessage>("msg_detail_push_message")?.let {
            // Views get the fields as written: noticeTime goes to the subtitle, msg to the title
            // and title to the footer.
            binding?.subtitleText?.text = it.noticeTime
            binding?.titleText?.text = it.msg
            binding?.footerText?.text = it.title

            viewModel?.let { vm ->
                // Mark the message as read once
                if (!it.isRead) {
                    // Using the view model's scope means the request is cancelled only when the
                    // view model is cleared, not when the activity is recreated.
                    val scope = vm.viewModelScope
                    val dispatcher = Dispatchers.Main
                    val setup = RequestBuilder<Any?>()
                    setup.block = { NoticeReadRequest(it).send() }
                    // A non-null result that is not a Boolean makes this cast throw.
                    setup.onSuccess = { result -> MsgDetailVmCallback(result as Boolean?) }
                    setup.onError = MsgDetailErrorLogger()
                    // The same builder goes to the exception handler and the launch block, so
                    // failures reach its onError.
                    scope.launch(RequestExceptionHandler(ExceptionHandler.Key, setup), block = RequestLaunchBlock(dispatcher, setup, null))
                }
            }
        }
    }
}
