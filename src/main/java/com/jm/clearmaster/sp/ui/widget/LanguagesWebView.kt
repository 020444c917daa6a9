package com.jm.clearmaster.sp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the web page screen, created from its layout.
 */
class LanguagesWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
