/*
 * Holds the state of a cleaning screen for three rubbish categories (Redun, Apk and Screen), each
 * with its own adapter, all-select flag, size total and item list. The adapters are created lazily
 * with this ViewModel passed in, and their data lists are what every method reads. Checked items
 * feed the size totals and the list of files to delete. refreshAllChooseData applies each
 * category's all-select flag to its items, and reSetAllData then recomputes the category totals
 * and their sum.
 */
package com.jm.clearmaster.sp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.jm.clearmaster.sp.model.RubbishItemInfoBean
import com.jm.clearmaster.sp.ui.adapter.CleanRubbishApkAdapter
import com.jm.clearmaster.sp.ui.adapter.CleanRubbishRedunAdapter
import com.jm.clearmaster.sp.ui.adapter.CleanRubbishScreenAdapter
import java.io.File

class CleanRubbishViewModel() : ViewModel() {
    val rubbishRedunAdapter: CleanRubbishRedunAdapter by lazy {
        CleanRubbishRedunAdapter(this)
    }

    val rubbishApkAdapter: CleanRubbishApkAdapter by lazy {
        CleanRubbishApkAdapter(this)
    }

    val rubbishScreenAdapter: CleanRubbishScreenAdapter by lazy {
        CleanRubbishScreenAdapter(this)
    }
    /**
     * Starts at 0, and in this class only reSetAllData writes it, as the sum of the three category
     * totals.
     */
    var totalRubbishSize = MutableLiveData<Long>(0)
    /**
     * Each all-select flag starts true and is read with !! in refreshAllChooseData, so it must not
     * be set to null.
     */
    var isRedunViewAllSelect = MutableLiveData<Boolean>(true)
    var isApkViewAllSelect = MutableLiveData<Boolean>(true)
    var isScreenViewAllSelect = MutableLiveData<Boolean>(true)
    var totalRedunSize = MutableLiveData<Long>(0)
    var totalApkSize = MutableLiveData<Long>(0)
    var totalScreenSize = MutableLiveData<Long>(0)
    var rubbishRedunInfoList = MutableLiveData<List<RubbishItemInfoBean>>()
    var rubbishApkInfoList = MutableLiveData<List<RubbishItemInfoBean>>()
    var rubbishScreenInfoList = MutableLiveData<List<RubbishItemInfoBean>>()
    var deleteFileListValue = MutableLiveData<List<File>>()

    /**
     * Made anew by each call to checkDeleteFile, so it holds only the files checked at that call.
     */
    private var deleteFileList: MutableList<File> = ArrayList()

    fun checkDeleteFile() {
        deleteFileList = ArrayList()
        // Files are collected in the order Redun, Apk, Screen, and a path checked in two
        // categories is added twice.
        for (data in rubbishRedunAdapter.data) {
            if (data.isCheck) {
                deleteFileList.add(File(data.filePath))
            }
        }

        for (data in rubbishApkAdapter.data) {
            if (data.isCheck) {
                deleteFileList.add(File(data.filePath))
            }
        }

        for (data in rubbishScreenAdapter.data) {
            if (data.isCheck) {
                deleteFileList.add(File(data.filePath))
            }
        }
        // Publishes a new list instance each time.
        deleteFileListValue.value = deleteFileList
    }

    fun getRubbishApkData(): Long {
        var value = 0L
        for (data in rubbishApkAdapter.data) {
            if (data.isCheck) {
                // Every checked item needs a non-null fileLongSize, or !! throws. For example,
                // checked sizes of 100 and 250 give 350.
                value += data.fileLongSize!!
            }
        }
        totalApkSize.value = value
        return value
    }

    fun getRubbishRedunData(): Long {
        LogUtils.i(rubbishRedunAdapter.data.size)
        var value = 0L
        for (data in rubbishRedunAdapter.data) {
            if (data.isCheck) {
                value += data.fileLongSize!!
            }
        }
        totalRedunSize.value = value
        return value
    }

    fun getRubbishScreenData(): Long {
        var value = 0L
        for (data in rubbishScreenAdapter.data) {
            if (data.isCheck) {
                value += data.fileLongSize!!
            }
        }
        totalScreenSize.value = value
        return value
    }


    fun reSetAllData() {
        // Observers of the sum first see 0 and then the new total, such as 100 + 200 + 0 = 300.
        // Each getter also updates its own category total along the way.
        totalRubbishSize.value = 0
        totalRubbishSize.value =
            getRubbishRedunData() + getRubbishApkData() + getRubbishScreenData()
    }

    fun refreshAllChooseData(){
        for (data in rubbishRedunAdapter.data){
            data.isCheck = isRedunViewAllSelect.value!!
        }
        rubbishRedunAdapter.notifyDataSetChanged()
        for (data in rubbishApkAdapter.data){
            data.isCheck = isApkViewAllSelect.value!!
        }
        rubbishApkAdapter.notifyDataSetChanged()
        for (data in rubbishScreenAdapter.data){
            data.isCheck = isScreenViewAllSelect.value!!
        }
        rubbishScreenAdapter.notifyDataSetChanged()
        // This runs after the check flags change, so the totals count the newly selected items.
        reSetAllData()
    }
}
