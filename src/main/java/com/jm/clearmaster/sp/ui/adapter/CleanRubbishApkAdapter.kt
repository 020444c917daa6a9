/*
 * Lists file entries as checkable rows, each with the fixed install icon, a shortened path and a
 * size string. Tapping a row flips that entry's isCheck flag, redraws every row and then calls
 * reSetAllData on the view model passed in.
 */
package com.jm.clearmaster.sp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityCleanRubbishChildItemBinding
import com.jm.clearmaster.sp.model.RubbishItemInfoBean
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import app.ui.binding.getBinding

class CleanRubbishApkAdapter(private var cleanRubbishViewModel: CleanRubbishViewModel) : BaseQuickAdapter<RubbishItemInfoBean, BaseViewHolder>(R.layout.activity_clean_rubbish_child_item) {
    override fun convert(holder: BaseViewHolder, item: RubbishItemInfoBean) {
        val binding = holder.getBinding(ActivityCleanRubbishChildItemBinding::bind)
        binding.itemRubbishAppTitle.textSize = 14F
        // The title keeps the text after the first "/", so "/storage/a.apk" shows "storage/a.apk".
        // With no slash, indexOf gives -1, the start index becomes 0 and the whole path shows.
        binding.itemRubbishAppTitle.text = item.filePath?.substring(item.filePath?.indexOf("/")!! + 1 , item.filePath?.length ?: 0)
        binding.itemRubbishAppData.text = item.fileStringSize
        binding.itemRubbishAppIcon.setImageResource(R.mipmap.icon_install)
        if (item.isCheck) {
            binding.itemRubbishIsCheck.setImageResource(R.mipmap.checkbox_selected)
        } else {
            binding.itemRubbishIsCheck.setImageResource(R.mipmap.checkbox_normal)
        }

        binding.itemRelRubbishChild.setOnClickListener {
            item.isCheck = !item.isCheck
            // Every row is rebound so the checkbox images match the flags, and reSetAllData is
            // called only after this flag has flipped.
            notifyDataSetChanged()
            cleanRubbishViewModel.reSetAllData()
        }

    }
}
