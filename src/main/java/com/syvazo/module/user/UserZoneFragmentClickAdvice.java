/*
 * AspectJ around-closure whose run ignores its arguments and calls
 * UserZoneFragment.refreshUserViews with the captured state. state[0] must be the UserZoneFragment
 * and state[1] a JoinPoint, or the casts throw ClassCastException. It returns null.
 */
package com.syvazo.module.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserZoneFragmentClickAdvice extends AroundClosure {
    public UserZoneFragmentClickAdvice(Object args[]) {
        super(args);
    }

    public Object run(Object args[]) {
        Object closureState[] = state;
        Object target = closureState[0];
        JoinPoint joinPoint = (JoinPoint) closureState[1];
        UserZoneFragment.refreshUserViews((UserZoneFragment) target, joinPoint);
        return null;
    }
}
