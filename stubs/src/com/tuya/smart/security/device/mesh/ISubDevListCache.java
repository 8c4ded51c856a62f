/* Stand-in for the Tuya cloud SDK (not served by any registry): the cache of each mesh's device list. */
package com.tuya.smart.security.device.mesh;

import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

import java.util.List;

public interface ISubDevListCache {
    void putListToBlueMeshMap(String meshId, List<BlueMeshSubDevBean> list);

    void removeSubDev(String meshId, String devId);

    List<BlueMeshSubDevBean> getBlueMeshSubDevList(String meshId);

    void onDestroy();
}
