/*
 * Holds, per mesh id, the list of that mesh's sub-device beans for callers that want the whole set
 * rather than single lookups. Lists are stored by reference, so later merges and removals change
 * the same list object the caller passed in or received.
 */
package com.tuya.smart.security.device.mesh;

import android.text.TextUtils;

import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SubDevListCache implements ISubDevListCache {


    private Map<String, List<BlueMeshSubDevBean>> mMeshSubDevBeanListMap;

    SubDevListCache() {
        mMeshSubDevBeanListMap = new ConcurrentHashMap<>(5);
    }

    public static SubDevListCache getInstance() {
        return SubDevListCache.Holder.mInstance;
    }


    @Override
    public void putListToBlueMeshMap(String meshId, List<BlueMeshSubDevBean> list) {
        mMeshSubDevBeanListMap.put(meshId, list);
    }


    /**
     * Merges by devId: each stored bean matching an incoming one is dropped, then all incoming
     * beans are appended; stored [A, B] with incoming [B', C] becomes [A, B', C]. TextUtils.equals
     * counts two null devIds as equal.
     */
    public void addSubDevListToMap(String meshId, List<BlueMeshSubDevBean> list) {
        List<BlueMeshSubDevBean> TempList = mMeshSubDevBeanListMap.get(meshId);
        List<BlueMeshSubDevBean> needRemove = new ArrayList<>();
        if (TempList != null) {
            for (BlueMeshSubDevBean meshSubDevBean : list) {
                for (BlueMeshSubDevBean subDevBean : TempList) {
                    if (TextUtils.equals(meshSubDevBean.getDevId(), subDevBean.getDevId())) {
                        needRemove.add(subDevBean);
                        break;
                    }
                }
            }
            TempList.removeAll(needRemove);
            TempList.addAll(list);
        } else {
            mMeshSubDevBeanListMap.put(meshId, list);
        }
    }

    @Override
    public synchronized void removeSubDev(String meshId, String devId) {
        List<BlueMeshSubDevBean> list = mMeshSubDevBeanListMap.get(meshId);
        if (null == list) {
            return;
        }
        Iterator<BlueMeshSubDevBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getDevId(), devId)) {
                iterator.remove();
                return;
            }
        }
    }

    @Override
    public List<BlueMeshSubDevBean> getBlueMeshSubDevList(String meshId) {
        // Returns the live stored list, or null when the mesh has none.
        return mMeshSubDevBeanListMap.get(meshId);
    }

    @Override
    public void onDestroy() {
        mMeshSubDevBeanListMap.clear();
    }

    //单例创建
    private static class Holder {
        private static final SubDevListCache mInstance = new SubDevListCache();

        private Holder() {
        }
    }
}
