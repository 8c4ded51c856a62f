/*
 * Stops the animated PNG in the step's ipcApImage view, doing nothing when the view is null, holds
 * no ApngDrawable, or is not running.
 */
package com.syvazo.module.settting.ui;

import com.github.sahasbhop.apngview.ApngDrawable;

class StopApImageAnimation implements Runnable {

    final ApStepIpcFragment fragment;

    StopApImageAnimation(ApStepIpcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(this.fragment.ipcApImage != null){
            ApngDrawable drawable = ApngDrawable.getFromView(this.fragment.ipcApImage);
            if(drawable != null && drawable.isRunning()){
                drawable.stop();
            }
        }
    }
}
