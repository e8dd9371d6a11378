package com.garrario.onegametrade.game.bean;

/**
 * A coupon of a game; hasget is 0 until the user has claimed it.
 */
public class PlatCouponBean {
    private String coupon_id;
    private String name;
    private String money;
    private int hasget;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public int getHasget() {
        return hasget;
    }
}
