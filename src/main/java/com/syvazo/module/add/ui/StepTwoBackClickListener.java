/*
 * Click handler for the back control of step two. Via Butter Knife's DebouncingOnClickListener,
 * clicks too close to an earlier one are ignored, and the rest call toBack on the fragment.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StepTwoBackClickListener extends DebouncingOnClickListener {
    final APStepTwoFragment_ViewBinding binding;
    private final APStepTwoFragment fragment;

    StepTwoBackClickListener(APStepTwoFragment_ViewBinding binding, APStepTwoFragment fragment){

        this.binding = binding;
        this.fragment = fragment;

    }

    @Override
    public void doClick(View v) {
        fragment.toBack();
    }
}
