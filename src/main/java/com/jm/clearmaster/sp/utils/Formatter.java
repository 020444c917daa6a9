/*
 * Turns a byte count into a readable number and a matching unit label using powers of 1024 up to
 * petabytes. Both methods share the same thresholds, so formatFileSizeLabel pairs them
 * consistently; for example, 1536 gives "1.50" plus "KB".
 */
package com.jm.clearmaster.sp.utils;

import java.text.DecimalFormat;

public class Formatter {
    public static String formatFileSize(long size) {
        String hrSize;

        // Two fixed decimals: 1000000 bytes is 976.5625 KB and prints "976.56".
        DecimalFormat dec = new DecimalFormat("#.00");
        if (size == 0) {
            return "0";
        }
        try {
            // Negative sizes also fall into this branch and print as bytes, e.g. -5 gives "-5.00".
            if (size < 1024) {
                hrSize = dec.format((double) size);
            } else if (size < 1024 * 1024) {
                hrSize = dec.format(((double) size / 1024));
            } else if (size < 1024 * 1024 * 1024) {
                hrSize = dec.format(((double) size / (1024 * 1024)));
            } else if (size < 1024L * 1024 * 1024 * 1024) {
                hrSize = dec.format(((double) size / (1024 * 1024 * 1024)));
            } else if (size < 1024L * 1024 * 1024 * 1024 * 1024) {
                hrSize = dec.format(((double) size / (1024L * 1024 * 1024 * 1024)));
            } else {
                hrSize = dec.format(((double) size / (1024L * 1024 * 1024 * 1024 * 1024)));
            }
        } catch (Exception e) {
            hrSize = "0";
        }
        // DecimalFormat follows the default locale, which may use a comma as the decimal
        // separator; it is swapped to a dot.
        if (hrSize.contains(",")) {
            hrSize = hrSize.replace(",", ".");
        }
        return hrSize;
    }

    public static String formatFileLabel(long size) {
        String hrSize = "";
        // Zero gets "B" so formatFileSizeLabel(0) reads "0B".
        if (size == 0) {
            return "B";
        }
        try {
            if (size < 1024) {
                hrSize = "B";
            } else if (size < 1024 * 1024) {
                hrSize = "KB";
            } else if (size < 1024 * 1024 * 1024) {
                hrSize = "MB";
            } else if (size < 1024L * 1024 * 1024 * 1024) {
                hrSize = "GB";
            } else if (size < 1024L * 1024 * 1024 * 1024 * 1024) {
                hrSize = "TB";
            } else {
                hrSize = "PB";
            }
        } catch (Exception e) {}
        return hrSize;
    }

    public static String formatFileSizeLabel (long size) {
        return formatFileSize(size) + formatFileLabel(size);
    }
}
