/*
 * Applies a theme style's attributes to the one-key login page configuration and opens protocol
 * pages. The work happens during construction: when OneKeyLoginConfig.authPageOffset.themeAttr is
 * not -1, the init block reads each attribute from that style. It writes every value that is
 * present into the object read from OneKeyLoginConfig.authPageConfig. Attributes the style leaves
 * unset keep their existing values. openProtocolPage builds a bundle holding the url and a cleaned
 * title and hands it, with this loader, to a TaskRunnable on a new thread.
 */
package com.raltevo.simple

import android.app.Activity
import android.os.Bundle
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

class LoginUiConfigLoader(
    loginType: Int,
    val activity: Activity,
    val authHelper: PhoneNumberAuthHelper
) {



    /**
     * The init block replaces this 14 with the constructor's loginType before construction
     * finishes.
     */
    var loginType: Int = 14

    /**
     * Must stay above the init block, because property initializers and init run in declaration
     * order and init writes into this object.
     */
    val config = OneKeyLoginConfig.authPageConfig

    init {
        val applicationContext = activity.applicationContext
        this.loginType = loginType

        // 页面显示配置
        if (OneKeyLoginConfig.authPageOffset.themeAttr != -1) {
            // themeAttr is used as the style resource, resolved against the pl_oneKey_login_attr
            // set. If the theme is null, the safe call leaves typedArray null and nothing is read.
            val typedArray =
                activity.theme?.obtainStyledAttributes(OneKeyLoginConfig.authPageOffset.themeAttr, R.styleable.pl_oneKey_login_attr)
            typedArray?.apply {
                // getString returns null for attributes the style does not set, and let assigns
                // only when a value exists, so absent attributes never overwrite config. Colors
                // are taken in their string form, not as resolved color ints.
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_number_color)
                    ?.let { config.phoneNumberColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_auth_color)
                    ?.let { config.phoneAuthColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_selected_icon_file_path)
                    ?.let { config.selectedIconPath = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_unselect_icon_file_path)
                    ?.let { config.unselectedIconPath = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_user_protocol_name)
                    ?.let { config.userProtocolName = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_privacy_protocol_name)
                    ?.let { config.privacyProtocolName = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_content_color)
                    ?.let { config.protocolContentColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_protocol_color)
                    ?.let { config.protocolColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_background_file_path)
                    ?.let { config.loginBtnColorBackgroundFilePath = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text)
                    ?.let { config.loginBtnText = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text_color)
                    ?.let { config.loginBtnTextColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_text)
                    ?.let { config.smsLoginContentText = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_color)
                    ?.let { config.smsLoginContentColor = it }
                // Icons are read with getDrawable, so these fields receive Drawable objects
                // instead of strings.
                this.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_icon)
                    ?.let { config.smsIcon = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_text)
                    ?.let { config.secondDialogTitleText = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_color)
                    ?.let { config.secondDialogTitleColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_content_color)
                    ?.let { config.secondDialogContentColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text)
                    ?.let { config.secondDialogBtnDoneText = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text_color)
                    ?.let { config.secondDialogBtnDoneTextColor = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_background_file_path)
                    ?.let { config.secondDialogBtnDoneBackgroundFilePath = it }
                this.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_background)
                    ?.let { config.secondDialogBtnCancelBackground = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text)
                    ?.let { config.secondDialogBtnCancelText = it }
                this.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text_color)
                    ?.let { config.secondDialogBtnCancelTextColor = it }
                // Returns the TypedArray to the system and must come after the last read. Because
                // it sits inside apply, it runs only when typedArray is non-null.
                this.recycle()
            }
        }
    }


    /**
     * @param url    跳转的链接
     * @param title  页面标题
     */
    fun openProtocolPage(url: String?, title: String) {
        val bundle = Bundle()
        // url may be null; the bundle then stores null under "url".
        bundle.putString("url", url)
        // Removes every occurrence of the left and right protocol symbol strings, not only those
        // at the ends, so a title wrapped in those symbols is passed on bare.
        bundle.putString(
            "title",
            title.replace(AppStrings.getAppString(R.string.str_pl_left_protocol_symbol), "")
                .replace(AppStrings.getAppString(R.string.str_pl_right_protocol_symbol), "")
        )

        // Starts a new thread and returns at once; the bundle reaches TaskRunnable together with
        // this loader.
        Thread(TaskRunnable(this, bundle)).start()
    }
}
