/*
 * Shows a coupon center screen with three lists: a horizontal exchange strip, a horizontal tab
 * strip and a vertical list of game coupons, all filled with sample strings rather than fetched
 * data. Picking a tab highlights it and refills the coupon list through the shared list field.
 * Touching the search field opens a search popup anchored to the search bar. The popup is built
 * once and kept in searchPop, and the popup callback clears that field on dismissal so the next
 * touch builds a fresh one. While the popup is open, the back key closes it first.
 */
package com.garrario.onegametrade.coupon;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.library.utils.AppUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.base.DataHelp;
import com.garrario.onegametrade.lifecycle.BasePresenter;
import com.garrario.onegametrade.task.adapter.TaskCouponAdapter;
import com.garrario.onegametrade.view.RecyclerView;
import com.garrario.onegametrade.view.round.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseTitleActivity implements View.OnTouchListener {
    private Banner mBanner;
    private RecyclerView mExchangeErcyclerview;
    private RecyclerView mTabRecyclerview;
    private RecyclerView mCouponRecyclerView;
    private TaskCouponAdapter exchangeAdapter;
    private CouponCenterTabAdapter tabAdapter;
    private CouponCenterGameCouponAdapter gameCouponAdapter;
    private EditText mEtSearch;
    private RoundLinearLayout mLinSearch;
    /**
     * Backing list for the coupon adapter, reused by both the initial fill and every tab click;
     * after initView it always holds ten consecutive numbers as strings.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Non-null only while a popup exists; it is set in onTouch and reset to null in the callback's
     * onDismiss.
     */
    private CouponSearchPop searchPop;

    @Override
    public void initView(Bundle savedInstanceState) {
        mBanner = findViewById(R.id.banner);
        mExchangeErcyclerview = findViewById(R.id.exchange_ercyclerview);
        mTabRecyclerview = findViewById(R.id.tab_recyclerview);
        mCouponRecyclerView = findViewById(R.id.coupon_recyclerView);
        mEtSearch = findViewById(R.id.et_search);
        mLinSearch = findViewById(R.id.lin_search);
        // Each horizontal list needs its own layout manager, since a RecyclerView layout manager
        // can be attached to only one RecyclerView at a time.
        LinearLayoutManager llManager = new LinearLayoutManager(mContext);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mExchangeErcyclerview.setLayoutManager(llManager);
        exchangeAdapter = new TaskCouponAdapter(R.layout.item_task_coupon);
        mExchangeErcyclerview.setAdapter(exchangeAdapter);
        exchangeAdapter.setList(DataHelp.init(10));

        LinearLayoutManager llManager2 = new LinearLayoutManager(mContext);
        llManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabRecyclerview.setLayoutManager(llManager2);
        tabAdapter = new CouponCenterTabAdapter(R.layout.item_coupon_center_tab);
        mTabRecyclerview.setAdapter(tabAdapter);
        tabAdapter.setList(DataHelp.init(20));

        mCouponRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        gameCouponAdapter = new CouponCenterGameCouponAdapter(R.layout.item_coupon_center_game_coupon);
        mCouponRecyclerView.setAdapter(gameCouponAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ((CouponCenterTabAdapter) adapter).setSelectedPosition(position);
                // Example: clicking the tab at position 3 fills the list with "4" through "13";
                // position 0 gives "1" through "10", the same as the initial fill below.
                list.clear();
                for (int i = position; i < position + 10; i++) {
                    list.add(i + 1 + "");
                }
                gameCouponAdapter.setList(list);
            }
        });
        // The initial content equals what tab 0 would produce, which matches the tab adapter
        // starting with position 0 selected.
        for (int i = 0; i < 10; i++) {
            list.add(i + 1 + "");
        }
        gameCouponAdapter.setList(list);
        // Only the search field is given this touch listener here; see onTouch.
        mEtSearch.setOnTouchListener(this);
        }

        @Override
        public void initData () {

        }

        @Override
        public void loadData () {
            // No data is fetched, so the screen reports success right away.
            loadSuccess();
        }

        @Override
        public int getContentView () {
            return R.layout.activity_coupon_center;
        }

        @Override
        public BasePresenter getPersenter () {
            // This screen uses no presenter.
            return null;
        }

        @Override
        public String getTitleName () {
            return "领券中心";
        }


        /**
         * Only onDismiss acts: it hides the field's cursor and the soft keyboard, then drops
         * searchPop so a later touch creates a new popup.
         */
        private XPopupCallback xPopupCallback = new XPopupCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
            }

            @Override
            public void beforeShow(BasePopupView popupView) {
            }

            @Override
            public void onShow(BasePopupView popupView) {
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                mEtSearch.setCursorVisible(false);
                AppUtils.hideSoftKeyboard(mActivity);
                searchPop = null;
            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {
            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }

            @Override
            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
            }

            @Override
            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
            }
        };


        @Override
        public boolean onKeyDown ( int keyCode, KeyEvent event){
            // The back key closes an open search popup and the event is consumed; in every other
            // case the key goes to the default handling.
            if (searchPop != null) {
                if (searchPop.isShow()) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        searchPop.dismiss();
                        return true;
                    }
                }
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public boolean onTouch (View view, MotionEvent motionEvent){
            // Returns false in every case, so the touched view still receives the event and the
            // field keeps its normal focus and typing behavior.
            switch (view.getId()) {
                case R.id.et_search:

                    if (searchPop == null) {
                        // Built lazily on the first touch and anchored to the search bar in view
                        // mode. It is not closed by outside touches but is closed by back, does
                        // not take focus, lets clicks pass through to the views beneath it and
                        // does not move up with the keyboard, so the field stays usable while the
                        // popup shows.
                        searchPop = (CouponSearchPop) new XPopup.Builder(mContext)
                                .setPopupCallback(xPopupCallback)
                                .atView(mLinSearch)
                                .isViewMode(true)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(true)
                                .isRequestFocus(false) //是否点击后才获取焦点
                                .isClickThrough(true) //点击事件是否穿透
                                .moveUpToKeyboard(false) //是否像ios一样移动到输入法上面
                                .asCustom(new CouponSearchPop(mContext));
                    }
                    // A first touch shows the popup; a later touch while it is open only makes the
                    // cursor visible again if it was hidden, for example by an earlier dismissal.
                    if (!searchPop.isShow()) {
                        searchPop.show();
                    } else {
                        if (!mEtSearch.isCursorVisible()) {
                            mEtSearch.setCursorVisible(true);
                        }
                    }


                    break;
                case R.id.lin_content:
                    mEtSearch.setCursorVisible(false);
                    break;
            }
            return false;
        }
    }
