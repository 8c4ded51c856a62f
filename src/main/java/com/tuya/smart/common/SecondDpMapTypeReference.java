/*
 * Type token that lets fastjson parse JSON into a LinkedHashMap<String, Object>, so key order is
 * kept.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.TypeReference;

import java.util.LinkedHashMap;

class SecondDpMapTypeReference extends TypeReference<LinkedHashMap<String, Object>> {
    final DeviceControlModel model;

    SecondDpMapTypeReference(DeviceControlModel model) {
        super();
        this.model = model;
    }
}
