/*
 * Uploads the result of the ping started by ActivatorImpl.pingServer. The URL, delays and packet
 * counts are copied into a LogPingBean along with the activator's token, then sent as JSON under
 * "connect_wifi_failure_ping". Ping errors are dropped.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.log.LogPingBean;
import com.tuya.smart.android.common.log.PingUtil;
import com.tuya.smart.android.common.utils.L;

class PingResultListener implements PingUtil.PingListener {
    final ActivatorImpl outer;

    PingResultListener(ActivatorImpl activator) {
        this.outer = activator;
    }

    @Override
    public void onResult(PingUtil.PingBean bean) {
        LogPingBean logPingBean = new LogPingBean();
        logPingBean.setDomain_name(bean.url);
        logPingBean.setElapsed_time_avg(bean.delayTime);
        logPingBean.setElapsed_time_max(bean.maxTime);
        logPingBean.setElapsed_time_min(bean.minTime);
        logPingBean.setPacket_receive_count(bean.receivePackage);
        logPingBean.setPacket_send_count(bean.sendCount);
        logPingBean.setToken(this.outer.builder.getToken());
        L.logToServer("connect_wifi_failure_ping", JSONObject.toJSONString(logPingBean));
    }

    @Override
    public void onError(String error) {

    }
}
