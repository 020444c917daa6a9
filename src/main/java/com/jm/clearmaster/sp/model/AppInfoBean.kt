package com.jm.clearmaster.sp.model

import android.graphics.drawable.Drawable

/****
 *应用信息实体类
 *
 *
 */
class AppInfoBean(var icon: Drawable, var appName: String, var appPackageName: String)
