/*
 * AspectJ around closure: run takes the fragment and join point from its state array, calls
 * createMainDeviceListBody with them, and always returns null.
 */
package com.syvazo.module.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFragmentJoinPointClosure extends AroundClosure {
    public MainFragmentJoinPointClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainMiddleFragment.createMainDeviceListBody((MainMiddleFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
