/*
 * Static factory for Bluetooth mesh objects. It returns a new device, group or room object on each
 * call, but always hands back the one shared TuyaBlueMeshManager.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.bb;
import com.tuya.smart.common.l;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshManager;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshGroup;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshRoom;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshDevice;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshManager;

public class TuyaBlueMesh {
    /**
     * The private constructor stops instantiation, so callers can only use the static factories.
     */
    private TuyaBlueMesh() {
    }

    /**
     * 创建一个 TuyaBlueMesh 新的实例
     */
    public static ITuyaBlueMesh newBlueMeshInstance(String devId) {
        return new TuyaBlueMeshDevice(devId);
    }

    /**
     * 获取 TuyaBlueMeshManager 实例
     */
    public static IBlueMeshManager getMeshInstance() {
        // Unlike the other factories, this one does not create an object; it returns whatever
        // TuyaBlueMeshManager.getInstance gives.
        return TuyaBlueMeshManager.getInstance();
    }

    /**
     * 创建一个 TuyaBlueMeshGroup 新的实例
     */
    public static ITuyaBlueMeshGroup newMeshGroupInstance(long groupId) {
        return new bb(groupId);
    }

    /**
     * 创建一个 TuyaBlueMeshRoom 新的实例
     */
    public static ITuyaBlueMeshRoom newMeshRoomInstance(long appRoomId) {
        return new l(appRoomId);
    }
}
