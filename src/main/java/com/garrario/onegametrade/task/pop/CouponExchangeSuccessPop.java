/*
 * Shows a centred popup built from pop_coupon_exchange_success whose only wiring is the tv_confirm
 * button, which dismisses it. The popup takes no data and reports nothing back, so callers only
 * construct and show it.
 */
package com.garrario.onegametrade.task.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrario.onegametrade.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the person the exchange succeeded; its button closes it.
 */
public class CouponExchangeSuccessPop extends CenterPopupView {

    public CouponExchangeSuccessPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_coupon_exchange_success;
    }
}
