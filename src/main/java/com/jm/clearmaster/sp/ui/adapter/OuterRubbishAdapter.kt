/*
 * Shows groups as rows, each with a title and a nested RecyclerView of its inner items. The nested
 * list is shown or hidden by the item's outerIsOpen flag. Tapping the title flips that flag on the
 * bean, so the open state stays with the data and survives row recycling.
 */
package com.jm.clearmaster.sp.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jm.clearmaster.R
import com.jm.clearmaster.sp.model.RubbishItemBean

class OuterRubbishAdapter(data: List<RubbishItemBean.OuterItem>) :
    BaseQuickAdapter<RubbishItemBean.OuterItem, BaseViewHolder>(R.layout.item_outer, data.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: RubbishItemBean.OuterItem) {
        // Only the title text is clickable; the nested list does not toggle the group.
        holder.setText(R.id.outerTextView, item.outerName)

        // Each bind sets a fresh layout manager, a new InnerRubbishAdapter and the visibility, so
        // the nested list always shows the current item's innerItems and open state.
        val innerRecyclerView = holder.getView<RecyclerView>(R.id.innerRecyclerView)
        innerRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        innerRecyclerView.adapter = InnerRubbishAdapter(item.innerItems)
        innerRecyclerView.visibility = if (item.outerIsOpen) View.VISIBLE else View.GONE

        holder.getView<TextView>(R.id.outerTextView).setOnClickListener {
            item.outerIsOpen = !item.outerIsOpen
            // The captured view is updated at once. notifyDataSetChanged then rebinds all rows,
            // which sets the same visibility again from outerIsOpen and rebuilds every inner
            // adapter.
            innerRecyclerView.visibility = if(item.outerIsOpen) View.VISIBLE else View.GONE
            notifyDataSetChanged()
        }
    }
}
