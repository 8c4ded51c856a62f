/*
 * Gives one mesh, fixed by id at construction, its operations: network calls go to an
 * IBlueMeshModel built with the presenter's handler, cached sub-device lookups read the shared
 * caches from TuyaBlueMeshCacheManager, and device events are routed through a
 * BlueMeshMonitorManager scoped to this mesh. onDestroy releases the listener, the monitor and the
 * model.
 */
package com.tuya.smart.security.device.mesh;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.common.BlueMeshModelImpl;
import com.tuya.smart.common.BlueMeshMonitorManager;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddRoomCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshGetSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshGetSubDevListCallback;
import com.tuya.smart.sdk.api.bluemesh.IGetMeshRoomAndGroupListCallback;
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;
import com.tuya.smart.security.device.MqttModel;
import com.tuya.smart.security.device.enums.BizParentTypeEnum;
import com.tuya.smart.security.device.model.IBlueMeshModel;

import java.io.File;
import java.util.List;

public class TuyaBlueMeshDevice extends BasePresenter implements ITuyaBlueMesh {

    private final String mMeshId;
    private IBlueMeshModel mModel;
    private BlueMeshMonitorManager mTuyaBlueMeshMonitorManager;


    public TuyaBlueMeshDevice(String meshId) {
        this.mMeshId = meshId;
        mModel = new BlueMeshModelImpl(TuyaSdk.getApplication(), mHandler);
        mTuyaBlueMeshMonitorManager = new BlueMeshMonitorManager(mMeshId);
    }

    @Override
    public void getSubDevList(IBlueMeshGetSubDevListCallback callback) {
        mModel.getSubDevList(mMeshId, callback);
    }

    @Override
    public void putSubDevList(List<BlueMeshSubDevBean> subDevBeans) {
        // Passing true replaces everything cached for this mesh with the given list in both
        // caches.
        TuyaBlueMeshCacheManager.getSubDevInstance().buildBlueMeshSubDev(mMeshId, subDevBeans, true);
    }

    @Override
    public void getSubDev(String deviceId, IBlueMeshGetSubDevCallback callback) {
        mModel.getSubDev(mMeshId, deviceId, callback);
    }

    @Override
    public boolean isCloudOnline() {
        // Returns true only when sub-devices are cached, one of them has a wifi module reporting
        // online, and the MQTT connection is really up; no cached list gives false.
        List<BlueMeshSubDevBean> subDevBeans = getMeshSubDevList();
        if (subDevBeans != null) {
            for (BlueMeshSubDevBean subDevBean: subDevBeans) {
                if (subDevBean.getModuleMap()!= null&& subDevBean.getModuleMap().getWifi()!=null && subDevBean.getModuleMap().getWifi().getIsOnline() && MqttModel.getInstance().isRealConnect()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void removeMesh(final IResultCallback callback) {
        mModel.removeMesh(mMeshId, callback);
    }

    @Override
    public void renameMesh(String name, IResultCallback callback) {
        mModel.renameMesh(mMeshId, name, callback);
    }

    @Override
    public void addSubDev(String nodeId, String devId, String productKey, String productVersion, String productName, IAddSubDevCallback callback) {
        mModel.addSubDev(mMeshId, nodeId, devId, productKey, productVersion, productName, callback);
    }

    @Override
    public void addSubDev(String nodeId, String devId, String productKey, String productId, String productVersion, String productName, IAddSubDevCallback callback) {
        mModel.addSubDev(mMeshId, nodeId, devId, productKey, productId, productVersion, productName, callback);
    }

    @Override
    public void renameMeshSubDev(String devId, String name, IResultCallback callback) {
        mModel.renameMeshSubDev(mMeshId, devId, name, callback);
    }

    @Override
    public void publishDps(String devId, String dps, IControlCallback callback) {
        // Publish, broadcast and multicast each pass their own mode value (0, 1, 2) to the model.
        mModel.publishDps(mMeshId, devId, "", dps, 0, callback);
    }

    @Override
    public void broadcastDps(String dps, IControlCallback callback) {
        mModel.publishDps(mMeshId, null, "", dps, 1, callback);
    }

    @Override
    public void multicastDps(String devId, String dps, IControlCallback callback) {
        mModel.multicastDps(mMeshId, devId, "", dps, 2, callback);
    }

    @Override
    public void publishDps(String cid, String devId, String dps, IControlCallback callback) {
        // This overload puts cid in the slot the one-id publishDps fills with devId, and devId in
        // the slot that one leaves empty.
        mModel.publishDps(mMeshId, cid, devId, dps, 0, callback);
    }

    @Override
    public void broadcastDps(String cid, String dps, IControlCallback callback) {
        // Broadcast leaves the device slot null and puts cid where the other overload passes an
        // empty string.
        mModel.publishDps(mMeshId, null, cid, dps, 1, callback);
    }

    @Override
    public void multicastDps(String devId, String cid, String dps, IControlCallback callback) {
        mModel.multicastDps(mMeshId, devId, cid, dps, 2, callback);
    }

    @Override
    public void publishRawData(byte[] data, IControlCallback callback) {
        mModel.publishRawData(mMeshId, data, callback);
    }

    @Override
    public void registerMeshDevListener(IMeshDevListener listener) {
        // A null listener is ignored, and a second one is dropped while one is already registered;
        // unregister first to replace it.
        if (listener != null) {
            if (mTuyaBlueMeshMonitorManager.getMeshDevListener() == null) {
                mTuyaBlueMeshMonitorManager.registerMeshDevListener(listener);
            }
        }
    }

    @Override
    public void unRegisterMeshDevListener() {
        mTuyaBlueMeshMonitorManager.unRegisterMeshDevListener();
    }

    @Override
    public BlueMeshSubDevBean getMeshSubDevBean(String devId) {
        // devId keys are not tied to a mesh, so this can return a bean cached for any mesh.
        return TuyaBlueMeshCacheManager.getSubDevInstance().getBlueMeshSubDev(devId);
    }

    @Override
    public BlueMeshSubDevBean getMeshSubDevBeanByNodeId(String nodeId) {
        return TuyaBlueMeshCacheManager.getSubDevInstance().getBlueMeshSubDev(mMeshId, nodeId);
    }

    @Override
    public List<BlueMeshSubDevBean> getMeshSubDevList() {
        return TuyaBlueMeshCacheManager.getSubDevListInstance().getBlueMeshSubDevList(mMeshId);
    }

    @Override
    public void removeMeshSubDev(String nodeId, IResultCallback callback) {
        // The model takes nodeId before meshId here, unlike the other calls.
        mModel.removeMeshSubDev(nodeId, mMeshId, callback);
    }

    @Override
    public void getDataByDpIds(String dps, List<Integer> dpIds, IResultCallback callback) {
        mModel.getDataByDpIds(mMeshId, dps, dpIds, callback);
    }

    @Override
    public void getRoomAndGroupList(IGetMeshRoomAndGroupListCallback callback) {
        // Rooms and groups are scoped to this mesh with the MESH parent type.
        mModel.getRoomAndGroupList(mMeshId, BizParentTypeEnum.MESH.getType(), callback);
    }

    @Override
    public void addRoom(String name, IAddRoomCallback callback){
        mModel.addRoom(name,mMeshId, BizParentTypeEnum.MESH.getType(),callback);
    }


    @Override
    public void updateMeshRoomImage(String roomId, File path, IResultCallback callback){
        // The upload name is the room id plus ".png", so room "12" sends "12.png".
        String imageName = roomId + ".png";

        mModel.updateRoomImage(roomId,imageName,path,callback);

    }


    @Override
    public void addGroup(String name, String imageName, String roomId, IAddGroupCallback callback){
        mModel.addGroup(name,roomId,mMeshId, BizParentTypeEnum.MESH.getType(), imageName, callback);
    }

    @Override
    public void addGroup(String name, String roomId, IAddGroupCallback callback) {
        // Delegates with an empty image name.
        addGroup(name, "", roomId,callback);
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before the monitor and model are destroyed.
        super.onDestroy();
        unRegisterMeshDevListener();
        mTuyaBlueMeshMonitorManager.onDestroy();
        mModel.onDestroy();
    }
}
