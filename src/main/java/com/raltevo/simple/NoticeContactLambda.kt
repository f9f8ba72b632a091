/*
 * Callback that copies a contact bean's phone and remark into the activity's pending title and
 * subtitle; a null bean leaves both unchanged.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class NoticeContactLambda(val activity: NoticeCenterActivity) : (ContactUsInfoBean?) -> Unit {
    override fun invoke(bean: ContactUsInfoBean?) {
        if (bean != null) {
            activity.pendingTitle = bean.phone
            activity.pendingSubtitle = bean.remark
        }
    }
}
