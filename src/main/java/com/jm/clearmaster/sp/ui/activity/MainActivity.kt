/*
 * Hosts a two-tab home screen, a pager of two fragments linked to a tab layout, whose tab icons
 * and status bar color follow the selected tab. onCreate fills the padded tab titles before
 * initView, because the mediator reads them by position when it attaches. Positions match across
 * the adapter, the title list and the icon arrays: 0 is SpeedUpFragment and 1 is MineFragment. The
 * selection listener finds a tab by comparing its trimmed text with the string resources.
 */
package com.jm.clearmaster.sp.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jm.clearmaster.R
import com.jm.clearmaster.databinding.ActivityMainBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.ui.fragment.MineFragment
import com.jm.clearmaster.sp.ui.fragment.SpeedUpFragment
import statusbar.StatusBarHelper
import statusbar.StatusBarUtil

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    /**
     * Must be filled before initView runs, because the mediator reads it by tab position.
     */
    private val tabTitleList = ArrayList<String>()
    private lateinit var adapter: ViewPagerFragmentStateAdapter

    /**
     * Indexed by tab position. Each tab swaps between its entry here and its entry in
     * tabIconNoSelectList.
     */
    private val tabIconSelectList = arrayOf(R.mipmap.home_selected, R.mipmap.setting_selected)
    private val tabIconNoSelectList = arrayOf(R.mipmap.home_normal, R.mipmap.setting_normal)

    private fun initView() {
        //fragment集合
        adapter = ViewPagerFragmentStateAdapter(supportFragmentManager, lifecycle)
        // The order of adding sets the position: SpeedUpFragment is 0 and MineFragment is 1.
        adapter.addFragment(SpeedUpFragment())
        adapter.addFragment(MineFragment())

        binding.vpContainer.adapter = adapter
        // The initial icons assume tab 0 starts selected. Every tab sets the status bar to
        // colorPrimary as it is configured.
        TabLayoutMediator(binding.tlTab, binding.vpContainer) { tab, position ->
            tab.text = tabTitleList[position]
            if (position == 0) {
                tab.icon = getDrawable(tabIconSelectList[0])
            } else {
                tab.icon = getDrawable(tabIconNoSelectList[1])
            }
            StatusBarUtil.setColor(this@MainActivity, ContextCompat.getColor(this@MainActivity, R.color.colorPrimary))
        }.attach()
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Titles are padded with spaces, so the text is trimmed before it is compared with
                // the plain resource string.
                if (tab.text.toString().trim() == getString(R.string.speed)) {
                    tab.icon = getDrawable(tabIconSelectList[0])
                    StatusBarUtil.setColor(
                        this@MainActivity,
                        ContextCompat.getColor(this@MainActivity, R.color.colorPrimary)
                    )
                } else if (tab.text.toString().trim() == getString(R.string.mine)) {
                    tab.icon = getDrawable(tabIconSelectList[1])
                    StatusBarUtil.setColor(
                        this@MainActivity,
                        ContextCompat.getColor(this@MainActivity, R.color.color_status_bar)
                    )
                    StatusBarHelper.apply(this@MainActivity)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.text.toString().trim() == getString(R.string.speed)) {
                    tab.icon = getDrawable(tabIconNoSelectList[0])
                } else if (tab.text.toString().trim() == getString(R.string.mine)) {
                    tab.icon = getDrawable(tabIconNoSelectList[1])
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        //取消 RecyclerView 的滚动到最底部或顶部的效果
        try {
            // getDeclaredField looks only at the exact runtime class, not its superclasses. If the
            // field is missing or is not a RecyclerView, the exception is swallowed and the
            // default overscroll stays.
            val recyclerViewField = binding.vpContainer.javaClass.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[binding.vpContainer]
            (recyclerView as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The surrounding spaces widen each tab label; the listener trims them off again before
        // comparing.
        tabTitleList.add("          " + resources.getString(R.string.speed) + "          ")
        tabTitleList.add("          " + resources.getString(R.string.mine) + "          ")

        initView()
    }
}
