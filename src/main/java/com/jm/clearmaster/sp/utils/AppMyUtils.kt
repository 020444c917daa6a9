/*
 * Lists user-installed apps, opens this app's store page and builds a device identifier.
 * getActivePackages reads every installed package and drops system, updated-system and stopped
 * apps, as well as com.jm.clearmaster itself. It returns the rest sorted by label. openGooglePlay
 * tries the Play Store app first and falls back to the store's web page if that launch throws.
 */
package com.jm.clearmaster.sp.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri

import com.blankj.utilcode.util.DeviceUtils
import com.jm.clearmaster.sp.model.AppInfoBean


class AppMyUtils {
    fun getActivePackages(context: Context): List<AppInfoBean> {
        val activeList: MutableList<AppInfoBean> = ArrayList<AppInfoBean>()
        val packageInfos =
            context.packageManager.getInstalledPackages(0)
        // ApplicationInfo.FLAG_UPDATED_SYSTEM_APP : indicates a system application that has been updated.
        // ApplicationInfo.FLAG_SYSTEM : indicates that the application is installed in the device's system image.
        // ApplicationInfo.FLAG_STOPPED : indicates that the application is in a stopped state.
        for (info in packageInfos) {
            // A package with any one of the three flags is skipped, so only apps with none of them
            // reach the list.
            if (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 || info.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0 || info.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED != 0) {

            } else {
                val icon =
                    info.applicationInfo.loadIcon(context.packageManager)
                val name =
                    info.applicationInfo.loadLabel(context.packageManager).toString()
                val packageName = info.applicationInfo.packageName
                val appinfo = AppInfoBean(icon, name, packageName)
                if (appinfo.appPackageName != "com.jm.clearmaster") {
                    activeList.add(appinfo)
                }

            }
        }
        // The sort compares label strings with case-sensitive ordering, so "Zoo" comes before
        // "apple".
        activeList.sortBy { it.appName }
        return activeList
    }

    fun openGooglePlay(context: Context) {
        try {
            if (context.packageName == null) {
                return
            }
            val uri: Uri? = Uri.parse("market://details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage("com.android.vending")
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Any exception here, such as no activity handling the market URI for that package,
            // sends control to the https fallback. That fallback opens in whatever app handles web
            // links.
            context.startActivity(goToMarket)
        } catch (e: Exception) {
            e.printStackTrace()
            val uri: Uri? =
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //获取oaid
    fun getOAID(): String {
        // Concatenates the Android ID and the model name with no separator.
        return  DeviceUtils.getAndroidID()+ DeviceUtils.getModel()
    }
}
