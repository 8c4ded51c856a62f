package com.tuya.smart.android.mvp.bean;

/**
 * 请求接口的基类接口
 */
public interface IRequest {
}
