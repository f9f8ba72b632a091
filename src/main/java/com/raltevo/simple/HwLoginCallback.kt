/*
 * Login listener that ties a loading dialog to an activity's login flow. onStart shows the dialog.
 * Success and failure both report an analytics event, hide the dialog and end with the activity
 * finishing. On success, the finish and an EventBus MsgEvent(8) wait until the user has been
 * saved.
 */
package com.raltevo.simple

import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.realtime.translator.R
import com.alvolor.android.menu.event.MsgEvent
import android.app.Activity
import com.alvolor.android.menu.module.login.HwLoginActivity
import com.alvolor.android.menu.module.login.HwTransLoginActivity
import org.greenrobot.eventbus.EventBus

class HwLoginCallback(
    private val activity: Activity,
    private val loadingDialog: LoadingDialog
) : LoginHelper {
    /**
     * Both secondary constructors use the activity's getLoginHelper() result as the loading
     * dialog.
     */
    constructor(activity: HwTransLoginActivity) : this(activity, activity.getLoginHelper())

    constructor(activity: HwLoginActivity) : this(activity, activity.getLoginHelper())

    override fun onLoginSuccess(data: UserInfo2) {
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_success", null)
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        PhoneLoginHelper.closeLoginPage()
        // The post and the finish run inside the save callback, so listeners receive the event
        // only after the user is stored.
        UserInfoManager.saveUser(data) {
            EventBus.getDefault().post(MsgEvent(8))
            activity.finish()
        }
    }

    override fun onLoginFailed(code: Int, messageInfo: String, message: String) {
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_failed", null)
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        // The message code "H3017" gets the bind-failure text. Every other failure gets the
        // generic login-failure text.
        if(message == "H3017"){
            Toast.makeText(activity,R.string.str_bind_fail,Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(activity,R.string.ts_login_fail,Toast.LENGTH_SHORT).show()
        }
        activity.finish()

    }

    override fun onStart() {
        if (!loadingDialog.isShowing) loadingDialog.show()
    }
}
