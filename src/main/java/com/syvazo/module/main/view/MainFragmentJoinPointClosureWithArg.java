/*
 * AspectJ around closure for the command body: run takes the fragment, the command string and the
 * join point from state, in that order, calls doDeviceCmdBody, and returns null.
 */
package com.syvazo.module.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFragmentJoinPointClosureWithArg extends AroundClosure {
    public MainFragmentJoinPointClosureWithArg(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MainMiddleFragment.doDeviceCmdBody((MainMiddleFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
