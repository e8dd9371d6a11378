/*
 * Adds a shared title bar to activities: after the base activity's creation it finds the title,
 * right-text and right-icon views. The bar is shown only when the subclass supplies a title, and
 * the right-hand text only when the subclass supplies some. Clicks on that text go to a listener
 * that may be registered at any time, since it is read when the click happens.
 */
package com.garrario.onegametrade.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.lifecycle.BasePresenter;

public abstract class BaseTitleActivity<T extends BasePresenter> extends BaseActivity<T> {
    private RelativeLayout titleLayout;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private OnRightClickListener onRightClickListener;

    public ImageView getIvRight() {
        return ivRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleLayout= findViewById(R.id.title_layout);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        // title_layout must exist in the layout, because it is used without a null check; a null
        // title hides the whole bar, while an empty string still shows it.
        if (getTitleName()== null){
            titleLayout.setVisibility(View.GONE);
        }else {
            titleLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(getTitleName());
        }

        if (!TextUtils.isEmpty(getRightText())){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(getRightText());
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightClickListener != null){
                        onRightClickListener.onClick();
                    }
                }
            });
        }
    }

    public void setTvRightColor(int color){
        // Before onCreate has run the view is still null, so the call is ignored.
        if (tvRight != null){
            tvRight.setTextColor(color);
        }
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    public abstract String getTitleName();

    public String getRightText(){
        return "";
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener){
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener{
        void onClick();
    }
}
