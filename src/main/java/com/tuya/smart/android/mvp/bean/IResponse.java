package com.tuya.smart.android.mvp.bean;

/**
 * 响应接口的基类接口
 */
public interface IResponse {
}
