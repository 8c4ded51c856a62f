/*
 * Runs one AP configuration session at a time: startConfig serialises SSID, password and token to
 * JSON inside an AP_CONFIG frame and starts a SendUDPPacket thread to broadcast it, and stopConfig
 * ends that thread. The sender reads the frame and isTerminated fields from this object.
 */
package com.tuya.smart.config;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.config.bean.APConfigBeanUDP;
import com.tuya.smart.config.frame.FrameTypeEnum;
import com.tuya.smart.config.frame.TuyaFrame;
import com.tuya.smart.config.utils.HardwareUtil;

public class TuyaAPConfig implements ITuyaAPConfig {
    private final static String TAG = "TuyaAPConfig";
    /**
     * Volatile so double-checked locking in getInstance never hands out a partly built instance.
     */
    private static volatile TuyaAPConfig ourInstance;
    private Thread mThread;
    TuyaFrame frame;
    volatile boolean isTerminated;

    public static TuyaAPConfig getInstance() {
        if (null == ourInstance) {
            synchronized (TuyaAPConfig.class) {
                if (null == ourInstance) {
                    ourInstance = new TuyaAPConfig();
                }
            }
        }
        return ourInstance;
    }

    private TuyaAPConfig() {
    }

    /**
     * 开启AP配网模式
     *
     * @param ssid   ssid
     * @param passwd passwd
     * @param token  网关配网token，或者设备配网 region + token + secret
     */
    @Override
    public void startConfig(String ssid, String passwd, String token) {
        if (null != mThread) {
            stopConfig();
            try {
                // isTerminated is shared, so without this wait, resetting it to false below could
                // leave the old sender broadcasting beside the new one.
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        APConfigBeanUDP apConfigBeanUDP = new APConfigBeanUDP();
        apConfigBeanUDP.setSsid(ssid);
        apConfigBeanUDP.setPasswd(passwd);
        apConfigBeanUDP.setToken(token);
        // WriteMapNullValue keeps null fields as JSON null instead of dropping them.
        frame = HardwareUtil.bulidTuyaFrame(FrameTypeEnum.AP_CONFIG.type, JSONObject.toJSONString(apConfigBeanUDP, SerializerFeature.WriteMapNullValue));
        isTerminated = false;
        mThread = new Thread(new SendUDPPacket(this));
        mThread.start();

    }

    /**
     * 停止配网
     */
    @Override
    public void stopConfig() {
        isTerminated = true;
        if (null != mThread) {
            // Wakes the sender from its sleep so it stops without one more send.
            mThread.interrupt();
        }
    }

}
