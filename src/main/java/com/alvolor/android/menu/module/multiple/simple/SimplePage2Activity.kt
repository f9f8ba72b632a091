package com.alvolor.android.menu.module.multiple.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.setting.WebClientActivity
import com.raltevo.simple.ActivitySimplePage2Binding
import com.raltevo.simple.AnalyticsReporter3
import com.raltevo.simple.AppContext
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.FinishClickListener
import com.raltevo.simple.IconSpan
import com.raltevo.simple.ItemClickDispatcher
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.NetErrorDialog
import com.raltevo.simple.PageLoadLambda
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.RenewPolicyClick
import com.raltevo.simple.RenewProtocolDialog
import com.raltevo.simple.RenewalPriceFormatter
import com.raltevo.simple.SimplePage2Action
import com.raltevo.simple.SimplePageClickListener
import com.raltevo.simple.SimpleSkuItemAdapter
import com.raltevo.simple.SkuLoadSuspendLambda
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.SkuSelectTask
import com.raltevo.simple.setOnDebouncedClickListener
import com.realtime.translator.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The simple paywall page (DebugFlags.useSimplePage): the page1 skus in a list, where tapping a
 * sku buys it, the auto-renew agreement for renewing skus, and a pay button for the selected sku.
 * Login before purchase and the agreement apply as on the multiple-product page.
 */
class SimplePage2Activity : BaseBindingActivity<ActivitySimplePage2Binding>(R.layout.activity_simple_page2) {

    /** The skus shown, once loaded; the item click clears and sets their selection. */
    class SkuSelector(val skuList: List<SkuDetail>)

    var source = ""

    /** The selected sku renews automatically, so the agreement must be ticked before paying. */
    var isAutoRenewal = false

    var skuSelector: SkuSelector? = null

    val skuAdapter = MultiTypeAdapter<SkuDetail>()

    /** The purchase kept while the user logs in; run when the login reports back (MsgEvent 8). */
    var purchaseTask: Runnable? = null

    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        source = intent?.getStringExtra("fromSource") ?: ""
        binding?.closeButton?.setOnDebouncedClickListener(block = FinishClickListener(this))
        binding?.agreementCheck?.setOnDebouncedClickListener { it.isSelected = !it.isSelected }
        binding?.payButton?.setOnDebouncedClickListener { SimplePage2Action(this).invoke() }
        skuAdapter.registerBinder(SkuDetail::class.java, SimpleSkuItemAdapter())
        skuAdapter.attachListener = ItemClickDispatcher(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = skuAdapter
        bindAgreementText()
        loadSkuList()
        val bundle = Bundle()
        bundle.putString("page", "multiple_product_page_2")
        bundle.putString("source", source)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "subscribe_show", bundle)
    }

    override fun getClassName(): String = "SimplePage2Activity"

    fun loadSkuList() {
        if (!loadingDialog.isShowing) loadingDialog.show()
        val onEmpty: () -> Unit = {
            loadingDialog.dismiss()
            NetErrorDialog(this) { loadSkuList() }.show()
        }
        val onLoaded: (List<SkuDetail>) -> Unit = { skuList ->
            loadingDialog.dismiss()
            skuSelector = SkuSelector(skuList)
            skuAdapter.notifyDataSetChanged()
        }
        val onDefaultSelected: (SkuDetail) -> Unit = { detail ->
            isAutoRenewal = detail.isAutoRenewalItem()
            refreshRenewalView()
        }
        // A failed request is shown like an empty list: the retry dialog.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, _ -> onEmpty() },
            block = SkuLoadSuspendLambda(onEmpty, skuAdapter, onLoaded, onDefaultSelected)
        )
    }

    /** The agreement row shows only while the selected sku renews automatically. */
    fun refreshRenewalView() {
        val visibility = if (isAutoRenewal) View.VISIBLE else View.GONE
        binding?.agreementCheck?.visibility = visibility
        binding?.agreementText?.visibility = visibility
    }

    private fun bindAgreementText() {
        val protocol = "《" + getString(R.string.ts_multiple_vip_protocol) + "》"
        val policy = "《" + getString(R.string.ts_renew_policy) + "》"
        val template = getString(R.string.ts_multiple_bottom_info, protocol, policy)
        val text = SpannableString(template)
        val protocolStart = template.indexOf(protocol)
        text.setSpan(SimplePageClickListener(this), protocolStart, protocolStart + protocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val policyStart = template.indexOf(policy)
        text.setSpan(RenewPolicyClick(this), policyStart, policyStart + policy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The template's last character is the renewal tag's place.
        text.setSpan(IconSpan(this, R.drawable.ic_automatic_renewal_tag), template.length - 1, template.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding?.agreementText?.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        binding?.agreementText?.text = text
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The pay button: buys the selected sku. A renewing sku without the agreement ticked asks
     * first in RenewProtocolDialog; confirming ticks it.
     */
    fun performAction() {
        val detail = skuSelector?.skuList?.firstOrNull { it.isDefaultSelected } ?: return
        val binding = binding ?: return
        if (detail.isAutoRenewalItem() && !binding.agreementCheck.isSelected) {
            val dialog = RenewProtocolDialog(this)
            dialog.protocolType = detail.sku?.protocolType ?: 1
            detail.sku?.let {
                RenewalPriceFormatter(dialog, detail).invoke(PriceFormatter.changeF2Y(it.subscribePrice.toString()))
            }
            dialog.setConfirmListener {
                binding.agreementCheck.isSelected = true
                SkuSelectTask(this, detail, 0).run()
            }
            dialog.show()
        } else {
            SkuSelectTask(this, detail, 0).run()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginIsVip(msgEvent: MsgEvent) {
        when (msgEvent.code) {
            // Code 7 closes the page; code 8 runs the purchase kept for after the login.
            7 -> finish()
            8 -> purchaseTask?.run()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, source: String) {
            context ?: return
            val intent = Intent(context, SimplePage2Activity::class.java)
            intent.putExtra("fromSource", source)
            context.startActivity(intent)
        }

        /** Starts the purchase of a sku; its result goes to SimplePageLambda / PayResultCallback. */
        @JvmStatic
        fun selectSku(activity: SimplePage2Activity, sku: SkuInfo?) {
            sku ?: return
            activity.lifecycleScope.launch(block = PageLoadLambda(activity, sku))
        }

        /** The agreement link: opens the VIP membership agreement. */
        @JvmStatic
        fun handleClick(activity: SimplePage2Activity) {
            val bundle = Bundle()
            bundle.putString("url", activity.resources.getString(R.string.ts_vip_agreement_url))
            bundle.putString("title", activity.getString(R.string.ts_multiple_vip_protocol))
            activity.startActivity(Intent(activity, WebClientActivity::class.java).also { it.putExtras(bundle) })
        }
    }
}
