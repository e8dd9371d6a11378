package com.garrario.onegametrade.base;

public class AppConfig {
    public static String APPID = "4";
    public static String status = "2";
    /**
     * The backend's address; it points at this machine unless something assigns another.
     */
    public static String BASE_URL = "http://localhost:8080/";
    /**
     * Not initialised here, so it reads 0 until something assigns it.
     */
    public static long TIME_STAMP;

    public static final String signKey = "YOUR_SIGN_KEY";
    public static final String desKey = "YOUR_DES_KEY";
}
