package com.jm.clearmaster.sp.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import java.util.Locale

/**
 * A WebView that keeps the app's language: creating a WebView can reset the resources' locale to
 * the system one, so the locale seen before construction is put back.
 */
class LanguagesWebView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    locale: Locale
) : WebView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, android.R.attr.webViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, localeOf(context.resources.configuration))

    init {
        keepLocale(context.resources, locale)
    }

    private fun keepLocale(resources: Resources, locale: Locale) {
        val configuration = resources.configuration
        if (localeOf(configuration) != locale) {
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    private companion object {
        fun localeOf(configuration: Configuration): Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                configuration.locale
            }
    }
}
