/*
 * Resolves a color resource ID to its color int using the application obtained from
 * AppContext.INSTANCE.
 */
package com.jm.clearmaster.sp.utils;

import androidx.core.content.ContextCompat;

import com.jm.clearmaster.sp.application.AppContext;

public class ColorsUtils {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.INSTANCE.getApplication().getApplicationContext(), colorRes);
    }
}
