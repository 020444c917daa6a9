/*
 * Collects APK files in two ways. One is a recursive walk of external storage that keeps files
 * ending in ".apk". The other takes the installed code files of apps whose system flag is clear.
 * Each call returns a new list, and the walk fills it through an accumulator passed down every
 * recursion.
 */
package com.jm.clearmaster.sp.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkUtils {

    public static ArrayList<File> getAllApkFiles() {
        ArrayList<File> apkFiles = new ArrayList<>();
        File externalStorage = Environment.getExternalStorageDirectory();

        if (externalStorage != null) {
            searchApkFilesInDirectory(externalStorage, apkFiles);
        }
        return apkFiles;
    }

    public static ArrayList<File> getAllApks(PackageManager pm) {
        ArrayList<File> apkList = new ArrayList<>();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {  // Only user-installed apps
                String apkPath = packageInfo.sourceDir;
                File apkFile = new File(apkPath);
                // A sourceDir path is kept only if a file currently exists there, so entries that
                // cannot be reached are dropped.
                if (apkFile.exists()) {
                    apkList.add(apkFile);
                }
            }
        }
        return apkList;
    }

    /**
     * Depth-first walk appending into the caller's list. listFiles returns null for unreadable or
     * non-directory paths, and those are skipped. The extension check is case-insensitive, so
     * ".APK" also matches.
     */
    private static void searchApkFilesInDirectory(File directory, ArrayList<File> apkFiles) {
        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    searchApkFilesInDirectory(file, apkFiles);
                } else if (file.getName().toLowerCase().endsWith(".apk")) {
                    apkFiles.add(file);
                }
            }
        }
    }
}
