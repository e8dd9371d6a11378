/*
 * Shows the points-to-coupon list and, when a row's exchange button is tapped, runs a chain of
 * popups: the exchange bottom sheet, then the account picker, then the success dialog. The adapter
 * is filled once in initView from DataHelp.init(20). loadData reports success straight away and
 * fetches nothing. The exchange sheet is built on the first tap and kept in a field, so later taps
 * show that same instance again.
 */
package com.garrario.onegametrade.task.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.base.DataHelp;
import com.garrario.onegametrade.lifecycle.BasePresenter;
import com.garrario.onegametrade.task.adapter.InregralToCouponAdapter;
import com.garrario.onegametrade.task.pop.CouponExchangeSuccessPop;
import com.garrario.onegametrade.task.pop.ExchangeCouponPop;
import com.garrario.onegametrade.task.pop.SelecteAccountPop;
import com.garrario.onegametrade.view.RecyclerView;
import com.lxj.xpopup.XPopup;

public class IntegralToCouponActivity extends BaseTitleActivity {


    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private InregralToCouponAdapter adapter;
    /**
     * Null until the first row tap. After that it holds the one ExchangeCouponPop that every later
     * tap reuses.
     */
    private ExchangeCouponPop couponPop;

    @Override
    public void initView(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        adapter = new InregralToCouponAdapter(R.layout.item_integral_to_coupon);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

        // Rows come only from this call. No network load refills or changes the list.
        adapter.setList(DataHelp.init(20));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The first tap builds the sheet with XPopup. Its listener opens a new
                // SelecteAccountPop each time the user confirms, and that picker's listener opens
                // a new CouponExchangeSuccessPop. Only the first popup in the chain is kept.
                if (couponPop == null) {
                    couponPop = (ExchangeCouponPop) new XPopup.Builder(mContext).asCustom(new ExchangeCouponPop(mContext, new ExchangeCouponPop.OnExchangeListener() {
                        @Override
                        public void onExchange(String conDate) {
                            new XPopup.Builder(mContext).asCustom(new SelecteAccountPop(mContext, new SelecteAccountPop.OnExchangeListener() {
                                @Override
                                public void onExchange(String selectedata) {
                                    new XPopup.Builder(mContext).asCustom(new CouponExchangeSuccessPop(mContext)).show();
                                }
                            })).show();
                        }
                    }));
                    couponPop.show();
                } else {
                    // The sheet is reused here, so whatever state it holds from an earlier showing
                    // carries over. setData changes nothing.
                    couponPop.setData().show();
                }
            }

        });

    }

    @Override
    public void loadData() {
        // The content is already set in initView, so this marks loading done with no request.
        loadSuccess();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_integral_to_coupon;
    }

    @Override
    public BasePresenter getPersenter() {
        // No presenter is used, since nothing on this screen talks to a backend.
        return null;
    }

    @Override
    public String getTitleName() {
        return "优惠券兑换";
    }

    @Override
    public void initData() {

    }

}
