/*
 * Collects a feedback message and a contact email, checks them in order (message non-empty, email
 * non-empty, email format) and posts both to the suggestion endpoint. The click handler shows a
 * toast for the first check that fails and stops there, so doSubmit runs only when all three pass.
 * A successful reply closes the screen, while a server message or an exception is shown as a long
 * toast and the user stays on the page.
 */
package com.jm.clearmaster.sp.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivitySuggestionsBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.model.BaseEntity
import com.jm.clearmaster.sp.utils.ext.showLoadingGo
import ehttp.EHttp

class SuggestionsActivity : BaseBindingActivity<ActivitySuggestionsBinding>(false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onclick()
    }

    private fun onclick() {
        binding.btnSuggest.setOnClickListener {
            // The text is not trimmed, so a message of only spaces passes this check.
            if (binding.tvInputMessage.text.toString().length == 0) {
                ToastUtils.showShort(getString(R.string.please_input_message))
            } else if (binding.tvInputEmail.text.toString().length == 0) {
                ToastUtils.showShort(getString(R.string.please_input_contact_email))
            } else if (!RegexUtils.isEmail(binding.tvInputEmail.text.toString())) {
                ToastUtils.showShort(getString(R.string.intut_right_contact_email))
            } else {
                doSubmit()
            }
        }

        binding.includeBaseHeadTitle.tvTitle.text = getString(R.string.up_suggestions)
        binding.includeBaseHeadTitle.ivBack.setOnClickListener { finish() }
    }

    private fun doSubmit() {

        val request = EHttp {
            url = "/api/v1/service/suggestion/add"
            method = "POST"
            params = {
                put("email", binding.tvInputEmail.text.toString())
                put("content", binding.tvInputMessage.text.toString())
            }
        }

        request.showLoadingGo<BaseEntity>(this, {
            // The flag is compared with true, so a null success value takes the failure branch and
            // shows it.message.
            if (it.success == true) {
                ToastUtils.showShort(getString(R.string.add_suggest_success))
                finish()
            } else {
                ToastUtils.showLong(it.message)
            }
        }, { _, exception ->
            ToastUtils.showLong(exception.toString())
        })
    }

}
