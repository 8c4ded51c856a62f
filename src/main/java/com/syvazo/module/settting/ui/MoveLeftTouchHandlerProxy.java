/*
 * AspectJ closure that resumes the original move-left touch handling: it unpacks the fragment,
 * view, event and join point from its state and calls NewIPCFragment.handleMoveLeftTouch, boxing
 * the boolean result.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-closure for the move left touch handler of {@link NewIPCFragment}.
 */
public class MoveLeftTouchHandlerProxy extends AroundClosure {
    public MoveLeftTouchHandlerProxy(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the values come from the array given to the constructor,
        // in the order fragment, view, event, join point.
        Object[] state = this.state;
        NewIPCFragment target = (NewIPCFragment) state[0];
        View mView = (View) state[1];
        MotionEvent mEvent = (MotionEvent) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        return Conversions.booleanObject(NewIPCFragment.handleMoveLeftTouch(
                target, mView, mEvent, joinPoint));
    }
}
