/*
 * Type token that lets fastjson parse JSON into a LinkedHashMap<String, Object>, which keeps keys
 * in document order.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class DpMapTypeReference extends TypeReference<LinkedHashMap<String, Object>> {
    final DeviceControlModel model;

    DpMapTypeReference(DeviceControlModel model) {
        super();
        this.model = model;
    }
}
