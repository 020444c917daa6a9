/*
 * Scans every installed application and returns those whose display label or package name,
 * lowercased, contains any of a fixed set of keywords by plain substring match.
 */
package com.jm.clearmaster.sp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdUtils {

    public static List<ApplicationInfo> getAllAds(Context context) {
        List<ApplicationInfo> foundApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> allApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> keywords = Arrays.asList("ad", "advert", "advertisement", "ads", "promote", "rewarded", "offer", "sponsor");
        for (ApplicationInfo app : allApps) {
            String appName = app.loadLabel(pm).toString().toLowerCase();
            String appPackage = app.packageName.toLowerCase();
            for (String keyword : keywords) {
                // Substring matching is broad: "ad" also hits a package name containing
                // "download".
                if (appName.contains(keyword) || appPackage.contains(keyword)) {
                    foundApps.add(app);
                    // Stops at the first matching keyword so each app is added at most once.
                    break;
                }
            }
        }
        return foundApps;
    }
}
