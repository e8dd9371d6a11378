/*
 * Binds each coupon's name, its money after ¥, and a claim label to a row.
 */
package com.garrario.onegametrade.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.game.bean.PlatCouponBean;

public class GameCouponAdapter extends BaseQuickAdapter<PlatCouponBean, BaseViewHolder> {

    public GameCouponAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on tv_state go to the owner's child click listener, not to the item click listener.
        addChildClickViewIds(R.id.tv_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatCouponBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_money, "¥" + item.getMoney());
        // hasget 0 shows 领取; any other value, such as 1, shows 已领取.
        helper.setText(R.id.tv_state, item.getHasget() == 0 ? "领取" : "已领取");
    }
}
