/*
 * Shows an about screen and routes each of its rows to an action. The header title and three item
 * rows get their text first, then click listeners are attached, both after the base class has run
 * its onCreate. Back closes the screen. The update row asks the server about the installed version
 * and answers with a toast or a store link. The agreement and privacy rows each open
 * WebViewActivity, passing a title and an address as extras.
 */
package com.jm.clearmaster.sp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityAboutUsBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.model.UpdateEntity
import com.jm.clearmaster.sp.utils.AppMyUtils
import com.jm.clearmaster.sp.utils.ext.showLoadingGo
import ehttp.EHttp

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>(false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initClick()
    }

    private fun initView() {
        binding.includeBaseHeadTitle.tvTitle.text = getString(R.string.about)
        binding.itemUpdate.tvTitle.text = getString(R.string.check_for_updates)
        // Only the update row is made to show its version field, filled with the installed version
        // name; the other rows leave that field as the layout sets it.
        binding.itemUpdate.tvVersion.visibility = View.VISIBLE
        binding.itemUpdate.tvVersion.text = AppUtils.getAppVersionName()
        binding.itemService.tvTitle.text = getString(R.string.service_agreement)
        binding.itemPrivacy.tvTitle.text = getString(R.string.privacy_policy)
    }

    private fun initClick() {
        binding.includeBaseHeadTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.itemUpdate.llNext.setOnClickListener {
            doUpdate()
        }
        binding.itemService.llNext.setOnClickListener {
            // Both document rows build the same kind of intent and differ only in the title and
            // the page address, carried under the "titleName" and "loadUrl" keys that the opened
            // screen reads.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.service_agreement))
            intent.putExtra("loadUrl", "https://www.vendor-site.example/agreed.html")
            ActivityUtils.startActivity(intent)
        }
        binding.itemPrivacy.llNext.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.privacy_policy))
            intent.putExtra("loadUrl", "https://www.vendor-site.example/protocol.html")
            ActivityUtils.startActivity(intent)
        }
    }

    private fun doUpdate() {
        // The request posts the platform tag "android" and the installed version code as a string,
        // so version code 12 is sent as "12". showLoadingGo parses the reply as UpdateEntity and
        // passes it to the first lambda, or passes the failure's exception to the second.
        EHttp {
            url = "/api/v1/service/terminal/check_version"
            method = "POST"
            params = {
                put("code", "android")
                put("version", AppUtils.getAppVersionCode().toString())
            }
        }.showLoadingGo<UpdateEntity>(this, {
            // Treated as up to date unless the server reports type "update" and also sets the
            // download flag; either condition failing shows the same "no upgrade needed" toast.
            if (it.result.type == "update") {
                if (!it.result.downUrl) {
                    ToastUtils.showShort(getString(R.string.not_need_upgraded))
                } else {
                    // The download flag is only a check; the user is sent to the store listing.
                    AppMyUtils().openGooglePlay(this@AboutUsActivity)
                }
            } else {
                ToastUtils.showShort(getString(R.string.not_need_upgraded))
            }
        }, { _, exception ->
            ToastUtils.showShort(exception.message)
        })
    }
}
