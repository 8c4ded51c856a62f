package com.syvazo.module.settting.ui;

import com.github.sahasbhop.a.a_2;

class StopApImageAnimation implements Runnable {

    final ApStepIpcFragment fragment;

    StopApImageAnimation(ApStepIpcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If the view or its drawable is absent, or it is not running, this does nothing.
        if(this.fragment.ipcApImage != null){
            a_2 drawable = a_2.getFromView(this.fragment.ipcApImage);
            if(drawable != null && drawable.isRunning()){
                drawable.stop();
            }
        }
    }
}
