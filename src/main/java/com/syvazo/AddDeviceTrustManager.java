/*
 * X509 trust manager for AddDeviceService that passes server certificate chains to the trust
 * manager from PlatformTrustManager.defaultTrustManager(); client chains are accepted without
 * checks.
 */
package com.syvazo;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class AddDeviceTrustManager implements X509TrustManager {
    final AddDeviceService service;
    AddDeviceTrustManager(AddDeviceService addDeviceService) {
        this.service = addDeviceService;
    }
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
        // Any CertificateException thrown by the delegate propagates out of this method and fails
        // the handshake.
        PlatformTrustManager.defaultTrustManager().checkServerTrusted(chain, authType);
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array, not null, is reported as the accepted issuers.
        return new X509Certificate[]{};
    }
}
