/*
 * Holds process-wide state for phone-number login and drives the one-key login page. init stores
 * the application, parameters and agreement URLs, builds the OkHttp client and a single
 * RetrofitConfig, then registers the authentication SDK helper in OneKeyLoginConfig and starts its
 * environment check. init must run before startOneKeyLogin, because the lateinit fields it reads
 * would otherwise throw. startOneKeyLogin builds a LoginUiConfigLoader for the requested type and
 * clears earlier custom views on the SDK helper. It then registers new views, an XML layout and an
 * AuthUIConfig, attaches the auth listener, requests a login token and shows a loading dialog. The
 * remaining setters store styles, layouts and callbacks here or in OneKeyLoginConfig, and
 * closeLoginPage quits the page and notifies privacy listeners.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.google.gson.Gson
import com.callaren.phonelogin.data.Bean
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.raltevo.simple.AgreementUrls
import com.raltevo.simple.AppStrings
import com.raltevo.simple.AuthLayoutListener
import com.raltevo.simple.AuthTokenListener
import com.raltevo.simple.BackendRedirect
import com.raltevo.simple.CommonHeadersInterceptor
import com.raltevo.simple.DisplayUtil
import com.raltevo.simple.JsonConverterFactory
import com.raltevo.simple.KeyParams
import com.raltevo.simple.LoadDialogCallback
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoginAuthClickListener
import com.raltevo.simple.LoginUiConfigLoader
import com.raltevo.simple.LoggingInterceptor
import com.raltevo.simple.LogUtil
import com.raltevo.simple.OneKeyLoginConfig
import com.raltevo.simple.OneKeyLoginListener
import com.raltevo.simple.PhoneLoginCallback
import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.PhoneLoginParams
import com.raltevo.simple.PrivacyListenerRegistry
import com.raltevo.simple.RetrofitConfig
import com.raltevo.simple.UiLayoutConfig
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import okhttp3.OkHttpClient

/**
 * <pre>
 *      描述：一键登录封装类
 *      1.封装一键登录类
 *      2.封装短信登录类
 * </pre>
 */
object PhoneLoginHelper : Bean {
    /**
     * Log tag for the debug messages written by init and startOneKeyLogin.
     */
    const val TAG: String = "PhoneLoginHelper"
    /**
     * Set by init or setLogPrint; init passes it to the SDK reporter's logger only once, so a
     * later setLogPrint call does not reach that logger.
     */
    private var logPrint: Boolean = false
    /**
     * Assigned in init; startOneKeyLogin reads its display metrics, so calling that before init
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var application: Application
    internal lateinit var params: PhoneLoginParams
    /**
     * Null until setLoginCallBack is called; outside code reads it through plCallback and cannot
     * replace it that way.
     */
    internal var mPlCallback: PhoneLoginCallback? = null
    val plCallback: PhoneLoginCallback?
        get() = mPlCallback
    /**
     * Default style resources; setSmsUiStyle replaces all three together.
     */
    internal var mPhoneStyleRes: Int = R.style.phonePageStyle
    internal var mConfirmDialogStyleRes: Int = R.style.PnDialogStyle
    internal var mVerifyStyleRes: Int = R.style.VerifyPageStyle

    /**
     * Both are assigned in init. mKeyParams picks the base URL and the SDK key there, and
     * mProtocolParams supplies the agreement links shown on the login page.
     */
    internal lateinit var mKeyParams: KeyParams
    internal lateinit var mProtocolParams: AgreementUrls

    /**
     * Replaced on every init call, but only the first init builds a client from it for Retrofit.
     */
    private lateinit var myOkhttpBuilder: OkHttpClient.Builder
    /**
     * Stays null until the first init; later init calls keep this first instance and the base URL
     * it was built with.
     */
    internal var mRetrofit: RetrofitConfig? = null

    /**
     * 设置短信登录UI样式
     */
    @JvmOverloads
    fun setSmsUiStyle(
        phoneStyleRes: Int = R.style.phonePageStyle,
        confirmDialogStyleRes: Int = R.style.PnDialogStyle,
        verifyStyleRes: Int = R.style.VerifyPageStyle
    ) {
        // With @JvmOverloads, Java callers may omit trailing arguments; any omitted style resets
        // to its default rather than keeping an earlier value.
        mPhoneStyleRes = phoneStyleRes
        mConfirmDialogStyleRes = confirmDialogStyleRes
        mVerifyStyleRes = verifyStyleRes
    }

    /**
     * 关闭一键登录界面
     */
    fun closeLoginPage() {
        // The safe calls make this a no-op on the page when no controller has been set yet; the
        // privacy listeners are notified either way.
        OneKeyLoginConfig.loginController?.authHelper?.quitLoginPage()

        // 关闭隐私页面
        for (listener in PrivacyListenerRegistry.listeners) {
            listener.onListener()
        }
    }

    /**
     * 设置参数
     *#1. 通过此方法,完善你的 application 的onCreate方法
     *- 设置 application
     *- 设置 检测是否有运营商可用
     *- 设置 LOG
     *#2. 初始化Retrofit
     * @param app APP上下文
     * @param params 登录参数
     * @param logPrint 是否打印LOG
     * @param keyParams 请求参数
     * @param protocolParams 协议地址参数
     */
    fun init(app: Application,
             params: PhoneLoginParams,
             logPrint:Boolean,
             keyParams:KeyParams,
             protocolParams:AgreementUrls) {
        // Each init call overwrites these fields; nothing prevents a second call.
        this.application = app
        this.params = params
        this.logPrint = logPrint

        mKeyParams = keyParams
        mProtocolParams = protocolParams

/***********************************************************************Retrofit*********************************************************************/
        var builder = OkHttpClient.Builder()
        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)

        //添加公共请求头
        builder.addInterceptor(CommonHeadersInterceptor())

        //添加请求日志拦截器
        LogUtil.debug(TAG,"addNetworkInterceptor")
        // Application interceptors run in the order they are added, so the common headers are
        // attached before logging, and BackendRedirect sees each request last.
        builder.addInterceptor(LoggingInterceptor(PhoneLoginHelper2(3)))
        // api.example and sandbox-api.example go to the replacement server (translator.backend)
        builder.addInterceptor(BackendRedirect)

        // Kept so the Retrofit block below can build its client from this builder.
        myOkhttpBuilder = builder

/***********************************************************************Retrofit*********************************************************************/

        if (mRetrofit===null){ //仅初始化一次
            // With useDebugBaseUrl true the base URL is the sandbox host, otherwise the production
            // host; the choice is fixed by whichever init runs first.
            val builder: RetrofitConfig.Builder = RetrofitConfig.Builder()
            // 设置WEB BASE URL
            builder.baseUrl(if (mKeyParams.useDebugBaseUrl) "https://sandbox-api.example/" else "https://api.example/")
            // requireNonNull throws NullPointerException with the given message if build returns
            // null; the same check guards gson below.
            val client = myOkhttpBuilder.build()
            Objects.requireNonNull(client, "client == null")
            builder.client = client
            // A Gson with default settings is wrapped in JsonConverterFactory and added to the
            // builder's converter list.
            val gson: Gson = Gson().newBuilder().create()
            Objects.requireNonNull(gson, "gson == null")
            val gsonConverterFactory = JsonConverterFactory(gson)
            builder.converterFactories.add(gsonConverterFactory)
            mRetrofit = builder.build()
        }

/***********************************************************************一键登陆*********************************************************************/

        val authKey = mKeyParams.key
        // The listener is stored in OneKeyLoginConfig and the same object is handed to
        // getInstance.
        OneKeyLoginConfig.tokenResultListener = AuthTokenListener(1)
        // The helper is stored so startOneKeyLogin configures the same instance; if it comes back
        // null, the safe calls below skip the logger, key and environment setup.
        val authHelper = PhoneNumberAuthHelper.getInstance(application, OneKeyLoginConfig.tokenResultListener)
        OneKeyLoginConfig.authHelper = authHelper
        authHelper?.reporter?.setLoggerEnable(isLogPrint())
        OneKeyLoginConfig.authHelper?.setAuthSDKInfo(authKey)
        // 检测运营商环境是否可用
        OneKeyLoginConfig.authHelper?.checkEnvAvailable(2)
    }


    internal fun isLogPrint(): Boolean {
        return logPrint
    }

    /**
     * 设置LOG
     *
     * @param logPrint 是否打印LOG
     */
    internal fun setLogPrint(logPrint: Boolean) {
        // Only updates the flag that isLogPrint returns; the SDK logger keeps the value set in
        // init.
        PhoneLoginHelper.logPrint = logPrint
    }

    /**
     * 设置登录回调信息
     *
     * @param callback 回调函数
     */
    fun setLoginCallBack(callback: PhoneLoginCallback) {
        // Replaces any earlier callback; only one is held at a time.
        mPlCallback = callback
    }


    /**
     * 设置一键登录页面UI样式
     *
     * @param styleRes 样式
     * @param loginLayoutRes  一键登录页面布局
     * @param huaweiLayoutRes 含华为入口的页面布局
     */
    fun setOneKeyUiLayout(
        @StyleRes styleRes: Int,
        @LayoutRes
        loginLayoutRes: Int,
        @LayoutRes
        huaweiLayoutRes: Int
    ) {
        OneKeyLoginConfig.loginController

        // Stored globally and read by startOneKeyLogin, where a layout value of -1 means the
        // bundled default layout is used.
        OneKeyLoginConfig.authPageOffset =
            UiLayoutConfig(styleRes, loginLayoutRes, huaweiLayoutRes)
    }

    /**
     * When set, startOneKeyLogin shows this instead of the built-in LoadingDialog; nothing in this
     * object resets it to null.
     */
    internal var mLoadDialogCallback: LoadDialogCallback? = null

    /**
     * Held weakly so that remembering the dialog's owner does not keep a finished Activity from
     * being collected.
     */
    private var loadingDialogOwner: WeakReference<Activity>? = null

    fun setOwnLoadingDialog(callback: LoadDialogCallback) {
        mLoadDialogCallback = callback
    }

    /**
     * 一键登录
     *
     * @param activity  Activity
     * @param loginType 登录类型(14: 一键登录, 15: 含华为入口的一键登录)
     */
    fun startOneKeyLogin(activity: Activity?, loginType: Int, isLoginReady:Boolean = false) {
        //是否提前初始化 默认否
        OneKeyLoginConfig.loginReady = isLoginReady

        // This is the helper created in init; if it is null, the !! in the branches below throws.
        val sdkHelper = OneKeyLoginConfig.authHelper

        // Only 14 and 15 build a controller. Any other type leaves it null and the !! on the next
        // statement throws NullPointerException, so callers must pass one of these with a non-null
        // activity.
        OneKeyLoginConfig.loginController = when (loginType) {
            14 -> {
                LoginUiConfigLoader(14,activity!!,sdkHelper!!)
            }
            15 -> {

                LoginUiConfigLoader(15,activity!!,sdkHelper!!)
            }
            else -> null
        }
        // Everything in this block configures p.authHelper, the same SDK helper as sdkHelper,
        // using p.loginType and p.config from the loader.
        OneKeyLoginConfig.loginController!!.let { p ->
            p.authHelper.setUIClickListener(LoginAuthClickListener(p, 0))
            // The SDK helper outlives each call, so custom views and layouts registered by an
            // earlier call are cleared before this call adds its own.
            p.authHelper.removeAuthRegisterXmlConfig()
            p.authHelper.removeAuthRegisterViewConfig()
            p.authHelper.removePrivacyAuthRegisterViewConfig()
            p.authHelper.removePrivacyRegisterXmlConfig()

            // Android 8.0 throws when a translucent activity requests a fixed orientation. So on
            // API 26 alone the page takes the orientation of the activity behind it, and on every
            // other level it locks to sensor portrait.
            val screenOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

            DisplayUtil.setFullScreen(p.activity)
            val screenHeightDp =
                application.resources.displayMetrics.density
            val screenWidthDp =
                DisplayUtil.screenWidth(p.activity) / application.resources.displayMetrics.density
            val orientation = p.activity.windowManager.defaultDisplay.rotation
            val requestedOrientation =
                if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
                    p.activity.requestedOrientation
                } else screenOrientation

            val authType = p.loginType

            // Inflating with a null parent drops the root's XML layout params, which is why
            // switchLayoutParams is assigned to the view below.
            val switchMsgView = LayoutInflater.from(p.activity)
                .inflate(R.layout.pl_layout_sms_login, null, false)
            //使用小图标与文字
            val iconSms = switchMsgView.findViewById<ImageView>(R.id.ivPlSms)
            iconSms.background = p.config.smsIcon
            //切换之前的布局文字
            val tvSwitch = switchMsgView.findViewById<TextView>(R.id.tvPlSms)
            tvSwitch.text = p.config.smsLoginContentText
            // Color.parseColor throws IllegalArgumentException on an unparsable string, so every
            // color field of p.config used here and in AuthUIConfig must be a valid color string.
            tvSwitch.setTextColor(Color.parseColor(p.config.smsLoginContentColor))

            val switchLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp(70f)
            )

            // Type 14 centres the SMS switch horizontally, while type 15 pushes it into the right
            // half: on a 1080-pixel-wide screen its left margin is 540 pixels plus dp(18f). Both
            // place it dp(324) from the top.
            if (authType == 14) {
                switchLayoutParams.setMargins(0, DisplayUtil.dp(324), 0, 0)
                switchLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            } else if (authType == 15) {
                val screenWidth = DisplayUtil.screenWidth(p.activity) / 2
                switchLayoutParams.setMargins(screenWidth + DisplayUtil.dp(18f), DisplayUtil.dp(324), 0, 0)
                switchLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE)
            }


            switchMsgView.layoutParams = switchLayoutParams

            // Registered under the key switch_msg. Its taps go to a LoginAuthClickListener built
            // with 1, next to the 0 used for page clicks and the 2 used for the cancel button.
            p.authHelper.addAuthRegistViewConfig(
                "switch_msg",
                AuthRegisterViewConfig.Builder()
                    .setView(switchMsgView)
                    .setRootViewId(0)
                    .setCustomInterface(LoginAuthClickListener(p, 1))
                    .build()
            )

            if (authType == 14) {
                // A value of -1 in the stored UiLayoutConfig falls back to the bundled layout, and
                // any other value is used as the layout resource; type 15 does the same with
                // huaweiLayoutRes.
                val layoutRes = if (OneKeyLoginConfig.authPageOffset.loginLayoutRes == -1) {
                    R.layout.pl_layout_one_key_login
                } else {
                    OneKeyLoginConfig.authPageOffset.loginLayoutRes
                }

                p.authHelper.addAuthRegisterXmlConfig(
                    AuthRegisterXmlConfig.Builder()
                        .setLayout(
                            layoutRes,
                            AuthLayoutListener(p, 0)
                        )
                        .build()
                )
            } else if (authType == 15) {
                val layoutRes = if (OneKeyLoginConfig.authPageOffset.huaweiLayoutRes == -1) {
                    R.layout.pl_layout_one_key_login_has_huawei
                } else {
                    OneKeyLoginConfig.authPageOffset.huaweiLayoutRes
                }
                p.authHelper.addAuthRegisterXmlConfig(
                    AuthRegisterXmlConfig.Builder()
                        .setLayout(
                            layoutRes,
                            AuthLayoutListener(p, 1)
                        )
                        .build()
                )
            }

            // This view is the cancel button of the privacy alert. Its 112 by 46 dp size matches
            // setPrivacyAlertBtnWidth and setPrivacyAlertBtnHeigth, so it pairs with the confirm
            // button, which is placed on the right with a 20 dp margin.
            val registerView = TextView(p.activity)
            val verifyCodeLayoutParams = RelativeLayout.LayoutParams(
                DisplayUtil.dp(112f),
                DisplayUtil.dp(46f)
            )
            // Places the cancel button 19 dp from the left and 12 dp from the top.
            verifyCodeLayoutParams.setMargins(DisplayUtil.dp(19f), DisplayUtil.dp(12), 0, 0)
            verifyCodeLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE)

            registerView.text = p.config.secondDialogBtnCancelText
            registerView.setTextColor(Color.parseColor(p.config.secondDialogBtnCancelTextColor))
            registerView.gravity = Gravity.CENTER
            registerView.background = p.config.secondDialogBtnCancelBackground
            registerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            registerView.typeface = Typeface.DEFAULT_BOLD
            registerView.layoutParams = verifyCodeLayoutParams

            //第一次点击登录 (隐私协议 勾选)提示框上 "取消 " 按钮
            p.authHelper.addPrivacyAuthRegistViewConfig(
                "cancel_dialog",
                AuthRegisterViewConfig.Builder()
                    .setView(registerView)
                    .setRootViewId(2)
                    .setCustomInterface(LoginAuthClickListener(p, 2))
                    .build()
            )

            // The privacy box starts unchecked because setPrivacyState is false, so the first
            // login tap opens the privacy alert configured below, and auto-login is enabled for
            // that alert. Each agreement name is wrapped in the same left and right symbol strings
            // that serve as the vendor privacy prefix and suffix.
            p.authHelper.setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setPrivacyOffsetY(110)
                    .setAppPrivacyOne(
                        AppStrings.getAppString(R.string.str_pl_left_protocol_symbol) + p.config.userProtocolName + AppStrings.getAppString(
                            R.string.str_pl_right_protocol_symbol
                        ), mProtocolParams.userAgreementUrl
                    )
                    .setAppPrivacyTwo(
                        AppStrings.getAppString(R.string.str_pl_left_protocol_symbol) +
                                p.config.privacyProtocolName + AppStrings.getAppString(R.string.str_pl_right_protocol_symbol), mProtocolParams.privacyUrl
                    )
                    .setAppPrivacyColor(
                        Color.parseColor(p.config.protocolContentColor),
                        Color.parseColor(p.config.protocolColor)
                    )
                    .setLogBtnToastHidden(true)
                    .setPrivacyMargin(16)
                    .setUncheckedImgPath(p.config.unselectedIconPath)
                    .setCheckedImgPath(p.config.selectedIconPath)
                    .setBottomNavColor(Color.WHITE)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setWebViewStatusBarColor(Color.TRANSPARENT)
                    .setNavHidden(true)
                    .setSwitchAccHidden(true)
                    .setPrivacyState(false)
                    .setLogoHidden(true)
                    .setNumFieldOffsetY(18)
                    .setNumberSizeDp(30)
                    .setNumberColor(Color.parseColor(p.config.phoneNumberColor))
                    .setNumberTypeface(Typeface.DEFAULT_BOLD)
                    .setSloganOffsetY(62)
                    .setSloganTextSizeDp(12)
                    .setSloganTextColor(Color.parseColor(p.config.phoneAuthColor))
                    .setLogBtnOffsetY(160)
                    .setLogBtnHeight(52)
                    .setLogBtnMarginLeftAndRight(16)
                    .setLogBtnTextSizeDp(16)
                    .setLogBtnText(p.config.loginBtnText)
                    .setLogBtnTextColor(Color.parseColor(p.config.loginBtnTextColor))
                    .setLogBtnBackgroundPath(p.config.loginBtnColorBackgroundFilePath)
                    .setLightColor(true)
                    .setPageBackgroundPath("dialog_one_key_page_background")
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix(AppStrings.getAppString(R.string.str_pl_left_protocol_symbol))
                    .setVendorPrivacySuffix(AppStrings.getAppString(R.string.str_pl_right_protocol_symbol))
                    .setDialogHeight(458)
                    .setDialogBottom(true)
                    .setScreenOrientation(screenOrientation)
                    //协议弹出框样式
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertBackgroundColor(Color.WHITE)
                    .setPrivacyAlertWidth(290)
                    .setPrivacyAlertHeight(192)
                    .setPrivacyAlertCornerRadiusArray(intArrayOf(8, 8, 8, 8))
                    .setPrivacyAlertMaskAlpha(0.65f)
                    .setPrivacyAlertTitleTextSize(16)
                    .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertTitleContent(p.config.secondDialogTitleText)
                    .setPrivacyAlertTitleColor(Color.parseColor(p.config.secondDialogTitleColor))
                    .setPrivacyAlertTitleOffsetY(26)
                    .setPrivacyAlertContentTextSize(14)
                    .setPrivacyAlertContentColor(Color.parseColor(p.config.protocolColor))
                    .setPrivacyAlertContentBaseColor(Color.parseColor(p.config.secondDialogContentColor))
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(14)
                    .setPrivacyAlertBtnTextColor(Color.parseColor(p.config.secondDialogBtnDoneTextColor))
                    .setPrivacyAlertBtnBackgroundImgPath(p.config.secondDialogBtnDoneBackgroundFilePath)
                    .setPrivacyAlertBtnTextSize(16)
                    .setPrivacyAlertBtnWidth(112)
                    .setPrivacyAlertBtnHeigth(46)
                    .setPrivacyAlertBtnHorizontalMargin(20)
                    .setPrivacyAlertBtnGrivaty(intArrayOf(RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT))
                    .setPrivacyAlertBtnContent(p.config.secondDialogBtnDoneText)
                    .setPrivacyAlertEntryAnimation("in_activity")
                    .setPrivacyAlertExitAnimation("out_activity")
                    .create()
            )
            // The listener receives the caller's activity and is attached to
            // OneKeyLoginConfig.authHelper, the same helper configured above.
            val po = OneKeyLoginListener(activity)

            val loginController = OneKeyLoginConfig.loginController

            OneKeyLoginConfig.authHelper?.setAuthListener(po)

            OneKeyLoginConfig.sdkInitialized = false
        }

        LogUtil.debug(TAG,"mPhoneNumberAuthHelper getLoginToken")
        // Runs after all the page settings are registered on the helper, with a 5000 millisecond
        // timeout; it is also reached when the block above was skipped because the helper was
        // null.
        OneKeyLoginConfig.authHelper?.getLoginToken(activity, 5000)
        LogUtil.debug(TAG,"showLoadingDialog")
        // With a null activity no loading dialog is shown, though the token request above has
        // still been sent.
        if (activity != null){
            mLoadDialogCallback?.let {
                it.show(activity)
            } ?: run {
                // The built-in LoadingDialog is created once per activity and reused on later calls from it.
                if (OneKeyLoginConfig.privacyController == null || loadingDialogOwner?.get() !== activity){
                    OneKeyLoginConfig.privacyController = LoadingDialog(activity)
                    loadingDialogOwner = WeakReference(activity)
                }
                OneKeyLoginConfig.privacyController?.show()
            }
        }
    }
}
