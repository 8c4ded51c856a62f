/*
 * Extends the greenrobot EventBus so that each register and registerSticky call is skipped when
 * the subscriber is already registered, which turns a repeated registration into a no-op.
 */
package com.tuya.smart.android.base.event;

import de.greenrobot.event.EventBus;

/**
 * 为了防止eventbus重复注册问题，重写register方法
 */
public class TuyaEventBus extends EventBus{

    @Override
    public void register(Object subscriber) {
        if(!isRegistered(subscriber)){
            super.register(subscriber);
        }
    }

    @Override
    public void register(Object subscriber, int priority) {
        if(!isRegistered(subscriber)){
            super.register(subscriber,priority);
        }
    }

    @Override
    public void registerSticky(Object subscriber) {
        if(!isRegistered(subscriber)){
            super.registerSticky(subscriber);
        }
    }

    @Override
    public void registerSticky(Object subscriber, int priority) {
        if(!isRegistered(subscriber)){
            super.registerSticky(subscriber,priority);
        }
    }

    @Override
    synchronized public void unregister(Object subscriber) {
        // Null and unregistered subscribers are ignored here rather than passed to the base class,
        // so unregistering twice does nothing.
        if(null != subscriber && isRegistered(subscriber)){
            super.unregister(subscriber);
        }
    }
}
