/*
 * Back button on the record search screen; it finishes the activity.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class RecordSearchBackClickListener implements View.OnClickListener
{
    final RecordSearchActivity activity;

    RecordSearchBackClickListener(RecordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
