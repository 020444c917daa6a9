/*
 * Drives the cleaning dashboard. It shows memory and storage usage percentages from a view model,
 * a clean-now or all-good status, and buttons that open the junk and memory scan screens. Each
 * resume asks the view model to refresh both usages in the fragment's lifecycle scope. It also
 * recomputes whether a day has passed since the stored last-clean time. Observers are bound to the
 * view lifecycle owner in onViewCreated, so they update the screen only while the view lives. Ad
 * consent is gathered on every view creation, but the privacy options form is shown only while a
 * stored flag is unset.
 */
package com.jm.clearmaster.sp.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.FragmentSpeedUpBinding
import com.jm.clearmaster.sp.common.BaseBindingFragment
import com.jm.clearmaster.sp.ui.activity.CleanMemoryScanActivity
import com.jm.clearmaster.sp.ui.activity.CleanRubbishScanActivity
import com.jm.clearmaster.sp.utils.PermissionMyUtils
import com.jm.clearmaster.sp.utils.PreUtils
import com.jm.clearmaster.sp.utils.ext.GoogleMobileAdsConsentManager
import com.jm.clearmaster.sp.viewmodel.SpeedUpFragmentViewModel
import com.jm.clearmaster.sp.viewmodel.shareViewModels

class SpeedUpFragment : BaseBindingFragment<FragmentSpeedUpBinding>() {
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    private val speedUpFragmentViewModel by shareViewModels<SpeedUpFragmentViewModel>("Morgan")


    private fun initAdsConsent() {
        // The flag is read before consent is gathered and is written as true only when the delayed
        // form is about to show, so later launches skip the form.
        val isLoadAdsConsent = PreUtils.get("ISLoadAdsConsent", false)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(requireActivity())
        googleMobileAdsConsentManager.gatherConsent { formError ->
            // The privacy options form is shown only once
            if (isLoadAdsConsent != true) {
                if (googleMobileAdsConsentManager.isFormAvailable) {
                    // Posting on a header text view delays the form by 1000 ms, and the flag is
                    // saved at that moment rather than earlier.
                    binding.includeSpeedUpHeadItem.tvMemoryUseRatio.postDelayed({
                        PreUtils.put("ISLoadAdsConsent", true)
                        googleMobileAdsConsentManager.presentPrivacyOptionsForm(requireActivity()) { formError ->
                            formError?.let {
                                ToastUtils.showShort(formError.message)
                            }
                        }
                    }, 1000)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Cleaning is suggested when the last clean is at least a day old
        (PreUtils.get("IS_CLEAN_TIME", System.currentTimeMillis() - 24 * 60 * 60 * 1000) as Long).let {
            speedUpFragmentViewModel.apply {
                reSetMemoryCache(this@SpeedUpFragment.lifecycleScope)
                reSetStorageCache(this@SpeedUpFragment.lifecycleScope)
                isNeedCleanNow.value = System.currentTimeMillis() - it >= 24 * 60 * 60 * 1000
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdsConsent()
        initClick()
        initData()
    }

    private fun initData() {
        binding.includeSpeedUpHeadItem.run {
            speedUpFragmentViewModel.usedMemoryRatio.observe(viewLifecycleOwner) {
                tvMemoryUseRatio.text = "$it%"
                // Converting through Float then Int truncates the fraction: a ratio of 45.7 shows
                // 45.7% as text but sets the progress to 45.
                progressBarMemory.progress = it.toFloat().toInt()
            }
            speedUpFragmentViewModel.usedStorageRatio.observe(viewLifecycleOwner) {
                tvStorageUseRatio.text = "$it%"
                progressBarStorage.progress = it.toFloat().toInt()
            }
        }
    }

    private fun initView() {
        // True means the last clean is at least a day old. The text pair changes whenever onResume
        // sets a new value.
        speedUpFragmentViewModel.isNeedCleanNow.observe(viewLifecycleOwner) {
            binding.includeSpeedUpDetailItem.run {
                when (it) {
                    true -> {
                        tvCleanBigStatus.text = getString(R.string.junk_files)
                        tvCleanSmallStatus.text = getString(R.string.wait_clean)
                    }
                    false -> {
                        tvCleanBigStatus.text = getString(R.string.good)
                        tvCleanSmallStatus.text = getString(R.string.best_state)
                    }
                }
            }
        }
    }

    private fun initClick() {
        binding.includeSpeedUpButtonItem.run {
            rlCleanRubbishDetail.setOnClickListener {
                // The junk scan opens only when the permission check reports true. On false,
                // nothing further happens here.
                PermissionMyUtils().checkExternalPermission(requireContext()) {
                    if (it) {
                        ActivityUtils.startActivity(CleanRubbishScanActivity::class.java)
                    }
                }
            }
            rlMemoryItemDetail.setOnClickListener {
                // The memory scan opens directly, with no permission check.
                ActivityUtils.startActivity(CleanMemoryScanActivity::class.java)
            }
        }
        binding.includeSpeedUpDetailItem.run {
            btnOneKeyClean.setOnClickListener {
                // Uses the same permission gate and target as the junk item row above.
                PermissionMyUtils().checkExternalPermission(requireContext()) {
                    if (it) {
                        ActivityUtils.startActivity(CleanRubbishScanActivity::class.java)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
