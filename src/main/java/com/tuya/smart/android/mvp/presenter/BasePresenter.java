/*
 * Presenter base that routes handler messages to itself through a SafeHandler, either on the main
 * looper or built from a Context, and may subscribe itself to the SDK event bus. onDestroy undoes
 * both, unregistering before destroying the handler.
 */
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.sdk.TuyaSdk;

public abstract class BasePresenter implements Handler.Callback, IPresenter{

    /**
     * Tracks registration so repeated init or unregister calls act only once.
     */
    private boolean mEventBusRegister;
    protected SafeHandler mHandler;

    public BasePresenter() {
        mHandler = new SafeHandler(Looper.getMainLooper(), this);
    }

    protected void initEventBus() {
        if (!mEventBusRegister) {
            mEventBusRegister = true;
            TuyaSdk.getEventBus().register(this);
        }
    }

    public BasePresenter(Context context) {
        mHandler = new SafeHandler(context, this);
    }




    public void onDestroy() {
        unRegisterEventBus();
        mHandler.destroy();
    }
    protected void unRegisterEventBus() {
        if (mEventBusRegister) {
            TuyaSdk.getEventBus().unregister(this);
            mEventBusRegister = false;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, leaving messages unhandled unless a subclass overrides this.
        return false;
    }
}
