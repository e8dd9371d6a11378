/*
 * Shows a centred picker over the user's accounts using SelecteAccountPop.Adapter, which keeps the
 * selected position. Tapping a row only moves the selection, and the confirm button closes the
 * popup and reports the selected account.
 */
package com.garrario.onegametrade.home.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.me.bean.MyUsernumBean;
import com.garrario.onegametrade.task.pop.SelecteAccountPop;
import com.garrario.onegametrade.view.RecyclerView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * Centred popup listing the user's accounts, the first one selected; confirming dismisses it and
 * hands the selected account's cid to the listener.
 */
public class CouponSelecteAccount1Pop extends CenterPopupView {
    /**
     * Confirming reads the item at the selected position, so this list needs at least one account.
     */
    private List<MyUsernumBean> list;
    private OnConfirmListener onConfirmListener;

    public CouponSelecteAccount1Pop(@NonNull Context context, List<MyUsernumBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.list = list;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // An anonymous subclass of the shared adapter that also writes each username into tv_name.
        final SelecteAccountPop.Adapter adapter = new SelecteAccountPop.Adapter(R.layout.item_pop_selecte_account) {
            @Override
            protected void convert(BaseViewHolder helper, MyUsernumBean item) {
                // The base binding runs first, so tv_name is set last and keeps the username.
                super.convert(helper, item);
                helper.setText(R.id.tv_name, item.getUsername());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                // Only the adapter's selection changes here; nothing reaches the listener until
                // confirm.
                adapter.setSelectePosition(position);
            }
        });
        TextView tvConfirm = findViewById(R.id.tv_exchange);
        // The shared layout's tv_exchange button is relabelled to serve as confirm.
        tvConfirm.setText("确认领取");
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The cid comes from the adapter's data at the selected position: with accounts A
                // and B, selection 1 gives B's cid.
                onConfirmListener.onConfirm(adapter.getItem(adapter.getSelectePosition()).getCid());
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_selecte_account;
    }

    public interface OnConfirmListener {
        void onConfirm(String cid);
    }
}
