package com.syvazo.dinsaferpush.core;

/**
 * Outcome of SyvazoPushManager.setAlias / unSetAlias, called on the main thread.
 */
public interface AliasCallback {

    void onSuccess();

    void onFail(String errorMsg);
}
