package com.jm.clearmaster.sp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdUtils {

    /**
     * Matches installed apps whose lowercased label or package name contains any keyword as a
     * substring, so short keywords like "ad" also match unrelated names.
     */
    public static List<ApplicationInfo> getAllAds(Context context_) {
        List<ApplicationInfo> find_apps = new ArrayList<>();
        PackageManager pm_ = context_.getPackageManager();
        List<ApplicationInfo> all_apps = pm_.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> keywords_ = Arrays.asList("ad", "advert", "advertisement", "ads", "promote", "rewarded", "offer", "sponsor");
        for (ApplicationInfo app_ : all_apps) {
            String appName = app_.loadLabel(pm_).toString().toLowerCase();
            String appPackage = app_.packageName.toLowerCase();
            for (String keyword_ : keywords_) {
                if (appName.contains(keyword_) || appPackage.contains(keyword_)) {
                    find_apps.add(app_);
                    // Stop at the first matching keyword so each app is added at most once.
                    break;
                }
            }
        }
        return find_apps;
    }
}
