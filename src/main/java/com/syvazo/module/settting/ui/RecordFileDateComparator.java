/*
 * Orders RecordFile entries by their date string, newest first, parsing each with the search
 * activity's shared dateFormat.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.RecordFile;

import java.text.ParseException;
import java.util.Comparator;

class RecordFileDateComparator implements Comparator<RecordFile>
{
    final RecordSearchActivity activity;

    RecordFileDateComparator(RecordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(final RecordFile recordFile, final RecordFile recordFile2) {
        int compareTo = 0;
        try {
            // The arguments are swapped: when the first file parses later than the second, the
            // result is negative and the first file sorts ahead.
            compareTo = activity.dateFormat.parse(recordFile2.getDate()).compareTo(activity.dateFormat.parse(recordFile.getDate()));
        }
        catch (ParseException ex) {
            // An unparsable date makes the pair compare as equal, so sorting carries on.
            ex.printStackTrace();
        }
        return compareTo;
    }
}
