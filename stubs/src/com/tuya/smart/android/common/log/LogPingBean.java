/* Stand-in for the Tuya cloud SDK (not served by any registry): a ping result as the pairing failure log records it. */
package com.tuya.smart.android.common.log;

public class LogPingBean {
    private String domain_name;
    private int elapsed_time_avg;
    private int elapsed_time_max;
    private int elapsed_time_min;
    private int packet_receive_count;
    private int packet_send_count;
    private String token;

    public String getDomain_name() {
        return domain_name;
    }

    public void setDomain_name(String domain_name) {
        this.domain_name = domain_name;
    }

    public int getElapsed_time_avg() {
        return elapsed_time_avg;
    }

    public void setElapsed_time_avg(int elapsed_time_avg) {
        this.elapsed_time_avg = elapsed_time_avg;
    }

    public int getElapsed_time_max() {
        return elapsed_time_max;
    }

    public void setElapsed_time_max(int elapsed_time_max) {
        this.elapsed_time_max = elapsed_time_max;
    }

    public int getElapsed_time_min() {
        return elapsed_time_min;
    }

    public void setElapsed_time_min(int elapsed_time_min) {
        this.elapsed_time_min = elapsed_time_min;
    }

    public int getPacket_receive_count() {
        return packet_receive_count;
    }

    public void setPacket_receive_count(int packet_receive_count) {
        this.packet_receive_count = packet_receive_count;
    }

    public int getPacket_send_count() {
        return packet_send_count;
    }

    public void setPacket_send_count(int packet_send_count) {
        this.packet_send_count = packet_send_count;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
