/*
 * Scanning screen that starts the app-info load on the shared CleanMemoryScanViewModel, shows each
 * progress value delivered as a CleanMemoryScanNumEvent, and moves on to CleanMemoryListActivity
 * when that value reads "100.0". Because the view model is shared under the "CleanMemory" key, the
 * list screen reads the same data. Both the back button and the back key open FullScreenAdActivity
 * with jumpType "finishToMain" and close this screen.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.blankj.utilcode.util.ActivityUtils
import com.jm.clearmaster.databinding.ActivityCleanMemoryScanBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.event.CleanMemoryScanNumEvent
import com.jm.clearmaster.sp.viewmodel.CleanMemoryScanViewModel
import com.jm.clearmaster.sp.viewmodel.shareViewModels

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class CleanMemoryScanActivity : BaseBindingActivity<ActivityCleanMemoryScanBinding>(true, true) {

    // Shared with CleanMemoryListActivity through the "CleanMemory" store
    private val cleanMemoryScanViewModel by shareViewModels<CleanMemoryScanViewModel>("CleanMemory")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        cleanMemoryScanViewModel.initAppInfoData(this)

        binding.btBack.setOnClickListener {
            ActivityUtils.startActivity(Intent(this, FullScreenAdActivity::class.java).putExtra("jumpType", "finishToMain"))
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press is consumed by returning true; only the back key leads anywhere.
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {
                ActivityUtils.startActivity(Intent(this, FullScreenAdActivity::class.java).putExtra("jumpType", "finishToMain"))
                finish()
            }
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CleanMemoryScanNumEvent) {
        // The subscription delivers on the main thread, so the text view can be set directly.
        binding.scanCenterView.scanMemoryNum.text = event.scanNum

        // "100.0" marks a finished scan
        if (event.scanNum == "100.0" && !isFinishing){
            ActivityUtils.startActivity(Intent(this, CleanMemoryListActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
