/*
 * Runnable that gives the AddDeviceService a request for the WebSocket address from UserManager,
 * if it has none yet, and then starts its socket.
 */
package com.syvazo;

import com.syvazo.user.UserManager;

import okhttp3.Request;

class ConnectTask implements Runnable {
    final AddDeviceService service;
    ConnectTask(AddDeviceService addDeviceService) {
        this.service = addDeviceService;
    }
    @Override
    public void run() {

        // An existing request is reused, so a URL set earlier is kept; only a null one is built
        // here.
        if (service.request == null) {
            service.request = new Request.Builder()
                    .url(UserManager.getInstance().getWsIp())
                    .build();
        }
        service.startWebSocket();
    }
}
