/*
 * Logs an object's toString() at info level; a null argument throws NullPointerException.
 */
package com.jm.clearmaster.sp.utils;

import com.blankj.utilcode.util.LogUtils;

public class LogMyUtils {
    public static void printData(Object data) {
        LogUtils.i(data.toString());
    }
}
