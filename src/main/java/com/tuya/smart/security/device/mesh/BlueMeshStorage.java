/*
 * Persists the list of BlueMeshBean objects as one JSON string in shared preferences, under a key
 * suffixed with the user session. Each mutator reads the whole list with queryBlueMesh, edits it
 * in memory and writes the whole list back through setBlueMesh. The singleton is created lazily
 * from the SDK context.
 */
package com.tuya.smart.security.device.mesh;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.ArrayList;
import java.util.List;

public class BlueMeshStorage {

    private static final String SHARED_NAME = "bule_mesh_storage";
    private SharedPreferences mSharedPref;
    /**
     * Changed once in the constructor to append the session, so the key stays fixed to whichever
     * session was current at the first getInstance call.
     */
    private static String BULE_MESH = "bule_mesh";
    private static BlueMeshStorage mBuleMeshStorage;

    private BlueMeshStorage(Context context) {
        mSharedPref = context.getSharedPreferences(SHARED_NAME, Context.MODE_MULTI_PROCESS);
        BULE_MESH = BULE_MESH + TuyaSmartUserManager.getInstance().getSession();
    }

    public synchronized static BlueMeshStorage getInstance() {
        if (mBuleMeshStorage == null) {
            mBuleMeshStorage = new BlueMeshStorage(TuyaSmartSdk.getContext());
        }
        return mBuleMeshStorage;
    }

    /**
     * Returns an empty, modifiable list when nothing is stored or parsing yields null, so callers
     * never receive null.
     */
    public List<BlueMeshBean> queryBlueMesh() {
        String meshStrList = mSharedPref.getString(BULE_MESH, null);
        List<BlueMeshBean> result = null;
        if (meshStrList != null) {
            result = JSONObject.parseArray(meshStrList, BlueMeshBean.class);
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void setBlueMesh(List<BlueMeshBean> meshList) {
        mSharedPref.edit().putString(BULE_MESH, JSONObject.toJSONString(meshList)).apply();
    }

    /**
     * Replaces every stored entry with the same meshId, or appends the bean when none matches; a
     * null bean writes nothing.
     */
    public void addBlueMeshBean(BlueMeshBean bean) {
        if (bean != null) {
            boolean isChange = false;
            List<BlueMeshBean> meshList = queryBlueMesh();
            for (int index = 0, size = meshList.size(); index < size; index++) {
                BlueMeshBean meshBean = meshList.get(index);
                if (TextUtils.equals(meshBean.getMeshId(), bean.getMeshId())) {
                    meshList.set(index, bean);
                    isChange = true;
                }
            }
            if (!isChange) {
                meshList.add(bean);
            }
            setBlueMesh(meshList);
        }
    }

    /**
     * Removes only the first entry with this meshId, and skips the write when nothing matched.
     */
    public void removeBlueMesh(String meshId) {
        boolean isChange = false;
        List<BlueMeshBean> meshList = queryBlueMesh();
        for (int index = 0, size = meshList.size(); index < size; index++) {
            BlueMeshBean meshBean = meshList.get(index);
            if (TextUtils.equals(meshBean.getMeshId(), meshId)) {
                // Breaking right after remove keeps the loop from reading past the shortened list.
                meshList.remove(index);
                isChange = true;
                break;
            }
        }
        if (isChange) {
            setBlueMesh(meshList);
        }

    }

    public void clear() {
        mSharedPref.edit().remove(BULE_MESH).apply();
    }
}
