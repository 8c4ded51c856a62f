/*
 * AspectJ around-closure whose run ignores its argument and calls
 * SirenSettingFragment.applySirenState with the fragment and join point stored in state at
 * construction, returning null.
 */
package com.syvazo.module.settting.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SirenSettingClosure extends AroundClosure {

    public SirenSettingClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SirenSettingFragment.applySirenState((SirenSettingFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
