/*
 * Checks for and requests access to the Android/data folder on primary shared storage through the
 * Storage Access Framework. isGrantAndroidDataDirPermission searches the app's persisted URI
 * grants for stringUrl, and jumpIntent opens the system folder picker at that same tree, so both
 * depend on stringUrl.
 */
package com.jm.clearmaster.sp.utils

import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class AndroidDataUtils {
    var stringUrl =
        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
    var stringUrl2 =
        "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata%2F"

    fun isGrantAndroidDataDirPermission(): Boolean {
        val uriPermissions = Utils.getApp().contentResolver.persistedUriPermissions
        uriPermissions.forEach { uriPermission ->
            if (uriPermission.isReadPermission && uriPermission.uri.toString() == stringUrl) {
                return true
            }
        }
        return false
    }

    fun jumpIntent() {
        val uri = Uri.parse(stringUrl);
        val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        intent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        ActivityUtils.startActivity(intent)
    }
}
