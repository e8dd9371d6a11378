/*
 * Binds String items to whatever layout id the caller passes. convert sets no views, so each row
 * shows its layout as inflated.
 */
package com.garrario.onegametrade.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TaskCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
