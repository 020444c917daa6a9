/*
 * Shows the scanned rubbish in three collapsible groups: redundant files, APK files and screen
 * files. Each group has its own list, size label and select-all checkbox, and the screen shows a
 * total on the button that starts deletion. The lists, adapters, sizes and select-all flags all
 * live in the shared CleanRubbishViewModel. The activity observes that view model and writes back
 * only the select-all flags. onCreate wires views and observers before clicks, and both the back
 * button and the back key leave through FullScreenAdActivity.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanRubbishListBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.utils.Formatter
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import com.jm.clearmaster.sp.viewmodel.shareViewModels

class CleanRubbishListActivity :
    BaseBindingActivity<ActivityCleanRubbishListBinding>() {

    // Shared with the other clean-rubbish screens through the "CleanRubbish" store
    private val cleanRubbishViewModel by shareViewModels<CleanRubbishViewModel>("CleanRubbish")

    /**
     * Expand state of the redundant-files group. It lives in the activity, not the shared view
     * model, so it is true again whenever the activity is recreated.
     */
    private var isRedunViewOpen = true

    /**
     * Expand state of the APK group, handled the same way as the redundant-files flag.
     */
    private var isApkViewOpen = true

    /**
     * Expand state of the screen-files group, handled the same way as the redundant-files flag.
     */
    private var isScreenViewOpen = true

    /**
     * Only writes state: it flips local expand flags or view-model select-all flags, and the
     * observers registered in initView redraw the icons from those flags.
     */
    private fun initClick() {
        // Does the same as the back-key branch in onKeyDown, so both ways out pass through the ad
        // page with "finishToMain".
        binding.btBack.setOnClickListener {
            val intent = Intent(this, FullScreenAdActivity::class.java)
            intent.putExtra("jumpType", "finishToMain")
            ActivityUtils.startActivity(intent)
            finish()
        }

        binding.mainItemRongyu.apply {
            llMainOpenOrClose.setOnClickListener {
                // Collapsing hides only the RecyclerView and keeps the group header visible. The
                // icon is slide_down while open and slide_up while closed.
                isRedunViewOpen = !isRedunViewOpen
                if (isRedunViewOpen) {
                    binding.recyclerViewRongyu.visibility = View.VISIBLE
                    ivChangeStatus.setImageResource(R.mipmap.slide_down)
                } else {
                    binding.recyclerViewRongyu.visibility = View.GONE
                    ivChangeStatus.setImageResource(R.mipmap.slide_up)
                }
            }
            ivMainSelect.setOnClickListener {
                // Assumes the flag already holds a value, because !! on an unset value throws. The
                // new value fires the isRedunViewAllSelect observer, which redraws the checkbox
                // and calls refreshAllChooseData.
                cleanRubbishViewModel.isRedunViewAllSelect.value =
                    !cleanRubbishViewModel.isRedunViewAllSelect.value!!
            }
        }

        binding.mainItemApk.apply {
            llMainOpenOrClose.setOnClickListener {
                isApkViewOpen = !isApkViewOpen
                if (isApkViewOpen) {
                    binding.recyclerViewApk.visibility = View.VISIBLE
                    ivChangeStatus.setImageResource(R.mipmap.slide_down)
                } else {
                    binding.recyclerViewApk.visibility = View.GONE
                    ivChangeStatus.setImageResource(R.mipmap.slide_up)
                }
            }
            ivMainSelect.setOnClickListener {
                cleanRubbishViewModel.isApkViewAllSelect.value =
                    !cleanRubbishViewModel.isApkViewAllSelect.value!!
            }
        }

        binding.mainItemScreen.apply {
            llMainOpenOrClose.setOnClickListener {
                isScreenViewOpen = !isScreenViewOpen
                if (isScreenViewOpen) {
                    binding.recyclerViewScreen.visibility = View.VISIBLE
                    ivChangeStatus.setImageResource(R.mipmap.slide_down)
                } else {
                    binding.recyclerViewScreen.visibility = View.GONE
                    ivChangeStatus.setImageResource(R.mipmap.slide_up)
                }
            }
            ivMainSelect.setOnClickListener {
                cleanRubbishViewModel.isScreenViewAllSelect.value =
                    !cleanRubbishViewModel.isScreenViewAllSelect.value!!
            }
        }

        // The test works on the text form of the total: 0 becomes "0" and stops here. A null total
        // becomes "null", which passes the test and goes on to checkDeleteFile.
        binding.btnAllRubbishData.setOnClickListener {
            // Nothing selected for deletion
            if (cleanRubbishViewModel.totalRubbishSize.value.toString().startsWith("0")) {
                ToastUtils.showShort(getString(R.string.please_select_delete))
                return@setOnClickListener
            }
            // Runs before the next screen starts and before this one finishes, so the work is done
            // on the view model while this screen still holds it.
            cleanRubbishViewModel.checkDeleteFile()
            ActivityUtils.startActivity(CleanRubbishNowActivity::class.java)
            finish()
        }

    }

    /**
     * Each list observer sets its whole group's visibility from the list's emptiness, then hands
     * the rows to the adapter that initView already attached.
     */
    private fun initData() {
        cleanRubbishViewModel.rubbishRedunInfoList.observe(this, Observer {
            if (it.isEmpty()) {
                binding.mainItemRongyu.root.visibility = View.GONE
            } else {
                binding.mainItemRongyu.root.visibility = View.VISIBLE
            }
            // setList replaces the shared adapter's rows, so a list delivered again (to a recreated
            // screen) shows no duplicates.
            cleanRubbishViewModel.rubbishRedunAdapter.setList(it)
        })
        cleanRubbishViewModel.rubbishApkInfoList.observe(this, Observer {
            if (it.isEmpty()) {
                binding.mainItemApk.root.visibility = View.GONE
            } else {
                binding.mainItemApk.root.visibility = View.VISIBLE
            }
            cleanRubbishViewModel.rubbishApkAdapter.setList(it)
        })
        cleanRubbishViewModel.rubbishScreenInfoList.observe(this, Observer {
            if (it.isEmpty()) {
                binding.mainItemScreen.root.visibility = View.GONE
            } else {
                binding.mainItemScreen.root.visibility = View.VISIBLE
            }
            cleanRubbishViewModel.rubbishScreenAdapter.setList(it)
            // Only the screen-files observer calls reSetAllData, and it does so after setList, so
            // the adapter already holds the new rows.
            cleanRubbishViewModel.reSetAllData()
        })
    }

    /**
     * Must run before initData. It attaches the shared adapters, so the first setList calls land
     * in lists that are already showing.
     */
    private fun initView() {
        binding.mainItemRongyu.apply {
            tvMainTitle.text = getString(R.string.rongyu_file)
        }
        binding.mainItemApk.apply {
            tvMainTitle.text = getString(R.string.apk_files)

        }
        binding.mainItemScreen.apply {
            tvMainTitle.text = getString(R.string.screen_files)
        }

        binding.recyclerViewRongyu.apply {
            val layoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
            // Nested scrolling is turned off for each list, so the list does not join its parent
            // in nested scrolling.
            isNestedScrollingEnabled = false
            adapter = cleanRubbishViewModel.rubbishRedunAdapter
        }

        binding.recyclerViewApk.apply {
            val layoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
            isNestedScrollingEnabled = false
            adapter = cleanRubbishViewModel.rubbishApkAdapter
        }

        binding.recyclerViewScreen.apply {
            val layoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
            isNestedScrollingEnabled = false
            adapter = cleanRubbishViewModel.rubbishScreenAdapter
        }

        // LiveData delivers its current value on registration, so if the flag is already set the
        // icon is drawn and refreshAllChooseData runs at once.
        cleanRubbishViewModel.isRedunViewAllSelect.observe(this, Observer {
            if (it) {
                binding.mainItemRongyu.ivMainSelect.setImageResource(R.mipmap.checkbox_selected)
            } else {
                binding.mainItemRongyu.ivMainSelect.setImageResource(R.mipmap.checkbox_normal)
            }
            cleanRubbishViewModel.refreshAllChooseData()
        })

        cleanRubbishViewModel.isApkViewAllSelect.observe(this, Observer {
            if (it) {
                binding.mainItemApk.ivMainSelect.setImageResource(R.mipmap.checkbox_selected)
            } else {
                binding.mainItemApk.ivMainSelect.setImageResource(R.mipmap.checkbox_normal)
            }
            cleanRubbishViewModel.refreshAllChooseData()
        })

        cleanRubbishViewModel.isScreenViewAllSelect.observe(this, Observer {
            if (it) {
                binding.mainItemScreen.ivMainSelect.setImageResource(R.mipmap.checkbox_selected)
            } else {
                binding.mainItemScreen.ivMainSelect.setImageResource(R.mipmap.checkbox_normal)
            }
            cleanRubbishViewModel.refreshAllChooseData()
        })

        // The per-group labels come from the getters rather than from the observed value, so they
        // refresh only when the total changes. The total is shown split into a number and a unit
        // label.
        cleanRubbishViewModel.totalRubbishSize.observe(this, Observer {
            try {
                binding.mainItemRongyu.tvMainData.text =
                    Formatter.formatFileSizeLabel(cleanRubbishViewModel.getRubbishRedunData())
                binding.mainItemApk.tvMainData.text =
                    Formatter.formatFileSizeLabel(cleanRubbishViewModel.getRubbishApkData())
                binding.mainItemScreen.tvMainData.text =
                    Formatter.formatFileSizeLabel(cleanRubbishViewModel.getRubbishScreenData())

                binding.tvAllRubbishData.text = Formatter.formatFileSize(it)
                binding.tvAllRubbishLabel.text = Formatter.formatFileLabel(it)
                // The same number and unit are joined and passed into the has_rubbish_data string.
                // htmlDecode then turns any HTML entities or markup in that text into plain
                // characters.
                binding.btnAllRubbishData.text = EncodeUtils.htmlDecode(
                    getString(
                        R.string.has_rubbish_data,
                        "${Formatter.formatFileSize(it)}${Formatter.formatFileLabel(it)}"
                    )
                )
            } catch (e: Exception) {
            }
        })

        // Sets the group checkbox from the group size: 0 or less shows checkbox_normal, anything
        // positive shows checkbox_selected. Whichever observer fires last wins the icon, this one
        // or the select-all one. For example, selecting all in an empty group ends with the normal
        // icon if a size of 0 arrives afterwards.
        cleanRubbishViewModel.totalRedunSize.observe(this, Observer {
            if (it <= 0) {
                binding.mainItemRongyu.ivMainSelect.setImageResource(R.mipmap.checkbox_normal)
            } else {
                binding.mainItemRongyu.ivMainSelect.setImageResource(R.mipmap.checkbox_selected)
            }
        })

        cleanRubbishViewModel.totalApkSize.observe(this, Observer {
            if (it <= 0) {
                binding.mainItemApk.ivMainSelect.setImageResource(R.mipmap.checkbox_normal)
            } else {
                binding.mainItemApk.ivMainSelect.setImageResource(R.mipmap.checkbox_selected)
            }
        })

        cleanRubbishViewModel.totalScreenSize.observe(this, Observer {
            if (it <= 0) {
                binding.mainItemScreen.ivMainSelect.setImageResource(R.mipmap.checkbox_normal)
            } else {
                binding.mainItemScreen.ivMainSelect.setImageResource(R.mipmap.checkbox_selected)
            }
        })

        // Runs once all the observers above are registered. The screen-files list observer in
        // initData calls it again each time that list arrives.
        cleanRubbishViewModel.reSetAllData()
    }

    /**
     * The order matters: views and observers are set up first, then list data, then clicks, so no
     * click can flip a flag before its observer exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initClick()
    }

    /**
     * Returns true for every key code, so all keys are reported as handled here, not only back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back leaves through the full-screen ad page, which then returns to main
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this, FullScreenAdActivity::class.java)
            intent.putExtra("jumpType", "finishToMain")
            ActivityUtils.startActivity(intent)
            finish()
        }
        return true
    }

}
