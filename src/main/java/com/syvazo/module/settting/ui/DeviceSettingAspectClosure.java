/*
 * AspectJ around-closure whose run unpacks the captured state and calls
 * DeviceSettingFragment.setLocalizedLabels.
 */
package com.syvazo.module.settting.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceSettingAspectClosure extends AroundClosure {
    public DeviceSettingAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the fragment at index 0 and the join point at index 1.
        DeviceSettingFragment.setLocalizedLabels((DeviceSettingFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
