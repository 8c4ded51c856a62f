/*
 * Lazily created singleton that implements ITuyaGroupManager by handing each call to one shared
 * GroupBusiness. The caller's callback is wrapped in a listener that converts the network result.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.business.GroupBusiness;
import com.tuya.smart.sdk.api.ICreateGroupCallback;
import com.tuya.smart.sdk.api.IGetDevsFromGroupByPidCallback;
import com.tuya.smart.sdk.api.ITuyaGroupManager;

import java.util.List;

public class GroupManager implements ITuyaGroupManager {
    private GroupBusiness groupBusiness = new GroupBusiness();

    private static volatile GroupManager mInstance;

    /**
     * Double-checked locking: the volatile field keeps another thread from seeing a partly built
     * instance, and the second null check stops two threads from both creating one.
     */
    public static GroupManager getInstance() {
        if (mInstance == null) {
            synchronized (GroupManager.class) {
                if (mInstance == null) {
                    mInstance = new GroupManager();
                }
            }
        }

        return mInstance;
    }

    private GroupManager() {

    }

    @Override
    public void createNewGroup(String productId, String groupName, List<String> dps, ICreateGroupCallback callback) {
        // The dps list is also handed to the listener as its device id list, which it uses for the
        // cached group's device entries and icon.
        groupBusiness.addGroup(productId, groupName, dps,
                new GroupCreateResultListener(this, callback, productId, dps, groupName));
    }

    /**
     * get group device list
     */
    @Override
    public void getGroupDevList(String productId, final IGetDevsFromGroupByPidCallback callback) {
        groupBusiness.queryDevicesByProductId(productId, new GroupDevsResultListener(this, callback));
    }

}
