package com.garrario.onegametrade.me.activity;

import android.content.Context;
import android.content.Intent;

import com.garrario.onegametrade.base.TitleOnlyActivity;

/**
 * A screen of the larger app: the coupons the user holds.
 */
public class MyCouponActivity extends TitleOnlyActivity {

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }

    @Override
    public String getTitleName() {
        return "我的优惠券";
    }
}
