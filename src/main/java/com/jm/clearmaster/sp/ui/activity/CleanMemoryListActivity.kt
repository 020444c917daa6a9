/*
 * Lists running apps found by the shared scan view model and lets the user stop them one at a time
 * through the system app details screen. onCreate records how many packages are active, sets up
 * the list and buttons, and observes the view model's app list. onResume asks the view model to
 * reload, so each return from settings pushes a fresh list through the observer, which updates the
 * adapter and the on-screen count. The Complete button reports the starting count minus the latest
 * list size to CleanCompleteActivity.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanMemoryListBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.ui.adapter.CleanMemoryListAdapter
import com.jm.clearmaster.sp.utils.AnimatorUtils
import com.jm.clearmaster.sp.utils.AppMyUtils
import com.jm.clearmaster.sp.viewmodel.CleanMemoryScanViewModel
import com.jm.clearmaster.sp.viewmodel.shareViewModels

class CleanMemoryListActivity : BaseBindingActivity<ActivityCleanMemoryListBinding>() {

    /**
     * Active package count taken once in initView and never refreshed, so it stays the baseline
     * for the closed-app tally.
     */
    private var originalApkNum = 0
    /**
     * Size of the latest list emitted by the view model; stays 0 until the first emission arrives.
     */
    private var afterChangeApkNum = 0
    // Shared with CleanMemoryScanActivity through the "CleanMemory" store
    private val cleanMemoryScanViewModel by shareViewModels<CleanMemoryScanViewModel>("CleanMemory")
    private val cleanMemoryListAdapter by lazy { CleanMemoryListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initClick()
    }

    private fun initClick() {
        binding.btBack.setOnClickListener {
            ActivityUtils.startActivity(Intent(this, FullScreenAdActivity::class.java).putExtra("jumpType", "finishToMain"))
            finish()
        }

        binding.btComplete.setOnClickListener {
            // The closed count is baseline minus current, e.g. 12 active at start and 9 still
            // listed gives 3, formatted into the string resource and passed as HTML-decoded text
            // under the "CleanTips" extra.
            ActivityUtils.startActivity(Intent(this, CleanCompleteActivity::class.java).putExtra(
                "CleanTips", EncodeUtils.htmlDecode(getString(R.string.close_app_success, originalApkNum - afterChangeApkNum)).toString()
            ))
            finish()
        }

        // The stop button's id must be registered before its clicks reach the child click listener
        // below.
        cleanMemoryListAdapter.addChildClickViewIds(R.id.item_bt_stop_run)

        cleanMemoryListAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.item_bt_stop_run -> {
                    // Opens the system settings page for the tapped row's package; nothing is
                    // stopped here, the user acts there and onResume reloads the list on return.
                    AppUtils.launchAppDetailsSettings(cleanMemoryListAdapter.data[position].appPackageName)
                }
            }
        }
    }

    // The back key is swallowed; the screen is left through its buttons
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    private fun initView() {
        originalApkNum = AppMyUtils().getActivePackages(applicationContext).size

        binding.includeCleanMemoryListButton.cleanMemoryRecycle.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = cleanMemoryListAdapter
            layoutAnimation = AnimatorUtils().getLayoutAnimation(this@CleanMemoryListActivity)
        }

        // With a null LiveData no observer is attached, and the list and count stay unset.
        cleanMemoryScanViewModel.rubbishApkItemInfo?.observe(this){
            afterChangeApkNum = it.size

            cleanMemoryListAdapter.setList(it)

            binding.appBackRunNum.text = EncodeUtils.htmlDecode(getString(R.string.app_back_run_num, cleanMemoryListAdapter.data.size.toString()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets the list and count catch up after returning from the app
        // details settings.
        cleanMemoryScanViewModel.initAppInfoData(this)
    }

}
