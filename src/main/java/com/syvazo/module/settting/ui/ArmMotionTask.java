/*
 * Arms or disarms motion detection on a camera. It edits the fragment's shared alarm parameter
 * JSON in place and sends the whole object to the device with SetParam code 8215, keyed by the
 * fragment's mUserid. Every schedule slot is reset before sending, so the call changes more than
 * the armed flag.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

class ArmMotionTask implements Runnable {
    /**
     * Used only for its fragment field, which supplies both the alarm JSON and the user id.
     */
    final IpcMotionArmSwitchListener listener;
    private final boolean armed;

    ArmMotionTask(IpcMotionArmSwitchListener listener, boolean armed) {
        this.listener = listener;
        this.armed = armed;
    }

    @Override
    public void run() {
        try {
            // true writes 1 and false writes 0 under motion_armed, replacing any earlier value.
            if (this.armed) {
                this.listener.fragment.alarmParamJSONObject.put("motion_armed", 1);
            } else {
                this.listener.fragment.alarmParamJSONObject.put("motion_armed", 0);
            }
            // All 21 schedule keys, three per weekday, are set to -1; keys not named here keep
            // whatever the object already held.
            this.listener.fragment.alarmParamJSONObject.put("schedule_fri_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_fri_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_fri_2", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_mon_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_mon_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_mon_2", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_sat_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_sat_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_sat_2", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_sun_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_sun_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_sun_2", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_thu_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_thu_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_thu_2", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_tue_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_tue_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_tue_2", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_wed_0", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_wed_1", -1);
            this.listener.fragment.alarmParamJSONObject.put("schedule_wed_2", -1);
            // The full object is serialized, so any other alarm settings already in it are sent as
            // well.
            NativeCaller.SetParam(this.listener.fragment.mUserid, 8215, this.listener.fragment.alarmParamJSONObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
