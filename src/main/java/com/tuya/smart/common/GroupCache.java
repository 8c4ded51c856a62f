/*
 * Caches group responses for the whole process, keyed by group id, and creates the single instance
 * lazily through double-checked locking on a volatile field. Raw GroupRespBean objects are stored
 * as given and converted to GroupBean by RespMapper on each read. getGroupResp hands back the
 * stored object itself.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.GroupRespBean;
import com.tuya.smart.android.device.utils.RespMapper;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupCache {
    private static volatile GroupCache instance;

    private Map<Long, GroupRespBean> groups = new ConcurrentHashMap<>();

    private GroupCache() {
    }

    public static GroupCache getInstance() {
        if (instance == null) {
            synchronized (GroupCache.class) {
                if (instance == null) {
                    instance = new GroupCache();
                }
            }
        }
        return instance;
    }

    public void setGroups(List<GroupRespBean> groupRespBeans) {
        replaceGroups(groupRespBeans);
    }

    private void replaceGroups(List<GroupRespBean> groupRespBeans) {
        // Clearing first makes setGroups a full replacement: ids missing from the new list are
        // dropped, and if the list repeats an id the later bean wins.
        groups.clear();

        for (GroupRespBean respBean:groupRespBeans){
            groups.put(respBean.getId(), respBean);
        }
    }

    public List<GroupBean> getGroups() {
        // ConcurrentHashMap iteration does not throw ConcurrentModificationException when the map
        // changes meanwhile. Each call builds a fresh list whose order follows the map, not the
        // order of the list given to setGroups.
        Iterator<Map.Entry<Long, GroupRespBean>> iterator = groups.entrySet().iterator();
        List<GroupBean> groupBeans = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<Long, GroupRespBean> entry = iterator.next();
            GroupBean groupBean = RespMapper.toGroupBean(entry.getValue());
            groupBeans.add(groupBean);
        }
        return groupBeans;
    }

    public GroupBean getGroup(long groupId) {
        GroupRespBean respBean = groups.get(groupId);
        return respBean == null ? null : RespMapper.toGroupBean(respBean);
    }

    public void addGroup(GroupRespBean group){
        groups.put(group.getId(), group);
    }

    public void removeGroup(long groupId){
        groups.remove(groupId);
    }

    public void clearGroups() {
        groups.clear();
    }

    public GroupRespBean getGroupResp(long groupId) {
        GroupRespBean respBean = groups.get(groupId);
        return respBean;
    }
}
