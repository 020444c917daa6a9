/*
 * Starts an activity of a reified type from any Context through ActivityUtils, optionally copying
 * key-value pairs into the intent as extras.
 */
package com.jm.clearmaster.sp.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

inline fun <reified T : Activity> Context.startToActivity() {
    ActivityUtils.startActivity(Intent(this, T::class.java))
}

inline fun <reified T : Activity> Context.startToActivity(vararg pairs: Pair<String, Any>) {
    val activityIntent = Intent(this, T::class.java)
    pairs.forEach {
        // Only String, Int and Boolean values become extras; pairs holding any other value type
        // are skipped without error.
        when (it.second) {
            is String -> activityIntent.putExtra(it.first, it.second as String)
            is Int -> activityIntent.putExtra(it.first, it.second as Int)
            is Boolean -> activityIntent.putExtra(it.first, it.second as Boolean)
        }
    }
    ActivityUtils.startActivity(activityIntent)
}
