/*
 * UDP ports: the local send port and the broadcast destination port.
 */
package com.tuya.smart.config;

public class HardwareConfig {
    /**
     * 服务端接收端口
     */
    public final static int UDP_SERVER_PORT = 6669;
    /**
     * 客户端发送端口
     */
    public final static int UDP_CLIENT_PORT = 6670;
}
