/*
 * Holds one account on sale as fields that Gson fills from an answer; with no setters nothing else
 * writes them. type and paytotal are strings, so type compares as text, e.g. "2".
 */
package com.garrario.onegametrade.game.bean;

/**
 * An account of a game on sale. type: 2 首充号, 3 福利号, 4 氪金号, 5 折扣号.
 */
public class GameAccountBean {
    private String type;
    private String cid;
    private String unid;
    private String gamename;
    private String title;
    private String paytotal;

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getUnid() {
        return unid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getTitle() {
        return title;
    }

    public String getPaytotal() {
        return paytotal;
    }
}
