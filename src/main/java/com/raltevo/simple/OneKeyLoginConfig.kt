package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * 一键登录的全局状态与授权页样式
 */
object OneKeyLoginConfig {

    // 一键登录控制器
    var loginController: LoginUiConfigLoader? = null

    // 隐私协议控制器 (the built-in loading dialog shown while the token is requested)
    var privacyController: LoadingDialog? = null

    // 阿里云 SDK
    var authHelper: PhoneNumberAuthHelper? = null

    // 环境检测的回调 (given to the SDK in PhoneLoginHelper.init)
    var tokenResultListener: TokenResultListener? = null

    // 一键登录取得的 token
    var token: String? = null

    /**
     * Accessing any member first runs the object's initializer. That resolves the auth page
     * strings and drawables (authPageConfig) through PhoneLoginHelper.application, which must
     * already be set. They are read only once, so later resource changes are not picked up.
     */
    var pendingSource: String? = null

    /**
     * Both flags start false and keep their value for the whole process until reassigned.
     * loginReady: startOneKeyLogin's isLoginReady; sdkInitialized: the auth page was shown (600001).
     */
    var loginReady = false

    var sdkInitialized = false

    // 登录页面偏移量配置
    var authPageOffset = UiLayoutConfig(-1, -1, -1)

    // 登录页 UI 配置
    val authPageConfig: OneKeyUiBean = OneKeyUiBean(
        "#303233",
        "#808080",
        "ic_one_key_login_selected",
        "ic_one_key_login_unselect",
        AppStrings.getAppString(R.string.str_pl_str_protocol),
        AppStrings.getAppString(R.string.str_pl_privacy_policy),
        "#808080",
        "#2782FF",
        "shape_one_key_login_btn_normal",
        AppStrings.getAppString(R.string.str_pl_phone_one_key_login),
        "#FFFFFF",
        AppStrings.getAppString(R.string.str_pl_code_login_title),
        "#808080",
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login),
        AppStrings.getAppString(R.string.str_pl_verify_dialog_title),
        "#000000",
        "#000000",
        AppStrings.getAppString(R.string.str_pl_one_key_login_agree),
        "#FFFFFF",
        "shape_second_dialog_done_btn",
        PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg),
        AppStrings.getAppString(R.string.str_pl_one_key_login_cancel),
        "#999999"
    )
}
