/*
 * A dialog that shows a phone number and an online time and closes on a debounced button click.
 * onCreate inflates the layout, binds it, and falls back to the raw view if binding yields null.
 * show skips a finishing or destroyed activity and ignores a BadTokenException.
 */
package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.realtime.translator.R

class OnlineTimeDialog(
    context: Context,
    private val phone: String,
    private val onlineTime: String
) : Dialog(context, R.style.CustomDialog) {

    private var binding: OnlineDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val auredView =
            layoutInflater.inflate(R.layout.dialog_online_custom_layout, null)
        binding = DataBindingUtil.bind(auredView)
        setContentView(binding?.root ?: auredView)

        binding?.tvPhone?.text = phone
        binding?.tvOnlineTime?.text = onlineTime
        binding?.btnClose?.setOnDebouncedClickListener {
            dismiss()
        }
    }

    override fun show() {
        // 处理 Activity 状态
        val activity = context as? Activity
        // The check applies only when context is an Activity; any other context skips it and
        // relies on the catch below.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            // Activity 已销毁或正在销毁，不显示弹窗
            return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 窗口令牌已失效时忽略
        }
    }

}
