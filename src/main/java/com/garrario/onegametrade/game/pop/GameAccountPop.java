package com.garrario.onegametrade.game.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrario.library.utils.ResCompat;
import com.garrario.onegametrade.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Filter dropdown of the accounts screen: entries 0 to 4 are the filters 全部, 氪金号, 福利号, 折扣号
 * and 首充号, entry 5 is 验号. Picking one dismisses it and tells the listener the entry.
 */
public class GameAccountPop extends PartShadowPopupView {
    private int selectePosition;
    private OnSelecteListener onSelecteListener;
    private LinearLayout linItems;

    public GameAccountPop(@NonNull Context context, int selectePosition, OnSelecteListener onSelecteListener) {
        super(context);
        this.selectePosition = selectePosition;
        this.onSelecteListener = onSelecteListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        linItems = findViewById(R.id.lin_items);
        for (int i = 0; i < linItems.getChildCount(); i++) {
            final int position = i;
            linItems.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onSelecteListener.onSelecte(position);
                }
            });
        }
        initViewColor(selectePosition);
    }

    /**
     * Shows the current filter's entry in cFF5C6A and the others in c_47.
     */
    public void initViewColor(int selectePosition) {
        for (int i = 0; i < linItems.getChildCount(); i++) {
            ((TextView) linItems.getChildAt(i)).setTextColor(ResCompat.getColor(i == selectePosition ? R.color.cFF5C6A : R.color.c_47));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_game_account;
    }

    public interface OnSelecteListener {
        void onSelecte(int type);
    }
}
