/*
 * A suspending supplier that loads contact-us info through the activity's list helper only when
 * the pending title or subtitle is empty. When both are set, it returns null without loading
 * anything.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class FetchContactInfoCoroutine(
    private val activity: NoticeCenterActivity
) : suspend () -> ContactUsInfoBean? {
    override suspend fun invoke(): ContactUsInfoBean? {
        if (TextUtils.isEmpty(activity.pendingTitle)
            || TextUtils.isEmpty(activity.pendingSubtitle)
        ) {
            return activity.listHelper.fetchContactUsInfo()
        } else {
            return null
        }
    }
}
