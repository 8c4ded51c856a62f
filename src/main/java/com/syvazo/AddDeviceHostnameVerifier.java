/*
 * Hostname verifier held by an AddDeviceService that hands every check to the platform's default
 * HTTPS hostname verifier, so its answer matches what HttpsURLConnection would decide.
 */
package com.syvazo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AddDeviceHostnameVerifier implements HostnameVerifier {
    final AddDeviceService service;
    AddDeviceHostnameVerifier(AddDeviceService addDeviceService) {
        this.service = addDeviceService;
    }
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on each call, so a later change to it is picked up
        // here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
