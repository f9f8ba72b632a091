/*
 * Runs the SMS code page. onViewCreated shows the target phone, wires resend and login through
 * ClickHandler, and starts a CountDownTimer on the resend label. resendCode restarts the countdown
 * and posts sendLoginSms again. login checks for a six-character code and posts phone and code to
 * loginWithOneKey off the main thread. On code 200 it stores the returned token in AppSettings and
 * lets PlNoteLoginActivity finish. Failures report through PhoneLoginHelper.mPlCallback. The view
 * references and the timer live only between onCreateView and onDestroyView.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.raltevo.simple.AppSettings
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.DialogClickListener
import com.raltevo.simple.LogUtil
import com.raltevo.simple.OneKeyLoginApi
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.ViewBindingProvider
import com.raltevo.simple.ViewTextUpdater
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SMS login's code page ("extra_phone"): the code, a resend countdown and "log in", which
 * sends phone and code to /api/v1/user/login.
 */
class PlVerifyInputFrag : Fragment() {

    /** The countdown label's format; null uses str_pl_count_time_reset. */
    var resetTextResId: Int? = null

    /** Seconds before the code can be sent again. */
    var countdownSeconds = 60

    /**
     * Resolved on first access and then fixed for this instance.
     */
    val phone: String by lazy { ViewBindingProvider(this).invoke() as String }

    private var rootView: View? = null
    private var codeEdit: EditText? = null
    private var countdownText: AppCompatTextView? = null
    private var loginButton: TextView? = null
    /**
     * Replaced on every startCountdown and cancelled in onDestroyView.
     */
    private var timer: CountDownTimer? = null
    /**
     * Guards login only, so overlapping login requests are refused.
     */
    private var busy = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pl_fragment_verify_input, container, false)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivPlBack).setOnClickListener(DialogClickListener(this))
        view.findViewById<TextView>(R.id.tvPlPhone).text = getString(R.string.str_pl_verify_sent, phone)
        codeEdit = view.findViewById(R.id.etPlCode)
        countdownText = view.findViewById(R.id.tvPlCountdown)
        loginButton = view.findViewById(R.id.tvPlLogin)
        countdownText?.setOnClickListener(ClickHandler(this))
        loginButton?.setOnClickListener(ClickHandler(this))
        // Counting starts as soon as the page appears.
        startCountdown()
    }

    override fun onDestroyView() {
        // Cancelling first stops onTick and onFinish from writing to the label after the view is
        // gone.
        timer?.cancel()
        timer = null
        rootView = null
        codeEdit = null
        countdownText = null
        loginButton = null
        super.onDestroyView()
    }

    private fun startCountdown() {
        val label = countdownText ?: return
        // Any running timer is cancelled so a resend does not leave two timers writing to one
        // label.
        timer?.cancel()
        ViewTextUpdater(label, this, 0).invoke(null)
        val tick = ViewTextUpdater(label, this, 1)
        // The total is given in milliseconds: 60 seconds gives 60000, with a tick every 1000.
        timer = object : CountDownTimer(countdownSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds: 59001 ms shows 60, 59000 shows
                // 59, and 1 ms still shows 1.
                tick.invoke((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                // This turns the label into a resend prompt; handleClick routes taps on
                // tvPlCountdown to resendCode.
                label.isEnabled = true
                label.setText(R.string.str_pl_resend)
            }
        }.start()
    }

    /**
     * Null while PhoneLoginHelper.mRetrofit is null; callers then return without any feedback.
     */
    private fun service(): OneKeyLoginApi? = PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java)

    /** Sends the code again and restarts the countdown. */
    fun resendCode() {
        val service = service() ?: return
        val params = PhoneLoginHelper.params
        val bean = OneKeyLoginRequestBean()
        bean.phone = phone
        // The countdown restarts before the request completes and keeps running if the send fails.
        startCountdown()
        viewLifecycleOwner.lifecycleScope.launch {
            val result: OneKeyLoginResultBean? = try {
                withContext(Dispatchers.IO) {
                    service.sendLoginSms(params.pkg, params.tk, "android", OneKeyLoginApi.TYPE_SMS, bean)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends with the view; other errors
                // become null and fall into the failure report.
                throw e
            } catch (e: Exception) {
                null
            }
            // Anything but code 200 reports onSmsSendFailed with the same fallbacks as the phone
            // page: no response gives ("-1", "-1", "net_err").
            if (result?.message?.code != 200) {
                val code = result?.message?.code?.toString() ?: "-1"
                PhoneLoginHelper.mPlCallback?.onSmsSendFailed(
                    code, result?.message?.reason ?: code, result?.message?.messageInfo ?: "net_err"
                )
                ToastUtils.show(R.string.str_pl_send_fail)
            }
        }
    }

    /** Logs in with the phone and the typed code. */
    fun login() {
        val code = codeEdit?.text?.toString()?.trim().orEmpty()
        // Length is the only check: "123456" passes and "12345" shows the hint toast.
        if (code.length != 6) {
            ToastUtils.show(R.string.str_pl_code_hint)
            return
        }
        // The length check comes first, so a short code still shows the toast while a request is
        // running.
        if (busy) return
        val service = service() ?: return
        val params = PhoneLoginHelper.params
        val bean = OneKeyLoginRequestBean()
        bean.phone = phone
        bean.code = code
        // Set after the service check, so a missing Retrofit cannot leave the flag stuck.
        busy = true
        viewLifecycleOwner.lifecycleScope.launch {
            val result: OneKeyLoginResultBean? = try {
                withContext(Dispatchers.IO) {
                    service.loginWithOneKey(params.pkg, params.tk, "android", OneKeyLoginApi.TYPE_SMS, bean)
                }
            } catch (e: CancellationException) {
                busy = false
                throw e
            } catch (e: Exception) {
                LogUtil.error(PhoneLoginHelper.TAG, "sms login ${e.message}")
                null
            }
            busy = false
            if (result?.message?.code == 200) {
                // The token is stored before onLoginSuccess reports to the caller.
                AppSettings.token = result?.data?.token
                (activity as? PlNoteLoginActivity)?.onLoginSuccess()
            } else {
                // Failures are reported with the SMS login type and the same fallbacks, so a
                // failed request gives ("-1", "-1", "net_err"); no toast is shown here.
                val failCode = result?.message?.code?.toString() ?: "-1"
                PhoneLoginHelper.mPlCallback?.onLoginFailed(
                    PlNoteLoginActivity.LOGIN_TYPE,
                    failCode,
                    result?.message?.reason ?: failCode,
                    result?.message?.messageInfo ?: "net_err"
                )
            }
        }
    }

    companion object {
        /** The resend label and the login button. */
        @JvmStatic
        fun handleClick(frag: PlVerifyInputFrag, view: View?) {
            // Dispatches on the view id; a null view or any other id does nothing.
            when (view?.id) {
                R.id.tvPlCountdown -> frag.resendCode()
                R.id.tvPlLogin -> frag.login()
            }
        }

        /** The back arrow returns to the phone page. */
        @JvmStatic
        fun onBackClick(frag: PlVerifyInputFrag, view: View?) {
            (frag.activity as? PlNoteLoginActivity)?.goBack()
        }

        /** Lifts the page above the soft keyboard. */
        @JvmStatic
        fun onKeyboardHeightChanged(frag: PlVerifyInputFrag, height: Int) {
            // Null after onDestroyView, so a late keyboard event is ignored.
            val root = frag.rootView ?: return
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, height)
        }
    }
}
