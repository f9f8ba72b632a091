package com.callaren.phonelogin.page

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.ActivityPlNoteCodeBinding
import com.raltevo.simple.PlNoteLoginViewFactory

/**
 * The SMS login: the phone number page, then the code page (both in pl_nav_host_fragment). The
 * one-key login opens it when the carrier login fails ("open_type"), and asks for its Huawei ID
 * entry with "is_show_ali_login".
 */
class PlNoteLoginActivity : AppCompatActivity() {

    val binding by lazy { PlNoteLoginViewFactory(this, 1).invoke() as ActivityPlNoteCodeBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(PhoneLoginHelper.mPhoneStyleRes)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = goBack()
        })
        if (savedInstanceState == null) {
            // The first page is added once the content view is laid out.
            binding.root.post(ActionRunnable(this))
        }
        PhoneLoginHelper.mPlCallback?.onSmsLoginShown(LOGIN_TYPE)
    }

    /** The phone number page, first in the container. */
    fun showPhonePage() {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.pl_nav_host_fragment, PlPhoneInputFrag())
            .commit()
    }

    /** The code page for [phone], after the code was sent; back returns to the phone page. */
    fun showVerifyPage(phone: String) {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        val fragment = PlVerifyInputFrag()
        fragment.arguments = Bundle().apply { putString("extra_phone", phone) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.pl_nav_host_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** The code page pops back to the phone page; the phone page cancels the login. */
    fun goBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            PhoneLoginHelper.mPlCallback?.onLoginCancel(LOGIN_TYPE)
            PlNoteLoginViewFactory(this, 0).invoke()
        }
    }

    /** The server accepted the code: the caller is told, and the page closes. */
    fun onLoginSuccess() {
        PhoneLoginHelper.mPlCallback?.onLoginSuccess(LOGIN_TYPE)
        PlNoteLoginViewFactory(this, 0).invoke()
    }

    /** The Huawei ID entry: the caller's Huawei login takes over, and the page closes. */
    fun onHwLoginClicked() {
        PhoneLoginHelper.mPlCallback?.onHwLoginClicked(LOGIN_TYPE)
        PlNoteLoginViewFactory(this, 0).invoke()
    }

    companion object {
        /** The login type the SMS pages report (the one-key page reports "one_key_login"). */
        const val LOGIN_TYPE = "note_login"

        @JvmStatic
        fun runPostedTask(activity: PlNoteLoginActivity) {
            activity.showPhonePage()
        }
    }
}
