/*
 * Closure handed to the aspect; its run method unpacks the stored state array and calls
 * scrollToSection.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RecordListActionClosure extends AroundClosure {
    public RecordListActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order here (listener, action sheet, boxed index, join point) must match the args
        // array built in onOtherButtonClick.
        Object[] state = this.state;
        RecordListActionSheetListener.scrollToSection((RecordListActionSheetListener) state[0], (ActionSheet) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
