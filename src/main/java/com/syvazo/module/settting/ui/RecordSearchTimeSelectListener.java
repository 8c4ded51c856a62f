/*
 * Applies the time range picked in the search dialog to the activity's calendarStart and
 * calendarEnd. It then empties recordFiles, posts a list redraw to the UI thread and calls
 * loadRecords. Choice 0 is now only, choices 1 and 2 move the start back two and six days, and
 * choice 3 runs from a fixed parsed start up to now.
 */
package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class RecordSearchTimeSelectListener implements DialogInterface.OnClickListener
{
    final RecordSearchTimeDialogClickListener holder;

    RecordSearchTimeSelectListener(RecordSearchTimeDialogClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final Date date = new Date();
        if (which == 0) {
            this.holder.activity.calendarStart = Calendar.getInstance();
            // Both fields now refer to one Calendar object, so a change to either one changes the
            // other.
            this.holder.activity.calendarEnd = this.holder.activity.calendarStart;
        }
        else if (which == 1) {
            final Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            // On the 10th, -2 gives a start of the 8th, three days
            // including today. calendarEnd keeps its earlier value.
            calendar.add(Calendar.DATE, -2);
            this.holder.activity.calendarStart = calendar;
        }
        else if (which == 2) {
            final Calendar calendar2 = new GregorianCalendar();
            calendar2.setTime(date);
            // -6 gives seven days including today: on the 10th the start becomes the 4th, and
            // calendarEnd keeps its earlier value.
            calendar2.add(Calendar.DATE, -6);
            this.holder.activity.calendarStart = calendar2;
        }
        else if (which == 3) {
            this.holder.activity.calendarEnd = Calendar.getInstance();
            final Calendar calendar3 = new GregorianCalendar();
            calendar3.setTime(date);
            try {
                calendar3.setTime(this.holder.activity.dateFormat.parse("2015-1-1 0:0:0"));
                this.holder.activity.calendarStart = calendar3;
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        // Any other index skips every branch and reloads using the range already set.
        this.holder.activity.recordFiles.clear();
        this.holder.activity.runOnUiThread(new RecordSearchRefreshRunnable(this));
        this.holder.activity.loadRecords();
    }
}
