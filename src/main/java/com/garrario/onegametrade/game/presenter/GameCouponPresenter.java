/*
 * Asks the backend for a game's coupons, the user's accounts and coupon claims. Each answer
 * reaches this presenter's observers through BasePresenter tagged with its number, so one observer
 * can route all three.
 */
package com.garrario.onegametrade.game.presenter;

import androidx.activity.ComponentActivity;

import com.garrario.onegametrade.game.bean.PlatCouponBean;
import com.garrario.onegametrade.lifecycle.BasePresenter;
import com.garrario.onegametrade.me.bean.MyUsernumBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Results are numbered 1 for the coupon list, 2 for the user's accounts and 3 for a claim.
 */
public class GameCouponPresenter extends BasePresenter {

    public GameCouponPresenter(ComponentActivity activity) {
        super(activity);
    }

    public void getPlatCouponList(String cid) {
        request(1, "coupon/list", new TypeToken<List<PlatCouponBean>>() {
        }.getType(), "cid", cid);
    }

    public void myUsernum() {
        request(2, "user/usernum", new TypeToken<List<MyUsernumBean>>() {
        }.getType());
    }

    public void getPlatCoupon(String coupon_id, String cid) {
        // A claim's data parses as a plain Object, so any shape is accepted; isOk and msg carry
        // the outcome.
        request(3, "coupon/get", Object.class, "coupon_id", coupon_id, "cid", cid);
    }
}
