/*
 * Loads the currently active packages from AppMyUtils into LiveData and hands that LiveData out
 * through a getter.
 */
package com.jm.clearmaster.sp.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jm.clearmaster.sp.model.AppInfoBean
import com.jm.clearmaster.sp.utils.AppMyUtils

class CleanMemoryScanViewModel: ViewModel() {
    private val rubbishApkInfoLiveData = MutableLiveData<List<AppInfoBean>>()

    fun initAppInfoData(context: Context) {
        // This uses setValue, so the call must run on the main thread.
        rubbishApkInfoLiveData.value = AppMyUtils().getActivePackages(context)
    }

    val rubbishApkItemInfo: MutableLiveData<List<AppInfoBean>>
        get() = rubbishApkInfoLiveData
}
