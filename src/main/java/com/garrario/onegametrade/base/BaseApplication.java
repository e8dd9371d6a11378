package com.garrario.onegametrade.base;

import android.app.Application;

import com.garrario.library.utils.ResCompat;
import com.garrario.library.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

/**
 * Sets up the local store and the library utils' context before any screen opens.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        ResCompat.init(this);
        ToastUtils.init(this);
    }
}
