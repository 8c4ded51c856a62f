/*
 * Orders RecordData entries by the date string of their file, newest first, parsing each string
 * with the fragment's shared dateFormat.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.RecordData;

import java.text.ParseException;
import java.util.Comparator;

class RecordDataDateComparator implements Comparator<RecordData>
{
    final RecordListFragment fragment;

    RecordDataDateComparator(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(final RecordData recordData, final RecordData recordData2) {
        int compareTo = 0;
        try {
            // The arguments are swapped to sort newest first: if the first record parses later
            // than the second, the second date's compareTo is negative, so the first record comes
            // first.
            compareTo = fragment.dateFormat.parse(recordData2.getFile().getDate()).compareTo(fragment.dateFormat.parse(recordData.getFile().getDate()));
        }
        catch (ParseException ex) {
            ex.printStackTrace();
        }
        return compareTo;
    }
}
