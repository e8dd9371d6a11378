/*
 * Provides the search dropdown shown under the coupon center's search bar: on creation it inflates
 * the pop_coupon_search layout, fills an inner list with sample entries and dismisses itself when
 * its content area is touched. SearchAdapter binds nothing per row, so each entry shows its layout
 * unchanged.
 */
package com.garrario.onegametrade.coupon;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.DataHelp;
import com.garrario.onegametrade.view.RecyclerView;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CouponSearchPop extends PartShadowPopupView {

    private LinearLayout linContent;
    private RecyclerView mRecyclerView;
    private SearchAdapter searchAdapter;

    public CouponSearchPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // lin_content and recyclerView must exist in the layout returned by getImplLayoutId, since
        // both are used without null checks.
        linContent = findViewById(R.id.lin_content);
        mRecyclerView = findViewById(R.id.recyclerView);
        searchAdapter = new SearchAdapter(R.layout.item_coupon_search1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(searchAdapter);

        // Returning false lets the touch continue past this listener after dismissal has started;
        // the dismissal then reaches the opener's callback, which in the coupon center clears its
        // reference to this popup.
        linContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });

        searchAdapter.setList(DataHelp.init(2));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_coupon_search;
    }

    private class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SearchAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String s) {

        }
    }

}
