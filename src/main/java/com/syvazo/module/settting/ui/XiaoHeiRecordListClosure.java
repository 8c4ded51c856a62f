/*
 * AspectJ around-closure whose run ignores its argument, unboxes the int in state slot 2 with
 * Conversions.intValue, passes it with the listener, action sheet and join point from the other
 * slots to RecordListActionSheetListener.scrollToSection, and returns null.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class XiaoHeiRecordListClosure extends AroundClosure {

    public XiaoHeiRecordListClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecordListActionSheetListener.scrollToSection((RecordListActionSheetListener) state[0], (ActionSheet) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
