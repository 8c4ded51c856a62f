/*
 * Keeps an in-memory map of BlueMeshBean by meshId for fast lookup, guarded by a fair read-write
 * lock. Single adds and removes update the map and then mirror the change into BlueMeshStorage.
 * updateBuleMesh instead replaces the whole map and subscribes each meshId through MqttModel,
 * without persisting anything. The singleton is built lazily by the nested Holder class.
 */
package com.tuya.smart.security.device.mesh;

import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.security.device.MqttModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MeshCache implements IMeshCache {
    /**
     * The write lock guards mutations; the read lock lets getBlueMeshList take a snapshot that
     * never interleaves with a clear-then-refill.
     */
    private ReadWriteLock mReadBuleMeshLock = new ReentrantReadWriteLock(true);

    // meshId
    public Map<String, BlueMeshBean> mMeshMap = new ConcurrentHashMap<>(5);

    public static MeshCache getInstance() {
        return Holder.meshCacheManager;
    }

    MeshCache() {
    }

    @Override
    public BlueMeshBean getBlueMeshBean(String meshId) {
        // Reads the concurrent map directly, without taking the lock.
        return mMeshMap.get(meshId);
    }

    @Override
    public List<BlueMeshBean> getBlueMeshList() {
        List<BlueMeshBean> data;
        mReadBuleMeshLock.readLock().lock();
        try {
            // 拷贝一份，防止并发
            Collection<BlueMeshBean> collection = mMeshMap.values();
            data = new ArrayList<>(collection);
        } finally {
            mReadBuleMeshLock.readLock().unlock();
        }
        return data;
    }


    @Override
    public void removeBlueMesh(final String meshId) {
        mReadBuleMeshLock.writeLock().lock();
        try {
            mMeshMap.remove(meshId);
        } finally {
            mReadBuleMeshLock.writeLock().unlock();
        }
        // Storage is updated after the lock is released, so the lock covers only the in-memory
        // map.
        BlueMeshStorage.getInstance().removeBlueMesh(meshId);
    }

    @Override
    public void addBlueMeah(BlueMeshBean bean) {
        mReadBuleMeshLock.writeLock().lock();
        try {
            mMeshMap.put(bean.getMeshId(), bean);
        } finally {
            mReadBuleMeshLock.writeLock().unlock();
        }
        BlueMeshStorage.getInstance().addBlueMeshBean(bean);
    }

    /**
     * synchronized serializes whole rebuilds; each meshId is subscribed before the new map is
     * swapped in, and for duplicate meshIds the last bean wins.
     */
    private synchronized void buildBlueMesh(final List<BlueMeshBean> list) {
        Map<String, BlueMeshBean> map = new ConcurrentHashMap<>(list.size());
        for (BlueMeshBean bean : list) {
            MqttModel.getInstance().subscribeDevice(bean.getMeshId());
            map.put(bean.getMeshId(), bean);
        }
            changeBlueMeshMap(map);
    }

    private void changeBlueMeshMap(Map<String, BlueMeshBean> map) {
        mReadBuleMeshLock.writeLock().lock();
        try {
            // Clear and refill happen under one write lock, so readers of getBlueMeshList see
            // either the old contents or the new ones.
            mMeshMap.clear();
            mMeshMap.putAll(map);
        } finally {
            mReadBuleMeshLock.writeLock().unlock();
        }
    }


    @Override
    public void updateBuleMesh(final List<BlueMeshBean> list) {
        buildBlueMesh(list);
    }


    @Override
    public void onDestroy() {
        clearMap();
    }


    private void clearMap() {
        mReadBuleMeshLock.writeLock().lock();
        try {
            mMeshMap.clear();
        } finally {
            mReadBuleMeshLock.writeLock().unlock();
        }
    }

    private static class Holder {
        static MeshCache meshCacheManager = new MeshCache();
    }
}
