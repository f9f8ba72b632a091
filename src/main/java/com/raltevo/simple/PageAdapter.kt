/*
 * RecyclerView adapter for one side of a language picker. Each row is a plain TextView built in
 * code that shows a language name from LanguageMap. The row whose code matches the current
 * language of that side is marked selected. A tap writes the code into params, rebinds the list
 * and then calls onChanged.
 */
package com.raltevo.simple

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.bean.WebpageParam
import com.realtime.translator.R

/**
 * One side of the webpage language picker: lists LanguageMap's languages; a tap sets params'
 * langTo (target side) or langFrom (source side) and calls onChanged.
 */
class PageAdapter(
    private val params: WebpageParam,
    private val isTarget: Boolean,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<PageAdapter.LanguageHolder>() {

    /**
     * The keys are copied into a list once, at construction, so positions keep following the map's
     * iteration order from that moment.
     */
    private val codes = LanguageMap.languageNameRes.keys.toList()

    class LanguageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = codes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 12dp converted to pixels. For example, density 3.0 gives 36px of padding on every side.
        val padding = (parent.resources.displayMetrics.density * 12).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.setBackgroundResource(R.drawable.layouts_item)
        return LanguageHolder(textView)
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val code = codes[position]
        holder.textView.setText(LanguageMap.languageNameRes.getValue(code))
        // Only the row whose code equals the current side's language is selected, so at most one
        // row is marked.
        holder.textView.isSelected = code == (if (isTarget) params.langTo else params.langFrom)
        holder.textView.setOnClickListener {
            if (isTarget) params.langTo = code else params.langFrom = code
            // The whole list is rebound so the row selected before loses its selected state.
            // onChanged runs after params already holds the new code.
            notifyDataSetChanged()
            onChanged()
        }
    }
}
