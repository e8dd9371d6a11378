// Stand-in for com.tencent.mmkv.MMKV: the served library's native part is built for Android devices
// and cannot load in the JVM. The members the app calls, stored in Android's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static MMKV defaultMMKV;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void initialize(Context context) {
        defaultMMKV = new MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return defaultMMKV;
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }
}
