/*
 * Writes the motion alarm settings to the camera on a background thread started by
 * MotionSwitchListener. It edits the settings fragment's alarmParamJSONObject in place:
 * motion_armed becomes 1 or 0 from the switch state and all 21 schedule slots, three per weekday,
 * are set, then the whole object is sent with parameter code 8215 and the fragment's callback, if
 * any, learns the new state.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

class MotionArmRunnable implements Runnable {
    final MotionSwitchListener parent;
    private final boolean checked;

    MotionArmRunnable(MotionSwitchListener motionSwitchListener, boolean checked) {
        this.parent = motionSwitchListener;
        this.checked = checked;
    }

    @Override
    public void run() {
        try {
            // The object belongs to the fragment, so these values stay in it and go out again with
            // any later send of the same object.
            if (this.checked) {
                this.parent.fragment.alarmParamJSONObject.put("motion_armed", 1);
            } else {
                this.parent.fragment.alarmParamJSONObject.put("motion_armed", 0);
            }
            // Every weekly schedule slot is set to -1
            this.parent.fragment.alarmParamJSONObject.put("schedule_fri_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_fri_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_fri_2", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_mon_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_mon_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_mon_2", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_sat_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_sat_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_sat_2", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_sun_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_sun_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_sun_2", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_thu_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_thu_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_thu_2", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_tue_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_tue_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_tue_2", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_wed_0", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_wed_1", -1);
            this.parent.fragment.alarmParamJSONObject.put("schedule_wed_2", -1);
            // The full object is sent, so any other keys already in it go back to the camera
            // unchanged alongside the updated ones.
            NativeCaller.SetParam(this.parent.fragment.mUserid, 8215, this.parent.fragment.alarmParamJSONObject.toString());
            // The callback runs on this worker thread, not the UI thread, and only after SetParam
            // returns.
            if (this.parent.fragment.callback != null) {
                this.parent.fragment.callback.onMotionDetectChange(this.checked);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
