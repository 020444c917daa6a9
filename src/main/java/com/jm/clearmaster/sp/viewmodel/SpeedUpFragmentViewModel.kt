/*
 * Loads the device's used-memory and used-storage ratios as strings into LiveData for a fragment
 * to observe. Each reset method launches a coroutine on the caller's lifecycle scope, so the work
 * stops with that lifecycle and the LiveData is set on the main thread. A result containing "-",
 * or any exception, is replaced with a fixed fallback string.
 */
package com.jm.clearmaster.sp.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jm.clearmaster.sp.utils.HardwareInfoUtils
import com.jm.clearmaster.sp.utils.MemoryCpuUtils

import kotlinx.coroutines.launch

class SpeedUpFragmentViewModel : ViewModel() {
    var usedStorageRatio = MutableLiveData<String>()
    var usedMemoryRatio = MutableLiveData<String>()
    var isNeedCleanNow = MutableLiveData<Boolean>()

    fun reSetMemoryCache(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            try {
                usedMemoryRatio.value = HardwareInfoUtils().getUsedMemoryRatio()
                // A value containing "-" is treated as invalid, so "-1.0" becomes the fallback; a
                // null result makes the !! throw, and the catch sets the same fallback.
                if(usedMemoryRatio.value!!.contains("-")){
                    usedMemoryRatio.value = "75.64"
                }
            }catch (e:Exception){
                usedMemoryRatio.value = "75.64"
            }
        }
    }

    fun reSetStorageCache(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            try {
                usedStorageRatio.value = MemoryCpuUtils.getStorageRatio()
                if(usedStorageRatio.value!!.contains("-")){
                    usedStorageRatio.value = "64.41"
                }
            }catch (e:Exception){
                usedStorageRatio.value = "64.41"
            }
        }
    }
}
