/*
 * RecyclerView adapter that shows one subscription record per row. It inflates a data-bound row
 * layout for each holder and copies the record's text fields into the row's views on bind. The
 * rows come from the public dataList, which callers fill.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.realtime.translator.R

/** The open-records page's rows: one subscription record each (item_open_record_layout). */
class OpenRecordAdapter(private val context: Context) : RecyclerView.Adapter<OpenRecordAdapter.RecordHolder>() {
    /**
     * Callers change this list directly, and the adapter never calls notify itself, so each change
     * needs a notify call from the caller before it shows up.
     */
    val dataList: MutableList<SubscribeRecord> = ArrayList()

    class RecordHolder(val binding: VipRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        // Not attached to the parent, because RecyclerView attaches the row itself. The parent
        // still supplies the layout params.
        val binding = DataBindingUtil.inflate<VipRecordBinding>(
            LayoutInflater.from(context), R.layout.item_open_record_layout, parent, false
        )
        return RecordHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        // The position indexes dataList directly, so the list must not shrink without a matching
        // notify.
        val record = dataList[position]
        holder.binding.tvVipRecordMemName.text = record.title
        holder.binding.tvVipRecordTakeEffectTime.text = record.vipStartTimeStr
        holder.binding.tvVipRecordExpireTime.text = record.vipEndTimeStr
        holder.binding.tvVipRecordPayWay.text = record.channelStr
        holder.binding.tvVipRecordPayTime.text = record.payTimeStr
        // Each value is shown exactly as the record holds it. Nothing is formatted here.
        holder.binding.tvVipRecordOrderNum.text = record.payOrderId
    }
}
