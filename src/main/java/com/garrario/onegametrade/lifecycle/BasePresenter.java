/*
 * Runs requests on one background thread shared by every presenter, so they go out one at a time
 * in call order. Each answer, or a code-0 result built from a failure, is numbered and set on this
 * presenter's LiveData from the main thread for every observer added by observe.
 */
package com.garrario.onegametrade.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrario.onegametrade.base.AppConfig;
import com.garrario.onegametrade.http.BaseResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a screen's requests on a background thread and hands each answer, on the main thread, to
 * every observer of this presenter through one LiveData.
 */
public class BasePresenter {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    protected ComponentActivity mActivity;
    /**
     * One LiveData carries every request number; an observer added late first gets the latest
     * value.
     */
    private final MutableLiveData<BaseResult> liveData = new MutableLiveData<>();
    /**
     * setValue must run on the main thread, so answers are posted through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePresenter(ComponentActivity activity) {
        mActivity = activity;
    }

    public <T> void observe(final LiveObserver<T> observer) {
        // Each call adds another observer bound to the activity, receiving results while it is
        // started.
        liveData.observe(mActivity, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                observer.onSuccess(result);
            }
        });
    }

    /**
     * GETs AppConfig.BASE_URL + path with the name/value pairs as its query and posts the answer,
     * with data of dataType, numbered num. A failed call posts a failed result with the error.
     */
    protected void request(final int num, final String path, final Type dataType, final Object... params) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                BaseResult result;
                try {
                    // Example: path coupon/list with "cid", "1001" gives BASE_URL +
                    // coupon/list?cid=1001&; with no params the URL ends in ?.
                    StringBuilder url = new StringBuilder(AppConfig.BASE_URL).append(path).append('?');
                    for (int i = 0; i < params.length; i += 2) {
                        // params alternate name and value; only values are URL-encoded, and an int
                        // such as page 2 becomes "2".
                        url.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8")).append('&');
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        result = new Gson().fromJson(reader, TypeToken.getParameterized(BaseResult.class, dataType).getType());
                    }
                } catch (IOException | JsonParseException e) {
                    // Connection errors, statuses that make getInputStream throw, and malformed
                    // JSON become code 0 with the exception text as msg.
                    result = new BaseResult(0, e.toString());
                }
                // Set on failures too, and it overwrites any num in the JSON.
                result.setNum(num);
                final BaseResult answer = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        liveData.setValue(answer);
                    }
                });
            }
        });
    }
}
