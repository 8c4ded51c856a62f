/*
 * Sets the alarm parameters in the fragment's data JSON and pushes them to the camera through the
 * native caller. It runs on whatever thread starts it; HslVideoSwitchListener starts it on a new
 * thread each time the switch changes. It writes motion_armed from the switch state and -1 into
 * three schedule slots for each of the seven days. It then sends the whole object as a string with
 * the device user id.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

class AlarmSchedulePushTask implements Runnable {
    final HslVideoSwitchListener outer;
    /**
     * Switch state captured when the task is built: true writes motion_armed 1, false writes 0.
     */
    private final boolean armed;

    AlarmSchedulePushTask(HslVideoSwitchListener hslVideoSwitchListener, boolean z) {
        this.outer = hslVideoSwitchListener;
        this.armed = z;
    }

    @Override
    public void run() {
        try {
            if (this.armed) {
                this.outer.fragment.data.getAlarmParamJSONObject().put("motion_armed", 1);
            } else {
                this.outer.fragment.data.getAlarmParamJSONObject().put("motion_armed", 0);
            }
            // Each day's slots _0 to _2 get -1 whether arming or disarming, so any schedule stored
            // in the object is replaced.
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_fri_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_fri_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_fri_2", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_mon_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_mon_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_mon_2", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_sat_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_sat_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_sat_2", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_sun_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_sun_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_sun_2", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_thu_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_thu_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_thu_2", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_tue_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_tue_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_tue_2", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_wed_0", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_wed_1", -1);
            this.outer.fragment.data.getAlarmParamJSONObject().put("schedule_wed_2", -1);
            // The object is serialized only after every edit, so the sent string carries
            // motion_armed and all 21 schedule keys; 8215 is passed as the fixed parameter code.
            NativeCaller.SetParam(this.outer.fragment.data.getUserid(), 8215, this.outer.fragment.data.getAlarmParamJSONObject().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
