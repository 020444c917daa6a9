package com.jm.clearmaster.sp.utils;

import androidx.core.content.a_2;

import com.jm.clearmaster.sp.application.AppContext;

public class ColorsUtils {
    /**
     * Resolves the colour through the application context held by AppContext.INSTANCE.
     */
    public static int getColor(int colorRes) {
        return a_2.b(AppContext.INSTANCE.getApplication().getApplicationContext(), colorRes);
    }
}
