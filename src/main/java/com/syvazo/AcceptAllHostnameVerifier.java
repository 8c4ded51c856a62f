/*
 * Hostname verifier that holds a WebSocketService reference; its verify method returns true
 * whatever hostname and session it is given.
 */
package com.syvazo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AcceptAllHostnameVerifier implements HostnameVerifier {
    final WebSocketService service;
    AcceptAllHostnameVerifier(WebSocketService webSocketService) {
        this.service = webSocketService;
    }
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return true;
    }

}
