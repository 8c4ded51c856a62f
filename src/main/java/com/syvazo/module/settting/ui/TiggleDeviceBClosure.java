/*
 * AspectJ around-closure whose run ignores its argument and returns
 * TiggleDeviceFragment.pickTypeCode applied to the fragment, string and join point held in state
 * slots 0 to 2.
 */
package com.syvazo.module.settting.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TiggleDeviceBClosure extends AroundClosure {

    public TiggleDeviceBClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TiggleDeviceFragment.pickTypeCode((TiggleDeviceFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
