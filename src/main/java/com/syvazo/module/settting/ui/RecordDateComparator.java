/*
 * Orders records newest first by parsing each record's file date with the fragment's format; both
 * records must have a file.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.RecordData;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

class RecordDateComparator implements Comparator<RecordData> {
    final XiaoHeiRecordListFragment fragment;

    RecordDateComparator(XiaoHeiRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(RecordData lhs, RecordData rhs) {
        int result = 0;
        try {
            Date ldate = this.fragment.format.parse(lhs.getFile().getDate());
            Date rdate = this.fragment.format.parse(rhs.getFile().getDate());
            // The comparison runs right against left, which reverses the order: if lhs is earlier,
            // the result is positive and lhs sorts after rhs.
            result = rdate.compareTo(ldate);
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }
    }
}
