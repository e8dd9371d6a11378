/*
 * Shows a paged list of account listings for the one game passed in the intent, with two sort
 * buttons and a popup filter by listing type. initData reads the game bean, initView wires the
 * views and a single LiveObserver, and loadData sends the first request. It needs refreshLayout
 * from initView and gameBean from initData. Every request goes through mPersenter.getData with the
 * shared fields orderby, page and type. Every response lands in the same onSuccess, which reads
 * page to choose between replacing and appending. For that reason each path that starts a fresh
 * list sets page to 1 before calling.
 */
package com.garrario.onegametrade.game.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garrario.library.utils.ResCompat;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.game.adapter.GameAccountAdapter;
import com.garrario.onegametrade.game.bean.GameAccountBean;
import com.garrario.onegametrade.game.bean.GameListForGenerBean;
import com.garrario.onegametrade.game.pop.GameAccountPop;
import com.garrario.onegametrade.game.presenter.GameAccountPersenter;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.view.RecyclerView;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * @description 信息列表
 */
public class GameAccountActivity extends BaseTitleActivity<GameAccountPersenter> implements View.OnClickListener {

    private TextView mTvMostNew;
    private TextView mTvMostKe;
    private TextView mTvSelecte;
    private RecyclerView recyclerView;
    private GameAccountAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One-based page number shared by refresh, load more, sort and filter requests, and read back
     * in onSuccess to tell a first page from a later one.
     */
    private int page = 1;
    private String type = "";//筛选类型 空为全部 4氪金号 3福利号 5折扣号 2首充号
    private GameListForGenerBean gameBean;
    private String orderby = "new";//排序方式 new最新 paytotal按充值总额
    private GameAccountPop selectePop;
    /**
     * Index of the chosen row in the filter popup, with 0 meaning all types; it is handed to the
     * popup when it is built and again through initViewColor on each reopen.
     */
    private int selectePosition = 0;//筛选信息当前选中的position

    /**
     * Puts the game bean under the key "gameBean", which initData reads back with
     * getSerializableExtra.
     */
    public static void toActivity(Context context, GameListForGenerBean bean) {
        Intent intent = new Intent(context, GameAccountActivity.class);
        intent.putExtra("gameBean", bean);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        // Falls back to a fixed placeholder title when no game bean came with the intent.
        if (gameBean == null) {
            return "标题";
        }
        return gameBean.getGamename();
    }

    @Override
    public GameAccountPersenter getPersenter() {
        return new GameAccountPersenter(mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        mTvMostNew = findViewById(R.id.tv_most_new);
        mTvMostKe = findViewById(R.id.tv_most_ke);
        mTvSelecte = findViewById(R.id.tv_selecte);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GameAccountAdapter(R.layout.item_game_account);
        recyclerView.setAdapter(adapter);
        mTvMostNew.setOnClickListener(this);
        mTvMostKe.setOnClickListener(this);
        mTvSelecte.setOnClickListener(this);

        // The adapter shows this view in place of rows whenever its list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView tv = emptyView.findViewById(R.id.ep_msg);
        tv.setText("暂无内容");
        adapter.setEmptyView(emptyView);
        // Routes by the listing's type string: "2" opens ScListActivity with cid and game name,
        // "3" and "5" open details by cid, and "4" opens details by unid. Any other type does
        // nothing on tap.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameAccountBean bean = (GameAccountBean) adapter.getItem(position);
                if ("2".equals(bean.getType())) {
                    ScListActivity.toActivity(mContext, bean.getCid(), bean.getGamename());
                } else if ("3".equals(bean.getType())) {
                    GameDetailsActivity.toActivityForCid(mContext, bean.getCid());
                } else if ("4".equals(bean.getType())) {
                    GameDetailsActivity.toActivityForUid(mContext, bean.getUnid());
                } else if ("5".equals(bean.getType())) {
                    GameDetailsActivity.toActivityForCid(mContext, bean.getCid());
                }
            }
        });
        // Pull to refresh keeps the current sort and filter and restarts from page 1; without a
        // game bean no request is sent.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (gameBean != null) {
                    page = 1;
                    mPersenter.getData(gameBean.getGameid(), orderby, page, type);
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (gameBean != null) {
                    // The page is raised before the request, because onSuccess reads it to decide
                    // between appending and replacing, and lowers it again if the request fails.
                    page++;
                    mPersenter.getData(gameBean.getGameid(), orderby, page, type);
                } else {
                    // With no game there is nothing to page through, so the footer is told at once
                    // that loading has ended.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        mPersenter.observe(new LiveObserver<List<GameAccountBean>>() {
            @Override
            public void onSuccess(BaseResult<List<GameAccountBean>> result) {
                // Both the pull spinner and the load-more footer are stopped before the result is
                // checked, so a failed request does not leave either one spinning.
                refreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().loadMoreComplete();
                if (result.isOk()) {
                    if (page == 1) {
                        adapter.setList(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                    // A null list or one with fewer than 12 items is taken as the last page and
                    // stops further load more. For example, page 3 returning 7 items hides the
                    // footer until a reset to page 1.
                    if ((result.getData() == null || result.getData().size() < 12)) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    // A failed page is asked for again on the next load more.
                    page--;
                }
            }
        });

        // Styles the filter label and the sort labels to match the starting values, orderby "new"
        // and an empty type.
        changeSelecteView();
        changeOrderby();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            gameBean = (GameListForGenerBean) getIntent().getSerializableExtra("gameBean");
        }
    }

    @Override
    public void loadData() {
        loadSuccess();
        // The first request uses the initial values: page 1, orderby "new" and type "" for all
        // listings.
        if (gameBean != null) {
            refreshLayout.setRefreshing(true);
            mPersenter.getData(gameBean.getGameid(), orderby, page, type);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the sort button that is already active only scrolls back to the top. Tapping the
        // other one switches orderby, restyles both labels and reloads from page 1.
        if (view.getId() == R.id.tv_most_new) {
            if (adapter != null && adapter.getData().size() > 0) {
                // Scrolling is skipped on an empty list, since there is no position 0 to scroll
                // to.
                recyclerView.smoothScrollToPosition(0);
            }
            if (orderby.equals("new")) {
                return;
            }
            page = 1;
            orderby = "new";
            changeOrderby();
            if (gameBean != null) {
                refreshLayout.setRefreshing(true);
                mPersenter.getData(gameBean.getGameid(), orderby, page, type);
            }
        } else if (view.getId() == R.id.tv_most_ke) {
            if (adapter != null && adapter.getData().size() > 0) {
                recyclerView.smoothScrollToPosition(0);
            }
            if (orderby.equals("paytotal")) {
                return;
            }
            page = 1;
            orderby = "paytotal";
            changeOrderby();
            if (gameBean != null) {
                refreshLayout.setRefreshing(true);
                mPersenter.getData(gameBean.getGameid(), orderby, page, type);
            }
        } else if (view.getId() == R.id.tv_selecte) {
            // The popup is built lazily, once, anchored under lin_title. Later taps repaint its
            // rows for the current selection through initViewColor and then toggle it.
            if (selectePop == null) {
                selectePop = (GameAccountPop) new XPopup.Builder(mContext)
                        .atView(findViewById(R.id.lin_title))
                        .asCustom(new GameAccountPop(mContext, selectePosition, new GameAccountPop.OnSelecteListener() {
                            @Override
                            public void onSelecte(int type) {
                                // Row index 5 opens VerifyAccountActivity for this game instead of
                                // filtering, and leaves selectePosition and the list unchanged.
                                if (type == 5) {
                                    VerifyAccountActivity.toActivity(mContext, gameBean.getGameid(), gameBean.getGameicon(), gameBean.getGamename());
                                } else {
                                    // Rows 0 to 4 map to type "", "4", "3", "5" and "2" with
                                    // matching label text. Each one resets page to 1 and fetches
                                    // again under the current orderby.
                                    selectePosition = type;
                                    if (type == 0) {
                                        GameAccountActivity.this.type = "";
                                        page = 1;
                                        mPersenter.getData(gameBean.getGameid(), orderby, page, GameAccountActivity.this.type);
                                        mTvSelecte.setText("全部");
                                        changeSelecteView();
                                    } else if (type == 1) {
                                        GameAccountActivity.this.type = "4";
                                        page = 1;
                                        mPersenter.getData(gameBean.getGameid(), orderby, page, GameAccountActivity.this.type);
                                        mTvSelecte.setText("氪金号");
                                        changeSelecteView();
                                    } else if (type == 2) {
                                        GameAccountActivity.this.type = "3";
                                        page = 1;
                                        mPersenter.getData(gameBean.getGameid(), orderby, page, GameAccountActivity.this.type);
                                        mTvSelecte.setText("福利号");
                                        changeSelecteView();
                                    } else if (type == 3) {
                                        GameAccountActivity.this.type = "5";
                                        page = 1;
                                        mPersenter.getData(gameBean.getGameid(), orderby, page, GameAccountActivity.this.type);
                                        mTvSelecte.setText("折扣号");
                                        changeSelecteView();
                                    } else if (type == 4) {
                                        GameAccountActivity.this.type = "2";
                                        page = 1;
                                        mPersenter.getData(gameBean.getGameid(), orderby, page, GameAccountActivity.this.type);
                                        mTvSelecte.setText("首充号");
                                        changeSelecteView();
                                    }
                                }
                            }
                        }));
                selectePop.toggle();
            } else {
                selectePop.initViewColor(selectePosition);
                selectePop.toggle();
            }
        }
    }

    /**
     * 改变游戏数据切换样式
     */
    private void changeSelecteView() {
        // Applies the same arrow and accent colour whatever filter is chosen; only the label text
        // set by the caller differs.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_game_s_down);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set from its
        // minimum size first, or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvSelecte.setCompoundDrawables(null, null, drawable, null);
        mTvSelecte.setTextColor(ResCompat.getColor(R.color.cFF5C6A));
    }

    /**
     * 改变游戏数据排序样式
     */
    private void changeOrderby() {
        // Resets both sort labels to the plain arrow and neutral colour, then highlights the one
        // matching orderby. Any value other than "new" highlights the paytotal label.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_game_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_game_s_down);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTvMostNew.setCompoundDrawables(null, null, drawable, null);
        mTvMostNew.setTextColor(ResCompat.getColor(R.color.c_47));

        mTvMostKe.setCompoundDrawables(null, null, drawable, null);
        mTvMostKe.setTextColor(ResCompat.getColor(R.color.c_47));
        if (orderby.equals("new")) {
            mTvMostNew.setCompoundDrawables(null, null, drawable1, null);
            mTvMostNew.setTextColor(ResCompat.getColor(R.color.teal_200));
        } else {
            mTvMostKe.setCompoundDrawables(null, null, drawable1, null);
            mTvMostKe.setTextColor(ResCompat.getColor(R.color.teal_200));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_game_account;
    }
}
