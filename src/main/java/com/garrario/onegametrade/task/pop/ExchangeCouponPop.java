/*
 * Bottom-sheet popup for confirming an exchange. Close only dismisses it. The exchange button
 * dismisses it and then notifies the listener given to the constructor.
 */
package com.garrario.onegametrade.task.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrario.onegametrade.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ExchangeCouponPop extends BottomPopupView {
    private OnExchangeListener onExchangeListener;

    public ExchangeCouponPop(@NonNull Context context, OnExchangeListener onExchangeListener) {
        super(context);
        this.onExchangeListener = onExchangeListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_exchange).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // It dismisses before the callback, because the callback opens the next popup and
                // this sheet must not stay on screen under it.
                dismiss();
                if (onExchangeListener != null) {
                    // The listener is always passed an empty string here. Nothing is read from the
                    // layout.
                    onExchangeListener.onExchange("");
                }
            }
        });


    }

    /**
     * Returns this with no state change, so the activity can write setData().show() on a reused
     * popup.
     */
    public ExchangeCouponPop setData() {
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_exchange_coupon;
    }


    public interface OnExchangeListener {

        void onExchange(String password);
    }

}
