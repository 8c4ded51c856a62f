/*
 * Adds the given ActionSheet to a FragmentManager under a tag when run, and pushes the transaction
 * onto the back stack.
 */
package com.syvazo.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class AddFragmentRunnable implements Runnable{
    final ActionSheet fragment;
    private final FragmentManager manager;
    private final String tag;

    AddFragmentRunnable(ActionSheet fragment, FragmentManager manager, String tag) {
        this.fragment = fragment;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void run() {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(fragment, tag);
        // The back-stack entry takes its name from the fragment's own current tag, not from the
        // tag field.
        ft.addToBackStack(fragment.getTag());
        ft.commitAllowingStateLoss();
    }
}
