package com.syvazo.module.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice body of UserZoneFragment.updateUserName. state is the array built there:
 * fragment, join point. The return is null because updateUserName is void.
 */
public class UpdateUserNameClosure extends AroundClosure {
    public UpdateUserNameClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] aobj) {
        Object[] state = this.state;
        UserZoneFragment fragment = (UserZoneFragment) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        UserZoneFragment.refreshUserViews(fragment, joinPoint);
        return null;
    }
}
