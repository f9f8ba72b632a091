/*
 * Shows the auto-renewal screen from a data-bound layout and starts one pay-info load for each
 * created view. The flags are reset in onDestroyView, so after the view is recreated, the next
 * onResume launches PayInfoLoadCoroutine again in lifecycleScope. The binding is null once the
 * view is destroyed, so any later use must handle null.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import kotlinx.coroutines.launch

class AutoRenewalFragment : Fragment() {

    var binding: FragmentAutoRenewalLayoutBinding? = null
    var resumed: Boolean = false
    var loadPending: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<FragmentAutoRenewalLayoutBinding>(
                inflater,
                R.layout.fragment_auto_renewal_layout,
                container,
                false
            )
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        // Clearing binding drops the reference to the destroyed view hierarchy, and resetting
        // loadPending makes the first onResume of the next view start a new load.
        binding = null
        loadPending = true
        resumed = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Load only once per view
        if (loadPending) {
            loadPending = false
            lifecycleScope.launch(block = PayInfoLoadCoroutine(this@AutoRenewalFragment))
        }
        // This event is reported on every resume, not only on the one that starts the load.
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "auto_renewal_show", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.agreementView?.setOnClickListener(
                CancelRenewalClickListener(this)
            )
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
