/*
 * Base activity that inflates the binding for its VB type argument, makes it the content view,
 * optionally registers itself with the default EventBus and colours the status bar. The order in
 * onCreate matters: binding is assigned before anything reads it, and the theme is applied only
 * after the content view exists. onDestroy unregisters whenever the activity is registered, and
 * attachBaseContext wraps the incoming context with ContextWrapperUtil.
 */
package com.jm.clearmaster.sp.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.jm.clearmaster.R
import contextwrapper.ContextWrapperUtil
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarUtil
import statusbar.setDarkFont
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding>(
    private val isDarkTheme: Boolean? = true,
    private val isNeedEventBus: Boolean? = false
) : AppCompatActivity() {
    lateinit var binding: VB
        protected set
    private fun initTheme() {
        // Any value but true, null included, takes the light branch with its dark status bar font.
        if (isDarkTheme != true) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_status_bar))
            setDarkFont(this)
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_bg))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewBindingUtil.inflate(this, layoutInflater)
        setContentView(binding.root)
        if (isNeedEventBus == true) {
            EventBus.getDefault().register(this)
        }
        initTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            ContextWrapperUtil.wrap(newBase)
        )
    }
}
