/*
 * Closure that unpacks the state array built in WifiListCallback.onFailure and runs the failure
 * body. The array holds the callback, call, throwable and join point. It returns null because that
 * body returns nothing.
 */
package com.syvazo.module.add.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import retrofit2.Call;

public class WifiListFailureClosure extends AroundClosure {
    public WifiListFailureClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The index order must match the array built in onFailure, or these casts throw.
        WifiListCallback.ajc$inlineAccessFactory1((WifiListCallback) state[0], (Call) state[1], (Throwable) state[2], (JoinPoint) state[3]);
        return null;
    }
}
