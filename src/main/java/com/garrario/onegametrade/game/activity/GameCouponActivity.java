/*
 * Lists the platform coupons for a cid taken from the intent and lets the user claim one for an
 * account. One presenter feeds two observers, and each acts only on the result number it expects:
 * 1 for the coupon list, 2 for the account lookup and 3 for the claim result. A claim runs in
 * steps: a tap on an unclaimed coupon stores coupon_id and asks myUsernum. The reply opens an
 * account popup, whose confirm calls getPlatCoupon with the stored coupon_id. The claim reply
 * reloads the list.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrario.library.utils.ResCompat;
import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.game.adapter.GameCouponAdapter;
import com.garrario.onegametrade.game.bean.PlatCouponBean;
import com.garrario.onegametrade.game.presenter.GameCouponPresenter;
import com.garrario.onegametrade.home.coupon.CouponSelecteAccount1Pop;
import com.garrario.onegametrade.home.coupon.CouponSelecteAccount2Pop;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.me.activity.MyCouponActivity;
import com.garrario.onegametrade.me.bean.MyUsernumBean;
import com.garrario.onegametrade.view.RecyclerView;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class GameCouponActivity extends BaseTitleActivity<GameCouponPresenter> {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GameCouponAdapter adapter;
    private String cid;
    /**
     * Set when an unclaimed coupon is tapped and read later in the account popup's confirm
     * callback, so it holds whichever coupon was tapped last.
     */
    private String coupon_id;//领优惠券id

    public static void toActivity(Context context, String cid) {
        Intent intent = new Intent(context, GameCouponActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return "优惠券";
    }

    /**
     * Also sets the right-hand text colour as a side effect before returning the label.
     */
    @Override
    public String getRightText() {
        setTvRightColor(ResCompat.getColor(R.color.cFF5C6A));
        return "我的优惠券";
    }

    @Override
    public GameCouponPresenter getPersenter() {
        return new GameCouponPresenter(mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onClick() {
                MyCouponActivity.toActivity(mContext);
            }
        });
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        adapter = new GameCouponAdapter(R.layout.item_game_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_state) {
                    PlatCouponBean bean = (PlatCouponBean) adapter.getItem(position);
                    // Only coupons whose hasget is 0 start a claim; taps on any other state are
                    // ignored.
                    if (bean.getHasget() == 0) {
                        //领取
                        coupon_id = bean.getCoupon_id();
                        mPersenter.myUsernum();
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPersenter.getPlatCouponList(cid);
            }
        });

        mPersenter.observe(new LiveObserver<List<PlatCouponBean>>() {
            @Override
            public void onSuccess(BaseResult<List<PlatCouponBean>> result) {
                // Only the list response, number 1, stops the spinner; other responses that reach
                // this observer are skipped.
                if (result.getNum() == 1) {
                    mRefreshLayout.setRefreshing(false);
                    if (result.isOk()) {
                        adapter.setList(result.getData());
                    }
                }
            }
        });

        mPersenter.observe(new LiveObserver<List<MyUsernumBean>>() {
            @Override
            public void onSuccess(BaseResult<List<MyUsernumBean>> result) {
                if (result.getNum() == 2) {
                    if (result.isOk()) {
                        // "ok" opens the second account popup straight away with the returned
                        // data. "ok1" opens the first popup only when the data is non-empty, and
                        // otherwise shows an error toast. Any other message is ignored.
                        if ("ok".equals(result.getMsg())) {
                            new XPopup.Builder(mContext).asCustom(new CouponSelecteAccount2Pop(mContext, result.getData(), new CouponSelecteAccount2Pop.OnConfirmListener() {
                                @Override
                                public void onConfirm(String cid) {
                                    // This cid is the account chosen in the popup, not the cid
                                    // field the coupon list is loaded with.
                                    mPersenter.getPlatCoupon(coupon_id, cid);
                                }
                            })).show();
                        } else if ("ok1".equals(result.getMsg())) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                new XPopup.Builder(mContext).asCustom(new CouponSelecteAccount1Pop(mContext, result.getData(), new CouponSelecteAccount1Pop.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String cid) {
                                        mPersenter.getPlatCoupon(coupon_id, cid);
                                    }
                                })).show();
                            } else {
                                ToastUtils.show("数据错误");
                            }
                        }
                    }
                } else if (result.getNum() == 3) {
                    // The list is fetched again whether or not the claim worked, so each coupon's
                    // hasget state reflects the server. A message is shown only on failure.
                    mPersenter.getPlatCouponList(cid);
                    if (!result.isOk()) {
                        ToastUtils.show(result.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reads cid and starts the first load with the spinner shown. It uses mRefreshLayout, so
        // it depends on initView having run first.
        cid = getIntent().getStringExtra("cid");
        mRefreshLayout.setRefreshing(true);
        mPersenter.getPlatCouponList(cid);
    }

    @Override
    public void loadData() {
        // Only marks loading as done, since the first fetch is already started in initData.
        loadSuccess();
    }


    @Override
    public int getContentView() {
        return R.layout.activity_game_coupon;
    }
}
