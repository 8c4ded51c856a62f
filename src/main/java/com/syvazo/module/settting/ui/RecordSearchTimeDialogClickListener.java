/*
 * Opens a list dialog of the activity's filterOptions. Choosing an item hands its index to
 * RecordSearchTimeSelectListener, which sets the search range and reloads records.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;

import com.syvazo.util.StringResUtils;

class RecordSearchTimeDialogClickListener implements View.OnClickListener
{
    final RecordSearchActivity activity;

    RecordSearchTimeDialogClickListener(RecordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(StringResUtils.getLocalizedString("Record time"));
        // The chosen item's index is what RecordSearchTimeSelectListener switches on, so the order
        // of filterOptions must match its cases 0 to 3.
        builder.setItems(this.activity.filterOptions, new RecordSearchTimeSelectListener(this));
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(StringResUtils.getLocalizedString("Cancel"), null);
        // Cancel is drawn at 22dp. The button exists only after show().
        builder.show().getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
    }
}
