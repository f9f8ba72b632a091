/*
 * Shows a translated document in a WebView built in code and saves the translated file on request.
 * The four extras written by start fill url, dstContent, downloadUrl and fileName; showTranslation
 * marks the first tab and loads dstContent, and the second tab is handled by
 * ResultActivityClickAction. A long press on the first tab runs checkStoragePermission in a
 * coroutine, and onStoragePermissionGranted gets the bytes, by decoding a base64 data URL or by an
 * HTTP GET on the shared OkHttp client, writes them under Download and hands success to
 * ExportSuccessCoroutine or any exception to ExportErrorHandler.
 */
package com.alvolor.android.menu.module.document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.raltevo.simple.ActivityDocumentTransResultBinding
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.DocWebChromeClient
import com.raltevo.simple.DownloadProgressDialog
import com.raltevo.simple.ExportErrorHandler
import com.raltevo.simple.ExportSuccessCoroutine
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.ProgressHelper
import com.raltevo.simple.ResultActivityClickAction
import com.raltevo.simple.ServiceLocator
import com.raltevo.simple.checkStoragePermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * A translated document: the first tab shows the translation, the second the original; a long
 * press on the translation tab saves the translated file.
 */
class DocTransResultActivity : BaseBindingActivity<ActivityDocumentTransResultBinding>(R.layout.activity_document_trans_result) {

    /**
     * Wraps the horizontal bar added over the WebView in initViews; stays null without a container
     * and is dismissed in onDestroy.
     */
    var progressHelper: ProgressHelper? = null
    var loadingDialog: LoadingDialog? = null
    var progressDialog: DownloadProgressDialog? = null

    /**
     * Lazy, first touched in initViews; onDestroy destroys it.
     */
    val webView by lazy { WebView(this) }

    /** The original document, shown by the second tab (ResultActivityClickAction). */
    var url: String? = null
    /**
     * Loaded by the WebView; when started from DocumentTransFragment it is a base64 data URL of
     * the translated text.
     */
    var dstContent: String = ""
    /**
     * Either a data: URL, whose part after base64, is decoded, or an address fetched over HTTP.
     */
    var downloadUrl: String = ""
    /**
     * Written as document.txt when empty.
     */
    var fileName: String = ""

    fun getLogTag(): String = "DocTransResultActivity"

    override fun initViews(savedInstanceState: Bundle?) {
        url = intent.getStringExtra(KEY_SRC)
        dstContent = intent.getStringExtra(KEY_DST).orEmpty()
        downloadUrl = intent.getStringExtra(KEY_URL).orEmpty()
        fileName = intent.getStringExtra(KEY_NAME).orEmpty()
        loadingDialog = LoadingDialog(this)

        val container = binding?.webContainer
        if (container != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the WebView fills the container and the
            // bar, added after it, spans the width on top.
            container.addView(webView, FrameLayout.LayoutParams(-1, -1))
            val progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
            container.addView(progressBar, FrameLayout.LayoutParams(-1, -2))
            progressHelper = ProgressHelper(progressBar)
        }
        webView.settings.allowContentAccess = true
        webView.webChromeClient = DocWebChromeClient(this)

        binding?.backButton?.setOnClickListener { finish() }
        binding?.firstTab?.setOnClickListener { showTranslation() }
        binding?.secondTab?.setOnClickListener { ResultActivityClickAction(this).invoke(it) }
        // Returning true consumes the long press, so the first tab's click does not fire as well.
        binding?.firstTab?.setOnLongClickListener {
            lifecycleScope.launch { checkStoragePermission(this@DocTransResultActivity) }
            true
        }
        showTranslation()
    }

    fun showTranslation() {
        binding?.firstTab?.let { selectTab(this, it, true) }
        binding?.secondTab?.let { selectTab(this, it, false) }
        // loadUrl takes the data URL form as well as a web address.
        webView.loadUrl(dstContent)
    }

    /** Saves the translated file into the TranslatorSimple folder under Download, which ExportSuccessCoroutine names. */
    fun onStoragePermissionGranted() {
        val dialog = DownloadProgressDialog()
        progressDialog = dialog
        dialog.show(supportFragmentManager, "DownloadProgressDialog")
        lifecycleScope.launch {
            try {
                // Data URLs need no network: only the text after base64, is decoded, so everything
                // before it, including the MIME type, is ignored.
                val bytes = if (downloadUrl.startsWith("data:")) {
                    Base64.decode(downloadUrl.substringAfter("base64,"), Base64.DEFAULT)
                } else {
                    val locator = ServiceLocator.getInstance()
                    // getRetrofit() is called before okHttpClient is read; if the client is still
                    // null, the !! throws and the catch below handles it like any other failure.
                    locator.getRetrofit()
                    val client = locator.okHttpClient!!
                    withContext(Dispatchers.IO) {
                        // execute blocks, so it runs on the IO dispatcher; use closes the
                        // response, and any status outside 200 to 299 becomes an IOException such
                        // as HTTP 404.
                        client.newCall(Request.Builder().url(downloadUrl).build()).execute().use {
                            if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                            it.body!!.bytes()
                        }
                    }
                }
                withContext(Dispatchers.IO) {
                    // mkdirs creates the folder on first export and does nothing when it exists;
                    // writeBytes replaces a file of the same name.
                    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TranslatorSimple")
                    dir.mkdirs()
                    File(dir, fileName.ifEmpty { "document.txt" }).writeBytes(bytes)
                }
                // Runs only after the write finished without throwing.
                ExportSuccessCoroutine(this@DocTransResultActivity).run()
            } catch (e: Exception) {
                (progressDialog as DownloadProgressDialog?)?.dismissAllowingStateLoss()
                // Any exception from decoding, the request or the write ends here, after the
                // progress dialog is dismissed.
                ExportErrorHandler(this@DocTransResultActivity).invoke(e)
            }
        }
    }

    override fun onDestroy() {
        // The WebView and the progress helper are released so neither outlives the activity.
        webView.destroy()
        progressHelper?.dismiss()
        super.onDestroy()
    }

    companion object {
        const val KEY_SRC = "key_src_content"
        const val KEY_DST = "key_dst_content"
        const val KEY_URL = "key_download_url"
        const val KEY_NAME = "key_file_name"

        /** Marks a tab as the one shown (or not). */
        @JvmStatic
        fun selectTab(activity: DocTransResultActivity, tab: TextView, selected: Boolean) {
            tab.isSelected = selected
            // The selected tab draws at full opacity, the other at half.
            tab.alpha = if (selected) 1f else 0.5f
        }

        @JvmStatic
        fun start(context: Context, srcContent: String, dstContent: String, downloadUrl: String, fileName: String) {
            val intent = Intent(context, DocTransResultActivity::class.java)
            intent.putExtra(KEY_SRC, srcContent)
            intent.putExtra(KEY_DST, dstContent)
            intent.putExtra(KEY_URL, downloadUrl)
            intent.putExtra(KEY_NAME, fileName)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
