/*
 * Creates a new group object for a given group id, or returns the group manager obtained from
 * bj.a().
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.be;
import com.tuya.smart.common.bj;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaGroupManager;

public class TuyaGroup {

    /**
     * 创建一个 group 新的实例
     */
    public static ITuyaGroup newGroupInstance(long groupId) {
        // Returns a new object on every call, even for the same groupId.
        return new be(groupId);
    }



    /**
     * 获取 group 管理实例
     *
     * @return ITuyaGroupManager
     */
    public static ITuyaGroupManager getGroupInstance() {
        return bj.a();
    }


}
