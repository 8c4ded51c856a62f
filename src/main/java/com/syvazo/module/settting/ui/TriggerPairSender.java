/*
 * Runnable that sends one CMD_TRIGGERPAIR text frame over the given web socket, built from the
 * fragment's isOfficalPlugin flag and the type code at currentIndex.
 */
package com.syvazo.module.settting.ui;

import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;

import com.syvazo.util.Logger;

class TriggerPairSender implements Runnable {
    private final WebSocket socket;
    final TiggleDeviceFragment fragment;

    TriggerPairSender(TiggleDeviceFragment fragment, WebSocket socket) {
        this.fragment = fragment;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            // The payload is built by concatenation: with isOfficalPlugin true and code X it reads
            // {"cmd":"CMD_TRIGGERPAIR","isofficial":true,"stype":"X"}.
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, "{\"cmd\":\"CMD_TRIGGERPAIR\",\"isofficial\":" + fragment.isOfficalPlugin + ",\"stype\":\"" + fragment.typeCodes.get(fragment.currentIndex) + "\"}"));
        } catch (Exception e) {
            // A send error is only logged with the fragment's TAG; nothing is retried.
            Logger.i(fragment.TAG, "Unable to send messages: " + e.getMessage());
        }
    }
}
