package com.raltevo.simple

import com.alvolor.android.menu.module.notice.NoticeCenterActivity

class NoticeCenterLaunchBlock(val activity: NoticeCenterActivity) : (LaunchConfig) -> Unit {
    /**
     * Sets both the coroutine to run and the handler for its result on the given config.
     */
    override fun invoke(p1: LaunchConfig) {
        p1.block = FetchContactInfoCoroutine(activity, null)
        p1.onBody = NoticeContactLambda(activity)
    }
}
