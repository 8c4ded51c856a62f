package com.syvazo;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class TrustAllCertsManager implements X509TrustManager {
    final WebSocketService service;
    TrustAllCertsManager(WebSocketService webSocketService) {
        this.service = webSocketService;
    }
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
    }
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{};
    }
}
