package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The about page's state: whether notifications are on (shown by the notification icon). */
class AboutViewModel : ViewModel() {
    val notificationLiveData = MutableLiveData<Boolean>()
}
