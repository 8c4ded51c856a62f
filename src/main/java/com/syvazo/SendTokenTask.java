/*
 * Sends the AddDeviceService's user and device tokens as one text frame on the given socket,
 * joined as userToken&deviceToken_stamp and encoded by ByteUtils.getSC.
 */
package com.syvazo;

import com.syvazo.util.Logger;
import com.syvazo.http.ByteUtils;

import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;

class SendTokenTask implements Runnable {
    private final WebSocket socket;
    final AddDeviceService service;
    SendTokenTask(AddDeviceService addDeviceService, WebSocket webSocket) {
        this.service = addDeviceService;
        socket = webSocket;
    }

    @Override public void run() {
        try {
            // The stamp is currentTimeMillis times 1000, so 1700 ms becomes 1700000; a null token
            // appears as the text null.
            String msg = service.userToken + "&" + service.deviceToken + "_" + System.currentTimeMillis() * 1000;
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, ByteUtils.getSC(msg)));
        } catch (Exception e) {
            Logger.i(AddDeviceService.class.getSimpleName(), "Unable to send messages: " + e.getMessage());
        }
    }
}
