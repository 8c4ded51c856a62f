package com.syvazo.net.wrapper;

import com.syvazo.net.callback.RequestCallback;
import com.syvazo.net.result.Result2;

/**
 * Base of the request classes: passes each outcome of the request on to its RequestCallback.
 */
public class CallbackWrapper {

    private final RequestCallback callback;

    /**
     * Set by the request's outcome; a later cancel, such as the screen's at its end, is not passed
     * on.
     */
    private boolean answered;

    public CallbackWrapper(RequestCallback callback) {
        this.callback = callback;
    }

    public void onRequsetSuccess(Object data) {
        answered = true;
        callback.onSuccess(data);
    }

    public void onRequestFailed(Result2 result) {
        answered = true;
        callback.onFailed(result);
    }

    public void onCancel() {
        if (!answered) {
            callback.onCancel();
        }
    }
}
