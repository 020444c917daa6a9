/*
 * Lists file entries as checkable rows with the fixed screen icon, a shortened path and a size
 * string. Each tap toggles isCheck on that bean, rebinds every row so the checkbox image follows
 * it, and then calls reSetAllData on the given view model.
 */
package com.jm.clearmaster.sp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanRubbishChildItemBinding
import com.jm.clearmaster.sp.model.RubbishItemInfoBean
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import app.ui.binding.getBinding

class CleanRubbishScreenAdapter(private var cleanRubbishViewModel: CleanRubbishViewModel) : BaseQuickAdapter<RubbishItemInfoBean, BaseViewHolder>(R.layout.activity_clean_rubbish_child_item) {
    override fun convert(holder: BaseViewHolder, item: RubbishItemInfoBean) {
        val binding = holder.getBinding(ActivityCleanRubbishChildItemBinding::bind)
        binding.itemRubbishAppTitle.textSize = 14F
        // The path is cut just past its first "/", so "shots/b.png" shows "b.png". A slashless
        // path shows in full, since -1 + 1 gives start 0.
        binding.itemRubbishAppTitle.text = item.filePath?.substring(item.filePath?.indexOf("/")!! + 1 , item.filePath?.length ?: 0)
        binding.itemRubbishAppData.text = item.fileStringSize
        if (item.isCheck) {
            binding.itemRubbishIsCheck.setImageResource(R.mipmap.checkbox_selected)
        } else {
            binding.itemRubbishIsCheck.setImageResource(R.mipmap.checkbox_normal)
        }

      binding.itemRubbishAppIcon.setImageResource(R.mipmap.icon_screen)
        binding.itemRelRubbishChild.setOnClickListener {
            item.isCheck = !item.isCheck
            // The rows are refreshed before reSetAllData, and both happen after the flag flips.
            notifyDataSetChanged()
            cleanRubbishViewModel.reSetAllData()
        }
    }
}
