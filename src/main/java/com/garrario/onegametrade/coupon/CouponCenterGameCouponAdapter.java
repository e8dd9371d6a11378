/*
 * Binds each coupon row: the item string becomes the amount text, and the tag line is an
 * HTML-formatted resource string filled with three fixed literals, so every row shows the same
 * tag.
 */
package com.garrario.onegametrade.coupon;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.library.utils.ResCompat;
import com.garrario.onegametrade.R;

public class CouponCenterGameCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CouponCenterGameCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_money,item);
        holder.setText(R.id.tv_tag, Html.fromHtml(String.format(ResCompat.getString(R.string.coupon_center_game_coupon_tag),"特权5","10W绑元","超强50连抽")));
    }
}
