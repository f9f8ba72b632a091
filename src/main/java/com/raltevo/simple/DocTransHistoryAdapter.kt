/*
 * Shows document-translation history records in a RecyclerView, one row per record. Each row shows
 * the file name, an icon picked from the file extension, and the source and target language
 * labels. setItems replaces the whole backing list and redraws everything. Each bind attaches
 * ClickHandler2 and ItemLongClickListener2 with the holder and its record, and the long-click
 * handler also receives this adapter.
 */
package com.raltevo.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.widget.MotionEventLayout

class DocTransHistoryAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row data in display order. getItemCount and onBindViewHolder both read from this list.
     */
    val records = mutableListOf<DocumentTransHistoryBean>()
    val context = mContext

    var onItemClickListener: ((MotionEventLayout, DocumentTransHistoryBean, Int) -> Unit)? = null

    /** Replaces the records and redraws the list. */
    fun setItems(items: List<DocumentTransHistoryBean>) {
        records.clear()
        records.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_doc_trans_record, parent, false)
        return DocRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vb = holder as DocRecordViewHolder
        val item = records[position]
        // The view_record view is hidden, with its space kept, on the last row. For example, with
        // 3 records only position 2 hides it.
        vb.recordView.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

        vb.fileNameView.text = item.filename

        // 文件类型图标（根据扩展名判断）
        val ext = item.filename?.substringAfterLast('.', "") ?: "doc"
        val icon = when (ext.lowercase()) {
            "doc", "docx" -> R.drawable.ts_word_doc_icon
            else -> R.drawable.ts_pdf_icon
        }
        vb.iconView.setImageResource(icon)

        // 语言显示（zh-CHS → 中文，en → 英文）
        vb.srcLangView.text = languageLabel(item.srcCode)
        vb.dstLangView.text = languageLabel(item.dstCode)

        // Listeners are set again on every bind, so a recycled holder always refers to the record
        // it now shows.
        vb.itemView.setOnClickListener(ClickHandler2(vb, item))
        vb.itemView.setOnLongClickListener(ItemLongClickListener2(this, vb, item))
    }

    /**
     * Only zh-CHS and en have labels. Any other code, or null, shows an empty string.
     */
    private fun languageLabel(code: String?): String = when (code) {
        "zh-CHS" -> AppContext.getString(R.string.ts_trans_lang_zh)
        "en" -> AppContext.getString(R.string.ts_trans_lang_en)
        else -> ""
    }

    /**
     * Looks up the row's child views once per inflated row, so binding reuses them instead of
     * searching the view tree again.
     */
    inner class DocRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recordView = itemView.findViewById<View>(R.id.view_record)
        val container = itemView.findViewById<MotionEventLayout>(R.id.cl_container)
        val fileNameView = itemView.findViewById<TextView>(R.id.tv_record_file_name)
        val iconView = itemView.findViewById<ImageView>(R.id.iv_record_icon)
        val srcLangView = itemView.findViewById<TextView>(R.id.tv_src_record_lang)
        val dstLangView = itemView.findViewById<TextView>(R.id.tv_dst_record_lang)
    }
}
