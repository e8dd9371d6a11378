package com.garrario.library.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resources read through the application context that the application class hands in.
 */
public class ResCompat {
    private static Context context;

    public static void init(Context context) {
        ResCompat.context = context.getApplicationContext();
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }
}
