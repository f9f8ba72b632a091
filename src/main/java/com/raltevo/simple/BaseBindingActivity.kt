/*
 * Base activity that applies the window style, inflates the layout given by layoutId through data
 * binding and then calls the subclass's initViews. The binding is set in onCreate and cleared in
 * onDestroy, so subclasses can use it only between those two calls.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseBindingActivity<VDB : ViewDataBinding>(
    val layoutId: Int
) : AppCompatActivity() {

    @JvmField
    var binding: VDB? = null

    /**
     * Scoped to this activity, so repeated calls with the same class return the same instance
     * while the activity's ViewModel store lives.
     */
    open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val viewModelProvider = ViewModelProvider(this)
        return viewModelProvider.get(modelClass)
    }

    open fun getClassName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyleUtils.applyWindowStyle(window, true)
        // Runs before initViews, so subclasses can already read binding there.
        binding = DataBindingUtil.setContentView(this, layoutId)
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    // The Huawei payment (61001) and sign-in (61002) screens answer the page that started them:
    // their results go to the pay module.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SkuRepository.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the view hierarchy so it does not outlive the activity.
        binding = null
    }
}
