package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Stand-in for the old blankj utilcode library (not served): holds the application context that
 * the app's start hands in.
 */
public class Utils {
    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
