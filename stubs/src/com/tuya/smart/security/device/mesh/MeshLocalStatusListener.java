/* Stand-in for the Tuya cloud SDK (not served by any registry): answers whether a mesh device is reachable locally (over Bluetooth). */
package com.tuya.smart.security.device.mesh;

public interface MeshLocalStatusListener {
    boolean getMeshDeviceLocalStatus(String gwId, String meshId);
}
