/*
 * Handles the record list's action sheet: choosing an entry jumps the fragment's list view to a
 * section. Clicks pass through AspectJ. A static join-point part is made once when the class
 * loads. Each click then builds a join point and a closure and hands them to the aspect, and
 * scrollToSection does the scrolling. scrollToSection ignores indexes outside 0 to 5, and
 * dismissing the sheet does nothing.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.HeaderListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

class RecordListActionSheetListener implements ActionSheetListener {
    /**
     * Set once by the static block, before any click can read it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final XiaoHeiRecordListFragment fragment;

    static {
        // Runs at class load, so joinPoint is ready for the first onOtherButtonClick.
        initJoinPoints();
    }

    RecordListActionSheetListener(XiaoHeiRecordListFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XiaoHeiRecordListFragment.java", RecordListActionSheetListener.class);
        // The signature describes onOtherButtonClick taking an ActionSheet and an int and
        // returning void.
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onOtherButtonClick", "com.syvazo.module.settting.ui.XiaoHeiRecordListFragment$1", "com.syvazo.ui.ActionSheet:int", "actionSheet:index", "", "void"), 127);
    }

    /**
     * Dismissing the sheet needs no action.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The click is routed through the aspect, which runs scrollToSection via the closure.
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, actionSheet, Conversions.intObject(index));
        com.quatetia.annotations.runtime.SaferAspect aspect = com.quatetia.annotations.runtime.SaferAspect.aspectOf();
        // This array becomes the closure's state, in the order RecordListActionClosure.run unpacks
        // it.
        Object[] args = {this, actionSheet, Conversions.intObject(index), thisJoinPoint};
        // The closure is linked to the join point before it reaches the aspect; whether
        // scrollToSection runs is up to the aspect.
        aspect.weaveJoinPoint(new RecordListActionClosure(args).linkClosureAndJoinPoint(69648));
    }

    // Each preceding section contributes its items plus one header row.
    static final void scrollToSection(RecordListActionSheetListener listener, ActionSheet actionSheet, int index, JoinPoint thisJoinPoint) {
        // The guard checks recordDataList, not groupedRecords, so groupedRecords must already hold
        // every section this index reads.
        if (listener.fragment.recordDataList != null && listener.fragment.recordDataList.size() > 0) {
            // Index 0 goes to the top row.
            if (index == 0) {
                listener.fragment.recordListView.setSelection(0);
            } else if (index == 1) {
                // For index k from 1 to 5, the selected row is the summed sizes of sections 0 to
                // k−1 plus k−1, so index 1 is just the first section's size.
                listener.fragment.recordListView.setSelection(((ArrayList) listener.fragment.groupedRecords.get(0)).size());
            } else if (index == 2) {
                HeaderListView recordListView = listener.fragment.recordListView;
                int offset = ((ArrayList) listener.fragment.groupedRecords.get(0)).size();
                // With sections of 3 and 5 records, index 2 selects 3 + 5 + 1 = 9.
                recordListView.setSelection((offset + ((ArrayList) listener.fragment.groupedRecords.get(1)).size()) + 1);
            } else if (index == 3) {
                HeaderListView recordListView = listener.fragment.recordListView;
                int offset = ((ArrayList) listener.fragment.groupedRecords.get(0)).size() + ((ArrayList) listener.fragment.groupedRecords.get(1)).size();
                // With sections of 3, 5 and 2 records, index 3 selects 3 + 5 + 2 + 2 = 12.
                recordListView.setSelection((((ArrayList) listener.fragment.groupedRecords.get(2)).size() + offset) + 2);
            } else if (index == 4) {
                HeaderListView recordListView = listener.fragment.recordListView;
                int offset = (((ArrayList) listener.fragment.groupedRecords.get(0)).size() + ((ArrayList) listener.fragment.groupedRecords.get(1)).size()) + ((ArrayList) listener.fragment.groupedRecords.get(2)).size();
                // With the same sizes, index 4 selects 3 + 5 + 2 + 4 + 3 = 17. groupedRecords needs
                // at least index + 1 entries here.
                recordListView.setSelection((((ArrayList) listener.fragment.groupedRecords.get(3)).size() + offset) + 3);
            } else if (index == 5) {
                HeaderListView recordListView = listener.fragment.recordListView;
                int offset = ((((ArrayList) listener.fragment.groupedRecords.get(0)).size() + ((ArrayList) listener.fragment.groupedRecords.get(1)).size()) + ((ArrayList) listener.fragment.groupedRecords.get(2)).size()) + ((ArrayList) listener.fragment.groupedRecords.get(3)).size();
                // Index 5 reads five sections; sizes 3, 5, 2, 4 and 1 give 15 + 4 = 19.
                recordListView.setSelection((((ArrayList) listener.fragment.groupedRecords.get(4)).size() + offset) + 4);
            }
        }
    }
}
