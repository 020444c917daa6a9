/*
 * Builds the profile tab. It hides the header's back arrow, sets the title, and fills three reused
 * row layouts with an icon and a label each. Tapping the first row opens the about screen. The
 * other two rows open the web view screen, each with its own title and page address passed as
 * intent extras. Both setup steps read the binding, so they run from onViewCreated once the view
 * hierarchy exists.
 */
package com.jm.clearmaster.sp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.FragmentMineBinding
import com.jm.clearmaster.sp.common.BaseBindingFragment
import com.jm.clearmaster.sp.ui.activity.AboutUsActivity
import com.jm.clearmaster.sp.ui.activity.WebViewActivity

class MineFragment : BaseBindingFragment<FragmentMineBinding>() {
    private fun initView() {
        binding.includeBaseHeadTitle.ivBack.isVisible = false
        binding.includeBaseHeadTitle.tvTitle.text = getString(R.string.mine)
        binding.speedUpItemOne.iv.setImageResource(R.mipmap.icon_about)
        binding.speedUpItemOne.tv.text = getString(R.string.about)
        binding.speedUpItemTwo.iv.setImageResource(R.mipmap.icon_sdk)
        binding.speedUpItemTwo.tv.text = getString(R.string.third_party_list_sdk)
        binding.speedUpItemThree.iv.setImageResource(R.mipmap.icon_collection)
        binding.speedUpItemThree.tv.text = getString(R.string.collect_personal_information_express_list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClick()
    }

    private fun initClick() {

        binding.speedUpItemOne.llNext.setOnClickListener {
            val intent = Intent(requireContext(), AboutUsActivity::class.java)
            startActivity(intent)
        }

        // The title and address travel under the string keys titleName and loadUrl. The third row
        // uses the same keys with different values.
        binding.speedUpItemTwo.llNext.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.third_party_list_sdk))
            intent.putExtra("loadUrl", "https://www.app-vendor.example/sdk.html")
            startActivity(intent)
        }

        // Differs from the second row only in its label and page address.
        binding.speedUpItemThree.llNext.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("titleName", getString(R.string.collect_personal_information_express_list))
            intent.putExtra("loadUrl", "https://www.app-vendor.example/person.html")
            startActivity(intent)
        }

    }

}
