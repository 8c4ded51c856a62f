/*
 * Gives activities a fixed order of startup hooks and reports visibility to the Google Analytics
 * EasyTracker. onCreate calls initViews, then setupWithBundle with the saved state, then loadData.
 */
package com.syvazo.module;

import android.os.Bundle;

import com.google.analytics.tracking.android.EasyTracker;

public abstract class BaseActivity extends com.trello.rxlifecycle.components.support.RxFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built first so that restoring state and loading data can touch them.
        initViews();
        setupWithBundle(savedInstanceState);
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // activityStart here is paired with activityStop in onStop, so each visible period is
        // tracked.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    protected abstract void setupWithBundle(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void loadData();
}
