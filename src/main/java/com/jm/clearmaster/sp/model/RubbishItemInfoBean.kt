/*
 * Entry for a scanned file or app; every field has a default, and items start checked with a size
 * of zero.
 */
package com.jm.clearmaster.sp.model

import android.graphics.drawable.Drawable

class RubbishItemInfoBean(
    var filePath: String? = null,
    var appIcon: Drawable? = null,
    var appName: String? = null,
    var fileStringSize: String? = null,
    var fileLongSize: Long? = 0,
    var isCheck: Boolean = true,
    var appPackageName: String? = null
)
