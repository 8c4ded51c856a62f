/*
 * Single-method callback contract that receives an HgwBeanList.
 */
package com.tuya.smart.security.device.event;

import com.tuya.smart.common.HgwBeanList;

public interface DeviceSearchEvent {
    void onEventMainThread(HgwBeanList bean);
}
