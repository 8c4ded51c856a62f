/*
 * Wraps one device bean with its schema entries keyed by id and a map of its data point values.
 * buildSchema fills the schema map from the device's JSON schema string, and decodeRaw passes that
 * map together with the values to DevUtil.decodeRaw. Run buildSchema first so decodeRaw receives
 * the schema entries.
 */
package com.tuya.smart.android.device.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.enums.DataTypeEnum;
import com.tuya.smart.android.device.utils.DevUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DevWrapperBean {
    public DevBean devBean;
    public Map<String, SchemaBean> schemaMap = new HashMap<>();
    public Map<String, Object> dps = new HashMap<>();

    public DevWrapperBean() {
    }

    public DevBean getDevBean() {
        return devBean;
    }

    public void setDevBean(DevBean devBean) {
        this.devBean = devBean;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    /**
     * devBean must be set before this is called. A null or empty schema string leaves the map
     * unchanged, and an entry whose id repeats replaces the earlier one.
     */
    public void buildSchema() {
        String schemaStr = devBean.getSchema();
        if (!TextUtils.isEmpty(schemaStr)) {
            List<SchemaBean> schemaList = JSONObject.parseArray(schemaStr, SchemaBean.class);
            for (SchemaBean schemaBean : schemaList) {
                // For object-typed entries, the property string is parsed as JSON and its "type"
                // field is stored as the schema type.
                if (schemaBean.getType().equals(DataTypeEnum.OBJ.getType())) {
                    JSONObject object = JSONObject.parseObject(schemaBean.getProperty());
                    schemaBean.setSchemaType(object.getString("type"));
                }
                schemaMap.put(schemaBean.getId(), schemaBean);
            }
        }
    }

    public Map<String, SchemaBean> getSchemaMap() {
        return schemaMap;
    }

    public void setSchemaMap(Map<String, SchemaBean> schemaMap) {
        this.schemaMap = schemaMap;
    }

    public void decodeRaw() {
        // Decoding is skipped when dps has been set to null.
        if (dps != null) {
            DevUtil.decodeRaw(dps, schemaMap);
        }
    }
}
