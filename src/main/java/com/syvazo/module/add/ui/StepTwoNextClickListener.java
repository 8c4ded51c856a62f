/*
 * Click handler for the next control of step two. As a Butter Knife DebouncingOnClickListener, it
 * ignores clicks that come too soon after another and calls the fragment's toNext for the others.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StepTwoNextClickListener extends DebouncingOnClickListener{
    final APStepTwoFragment_ViewBinding binding;
    private final APStepTwoFragment fragment;

    StepTwoNextClickListener(APStepTwoFragment_ViewBinding binding, APStepTwoFragment fragment){

        this.binding = binding;
        this.fragment = fragment;

    }

    @Override
    public void doClick(View v) {
        fragment.toNext();
    }
}
