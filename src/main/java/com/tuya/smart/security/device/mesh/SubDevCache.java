/*
 * Keeps Bluetooth mesh sub-device beans in one shared concurrent map, storing each bean twice:
 * under its devId and under meshId concatenated with nodeId (mesh "m1", node "05" gives "m105"),
 * so either id finds the same object. buildBlueMeshSubDev fills both keys, adds cached product
 * data, merges into the map and then mirrors the list into SubDevListCache. Writes that touch
 * several keys hold the write lock of a fair read/write lock, while single-key reads and puts go
 * straight to the ConcurrentHashMap. Removal looks up the bean through one key to find and drop
 * the other.
 */
package com.tuya.smart.security.device.mesh;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.utils.RespMapper;
import com.tuya.smart.common.ProductCache;
import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SubDevCache implements ISubDevCache {
    private final String TAG = "SubDevCache";

    /**
     * Only the write side of this lock is ever taken, so it orders multi-key writers against each
     * other and does not block readers.
     */
    private ReadWriteLock mReadBuleMeshSubDevLock = new ReentrantReadWriteLock(true);
    private Map<String, BlueMeshSubDevBean> mMeshSubDevBeanMap;

    SubDevCache() {
        mMeshSubDevBeanMap = new ConcurrentHashMap<>(50);
    }

    /**
     * The Holder class is initialized once, on the first call, so every caller shares this one
     * instance.
     */
    public static SubDevCache getInstance() {

        return SubDevCache.Holder.subDevCacheManager;
    }


    /**
     * 移除缓存子设备节点数据
     */
    @Override
    public void removeBlueMeshSubDev(String meshId, String devId) {
        // devId may hold either a real devId or a nodeId; the first branch treats it as a devId
        // key, the second as a nodeId joined to meshId.
        L.d(TAG, "removeBlueMeshSubDev: " + "meshId: " + meshId + " " + "devId: " + devId);
        mReadBuleMeshSubDevLock.writeLock().lock();
        try {
            BlueMeshSubDevBean subDevBean = mMeshSubDevBeanMap.get(devId);
            if (subDevBean != null) {
                L.d(TAG, "MeshId: " + meshId +" nodeId: " + subDevBean.getNodeId());
                // Both keys of the bean are dropped so neither lookup path keeps returning a
                // removed device.
                mMeshSubDevBeanMap.remove(meshId + subDevBean.getNodeId());
                mMeshSubDevBeanMap.remove(devId);
            } else {
                // For example, meshId "m1" and nodeId "05" in devId give "m105"; the bean found
                // there yields the devId key to drop as well.
                String id = meshId + devId;
                BlueMeshSubDevBean meshSubDevBean = mMeshSubDevBeanMap.get(id);
                if (null != meshSubDevBean) {
                    L.d(TAG, "meshId： " + meshId + " devId: " + meshSubDevBean.getDevId());
                    mMeshSubDevBeanMap.remove(meshSubDevBean.getDevId());
                    mMeshSubDevBeanMap.remove(id);
                }
            }
        } finally {
            mReadBuleMeshSubDevLock.writeLock().unlock();
        }
    }

    @Override
    public synchronized void buildBlueMeshSubDev(String meshId, List<BlueMeshSubDevBean> list, boolean shouldClearAndPutIn) {
        Map<String, BlueMeshSubDevBean> meshBeanMap = new ConcurrentHashMap<>(list.size());
        for (BlueMeshSubDevBean subDevBean : list) {
            // Both keys point to the same object, so the product mapping below is visible through
            // either key.
            meshBeanMap.put(meshId + subDevBean.getNodeId(), subDevBean);
            ProductBean productBean = ProductCache.getInstance().getProduct(subDevBean.getProductId());
            if (productBean != null) {
                RespMapper.buildMeshSubDev(subDevBean, productBean);
            }
            meshBeanMap.put(subDevBean.getDevId(), subDevBean);
        }
        // Updates the key map first, then the per-mesh list: true replaces the mesh's list, false
        // merges by devId.
        changeListBlueMeshSubDevMap(meshId, meshBeanMap, shouldClearAndPutIn);
        if (shouldClearAndPutIn) {
            SubDevListCache.getInstance().putListToBlueMeshMap(meshId, list);
        } else {
            SubDevListCache.getInstance().addSubDevListToMap(meshId, list);
        }
    }

    @Override
    public void putSubDevDps(String devId, String dps) {
        // Looks up by the devId key; an unknown device is ignored.
        BlueMeshSubDevBean subDevBean = getBlueMeshSubDev(devId);
        if (null != subDevBean) {
            putSubDevDps(subDevBean, dps);
        }
    }

    private void putSubDevDps(BlueMeshSubDevBean subDevBean, String dps) {
        Map<String, Object> map = null;
        try {
            // A LinkedHashMap keeps the JSON key order; on a parse failure map stays null and the
            // bean is left unchanged.
            map = JSONObject.parseObject(dps,
                    new TypeReference<LinkedHashMap<String, Object>>() {
                    });
        } catch (Exception e) {
        }
        putSubDevDps(subDevBean, map);
    }

    private void putSubDevDps(BlueMeshSubDevBean bean, Map<String, Object> dps) {
        if (dps != null) {
            // 更新dps
            Map<String, Object> mapDps = bean.getDps();
            if (mapDps != null) {
                // Merging keeps dp entries not in the update and overwrites those with the same
                // key.
                mapDps.putAll(dps);
            } else {
                // With no previous dps, the bean adopts the caller's map object itself.
                bean.setDps(dps);
            }
        }
    }

    @Override
    public void putSubDevDps(String meshId, String devId, String dps) {
        // Here devId is joined to meshId, so it is matched against the nodeId key, not the devId
        // key.
        BlueMeshSubDevBean subDevBean = getBlueMeshSubDev(meshId, devId);
        if (null != subDevBean) {
            putSubDevDps(subDevBean, dps);
        }
    }

    @Override
    public void putSubDevDps(String meshId, String devId, Map<String, Object> dps) {
        BlueMeshSubDevBean subDevBean = getBlueMeshSubDev(meshId, devId);
        if (null != subDevBean) {
            putSubDevDps(subDevBean, dps);
        }
    }

    @Override
    public BlueMeshSubDevBean getBlueMeshSubDev(String meshId, String nodeId) {
        return mMeshSubDevBeanMap.get(meshId + nodeId);
    }

    @Override
    public void putBlueMeshSubDev(String meshId, String nodeId, BlueMeshSubDevBean bean) {
        // Only the composite key is written, without a devId entry and without the lock.
        mMeshSubDevBeanMap.put(meshId + nodeId, bean);
    }

    @Override
    public BlueMeshSubDevBean getBlueMeshSubDev(String devId) {
        return mMeshSubDevBeanMap.get(devId);
    }

    /**
     * With clearPrevious, the sub-devices cached for this mesh go first, under both of their keys;
     * other meshes stay.
     */
    private void changeListBlueMeshSubDevMap(String meshId, Map<String, BlueMeshSubDevBean> map, boolean clearPrevious) {
        mReadBuleMeshSubDevLock.writeLock().lock();
        try {
            if (clearPrevious) {
                for (Map.Entry<String, BlueMeshSubDevBean> entry : mMeshSubDevBeanMap.entrySet()) {
                    BlueMeshSubDevBean bean = entry.getValue();
                    // A key equal to meshId plus the bean's nodeId marks this mesh's composite
                    // entry; devId entries are reached through the bean. ConcurrentHashMap
                    // iteration tolerates removal during the loop.
                    if (entry.getKey().equals(meshId + bean.getNodeId())) {
                        mMeshSubDevBeanMap.remove(entry.getKey());
                        if (bean.getDevId() != null) {
                            mMeshSubDevBeanMap.remove(bean.getDevId());
                        }
                    }
                }
            }
            // Runs after the clear so the new beans stay; without clearing, matching keys are
            // overwritten and all others kept.
            mMeshSubDevBeanMap.putAll(map);
        } finally {
            mReadBuleMeshSubDevLock.writeLock().unlock();
        }
    }

    @Override
    public void putBlueMeshSubDev(String meshId, BlueMeshSubDevBean subDevBean) {
        mReadBuleMeshSubDevLock.writeLock().lock();
        try {
            mMeshSubDevBeanMap.put(subDevBean.getDevId(), subDevBean);
            mMeshSubDevBeanMap.put(meshId + subDevBean.getNodeId(), subDevBean);
        } finally {
            mReadBuleMeshSubDevLock.writeLock().unlock();
        }
    }


    private void clearMap() {
        mReadBuleMeshSubDevLock.writeLock().lock();
        try {
            mMeshSubDevBeanMap.clear();
        } finally {
            mReadBuleMeshSubDevLock.writeLock().unlock();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the whole map, for every mesh, not just one.
        clearMap();
    }

    private static class Holder {
        private static final SubDevCache subDevCacheManager = new SubDevCache();
    }
}
