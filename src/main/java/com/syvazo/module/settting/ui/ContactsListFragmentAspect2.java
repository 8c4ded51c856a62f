package com.syvazo.module.settting.ui;

import com.syvazo.model.ContactsDataV2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure: replays the woven method with the captured target, data and join point
public class ContactsListFragmentAspect2 extends AroundClosure {
    public ContactsListFragmentAspect2(Object[] args) {
        super(args);
    }

    /**
     * state holds the fragment, the contact data and the join point at indexes 0, 1 and 2. The run
     * arguments are not read.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContactsListFragment.bindContactItems((ContactsListFragment) state[0], (ContactsDataV2) state[1], (JoinPoint) state[2]);
        return null;
    }
}
