/*
 * Walks external storage depth-first and returns every non-directory entry whose length is zero;
 * directories are descended into, never listed themselves.
 */
package com.jm.clearmaster.sp.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {
    public static ArrayList<File> getEmptyFiles () {
        ArrayList<File> emptyFiles = new ArrayList<>();
        File externalStorage = Environment.getExternalStorageDirectory();

        if (externalStorage != null) {
            searchEmptyFilesInDirectory(externalStorage, emptyFiles);
        }
        return emptyFiles;
    }

    private static void searchEmptyFilesInDirectory (File directory, ArrayList<File> emptyFiles) {
        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    searchEmptyFilesInDirectory(file, emptyFiles);
                } else if (file.length() == 0) {
                    emptyFiles.add(file);
                }
            }
        }
    }
}
