package com.syvazo.util;

/**
 * Registers the push alias again after a failed attempt (posted by TagAliasRetryCallback).
 */
class RetryAliasRunnable implements Runnable {
    private final TagAliasRetryCallback callback;
    private final String uid;

    RetryAliasRunnable(TagAliasRetryCallback callback, String uid) {
        this.callback = callback;
        this.uid = uid;
    }

    @Override
    public void run() {
        callback.manager.setAlias(uid);
    }
}
