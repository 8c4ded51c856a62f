/*
 * Removes an ActionSheet with a fragment transaction committed with state loss allowed, so it does
 * not throw after the activity has saved its state.
 */
package com.syvazo.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class RemoveFragmentRunnable implements Runnable{
    final ActionSheet fragment;

    RemoveFragmentRunnable(ActionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentManager manager;
        // The manager is chosen in order: the sheet's stored fragmentManager first, then
        // getFragmentManager, then the activity's support manager if the sheet is added.
        if (fragment.fragmentManager != null) {
            manager = fragment.fragmentManager;
        } else {
            manager = fragment.getFragmentManager();
            if (manager == null && fragment.isAdded()) {
                manager = fragment.getActivity().getSupportFragmentManager();
            }
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }
}
