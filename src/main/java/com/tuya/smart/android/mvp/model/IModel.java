/*
 * Model contract with one teardown callback, onDestroy, each implementation supplies.
 */
package com.tuya.smart.android.mvp.model;

/**
 * Model层
 */
public interface IModel {

    void onDestroy();


}
