/*
 * Runs the phone-number page of the SMS login. onViewCreated wires the back arrow, the get-code
 * button and the optional extra login entry. It also builds an agreement line with two
 * AgreementClickListener spans. clickProtocol and clickPrivacy open the matching URL in
 * PhoneLoginWebClientActivity. handleClick checks for an 11-digit number, then calls sendCode
 * either directly or from PhoneLoginDialog's action. sendCode posts the number to sendLoginSms off
 * the main thread. On code 200 it has PlNoteLoginActivity show the code page; otherwise it reports
 * onSmsSendFailed and shows a toast.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.raltevo.simple.AgreementClickListener
import com.raltevo.simple.AppStrings
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.DialogClickListener
import com.raltevo.simple.LogUtil
import com.raltevo.simple.OneKeyLoginApi
import com.raltevo.simple.PhoneInputBinding
import com.raltevo.simple.PhoneLoginDialog
import com.raltevo.simple.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SMS login's first page: the phone number, the agreement checkbox and "get code". The code
 * is sent only with the agreement ticked (otherwise PhoneLoginDialog asks first).
 */
class PlPhoneInputFrag : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the static handlers such as
     * onKeyboardHeightChanged must tolerate null.
     */
    var binding: PhoneInputBinding? = null

    /**
     * True from launch until the result or cancellation comes back; sendCode returns early while
     * it is set, so a double tap sends one request.
     */
    private var sending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = PhoneInputBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.ivPlBack.setOnClickListener(DialogClickListener(this))
        b.tvPlGetCode.setOnClickListener(ClickHandler2(b, this))
        // The Huawei ID entry shows where the caller asks for it (is_show_ali_login).
        if (activity?.intent?.getBooleanExtra("is_show_ali_login", false) == true) b.llPlHuaweiLogin.visibility = View.VISIBLE
        // The listener is set whether or not the entry is visible, and it only acts when the host
        // is PlNoteLoginActivity.
        b.llPlHuaweiLogin.setOnClickListener { (activity as? PlNoteLoginActivity)?.onHwLoginClicked() }

        val left = AppStrings.getAppString(R.string.str_pl_left_protocol_symbol)
        val right = AppStrings.getAppString(R.string.str_pl_right_protocol_symbol)
        // Each title is boxed in Ref.ObjectRef because AgreementClickListener takes the holder,
        // not the string.
        val userTitle = Ref.ObjectRef<String>()
        userTitle.element = left + AppStrings.getAppString(R.string.str_pl_str_protocol) + right
        val privacyTitle = Ref.ObjectRef<String>()
        privacyTitle.element = left + AppStrings.getAppString(R.string.str_pl_privacy_policy) + right
        val color = Color.parseColor("#FF7043")
        val text = SpannableStringBuilder(AppStrings.getAppString(R.string.str_pl_agreement_prefix))
        // Each span runs from the length before the title is appended to the length after it, so
        // it covers only the bracketed title. For example, a 10-character prefix and a 6-character
        // title give the span 10..16.
        var start = text.length
        text.append(userTitle.element)
        // The last argument tells the two links apart: 0 here and 1 for the privacy span.
        text.setSpan(AgreementClickListener(color, this, userTitle, SOURCE, 0), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.append(AppStrings.getAppString(R.string.str_pl_and))
        start = text.length
        text.append(privacyTitle.element)
        text.setSpan(AgreementClickListener(color, this, privacyTitle, SOURCE, 1), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        b.tvPlAgreement.text = text
        // LinkMovementMethod lets the spans receive taps; the transparent highlight hides the
        // colour a tapped link would otherwise show.
        b.tvPlAgreement.movementMethod = LinkMovementMethod.getInstance()
        b.tvPlAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun onDestroyView() {
        // Dropped before the super call so the view tree is not held after destruction. sendCode's
        // coroutine runs in viewLifecycleOwner's scope and is cancelled along with the view.
        binding = null
        super.onDestroyView()
    }

    /** Opens the user agreement titled [title]. */
    fun clickProtocol(title: String?, source: String) {
        // The URL is read from PhoneLoginHelper.mProtocolParams at click time.
        openAgreement(PhoneLoginHelper.mProtocolParams.userAgreementUrl, title)
    }

    /** Opens the privacy policy titled [title]. */
    fun clickPrivacy(title: String?, source: String) {
        openAgreement(PhoneLoginHelper.mProtocolParams.privacyUrl, title)
    }

    private fun openAgreement(url: String, title: String?) {
        // When the fragment is detached there is no context and nothing opens.
        val context = context ?: return
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtra("url", url)
        // The bracket symbols are stripped, so a span text of left + title + right arrives as just
        // the title; a null title stays null.
        intent.putExtra(
            "title",
            title?.replace(AppStrings.getAppString(R.string.str_pl_left_protocol_symbol), "")
                ?.replace(AppStrings.getAppString(R.string.str_pl_right_protocol_symbol), "")
        )
        startActivity(intent)
    }

    /** Sends the login code to [phone]; the code page opens when the server accepted it. */
    fun sendCode(phone: String) {
        if (sending) return
        // With no Retrofit instance yet, the method returns silently with no toast.
        val service = PhoneLoginHelper.mRetrofit?.create(OneKeyLoginApi::class.java) ?: return
        val params = PhoneLoginHelper.params
        val bean = OneKeyLoginRequestBean()
        bean.phone = phone
        // Set only after both early returns, so a missing service never leaves the flag stuck.
        sending = true
        viewLifecycleOwner.lifecycleScope.launch {
            val result: OneKeyLoginResultBean? = try {
                withContext(Dispatchers.IO) {
                    service.sendLoginSms(params.pkg, params.tk, "android", OneKeyLoginApi.TYPE_SMS, bean)
                }
            } catch (e: CancellationException) {
                // Reset before rethrowing so that a send cancelled with the view does not block
                // later sends from this fragment instance.
                sending = false
                throw e
            } catch (e: Exception) {
                LogUtil.error(PhoneLoginHelper.TAG, "sendLoginSms ${e.message}")
                null
            }
            sending = false
            // Only code 200 is success; a null result, a null message or any other code takes the
            // failure branch.
            if (result?.message?.code == 200) {
                (activity as? PlNoteLoginActivity)?.showVerifyPage(phone)
            } else {
                // A missing code is reported as "-1", the reason falls back to the code, and
                // messageInfo falls back to "net_err", so a network failure reports ("-1", "-1",
                // "net_err").
                val code = result?.message?.code?.toString() ?: "-1"
                PhoneLoginHelper.mPlCallback?.onSmsSendFailed(
                    code, result?.message?.reason ?: code, result?.message?.messageInfo ?: "net_err"
                )
                ToastUtils.show(R.string.str_pl_send_fail)
            }
        }
    }

    companion object {
        const val SOURCE = "sms_login"

        /** "Get code": a valid number and the ticked agreement send the code. */
        @JvmStatic
        fun handleClick(binding: PhoneInputBinding, frag: PlPhoneInputFrag, view: View?) {
            // Trimmed input; empty when the field's text is null.
            val phone = binding.etPlPhone.text?.toString()?.trim().orEmpty()
            // The number must be exactly 11 characters, all digits: "12345678901" passes, while
            // "1234567890" (10 digits) or "1234567890a" shows the error toast.
            if (phone.length != 11 || !phone.all { it.isDigit() }) {
                ToastUtils.show(R.string.str_pl_phone_error)
                return
            }
            // In both paths the code is sent with the box ticked, because the lambda given to
            // PhoneLoginDialog ticks it before sending.
            if (binding.cbPlAgree.isChecked) {
                frag.sendCode(phone)
            } else {
                // No dialog is shown when the fragment is detached.
                val context = frag.context ?: return
                PhoneLoginDialog(context) {
                    binding.cbPlAgree.isChecked = true
                    frag.sendCode(phone)
                }.show()
            }
        }

        /** The back arrow: leaves the SMS login as a cancel. */
        @JvmStatic
        fun onBackClick(frag: PlPhoneInputFrag, view: View?) {
            (frag.activity as? PlNoteLoginActivity)?.goBack()
        }

        /** Lifts the page above the soft keyboard. */
        @JvmStatic
        fun onKeyboardHeightChanged(frag: PlPhoneInputFrag, height: Int) {
            val root = frag.binding?.root ?: return
            // Only the bottom padding changes, to the reported height, so a height of 0 removes
            // the lift.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, height)
        }
    }
}
