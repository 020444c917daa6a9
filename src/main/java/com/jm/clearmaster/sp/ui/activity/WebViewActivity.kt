/*
 * Shows a web page whose URL and header title arrive as intent extras under the TITLE_NAME and
 * LOAD_URL keys. onCreate reads the extras, enables JavaScript, installs the two client classes
 * and then loads the URL. The back key first walks back through the WebView's history and leaves
 * the activity only when no earlier page remains. Link navigation stays inside this WebView, and
 * each page title that arrives is passed to setTitle.
 */
package com.jm.clearmaster.sp.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jm.clearmaster.databinding.ActivityWebViewBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>(false) {
    private lateinit var titleName: String
    private lateinit var loadUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // A missing extra becomes an empty string rather than null.
            titleName = intent.getStringExtra(TITLE_NAME) ?: ""
            loadUrl = intent.getStringExtra(LOAD_URL) ?: ""
        }
        binding.includeBaseHeadTitle.tvTitle.text = titleName

        binding.includeBaseHeadTitle.ivBack.setOnClickListener {
            finish()
        }

        binding.webView.settings.javaScriptEnabled = true         // 支持js
        // The clients are set before loadUrl, so the first load already goes through them.
        binding.webView.webViewClient = MyClient()
        binding.webView.webChromeClient = MyWebChromeClient()

        binding.webView.loadUrl(loadUrl)
    }

    /**
     * 重写back键
     * 在Webview中如果有历史记录，回到上一条记录并让计数减1
     * 如果不进行重写，程序会回退到上一个页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //重写back的动作，回到webview上一条历史点击记录
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            //返回上一页面
            binding.webView.goBack()
            // Returning true consumes the key, so the activity is not finished while history
            // remains.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // WebViewClient主要帮助WebView处理各种通知、请求事件的
    inner class MyClient : WebViewClient() {
        /**
         * Loads every requested URL in this same view and returns true, so the WebView does its
         * own loading of the link instead of its default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            //加载完成
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            //开始加载
            super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、
     */
    inner class MyWebChromeClient : WebChromeClient() {
        //获取Web页中的title，用来设置自己的title
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Activity.setTitle changes the activity title, not the tvTitle text in the included
            // header, which keeps the value from the intent extra.
            setTitle(title)
        }

        //获取加载进度，可以用于设置进度条
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object {
        /**
         * Extra keys that callers must use when they build the intent for this screen.
         */
        const val TITLE_NAME = "titleName"
        const val LOAD_URL = "loadUrl"
    }
}
