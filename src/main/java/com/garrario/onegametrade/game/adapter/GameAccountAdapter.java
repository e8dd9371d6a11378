/*
 * Binds each account to a row: the title goes in tv_title and paytotal follows the 累计充值 ¥ prefix,
 * so "648" shows as 累计充值 ¥648. Implementing LoadMoreModule gives the adapter the library's
 * load-more support for paged lists.
 */
package com.garrario.onegametrade.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.game.bean.GameAccountBean;

public class GameAccountAdapter extends BaseQuickAdapter<GameAccountBean, BaseViewHolder> implements LoadMoreModule {

    public GameAccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameAccountBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_paytotal, "累计充值 ¥" + item.getPaytotal());
    }
}
