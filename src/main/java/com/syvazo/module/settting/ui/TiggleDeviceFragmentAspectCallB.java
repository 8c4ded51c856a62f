/*
 * Runs TiggleDeviceFragment.pickTypeCode for around advice. The state array must hold the
 * fragment, a String argument and the JoinPoint at indexes 0, 1 and 2, and run ignores its own
 * args.
 */
package com.syvazo.module.settting.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure that invokes the woven method body
public class TiggleDeviceFragmentAspectCallB extends AroundClosure {
    public TiggleDeviceFragmentAspectCallB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return TiggleDeviceFragment.pickTypeCode((TiggleDeviceFragment) closureState[0], (String) closureState[1], (JoinPoint) closureState[2]);
    }
}
