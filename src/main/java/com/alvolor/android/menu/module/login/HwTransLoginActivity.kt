/*
 * Hosts a silent sign-in with no visible content: on creation it applies the window style and
 * calls PayHelper.instance.silentSignIn with an HwLoginCallback bound to this activity. Every
 * activity result delivered here is forwarded to SkuRepository.handleActivityResult. The lazily
 * built LoadingDialog is exposed through getLoginHelper.
 */
package com.alvolor.android.menu.module.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.raltevo.simple.PayHelper
import com.raltevo.simple.HwLoginCallback
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.SkuRepository
import com.raltevo.simple.WindowStyleUtils

class HwTransLoginActivity : AppCompatActivity() {

    private val loadingDialog by lazy { LoadingDialog(this) }

    fun getLoginHelper(): LoadingDialog = loadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyWindowStyle(window, true)
        // An empty ImageView with color 0, which is fully transparent ARGB, is the whole content,
        // so nothing visible covers the screen underneath.
        ImageView(this).also {
            it.setBackgroundColor(0)
            setContentView(it)
        }
        PayHelper.instance.silentSignIn(this, HwLoginCallback(this))
    }

    /** The Huawei sign-in screen's answer (request code 61002) goes to the pay module. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request and result codes are passed on unchanged, and any filtering by request code
        // happens inside SkuRepository.
        super.onActivityResult(requestCode, resultCode, data)
        SkuRepository.handleActivityResult(requestCode, resultCode, data)
    }
}
