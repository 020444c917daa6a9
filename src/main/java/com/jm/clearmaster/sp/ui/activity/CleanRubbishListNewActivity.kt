/*
 * Shows a fixed, hard-coded set of three outer groups in one vertical list, each group holding
 * three named inner items. The list is built in onCreate and handed to OuterRubbishAdapter without
 * any scan or view model. How the groups open and close is left to the adapter.
 */
package com.jm.clearmaster.sp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jm.clearmaster.R
import com.jm.clearmaster.sp.model.RubbishItemBean
import com.jm.clearmaster.sp.model.RubbishItemBean.InnerItem
import com.jm.clearmaster.sp.model.RubbishItemBean.OuterItem
import com.jm.clearmaster.sp.ui.adapter.OuterRubbishAdapter

class CleanRubbishListNewActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean_rubbish_list_new)

        // Has to run after setContentView, because the view comes from that layout and reading the
        // lateinit field before this assignment throws.
        recyclerView = findViewById(R.id.outerRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Each group starts with outerIsOpen false. The inner names run from 1 to 9 across the
        // groups rather than restarting in each one.
        val outerList: List<RubbishItemBean.OuterItem> = listOf(
            OuterItem(
                outerIsOpen = false,
                outerName = "Outer 1",
                innerItems = mutableListOf(
                    InnerItem(name = "Item 1"),
                    InnerItem(name = "Item 2"),
                    InnerItem(name = "Item 3")
                )
            ),
            OuterItem(
                outerIsOpen = false,
                outerName = "Outer 2",
                innerItems = mutableListOf(
                    InnerItem(name = "Item 4"),
                    InnerItem(name = "Item 5"),
                    InnerItem(name = "Item 6")
                )
            ),
            OuterItem(
                outerIsOpen = false,
                outerName = "Outer 3",
                innerItems = mutableListOf(
                    InnerItem(name = "Item 7"),
                    InnerItem(name = "Item 8"),
                    InnerItem(name = "Item 9")
                )
            )
        )

        // The adapter receives this one list as its data.
        val adapter = OuterRubbishAdapter(outerList)
        recyclerView.adapter = adapter
    }
}
