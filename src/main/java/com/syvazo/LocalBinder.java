/*
 * Binder handing bound clients the WebSocketService instance it was constructed with.
 */
package com.syvazo;

import android.os.Binder;

public class LocalBinder extends Binder {
    final WebSocketService service;

    public LocalBinder(WebSocketService service) {
        this.service = service;
    }

    public WebSocketService getService() {
        return this.service;
    }
}
