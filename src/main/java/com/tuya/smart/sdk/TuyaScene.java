/*
 * Scene access: returns the scene manager obtained from bh.a(), or a new p object for one sceneId
 * on each call.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.bh;
import com.tuya.smart.common.p;
import com.tuya.smart.sdk.api.ITuyaSceneManager;
import com.tuya.smart.sdk.api.ITuyaSmartScene;

public class TuyaScene {

    /**
     * 获取一个 场景 管理接口实例
     */
    public static ITuyaSceneManager getTuyaSceneManager() {
        return bh.a();
    }

    /**
     * 获取一个 ITuyaSmartScene管理接口实例
     */
    public static ITuyaSmartScene getTuyaSmartScene(String sceneId) {
        return new p(sceneId);
    }
}
