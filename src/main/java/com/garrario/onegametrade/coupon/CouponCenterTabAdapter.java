/*
 * Renders the coupon tab strip with one highlighted tab: selectedPosition starts at 0, and
 * setSelectedPosition rebinds every row so the old tab loses the highlight colors and the new one
 * gains them.
 */
package com.garrario.onegametrade.coupon;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.library.utils.ResCompat;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.view.round.RoundTextView;

public class CouponCenterTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = 0;

    public CouponCenterTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        RoundTextView mTvTitle = holder.getView(R.id.tv_title);
        // Compares against the row's layout position, so the highlight follows list order rather
        // than the item's value.
        if (selectedPosition == holder.getLayoutPosition()) {
            mTvTitle.setBackgroungColor(ResCompat.getColor(R.color.cFF5C6A));
            mTvTitle.setTextColor(ResCompat.getColor(R.color.white));

        } else {
            mTvTitle.setBackgroungColor(ResCompat.getColor(R.color.c_F5F5F7));
            mTvTitle.setTextColor(ResCompat.getColor(R.color.c_80838C));

        }
    }
}
