/*
 * Observer of the ping interval. On each tick it sends a WebSocket ping and schedules a pong
 * check, sharing the pingSent and pongReceived flags with WebSocketService.
 */
package com.syvazo;

import java.io.IOException;

import okio.Buffer;

import rx.Observer;

class PingSubscriber implements Observer<Long> {
    final WebSocketService service;
    PingSubscriber(WebSocketService webSocketService) {
        this.service = webSocketService;
    }
    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(Throwable e) {
    }
    @Override
    public void onNext(Long aLong) {
        // No ping is sent before SendAuthTask has stored an authenticated socket on the service.
        if (service.webSocket != null) {
            try {
                // A tick is skipped while an earlier ping is still unanswered; onPong or the pong
                // check clears pingSent again.
                if (!service.pingSent) {
                    service.pingSent = true;
                    // pongReceived is reset before sending, so the later check sees only this
                    // ping's pong.
                    service.pongReceived = false;
                    service.webSocket.sendPing(new Buffer());
                    service.checkPong();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
