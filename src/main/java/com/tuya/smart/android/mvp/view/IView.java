/*
 * View contract: toasts and loading indicators by text or resource id, plus finishing the
 * activity.
 */
package com.tuya.smart.android.mvp.view;

public interface IView {
    void showToast(String text);
    void showToast(int resId);
    void showLoading();
    void showLoading(int resId);
    void hideLoading();
    void finishActivity();
}
