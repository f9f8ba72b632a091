package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvolor.android.menu.bean.Language

/**
 * The simultaneous interpretation screen's language pair.
 */
class TranslationViewModel : ViewModel() {
    val startLiveData = MutableLiveData<Language?>()
    val targetLiveData = MutableLiveData<Language?>()
}
