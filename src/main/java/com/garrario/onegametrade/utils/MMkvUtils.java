/*
 * Static helpers over MMKV's default instance that persist login state, user profile, genre data,
 * search history, the push client id and coupon-popup bookkeeping. Objects are stored as Gson JSON
 * strings. An empty string stands for no value, and the object getters return null for it. The
 * string reader falls back to "" and the long reader to 0 when a key is missing.
 */
package com.garrario.onegametrade.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrario.onegametrade.game.bean.GenerBean;
import com.garrario.onegametrade.home.bean.HisBean;
import com.garrario.onegametrade.me.bean.UserCenter;
import com.garrario.onegametrade.me.bean.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MMkvUtils {

    public final static String USERINFO = "userinfo";
    public final static String USERCENTER = "usercenter";
    public final static String ISLOGIN = "islogin";
    private final static String ISSELECTEGAMETAG = "isSelecteGameTag";
    private final static String GAMEGENER = "gameGener";
    private final static String GENERS = "geners";
    private final static String SEARCHHISTORY = "searchHistory";
    public static String PUSH_CLIENT_ID = "PUSH_CLIENT_ID";
    public static String LAST_SHOW_COUPON_POP = "last_show_coupon_pop";
    public static String TODAY_COUPON = "today_coupon";


    public static String decodeString(String key) {
        return MMKV.defaultMMKV().decodeString(key, "");
    }

    public static Long decodeLong(String key) {
        // Returns a boxed Long, which is 0 when the key was never written.
        return MMKV.defaultMMKV().decodeLong(key, 0);
    }

    public static boolean decodeBool(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    public static void encode(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void encode(String key, boolean b) {
        MMKV.defaultMMKV().encode(key, b);
    }

    public static void encode(String key, long b) {
        MMKV.defaultMMKV().encode(key, b);
    }

    /**
     * Keeps ISLOGIN in step with USERINFO. A non-null profile marks the user logged in, and null
     * clears both the stored profile and the flag.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            String str = new Gson().toJson(userInfo);
            encode(USERINFO, str);
            encode(ISLOGIN, true);
        } else {
            encode(USERINFO, "");
            encode(ISLOGIN, false);
        }
    }

    public static UserInfo getUserInfo() {
        String value = decodeString(USERINFO);
        if (TextUtils.isEmpty(value)) {
            // An empty profile also resets the login flag, so a later isLogin() reads false even
            // if the flag was left true.
            encode(ISLOGIN, false);
            return null;
        } else {
            return new Gson().fromJson(value, UserInfo.class);
        }
    }

    /**
     * Unlike saveUserInfo, this leaves ISLOGIN untouched. Passing null stores "", which
     * getUserCenter turns back into null.
     */
    public static void saveUserCenter(UserCenter userInfo) {
        if (userInfo != null) {
            String str = new Gson().toJson(userInfo);
            encode(USERCENTER, str);

        } else {
            encode(USERCENTER, "");

        }
    }

    public static UserCenter getUserCenter() {
        String value = decodeString(USERCENTER);
        if (TextUtils.isEmpty(value)) {

            return null;
        } else {
            return new Gson().fromJson(value, UserCenter.class);
        }
    }

    public static boolean isLogin() {
        return decodeBool(ISLOGIN);
    }

    public static boolean isSelecteGameTag() {
        return decodeBool(ISSELECTEGAMETAG);
    }

    public static void saveSelecteGameTag() {
        encode(ISSELECTEGAMETAG, true);
    }

    public static void saveGenerList(List<GenerBean> list) {
        encode(GAMEGENER, new Gson().toJson(list));
    }

    public static List<GenerBean> getGanerList() {
        // Reads MMKV directly with the same "" default as decodeString.
        String value = MMKV.defaultMMKV().decodeString(GAMEGENER, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            // The TypeToken carries the generic element type, so Gson builds GenerBean objects
            // instead of generic maps, which erasure alone would give.
            return new Gson().fromJson(value, new TypeToken<ArrayList<GenerBean>>() {
            }.getType());
        }
    }

    public static void saveGeners(String geners) {
        encode(GENERS, geners);

    }

    public static String getGeners() {
        return decodeString(GENERS);
    }


    public static List<HisBean> getSearchHistory() {
        String value = MMKV.defaultMMKV().decodeString(SEARCHHISTORY, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            // Expects the stored string to be a JSON array of HisBean. Any caller of
            // saveSearchHistoey must write that shape.
            return new Gson().fromJson(value, new TypeToken<ArrayList<HisBean>>() {
            }.getType());
        }
    }

    public static void saveSearchHistoey(String json) {
        // Stores the caller's JSON exactly as given, with no check that it parses.
        MMKV.defaultMMKV().encode(SEARCHHISTORY, json);
    }

    public static void savePushClientId(String id) {
        encode(PUSH_CLIENT_ID, id);
    }

    public static String getPushClientId() {
        return decodeString(PUSH_CLIENT_ID);
    }

    public static void saveLbSort(String sort) {
        // This key is a literal, not one of the class constants, so readers must use getLbSort to
        // stay in step.
        encode("lb_sort", sort);
    }

    public static String getLbSort() {
        return decodeString("lb_sort");
    }

    public static void saveFufeiSwite(String swite) {
        encode("pingbifufei", swite);
    }

    public static void saveShowCoup(String time) {
        encode(LAST_SHOW_COUPON_POP, time);
    }

    public static String getShowCoup() {
        // Returns "" if no time has been saved yet.
        return decodeString(LAST_SHOW_COUPON_POP);
    }

    public static void saveTodayCoup(String time, String num) {
        // The key is the time string followed by TODAY_COUPON. For example, time "d1" stores under
        // "d1today_coupon". Each distinct time value gets its own entry, and earlier entries are
        // not removed.
        encode(time + TODAY_COUPON, num);
    }

    public static String getTodayCoup(String time) {
        return decodeString(time + TODAY_COUPON);
    }

    // Always returns a fixed value; the stored switch is not read.
    public static String getFufeiSwite() {
        return "2";

    }

}
