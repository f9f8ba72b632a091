/*
 * Shows a list of records that loads once per view lifetime. Loading waits until the view exists
 * and the fragment has resumed. Both onViewCreated and onResume try to load, so whichever comes
 * later starts it. onDestroyView resets the flags so a recreated view loads again.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenRecordFragment : Fragment() {

    /**
     * Lazy caches whatever the first access returns. If requireContext throws at that moment, null
     * stays the adapter for this fragment instance.
     */
    val adapterLazy = lazy {
        try {
            OpenRecordAdapter(requireContext())
        } catch (e: Exception) {
            null
        }
    }

    var needsLoad = true
    var isViewResumed = false
    var binding: FragmentOpenRecordLayoutBinding? = null

    companion object {
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun setViewVisible(
            fragment: OpenRecordFragment,
            showEmpty: Boolean,
            showLoading: Boolean,
            showList: Boolean
        ) {
            // Only the recycler view's visibility changes here, and a null binding after
            // onDestroyView makes this a no-op.
            fragment.binding?.recyclerView?.visibility = if (showList) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOpenRecordLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        needsLoad = true
        isViewResumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isViewResumed = true
        loadDataIfReady()
    }

    fun loadDataIfReady() {
        if (isViewResumed && needsLoad) {
            // The flag is cleared before the launch, so a second resume during the load does not
            // start another one.
            needsLoad = false
            lifecycleScope.launch {
                // The loader fetches the records, and visibility is set back in the
                // lifecycle scope. A null or empty list hides the recycler view.
                val list = HistoryListLoader(this@OpenRecordFragment).load()
                setViewVisible(this@OpenRecordFragment, list.isNullOrEmpty(), false, !list.isNullOrEmpty())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDataIfReady()
        binding?.recyclerView?.adapter = adapterLazy.value
        // Clicking the title hides the vipPay view in the title bar.
        binding?.titleBar?.myTitle?.setOnDebouncedClickListener {
            binding?.titleBar?.vipPay?.visibility = View.GONE
        }
    }
}
