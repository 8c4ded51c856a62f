package com.syvazo.net.wrapper;

import com.syvazo.net.callback.RequestCallback;
import com.syvazo.net.result.Result2;

/**
 * Base of the request classes: passes each outcome of the request on to its RequestCallback.
 */
public class CallbackWrapper {

    private final RequestCallback callback;

    public CallbackWrapper(RequestCallback callback) {
        this.callback = callback;
    }

    public void onRequsetSuccess(Object data) {
        callback.onSuccess(data);
    }

    public void onRequestFailed(Result2 result) {
        callback.onFailed(result);
    }

    public void onCancel() {
        callback.onCancel();
    }
}
