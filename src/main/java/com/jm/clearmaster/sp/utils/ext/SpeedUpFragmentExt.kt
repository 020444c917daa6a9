package com.jm.clearmaster.sp.utils.ext

import androidx.fragment.app.FragmentManager
import com.jm.clearmaster.sp.model.BaseEntity
import com.jm.clearmaster.sp.model.CheckCleanEntity
import com.jm.clearmaster.sp.ui.fragment.SpeedUpFragment
import com.jm.clearmaster.sp.utils.AppMyUtils
import ehttp.EHttp

/**
 * Records a rubbish clean for this device. [success] only runs when the server reports success;
 * [complete] runs after every answer or failure.
 */
fun SpeedUpFragment.addCleanLog(
    success: (BaseEntity) -> Unit = { },
    complete : () -> Unit = {}
) {
    EHttp {
        url = "/api/v1/service/log/add"
        method = "POST"
        params = {
            "deviceId" to AppMyUtils().getOAID()
            "operType" to "CLEAN_RUBBISH"
        }
    }.go<BaseEntity>(
        success = {
            complete()
            if (it.success == true){
                // By this point complete() has already run, so callers must not expect success to
                // fire before completion.
                success(it)
            }
        },
        fail = { _,_ ->
            complete()
        }
    )
}

/**
 * Asks the server about this device's rubbish clean while a loading dialog is shown.
 * [success] gets the result only when the answer code is "0".
 */
fun SpeedUpFragment.checkCleanLog(
    parentFragmentManager: FragmentManager,
    success: (Boolean) -> Unit = { }
) {
    EHttp {
        url = "/api/v1/service/log/check/clean"
        method = "POST"
        params = {
            "deviceId" to AppMyUtils().getOAID()
            "operType" to "CLEAN_RUBBISH"
        }
    }.showLoadingGo<CheckCleanEntity>(parentFragmentManager) {
        // Any other code ends without calling success, so the caller gets no signal in that case.
        if (it.code == "0"){
            success(it.result)
        }
    }
}
