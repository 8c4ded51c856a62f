/*
 * Opens MainSectionEditFragment through the adapter's activity on a long press of a cell icon.
 * Returning true consumes the press, so no click follows.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import com.syvazo.module.main.view.MainSectionEditFragment;

class IconLongClickListener implements View.OnLongClickListener {
    final MainTuyaSectionAdapter adapter;

    IconLongClickListener(MainTuyaSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.addCommonFragment(MainSectionEditFragment.newInstance());
        return true;
    }
}
