package com.garrario.onegametrade.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.garrario.onegametrade.lifecycle.BasePresenter;

/**
 * Base of every screen: sets the content view, creates the presenter, then runs initView, initData
 * and loadData in that order.
 */
public abstract class BaseActivity<T extends BasePresenter> extends ComponentActivity {
    protected Context mContext;
    protected ComponentActivity mActivity;
    protected T mPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getContentView());
        mPersenter = getPersenter();
        initView(savedInstanceState);
        initData();
        loadData();
    }

    /**
     * Called once a screen's content is in place; the screens here have no loading view to swap.
     */
    public void loadSuccess() {
    }

    /**
     * The title bar's back control calls this through android:onClick.
     */
    public void onBack(View view) {
        finish();
    }

    public abstract int getContentView();

    public abstract T getPersenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void loadData();
}
