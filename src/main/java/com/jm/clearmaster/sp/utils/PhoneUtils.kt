package com.jm.clearmaster.sp.utils

import android.os.Build

/**
 * Holds no state; every instance reads the same Build value.
 */
class PhoneUtils {
    /** The device model name, e.g. "Pixel 7"; empty when the build gives none. */
    val model: String
        get() = Build.MODEL ?: ""
}
