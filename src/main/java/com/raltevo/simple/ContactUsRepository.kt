package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean

/** The customer-service contact (phone and hours) from the report backend's "/contact_us/info". */
class ContactUsRepository {
    /** Null when the request fails or the backend says no. */
    suspend fun fetchContactUsInfo(): ContactUsInfoBean? {
        val api = ServiceLocator.getInstance().getRetrofit().create(ReportApi::class.java)
        val result = api.getContactUsInfo()
        if (result is ResultState.Success) {
            val wrapper = result.body()
            if (wrapper != null && wrapper.isSuccessful()) return wrapper.data
        } else if (result is ResultState.Failure) {
            result.handle()
        }
        return null
    }
}
