/*
 * Handles the record list's action sheet by scrolling the list to the start of the chosen group of
 * records. onOtherButtonClick does not scroll by itself: it packs the listener, the sheet, the
 * boxed index and a join point into a RecordListSelectionClosure and passes that to SaferAspect.
 * Running that closure calls scrollToSection. The static join point description is built once,
 * when the class loads.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

import com.quatetia.annotations.runtime.SaferAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

class RecordListActionSheetListener2 implements ActionSheetListener {
  /**
   * Shared by all instances and set in the static initializer before any click can arrive.
   */
  private static JoinPoint.StaticPart joinPointStaticPart;
  final RecordListFragment fragment;

  RecordListActionSheetListener2(RecordListFragment fragment) {
    this.fragment = fragment;
  }

  private static void initJoinPointSignatures() {
    Factory factory = new Factory("RecordListFragment.java", RecordListActionSheetListener2.class);
    // Describes onOtherButtonClick as a method-execution join point that takes an ActionSheet and
    // an int and returns void.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOtherButtonClick", "com.syvazo.module.settting.ui.RecordListFragment$1", "com.syvazo.ui.ActionSheet:int", "actionSheet:index", "", "void"), 120);
  }

  @Override
  public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
  }

  // Woven by AspectJ: the aspect runs scrollToSection through the around closure
  @Override
  public void onOtherButtonClick(ActionSheet actionSheet, int index) {
    // The index is boxed with Conversions so it can sit in the Object array and be unboxed again
    // by the closure.
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, actionSheet, Conversions.intObject(index));
    SaferAspect aspect = SaferAspect.aspectOf();
    // The order of this array must match the casts in RecordListSelectionClosure.run: listener,
    // sheet, index, join point.
    Object[] closureState = new Object[]{this, actionSheet, Conversions.intObject(index), joinPoint};
    aspect.weaveJoinPoint((new RecordListSelectionClosure(closureState)).linkClosureAndJoinPoint(69648));
  }

  static final void scrollToSection(RecordListActionSheetListener2 listener, ActionSheet actionSheet, int index, JoinPoint joinPoint) {
    // Nothing scrolls when records is null or empty, and indexes above 5 match no branch.
    if(listener.fragment.records != null && listener.fragment.records.size() > 0) {
      if(index == 0) {
        // The index must not exceed the number of groups in groupedRecords, because each branch
        // reads every group before the chosen one.
        listener.fragment.recordListView.setSelection(0);
      } else if(index == 1) {
        // Example with groups of 3, 5 and 2 records: index 1 selects row 3, index 2 selects 3+5+1
        // = 9, and index 3 selects 3+5+2+2 = 12. From index 2 on, each branch adds one more than
        // the branch before it.
        listener.fragment.recordListView.setSelection(((ArrayList)listener.fragment.groupedRecords.get(0)).size());
      } else if(index == 2) {
        listener.fragment.recordListView.setSelection(((ArrayList)listener.fragment.groupedRecords.get(0)).size() + ((ArrayList)listener.fragment.groupedRecords.get(1)).size() + 1);
      } else if(index == 3) {
        listener.fragment.recordListView.setSelection(((ArrayList)listener.fragment.groupedRecords.get(0)).size() + ((ArrayList)listener.fragment.groupedRecords.get(1)).size() + ((ArrayList)listener.fragment.groupedRecords.get(2)).size() + 2);
      } else if(index == 4) {
        listener.fragment.recordListView.setSelection(((ArrayList)listener.fragment.groupedRecords.get(0)).size() + ((ArrayList)listener.fragment.groupedRecords.get(1)).size() + ((ArrayList)listener.fragment.groupedRecords.get(2)).size() + ((ArrayList)listener.fragment.groupedRecords.get(3)).size() + 3);
      } else if(index == 5) {
        listener.fragment.recordListView.setSelection(((ArrayList)listener.fragment.groupedRecords.get(0)).size() + ((ArrayList)listener.fragment.groupedRecords.get(1)).size() + ((ArrayList)listener.fragment.groupedRecords.get(2)).size() + ((ArrayList)listener.fragment.groupedRecords.get(3)).size() + ((ArrayList)listener.fragment.groupedRecords.get(4)).size() + 4);
      }
    }

  }

  static {
    // Runs once at class load, so joinPointStaticPart is set before any instance handles a click.
    initJoinPointSignatures();
  }
}
