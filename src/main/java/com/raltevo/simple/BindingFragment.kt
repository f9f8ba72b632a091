/*
 * Base fragment that inflates the layout given by getLayoutId, attaches a data binding to the
 * created view and then passes control to initView. The binding is set in onViewCreated before
 * initView runs and is nulled in onDestroyView, so subclasses see it non-null only while the view
 * exists.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BindingFragment<VDB : ViewDataBinding> : Fragment() {

    @JvmField
    var binding: VDB? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    abstract fun initView(view: View, savedInstanceState: Bundle?)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        initView(view, savedInstanceState)
    }
}
