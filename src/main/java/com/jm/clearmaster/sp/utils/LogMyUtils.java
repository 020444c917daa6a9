package com.jm.clearmaster.sp.utils;

import com.blankj.utilcode.util.o_2;

public class LogMyUtils {
    /**
     * Throws NullPointerException when data is null.
     */
    public static void printData(Object data) {
        o_2.i(data.toString());
    }
}
