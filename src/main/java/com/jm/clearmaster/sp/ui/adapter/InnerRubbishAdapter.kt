/*
 * Binds each InnerItem's name into innerTextView. The constructor passes a new mutable copy of the
 * given list to the base adapter, so later changes to that copy do not touch the caller's list.
 */
package com.jm.clearmaster.sp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jm.clearmaster.R
import com.jm.clearmaster.sp.model.RubbishItemBean

class InnerRubbishAdapter(data: List<RubbishItemBean.InnerItem>) :
    BaseQuickAdapter<RubbishItemBean.InnerItem, BaseViewHolder>(R.layout.item_inner, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: RubbishItemBean.InnerItem) {
        holder.setText(R.id.innerTextView, item.name)
    }
}
