/*
 * Runs on the service's single send thread after the socket opens. It sends the user token and
 * device token with a timestamp as one text frame encoded by ByteUtils.getSC, and only then
 * publishes the socket to the service.
 */
package com.syvazo;

import com.syvazo.util.Logger;
import com.syvazo.user.UserManager;
import com.syvazo.http.ByteUtils;

import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;

class SendAuthTask implements Runnable {
    private final WebSocket socket;
    final WebSocketService service;
    SendAuthTask(WebSocketService webSocketService, WebSocket webSocket) {
        this.service = webSocketService;
        socket = webSocket;
    }
    @Override
    public void run() {
        try {

            // The format is userToken&deviceToken_stamp, where stamp is currentTimeMillis times
            // 1000; for example, tokens ab and cd at 1700 ms give ab&cd_1700000.
            String msg = UserManager.getInstance().getUser().getResult().getToken() + "&" + UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken() + "_" + System.currentTimeMillis() * 1000;
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, ByteUtils.getSC(msg)));
            // This is set only after a successful send, so an exception leaves service.webSocket
            // unchanged and pings are not started on this socket.
            service.webSocket = socket;
        } catch (Exception e) {
            Logger.log(WebSocketService.class.getSimpleName(), "Unable to send messages: " + e.getMessage());
        }
    }
}
