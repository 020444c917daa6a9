/*
 * Hides system bars for an Activity in three ways: a fullscreen window flag, hiding both status
 * and navigation bars, or hiding only the navigation bar. hideALlBar uses WindowInsetsController
 * on API 30 and above, with systemUiVisibility flags as fallback; hideNavigationBar always sets
 * flags.
 */
package com.jm.clearmaster.sp.utils.ext

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

fun Activity.enableFullScreen() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )

}

fun Activity.hideALlBar() {
    // insetsController exists only from API 30 (R), so older versions take the flag path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            // 尝试使用新的 WindowInsetsController API
            val windowInsetsController = window.insetsController
            // When the controller is null nothing is hidden and no fallback runs.
            if (windowInsetsController != null) {
                // 隐藏系统状态栏和导航栏
                windowInsetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // 设置行为，使用户滑动屏幕时临时显示系统栏
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Exception) {
            // 发生异常时回退到旧方法
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    } else {
        // Android 11 以下版本使用旧方法
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }
}


fun Activity.hideNavigationBar() {
    val decorView = window.decorView
    // Plain IMMERSIVE, unlike IMMERSIVE_STICKY, lets a swipe bring the bar back and keep it shown;
    // the status bar stays visible.
    val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    decorView.systemUiVisibility = uiOptions
}
