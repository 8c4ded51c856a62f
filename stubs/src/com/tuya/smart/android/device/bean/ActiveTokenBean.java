/* Stand-in for the Tuya cloud SDK (not served by any registry): a pairing token the cloud issued, with its secret. */
package com.tuya.smart.android.device.bean;

public class ActiveTokenBean {
    private final String token;
    private final String secret;

    public ActiveTokenBean(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
