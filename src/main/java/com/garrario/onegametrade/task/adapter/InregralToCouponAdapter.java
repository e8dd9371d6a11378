/*
 * Binds String rows to the given item layout and registers the exchange button, so taps reach the
 * activity's child-click listener. convert sets no views.
 */
package com.garrario.onegametrade.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;

public class InregralToCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InregralToCouponAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_echange_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
