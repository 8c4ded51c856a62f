/*
 * When the siren test animation starts, the test button is dimmed to half opacity and made
 * unclickable, so a test cannot be restarted while one runs.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.animation.AnimationStartCallback;

class SirenTestStartListener implements AnimationStartCallback {


        @Override
        public void onStart() {
            this.fragment.sirenTest.setAlpha(0.5f);
            this.fragment.sirenTest.setClickable(false);
        }
    final ModifyASKPlugsFragment fragment;

    SirenTestStartListener(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
