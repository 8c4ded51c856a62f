/*
 * Closure for around advice on the move-up touch handler. Slots 0 to 3 of its state hold the
 * fragment, view, event and join point. run ignores its args, passes those four to the static
 * handleMoveUpTouch and boxes the boolean result.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ closure running the woven touch handler body
public class TouchAdviceC extends AroundClosure {
    public TouchAdviceC(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return Conversions.booleanObject(IPCFragment.handleMoveUpTouch((IPCFragment) closureState[0], (View) closureState[1], (MotionEvent) closureState[2], (JoinPoint) closureState[3]));
    }
}
