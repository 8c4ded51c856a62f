package com.syvazo.module.settting.ui;

/**
 * Callbacks for camera setting changes: vertical and horizontal flip, motion detection, and a
 * request to play recordings.
 */
public interface IpcSettingListener {
    public void onVerticalFlipChange(boolean isCheck);

    public void onHorizontalFlipChange(boolean isCheck);

    public void onPlayRecord();

    public void onMotionDetectChange(boolean isCheck);
}
