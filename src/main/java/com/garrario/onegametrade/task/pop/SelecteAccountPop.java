/*
 * Centered dialog where the user picks one account from a list and then confirms. onCreate fills
 * the nested Adapter with seven default-constructed MyUsernumBean entries. Tapping a row stores
 * its position in the adapter, which redraws every row so only that row shows the checkmark and
 * the highlighted background. The exchange button dismisses the dialog and calls the listener with
 * an empty string. The chosen position is not passed on.
 */
package com.garrario.onegametrade.task.pop;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.me.bean.MyUsernumBean;
import com.garrario.onegametrade.view.RecyclerView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelecteAccountPop extends CenterPopupView {
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate, so it stays null until the popup is first shown.
     */
    private Adapter adapter;
    private OnExchangeListener onExchangeListener;

    public SelecteAccountPop(@NonNull Context context, OnExchangeListener onExchangeListener) {
        super(context);
        this.onExchangeListener = onExchangeListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recyclerView);
        adapter = new Adapter(R.layout.item_pop_selecte_account);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // Seven placeholder beans with no account data. The list length, and so the valid range of
        // positions, is 0 to 6.
        List<MyUsernumBean> list = new ArrayList<>();
        list.add(new MyUsernumBean());
        list.add(new MyUsernumBean());
        list.add(new MyUsernumBean());
        list.add(new MyUsernumBean());
        list.add(new MyUsernumBean());
        list.add(new MyUsernumBean());
        list.add(new MyUsernumBean());

        adapter.setList(list);

        findViewById(R.id.tv_exchange).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the caller open the success dialog from the callback with
                // this one already closing.
                dismiss();
                if (onExchangeListener != null) {
                    onExchangeListener.onExchange("");
                }
            }
        });


        // The adapter argument here is the one this listener was attached to, so the cast to
        // Adapter holds.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ((Adapter) adapter).setSelectePosition(position);
            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_selecte_account;
    }


    public static class Adapter extends BaseQuickAdapter<MyUsernumBean, BaseViewHolder> {
        /**
         * Starts at 0, so the first row appears selected before any tap.
         */
        private int selectePosition = 0;

        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        public int getSelectePosition() {
            return selectePosition;
        }

        public void setSelectePosition(int selectePosition) {
            this.selectePosition = selectePosition;
            // Rebinds every row so the previously selected row is redrawn unselected. Refreshing
            // only the new row would leave two rows highlighted.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, MyUsernumBean item) {
            RelativeLayout view = helper.getView(R.id.contentView);
            // Compares against the holder's layout position. For example, with selectePosition 2
            // the third row gets the checkmark and bg2, and all other rows get bg1. Both branches
            // set visibility and background because a recycled holder keeps whatever an earlier
            // bind gave it.
            if (selectePosition == helper.getLayoutPosition()) {
                helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                view.setBackgroundResource(R.drawable.shape_selecte_account_bg2);
            } else {
                helper.getView(R.id.iv_selected).setVisibility(View.GONE);
                view.setBackgroundResource(R.drawable.shape_selecte_account_bg1);

            }
        }
    }

    public interface OnExchangeListener {

        void onExchange(String password);
    }

}
