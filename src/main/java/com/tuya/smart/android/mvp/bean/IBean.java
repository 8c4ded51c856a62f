/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package com.tuya.smart.android.mvp.bean;

public interface IBean {
}
