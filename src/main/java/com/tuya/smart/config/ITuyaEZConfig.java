package com.tuya.smart.config;

public interface ITuyaEZConfig {

    /**
     * 开启EZ配网模式
     *
     * @param ssid
     * @param passwd
     * @param token  网关配网token，或者设备配网 region + token + secret
     */

    void startConfig(String ssid, String passwd, String token);

    /**
     * 停止配网
     *
     */
    void stopConfig();

}
