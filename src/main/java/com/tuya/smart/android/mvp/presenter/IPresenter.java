/*
 * Empty marker interface that BasePresenter implements; it declares no methods.
 */
package com.tuya.smart.android.mvp.presenter;

public interface IPresenter{
}
