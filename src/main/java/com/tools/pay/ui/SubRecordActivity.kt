/*
 * Lists the user's subscription records and lets eligible ones ask for a refund. onCreate fetches
 * the records in lifecycleScope and copies them into the records list, which the inner
 * RecordAdapter reads. Only after that copy does it attach the adapter and show or hide the empty
 * view. Each row shows the record's fields and labels its refund button from refundOrderStatus.
 * Tapping an enabled refund button launches refundCoroutine for that record.
 */
package com.tools.pay.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.R
import com.raltevo.simple.PayHelper
import com.raltevo.simple.SubscribeRecord
import kotlinx.coroutines.launch

class SubRecordActivity : AppCompatActivity() {

    /**
     * Backing list for RecordAdapter, which reads it by position; it is cleared and refilled in
     * full on each load.
     */
    private val records = mutableListOf<SubscribeRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = Color.WHITE
        window?.decorView?.apply {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.pay_sdk_sub_list)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            // A null fetch result is treated as an empty list, which leads to the empty view being
            // shown.
            val records: List<SubscribeRecord> = PayHelper.fetchSubscribeRecords() ?: emptyList()
            this@SubRecordActivity.records.clear()
            this@SubRecordActivity.records.addAll(records)
            // A new adapter is attached after the list is filled, so its first layout already sees
            // all the rows without any notify call.
            recyclerView.adapter = RecordAdapter()
            findViewById<View>(R.id.empty).visibility = if (
                this@SubRecordActivity.records.isEmpty()
            ) View.VISIBLE
            else View.GONE
        }
    }

    /**
     * Declared inner so it can reach the activity's records, layoutInflater and lifecycleScope.
     */
    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(view)
        }

        override fun getItemCount(): Int = records.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            // The cast holds because onCreateViewHolder creates only RecordViewHolder instances.
            with(holder as RecordViewHolder) {
                subTitle.setText(record.title)
                startTime.setText(record.vipStartTimeStr)
                endTime.setText(record.vipEndTimeStr)
                userName.setText(record.appName)
                payChannel.setText(record.channelStr)
                payTime.setText(record.payTimeStr)
                orderNo.setText(record.payOrderId)
                // The refund row is shown only for channel 0 or 1; a record with channel 2, for
                // example, hides it.
                refundGroup.visibility =
                    if (record.channel == 1 || record.channel == 0) View.VISIBLE else View.GONE
                // Status 0 reads "refund in progress", 1 "refund succeeded", 2 "refund failed", 3
                // "request refund", and any other value "membership expired".
                refund.setText(
                    when (record.refundOrderStatus) {
                        0 -> "退款中"
                        1 -> "退款成功"
                        2 -> "退款失败"
                        3 -> "申请退款"
                        else -> "会员已过期"
                    }
                )
                // Clickable only when vipExpireStatus is 1 and the status is 3, meaning a refund
                // can be requested; a record with status 0 stays disabled.
                refund.isEnabled = record.vipExpireStatus == 1 && record.refundOrderStatus == 3
                // The listener is set again on every bind, so a recycled row always refunds the
                // record it now shows.
                refund.setOnClickListener { lifecycleScope.launch { record.refundCoroutine(this@SubRecordActivity) } }
            }
        }
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding only sets their text
     * and visibility.
     */
    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle: TextView = itemView.findViewById(R.id.sub_title)
        val startTime: TextView = itemView.findViewById(R.id.start_time)
        val endTime: TextView = itemView.findViewById(R.id.end_time)
        val userName: TextView = itemView.findViewById(R.id.name)
        val payChannel: TextView = itemView.findViewById(R.id.pay_channel)
        val payTime: TextView = itemView.findViewById(R.id.pay_time)
        val orderNo: TextView = itemView.findViewById(R.id.order)
        val refund: TextView = itemView.findViewById(R.id.refund)
        val refundGroup: Group = itemView.findViewById(R.id.refund_group)
    }
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
