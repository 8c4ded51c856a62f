package com.syvazo.net.callback;

import com.syvazo.net.result.Result2;

/**
 * Receives the outcome of a request (see CallbackWrapper): its data, its failure or its
 * cancellation.
 */
public interface RequestCallback {

    void onSuccess(Object data);

    void onFailed(Result2 result);

    void onCancel();
}
