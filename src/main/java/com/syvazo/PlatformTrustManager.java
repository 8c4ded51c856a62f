/*
 * Checks server certificate chains by handing them to the JVM's default X509 trust manager. That
 * manager is looked up once and cached in a static field, so all instances share it. The lookup is
 * synchronized, so concurrent first handshakes share one result.
 */
package com.syvazo;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {
    final WebSocketService service;
    PlatformTrustManager(WebSocketService webSocketService) {
        this.service = webSocketService;
    }
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
    }
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
        // A chain the platform manager rejects throws here, which fails the handshake.
        defaultTrustManager().checkServerTrusted(chain, authType);
    }
    /** The platform's trust manager, looked up (and its CA store loaded) on the first handshake only. */
    private static X509TrustManager platformTrustManager;
    /**
     * Once a manager is cached, later calls return it without building a factory.
     */
    static synchronized X509TrustManager defaultTrustManager() throws java.security.cert.CertificateException {
        if (platformTrustManager != null) {
            return platformTrustManager;
        }
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default CA store.
            tmf.init((java.security.KeyStore) null);
            // Only the first X509TrustManager offered is cached; any others are skipped.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    platformTrustManager = (X509TrustManager) tm;
                    return platformTrustManager;
                }
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new java.security.cert.CertificateException(e);
        }
        // Nothing was cached, so the next call retries the lookup.
        throw new java.security.cert.CertificateException("No default X509TrustManager available");
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{};
    }
}
