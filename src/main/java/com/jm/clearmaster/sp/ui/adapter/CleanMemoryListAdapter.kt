/*
 * Shows each AppInfoBean as a row that holds only its icon drawable and its app name. The row
 * views come through view binding on item_clean_memory_list_item, and no click or check state is
 * kept.
 */
package com.jm.clearmaster.sp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ItemCleanMemoryListItemBinding
import com.jm.clearmaster.sp.model.AppInfoBean
import app.ui.binding.getBinding

class CleanMemoryListAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_clean_memory_list_item) {
    override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
        val binding = holder.getBinding(ItemCleanMemoryListItemBinding::bind)
        binding.itemAppIcon.setImageDrawable(item.icon)
        binding.itemAppTitle.text = item.appName
    }
}
