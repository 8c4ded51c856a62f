package com.syvazo.mvp.contract;

import com.syvazo.net.result.Result2;

/**
 * A screen that runs requests through a presenter: it shows progress while a request runs, then
 * either the data or the error.
 */
public interface RequestView<T> {

    void showProgress();

    void hideProgress();

    void showError(Result2 error);

    void onRequestSuccess(T data);
}
