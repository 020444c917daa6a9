/*
 * Supplies ViewPager2 with fragments from a list filled by addFragment: position n returns the nth
 * fragment added, and the page count is the list size.
 */
package com.jm.clearmaster.sp.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private var mDataList: MutableList<Fragment> = arrayListOf()

    /**
     * 添加fragment
     * @param fragment Fragment
     */
    fun addFragment(fragment: Fragment) {
        // No notify call follows the add, so an adapter that is already attached does not report
        // the new page on its own.
        mDataList.add(fragment)
    }

    /**
     * 创建Fragment
     * @param position Int
     * @return Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself rather than building a new fragment.
        return mDataList[position]
    }

    /**
     * 获取Fragment 集合数量
     * @return Int
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }
}
