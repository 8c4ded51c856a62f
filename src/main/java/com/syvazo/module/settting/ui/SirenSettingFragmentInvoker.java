package com.syvazo.module.settting.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the advised method body with the stored target and join point.
 */
public class SirenSettingFragmentInvoker extends AroundClosure {
    public SirenSettingFragmentInvoker(Object[] vals) {
        super(vals);
    }

    @Override
    public Object run(Object[] objects) {
        // state holds the fragment at index 0 and the join point at index 1. The constructor array
        // must keep that order.
        Object[] my = this.state;
        SirenSettingFragment.applySirenState((SirenSettingFragment) my[0], (JoinPoint) my[1]);
        return null;
    }
}
