/*
 * Holds one shared map from device id to SandO, reached through a lazily built singleton; unknown
 * ids read back as null and a repeated put replaces the earlier value.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SandO;

import java.util.HashMap;

public class DeviceInfoCache {

    private volatile static DeviceInfoCache instance;
    private HashMap<String, SandO> deviceInfoMap = new HashMap<>(10);

    public static DeviceInfoCache getInstance(){
        if (instance == null){
            synchronized (DeviceInfoCache.class){
                // Rechecked under the lock so two racing threads still build only one instance.
                if (instance == null){
                    instance = new DeviceInfoCache();
                }
            }
        }

        return instance;
    }

    private DeviceInfoCache(){

    }

    public SandO getDeviceInfo(String deviceId){
        return deviceInfoMap.get(deviceId);
    }

    public void putDeviceInfo(String deviceId, SandO deviceInfo){
        deviceInfoMap.put(deviceId, deviceInfo);
    }
}
