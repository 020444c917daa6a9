// Stand-in for a status-bar helper library (not served by any registry here): picks dark or light
// status bar icons to suit the bar's colour.
package statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.graphics.ColorUtils

object StatusBarHelper {
    /** Dark icons on a light status bar, light icons on a dark one (Android 6 and later). */
    fun apply(activity: Activity) {
        val lightBar = ColorUtils.calculateLuminance(activity.window.statusBarColor) > 0.5
        setLightStatusBar(activity, lightBar)
    }
}

/** Dark status bar icons (Android 6 and later). */
fun setDarkFont(activity: Activity) {
    setLightStatusBar(activity, true)
}

@Suppress("DEPRECATION")
private fun setLightStatusBar(activity: Activity, light: Boolean) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
    val decorView = activity.window.decorView
    val flags = decorView.systemUiVisibility
    decorView.systemUiVisibility = if (light) {
        flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
