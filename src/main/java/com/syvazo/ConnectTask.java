package com.syvazo;

import com.syvazo.util.UserDeviceCache;

import okhttp3.Request;

class ConnectTask implements Runnable {
    final AddDeviceService service;
    ConnectTask(AddDeviceService addDeviceService) {
        this.service = addDeviceService;
    }
    @Override
    public void run() {

        if (service.request == null) {
            service.request = new Request.Builder()
                    .url(UserDeviceCache.getInstance().getWsIp())
                    .build();
        }
        service.startWebSocket();
    }
}
