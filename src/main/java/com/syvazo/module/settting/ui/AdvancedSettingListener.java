/*
 * Callbacks an advanced-setting screen uses to report the two flip toggles, the motion-detect
 * toggle and a request to play a recording.
 */
package com.syvazo.module.settting.ui;

public interface AdvancedSettingListener {
    void onVerticalFlipChange(boolean enabled);

    void onHorizontalFlipChange(boolean enabled);

    void onMotionDetectChange(boolean enabled);

    void onPlayRecord();
}
