/*
 * AspectJ around-closure that unpacks the listener, view and join point kept in its state and runs
 * the listener's real click handling when the aspect proceeds.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IpcClickJoinPointRunner extends AroundClosure {
    public IpcClickJoinPointRunner(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in IpcItemClickListener.onClick: listener,
        // then view, then join point.
        IpcItemClickListener.dispatchClick((IpcItemClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }


}
