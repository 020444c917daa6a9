/*
 * Lists file entries as checkable rows with the fixed files icon, a shortened path and a size
 * string. A tap flips the bean's isCheck flag, redraws the list and then notifies the shared
 * CleanRubbishViewModel through reSetAllData.
 */
package com.jm.clearmaster.sp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanRubbishChildItemBinding
import com.jm.clearmaster.sp.model.RubbishItemInfoBean
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import app.ui.binding.getBinding

class CleanRubbishRedunAdapter(private var cleanRubbishViewModel: CleanRubbishViewModel) : BaseQuickAdapter<RubbishItemInfoBean, BaseViewHolder>(R.layout.activity_clean_rubbish_child_item) {
    override fun convert(holder: BaseViewHolder, item: RubbishItemInfoBean) {

        val binding = holder.getBinding(ActivityCleanRubbishChildItemBinding::bind)
        binding.itemRubbishAppTitle.textSize = 14F
        // Everything after the first "/" is shown, so "dir/x.log" becomes "x.log". A path without
        // a slash shows whole, because indexOf returns -1, and a null path sets null text.
        binding.itemRubbishAppTitle.text = item.filePath?.substring(item.filePath?.indexOf("/")!! + 1 , item.filePath?.length ?: 0)
        binding.itemRubbishAppData.text = item.fileStringSize
        if (item.isCheck) {
            binding.itemRubbishIsCheck.setImageResource(R.mipmap.checkbox_selected)
        } else {
            binding.itemRubbishIsCheck.setImageResource(R.mipmap.checkbox_normal)
        }

        binding.itemRubbishAppIcon.setImageResource(R.mipmap.icon_files)

        binding.itemRelRubbishChild.setOnClickListener {
            item.isCheck = !item.isCheck
            // notifyDataSetChanged redraws the checkbox image, and reSetAllData runs after the
            // toggle so it follows the new isCheck value.
            notifyDataSetChanged()
            cleanRubbishViewModel.reSetAllData()
        }
    }
}
