/*
 * Click handler that finishes the hosting GenerateNewPwdActivity.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class GenerateNewPwdFinishListener implements View.OnClickListener {

    final GenerateNewPwdActivity activity;

    GenerateNewPwdFinishListener(GenerateNewPwdActivity generateNewPwdActivity) {
        activity = generateNewPwdActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
