/*
 * Restores the siren test button when the animation stops, reversing SirenTestStartListener. The
 * button returns to full opacity, shows the plain siren-test label in place of the countdown, and
 * becomes visible and clickable again.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.nova.R;
import com.syvazo.animation.OnStopListener;

class SirenTestStopListener implements OnStopListener {


        @Override
        public void onStop() {
            this.fragment.sirenTest.setAlpha(1.0f);
            this.fragment.sirenTest.setLocalText(this.fragment.getResources().getString(R.string.siren_test));
            this.fragment.sirenTest.setVisibility(View.VISIBLE);
            this.fragment.sirenTest.setClickable(true);
        }
    final ModifyASKPlugsFragment fragment;

    SirenTestStopListener(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
