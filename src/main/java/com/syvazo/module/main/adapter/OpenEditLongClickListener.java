/*
 * Opens MainSectionEditFragment through the adapter's activity when a cell background is
 * long-pressed. Returning true consumes the press, so the background's click listener does not
 * also fire.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import com.syvazo.module.main.view.MainSectionEditFragment;

class OpenEditLongClickListener implements View.OnLongClickListener {
    final MainTuyaSectionAdapter adapter;

    OpenEditLongClickListener(MainTuyaSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.addCommonFragment(MainSectionEditFragment.newInstance());
        return true;
    }
}
