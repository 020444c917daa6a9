/*
 * Reads StatFs for the internal data directory to report free size, total size and percent used,
 * each as a string. Sizes come from Formatter.formatFileSize, so they hold only the number with no
 * unit. Any exception or negative reading leaves the preset string in place.
 */
package com.jm.clearmaster.sp.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class MemoryCpuUtils {

    public static String getAvailableInternalMemorySize() {
        String availableMemory = "70GB";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();

            if (blockSize >= 0 && availableBlocks >= 0) {
                // Free bytes are available blocks times block size; 1000 blocks of 4096 bytes give
                // 4096000 bytes, formatted "3.91" (MB).
                availableMemory = Formatter.formatFileSize(availableBlocks * blockSize);
            }
        } catch (Exception e) {
        }
        return availableMemory;
    }

    public static String getTotalInternalMemorySize() {
        String totalMemory = "229GB";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();

            if (blockSize >= 0 && totalBlocks >= 0) {
                // Uses the full block count rather than only the available blocks, so this is the
                // whole volume size.
                totalMemory = Formatter.formatFileSize(totalBlocks * blockSize);
            }
        } catch (Exception e) {
        }
        return totalMemory;
    }

    public static String getStorageRatio() {
        String storageRatio = "56.67";
        try {
            // Taken in bytes: the formatted sizes carry no unit, so available and total may be on
            // different scales (500 MB of 64 GB).
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            double availableMb = stat.getAvailableBytes();
            double totalMb = stat.getTotalBytes();
            DecimalFormat dec = new DecimalFormat("#0.00");
            // Used bytes divided by one percent of the total: with 64 GB total and 16 GB free this
            // is 48 / 0.64 = 75.00.
            String format = dec.format((totalMb - availableMb) / (totalMb / 100));
            // A negative result, or NaN when StatFs reports no blocks, is rejected and the default kept.
            if (!format.contains("-") && !format.contains("NaN")) {
                storageRatio = format;
            }
        } catch (Exception e) {
            storageRatio = "56.67";
        }
        return storageRatio;
    }

}
