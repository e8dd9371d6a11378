package com.garrario.onegametrade;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tsy.taogame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tao_m_game_id4";
  public static final int VERSION_CODE = 35600;
  public static final String VERSION_NAME = "3.5.6";
  public static final String APPKEY = "YOUR_APP_KEY";
  public static final String APP_ID = "4";
  public static final String MASTERSECRET = "";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
