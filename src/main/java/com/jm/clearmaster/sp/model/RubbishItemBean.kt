/*
 * Two-level expandable list model: each outer item, open by default, owns its list of inner items.
 */
package com.jm.clearmaster.sp.model

/****
 *可展开实体类
 *
 *
 */
class RubbishItemBean {
    data class OuterItem(
        var outerIsOpen: Boolean = true,
        var outerName: String,
        var innerItems: MutableList<InnerItem>
    )

    data class InnerItem(
        var name: String
    )
}
