/*
 * Holds SKU details and an optional coroutine Job for a screen. The job is cancelled when the view
 * model is cleared.
 */
package com.raltevo.simple

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alvolor.android.menu.bean.sub.SkuDetail
import kotlinx.coroutines.Job

class LanguageViewModel(app: Application) : AndroidViewModel(app) {
    val skuDetails: MutableList<SkuDetail> = mutableListOf()
    var job: Job? = null
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
