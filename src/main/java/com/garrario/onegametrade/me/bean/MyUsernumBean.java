package com.garrario.onegametrade.me.bean;

/**
 * One of the user's game accounts: cid is the id a coupon is claimed for.
 */
public class MyUsernumBean {
    private String cid;
    private String username;

    public String getCid() {
        return cid;
    }

    public String getUsername() {
        return username;
    }
}
