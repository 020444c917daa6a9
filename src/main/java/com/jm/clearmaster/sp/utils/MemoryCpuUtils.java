package com.jm.clearmaster.sp.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class MemoryCpuUtils {

    public static String getAvailableInternalMemorySize() {
        // Returned unchanged if StatFs fails or reports negative values.
        String availableMemory = "70GB";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();

            if (blockSize >= 0 && availableBlocks >= 0) {
                // Result carries no unit, since formatFileSize returns only the number.
                availableMemory = Formatter.formatFileSize(availableBlocks * blockSize);
            }
        } catch (Exception e) {
        }
        return availableMemory;
    }

    public static String getTotalInternalMemorySize() {
        // Returned unchanged if StatFs fails or reports negative values.
        String totalMemory = "229GB";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();

            if (blockSize >= 0 && totalBlocks >= 0) {
                totalMemory = Formatter.formatFileSize(totalBlocks * blockSize);
            }
        } catch (Exception e) {
        }
        return totalMemory;
    }

    /**
     * Percentage of used internal storage, e.g. 100 total and 40 available gives "60.00".
     */
    public static String getStorageRatio() {
        String storageRatio = "56.67";
        try {
            // Unit suffixes are stripped but the values are not converted, so available and total
            // must be in the same unit for the ratio to hold.
            double availableMb = Double.valueOf(getAvailableInternalMemorySize().replace("GB", "").replace("MB", ""));
            double totalMb = Double.valueOf(getTotalInternalMemorySize().replace("GB", "").replace("MB", ""));
            DecimalFormat dec = new DecimalFormat("#0.00");
            String format = dec.format((totalMb - availableMb) / (totalMb / 100));
            // A negative result is rejected and the default kept.
            if (!format.contains("-") && !format.contains("-")) {
                storageRatio = format;
            }
        } catch (Exception e) {
            // Any parse failure falls back to the same default.
            storageRatio = "56.67";
        }
        return storageRatio;
    }

}
