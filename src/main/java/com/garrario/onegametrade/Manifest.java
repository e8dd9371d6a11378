/*
 * Holds the app's custom permission name as a string constant.
 */
package com.garrario.onegametrade;

public final class Manifest {
  public static final class permission {
    public static final String taogame = "getui.permission.GetuiService.com.tsy.taogame";
  }
}
