/*
 * Unwraps each ApiResult a lifecycle Observer receives. Non-null data goes to onNext; otherwise a
 * non-null error goes to onError, which does nothing unless overridden. A null result, or one with
 * neither, is ignored.
 */
package com.evdador.metronomer.net_metronomer;

import androidx.lifecycle.Observer;

import result.ApiResult;

public abstract class BaseObserver<R> implements Observer<ApiResult<R>> {

    @Override
    public void onChanged(ApiResult<R> result) {
        if (result != null) {
            R data = result.getData();
            if (data != null) {
                onNext(data);
            } else {
                if (result.getError() != null) {
                    onError(result.getError());
                }
            }
        }
    }

    /**
     * Success call this function.
     */
    public abstract void onNext(R response);

    public void onError(Throwable throwable) {

    }
}
