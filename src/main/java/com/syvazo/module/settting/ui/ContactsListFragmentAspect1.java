package com.syvazo.module.settting.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: replays the woven method with the captured target and join point
public class ContactsListFragmentAspect1 extends AroundClosure {
    public ContactsListFragmentAspect1(Object[] args) {
        super(args);
    }

    /**
     * state[0] is the fragment and state[1] the join point, passed on in that order. The run
     * arguments are not read.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContactsListFragment.updateNoSimHint((ContactsListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
