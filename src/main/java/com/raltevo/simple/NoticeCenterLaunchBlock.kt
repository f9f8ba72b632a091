/*
 * Wires a notice-center request: FetchContactInfoCoroutine becomes the request block and
 * NoticeContactLambda the success handler, both bound to the activity, with onError left unset.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class NoticeCenterLaunchBlock(val activity: NoticeCenterActivity) : (RequestBuilder<ContactUsInfoBean>) -> Unit {
    override fun invoke(p1: RequestBuilder<ContactUsInfoBean>) {
        p1.block = FetchContactInfoCoroutine(activity)
        p1.onSuccess = NoticeContactLambda(activity)
    }
}
