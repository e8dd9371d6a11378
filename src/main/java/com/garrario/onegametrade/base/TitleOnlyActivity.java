package com.garrario.onegametrade.base;

import android.os.Bundle;

import com.garrario.onegametrade.R;
import com.garrario.onegametrade.lifecycle.BasePresenter;

/**
 * Base of the screens of the larger app that these screens open: here they show their title bar
 * only and load nothing.
 */
public abstract class TitleOnlyActivity extends BaseTitleActivity {

    @Override
    public int getContentView() {
        return R.layout.layout_title;
    }

    @Override
    public BasePresenter getPersenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        loadSuccess();
    }
}
