/*
 * Checks that the app holds all-files storage access and reports the outcome to the caller through
 * a Boolean callback. If the permission is already granted, the callback gets true at once and no
 * request is made. Otherwise XXPermissions asks for it, and its granted or denied handler shows a
 * toast where needed before passing the result on.
 */
package com.jm.clearmaster.sp.utils

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jm.clearmaster.R

class PermissionMyUtils {

    /**
     * With the default empty callback, a caller can trigger the request without handling the
     * result.
     */
    fun checkExternalPermission(context: Context, callBack:(Boolean)->Unit ={}){
        // 检查是否有所有文件访问权限，没有则申请
        if (XXPermissions.isGranted(
                context,
                Permission.MANAGE_EXTERNAL_STORAGE
            )) {
            callBack(true)
            return
        }
        XXPermissions.with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // If allGranted is false, only part of the request was granted, and that
                    // counts as failure with its own toast.
                    if(!allGranted){
                        ToastUtils.showShort(context.getString(R.string.some_permiss_denied))
                        callBack(false)
                    }else{
                        callBack(true)
                    }
                }

                override fun onDenied(
                    deniedList: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    super.onDenied(deniedList, doNotAskAgain)
                    ToastUtils.showShort(context.getString(R.string.all_permiss_denied))
                    // This opens the system settings page for the denied permissions; the caller
                    // receives false.
                    XXPermissions.startPermissionActivity(context, deniedList)
                    callBack(false)
                }
            })
    }
}
