/*
 * Closure that unpacks the state array built in WifiListCallback.onResponse and runs the response
 * body. The array holds the callback, call, response and join point. It returns null because that
 * body returns nothing.
 */
package com.syvazo.module.add.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import retrofit2.Call;
import retrofit2.Response;

public class WifiListResponseClosure extends AroundClosure {
    public WifiListResponseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The index order must match the array built in onResponse, or these casts throw.
        WifiListCallback.ajc$inlineAccessFactory0((WifiListCallback) state[0], (Call) state[1], (Response) state[2], (JoinPoint) state[3]);
        return null;
    }
}
