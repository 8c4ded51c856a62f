/*
 * Around closure that holds the state array built in RecordListActionSheetListener2. When run, it
 * unpacks that array and calls scrollToSection.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RecordListSelectionClosure extends AroundClosure {
  public RecordListSelectionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // args is not used; the values come from the state passed to the constructor.
    Object[] closureState = this.state;
    RecordListActionSheetListener2.scrollToSection((RecordListActionSheetListener2)closureState[0], (ActionSheet)closureState[1], Conversions.intValue(closureState[2]), (JoinPoint)closureState[3]);
    // scrollToSection returns nothing, so the closure's result is always null.
    return null;
  }
}
