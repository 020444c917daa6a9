/*
 * Returns the binding stored in the item view's tag, creating it with bind and storing it when
 * absent.
 */
package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB {
    // Without a stored tag, bind runs once, and later calls on this item view reuse that binding.
    return itemView.getTag(R.id.tag_view_binding) as? VB ?: run {
        bind(itemView).also {
            itemView.setTag(R.id.tag_view_binding, it)
        }
    }
}
