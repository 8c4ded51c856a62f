/*
 * Runnable posted after each ping is sent; when it runs, it asks the owning WebSocketService to
 * judge whether a pong arrived in time.
 */
package com.syvazo;

class CheckPongTask implements Runnable {
    final WebSocketService service;
    CheckPongTask(WebSocketService webSocketService) {
        this.service = webSocketService;
    }

    @Override
    public void run() {
        service.handlePongTimeout();
    }
}
