/*
 * Carries the captured arguments of an intercepted MainFragmentListAdapter.populateItemView call
 * and replays them when the AspectJ advice proceeds.
 */
package com.syvazo.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ around-closure that calls the woven adapter method with the captured arguments
public class AspectAdapterInvoker extends AroundClosure {
    public AspectAdapterInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is read by fixed index. Index 0 is the adapter, 1 and 2 are boxed ints
        // unwrapped with Conversions.intValue, 3 is the view, 4 the parent and 5 the join point.
        Object[] state = this.state;
        return MainFragmentListAdapter.populateItemView(
                (MainFragmentListAdapter) state[0],
                Conversions.intValue(state[1]),
                Conversions.intValue(state[2]),
                (View) state[3], (ViewGroup) state[4], (JoinPoint) state[5]);
    }
}
