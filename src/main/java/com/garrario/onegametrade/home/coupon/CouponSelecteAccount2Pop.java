package com.garrario.onegametrade.home.coupon;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrario.onegametrade.me.bean.MyUsernumBean;

import java.util.List;

/**
 * The account picker for an answer with msg "ok"; it picks and confirms as CouponSelecteAccount1Pop
 * does, whose OnConfirmListener it takes.
 */
public class CouponSelecteAccount2Pop extends CouponSelecteAccount1Pop {

    public CouponSelecteAccount2Pop(@NonNull Context context, List<MyUsernumBean> list, OnConfirmListener onConfirmListener) {
        super(context, list, onConfirmListener);
    }
}
