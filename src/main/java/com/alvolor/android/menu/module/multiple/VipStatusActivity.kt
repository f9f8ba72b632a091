/*
 * Shows the membership status screen. For a VIP user, as reported by VipPreferences, it fills in
 * the avatar, name and expiry, reveals the banner, and makes the automatic-renewal area launch the
 * renewal manager. Each onResume runs checkStatus on AppScope and shows that area only when the
 * user is VIP and the check reports true. The back button goes through onBackPressedDispatcher, so
 * VipBackPressCallback handles both it and the system back.
 */
package com.alvolor.android.menu.module.multiple

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.realtime.translator.R
import com.raltevo.simple.ActivityVipStatusBinding
import com.raltevo.simple.AppScope
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.DispatcherProvider
import com.raltevo.simple.checkStatus
import com.raltevo.simple.InsetsHeightListener2
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.RenewalManagerLauncher
import com.raltevo.simple.VipBackPressCallback
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.WeChatLoginClickListener
import com.raltevo.simple.setOnDebouncedClickListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VipStatusActivity : BaseBindingActivity<ActivityVipStatusBinding>(R.layout.activity_vip_status) {
    private val loginHelper by lazy { LoadingDialog(this) }

    override fun initViews(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, VipBackPressCallback(this))
        intent?.getStringExtra("fromSource")
        binding?.rootView?.also {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsHeightListener2(it, 3))
        }
        binding?.run {
            if (VipPreferences.instance.isVip()) {
                refreshUserInfo()
                vipBanner.visibility = View.VISIBLE
                multipleAutomaticArea.setOnDebouncedClickListener(block = RenewalManagerLauncher)
            }
        }
        binding?.backButton?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding?.vipBanner?.setOnDebouncedClickListener(block = WeChatLoginClickListener(this))
    }

    override fun getClassName(): String = "multi_p"

    companion object {
        const val defaultIndex = 0
    }

    fun refreshUserInfo() {
        val userInfo = VipPreferences.instance.getUserInfo()
        binding?.avatarImage?.apply {
            val errRes: Int? = R.drawable.icon_ts_person
            // Glide loads the avatar URL, or the local person icon when the user info or its URL
            // is null; the same icon is used as placeholder and as error image.
            Glide.with(context).load(userInfo?.headerImgUrl ?: R.drawable.icon_ts_person)
                .error(errRes).placeholder(R.drawable.icon_ts_person).into(this)
        }
        // The name falls back step by step: the nickname first, the visitor string when there is
        // no user info, and the account name when the nickname is blank. For example, an empty
        // nickname with a non-empty name shows the name.
        binding?.nameText?.text = userInfo?.nickName ?: getString(R.string.ts_visitor)
        userInfo?.let {
            if(userInfo.nickName.isBlank()){
                binding?.nameText?.text = it.name
            }
        }
        val vipFinishTime = VipPreferences.instance.getVipFinishAt()
        // A permanent member sees fixed text; otherwise the finish time is formatted as yyyy-MM-dd
        // into the expiry string.
        if (VipPreferences.instance.isForeverVip()) {
            binding?.expireText?.text = getString(R.string.ts_vip_forever)
        } else {
            binding?.expireText?.text = getString(R.string.ts_vip_finish_time_info, DateFormatUtils.format(vipFinishTime, "yyyy-MM-dd"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The area shows only when both the VIP flag and the check result are true, so a false
        // result hides it even for a VIP user.
        val onRes: (Boolean) -> Unit = { result ->
            binding?.multipleAutomaticArea?.isVisible = VipPreferences.instance.isVip() && result
        }
        // Any exception thrown by checkStatus becomes onRes(false), which hides the area; the
        // handler is combined with the dispatcher using plus.
        val context: CoroutineContext = CoroutineExceptionHandler { _, _ -> onRes(false) }
        // The launch uses AppScope, which is not tied to this activity's lifecycle, so onRes
        // reaches the view only through safe calls on binding.
        AppScope.scope.launch(context + DispatcherProvider.dispatcher) { checkStatus(onRes) }
    }
}
