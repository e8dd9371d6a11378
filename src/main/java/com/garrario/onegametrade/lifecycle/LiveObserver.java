/*
 * Receives each result of the presenter it observes, failures included; check getNum and isOk.
 */
package com.garrario.onegametrade.lifecycle;

import com.garrario.onegametrade.http.BaseResult;

public interface LiveObserver<T> {
    void onSuccess(BaseResult<T> result);
}
