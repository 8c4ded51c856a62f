/*
 * Wires the views of a SirenSettingFragment layout into the fragment's fields and attaches click
 * listeners, in ButterKnife's Unbinder form. The constructor looks up each view by id in the
 * source view and casts it to the field's type. It stores the view on the target, and for each
 * clickable view it also keeps its own reference and sets a listener built from this binding and
 * the target. unbind reverses both steps: it clears the target's fields, then removes each
 * listener it set and drops its own references. The constructor runs once on an inflated layout,
 * and unbind may follow at most once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

/**
 * Holds the fragment being bound and every view that received a click listener. Its state is
 * meaningful only between the constructor and the single unbind call.
 */
public class SirenSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats a null here as proof of an earlier
     * unbind and throws.
     */
    private SirenSettingFragment target;

    /**
     * Each of these fields keeps a view that was given a click listener, so unbind can remove that
     * listener later. Views that are only assigned to the target's fields and get no listener have
     * no field here.
     */
    private View commonBarBackView;
    private View homearmLightModeView;
    private View homearmLightCurrentModeView;
    private View homearmLightModeNorView;
    private View armLightModeView;
    private View armLightCurrentModeView;
    private View armLightModeNorView;
    private View disarmLightModeView;
    private View disarmLightCurrentModeView;
    private View disarmLightModeNorView;
    private View alertTimeView;
    private View alertTimeCurrentNumberView;
    private View alertTimeNorView;
    private View remindVolumeView;
    private View remindVolumeCurrentNumberView;
    private View remindVolumeNorView;
    private View alarmVolumeModeView;
    private View alarmVolumeCurrentNumberView;
    private View alarmVolumeNorView;
    private View sosModeView;
    private View sosCurrentModeView;
    private View sosModeNorView;
    /**
     * Kept only for its click listener: no target field is bound for the left bar view, so this
     * reference is the only one unbind can use to detach it.
     */
    private View commonBarLeftView;

    /**
     * Performs every lookup eagerly. The string passed to each lookup names the field and the
     * handler, and ButterKnife uses it in the exception it throws when the id is absent from
     * source or the view has another type. A layout change that drops or retypes a view therefore
     * fails here at bind time rather than on first use.
     */
    public SirenSettingFragment_ViewBinding(final SirenSettingFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It is found, cast onto the target, copied into this
        // binding's field and given its listener before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        // castView checks the found view against ImageView and throws IllegalStateException on a
        // mismatch, naming the field in the message.
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        commonBarBackView = view;
        // The listener is built with this binding and the target; the lookup description names
        // close as the handler for this view.
        view.setOnClickListener(new SirenSettingCloseClickListener(this, target));
        // Views with no click handler use the one-step typed lookup and need no field in this
        // binding, because unbind has no listener to remove from them.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.sirenSettingDisarmRemind = Utils.findRequiredViewAsType(source, R.id.siren_setting_disarm_remind, "field 'sirenSettingDisarmRemind'", LocalTextView.class);
        // The three remind and switch pairs for disarm, home arm and arm are bound as
        // LocalTextView and IOSSwitch. This binding gives them no listener.
        target.sirenSettingDisarmSwitch = Utils.findRequiredViewAsType(source, R.id.siren_setting_disarm_switch, "field 'sirenSettingDisarmSwitch'", IOSSwitch.class);
        target.sirenSettingHomearmRemind = Utils.findRequiredViewAsType(source, R.id.siren_setting_homearm_remind, "field 'sirenSettingHomearmRemind'", LocalTextView.class);
        target.sirenSettingHomearmSwitch = Utils.findRequiredViewAsType(source, R.id.siren_setting_homearm_switch, "field 'sirenSettingHomearmSwitch'", IOSSwitch.class);
        target.sirenSettingArmRemind = Utils.findRequiredViewAsType(source, R.id.siren_setting_arm_remind, "field 'sirenSettingArmRemind'", LocalTextView.class);
        target.sirenSettingArmSwitch = Utils.findRequiredViewAsType(source, R.id.siren_setting_arm_switch, "field 'sirenSettingArmSwitch'", IOSSwitch.class);
        // Each setting row binds three views: a label, a current value and a Nor image. All three
        // get the same listener type, so a tap on any part of the row reaches one handler, named
        // toHomeArmLightMode in the descriptions.
        view = Utils.findRequiredView(source, R.id.siren_setting_homearm_light_mode, "field 'sirenSettingHomearmLightMode' and method 'toHomeArmLightMode'");
        target.sirenSettingHomearmLightMode = Utils.castView(view, R.id.siren_setting_homearm_light_mode, "field 'sirenSettingHomearmLightMode'", LocalTextView.class);
        homearmLightModeView = view;
        view.setOnClickListener(new SirenHomeArmLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_homearm_light_current_mode, "field 'sirenSettingHomearmLightCurrentMode' and method 'toHomeArmLightMode'");
        target.sirenSettingHomearmLightCurrentMode = Utils.castView(view, R.id.siren_setting_homearm_light_current_mode, "field 'sirenSettingHomearmLightCurrentMode'", LocalTextView.class);
        homearmLightCurrentModeView = view;
        view.setOnClickListener(new SirenHomeArmLightModeClickListener(this, target));
        // The Nor view is cast to ImageView, unlike the row's two LocalTextView views, so the
        // layout must declare it as an image or the cast throws.
        view = Utils.findRequiredView(source, R.id.siren_setting_homearm_light_mode_nor, "field 'sirenSettingHomearmLightModeNor' and method 'toHomeArmLightMode'");
        target.sirenSettingHomearmLightModeNor = Utils.castView(view, R.id.siren_setting_homearm_light_mode_nor, "field 'sirenSettingHomearmLightModeNor'", ImageView.class);
        homearmLightModeNorView = view;
        view.setOnClickListener(new SirenHomeArmLightModeClickListener(this, target));
        // Arm light mode row, using the same three-view pattern; its descriptions name
        // toArmLightMode.
        view = Utils.findRequiredView(source, R.id.siren_setting_arm_light_mode, "field 'sirenSettingArmLightMode' and method 'toArmLightMode'");
        target.sirenSettingArmLightMode = Utils.castView(view, R.id.siren_setting_arm_light_mode, "field 'sirenSettingArmLightMode'", LocalTextView.class);
        armLightModeView = view;
        view.setOnClickListener(new SirenArmLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_arm_light_current_mode, "field 'sirenSettingArmLightCurrentMode' and method 'toArmLightMode'");
        target.sirenSettingArmLightCurrentMode = Utils.castView(view, R.id.siren_setting_arm_light_current_mode, "field 'sirenSettingArmLightCurrentMode'", LocalTextView.class);
        armLightCurrentModeView = view;
        view.setOnClickListener(new SirenArmLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_arm_light_mode_nor, "field 'sirenSettingArmLightModeNor' and method 'toArmLightMode'");
        target.sirenSettingArmLightModeNor = Utils.castView(view, R.id.siren_setting_arm_light_mode_nor, "field 'sirenSettingArmLightModeNor'", ImageView.class);
        armLightModeNorView = view;
        view.setOnClickListener(new SirenArmLightModeClickListener(this, target));
        // Disarm light mode row; all three descriptions name toDisArmLightMode.
        view = Utils.findRequiredView(source, R.id.siren_setting_disarm_light_mode, "field 'sirenSettingDisarmLightMode' and method 'toDisArmLightMode'");
        target.sirenSettingDisarmLightMode = Utils.castView(view, R.id.siren_setting_disarm_light_mode, "field 'sirenSettingDisarmLightMode'", LocalTextView.class);
        disarmLightModeView = view;
        view.setOnClickListener(new SirenDisArmLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_disarm_light_current_mode, "field 'sirenSettingDisarmLightCurrentMode' and method 'toDisArmLightMode'");
        target.sirenSettingDisarmLightCurrentMode = Utils.castView(view, R.id.siren_setting_disarm_light_current_mode, "field 'sirenSettingDisarmLightCurrentMode'", LocalTextView.class);
        disarmLightCurrentModeView = view;
        view.setOnClickListener(new SirenDisArmLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_disarm_light_mode_nor, "field 'sirenSettingDisarmLightModeNor' and method 'toDisArmLightMode'");
        target.sirenSettingDisarmLightModeNor = Utils.castView(view, R.id.siren_setting_disarm_light_mode_nor, "field 'sirenSettingDisarmLightModeNor'", ImageView.class);
        disarmLightModeNorView = view;
        view.setOnClickListener(new DisarmLightModeClickListener(this, target));
        // Alert time row; its descriptions name toSelectAlertTime as the handler for label, number
        // and image.
        view = Utils.findRequiredView(source, R.id.siren_setting_alert_time, "field 'sirenSettingAlertTime' and method 'toSelectAlertTime'");
        target.sirenSettingAlertTime = Utils.castView(view, R.id.siren_setting_alert_time, "field 'sirenSettingAlertTime'", LocalTextView.class);
        alertTimeView = view;
        view.setOnClickListener(new SelectAlertTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_alert_time_current_number, "field 'sirenSettingAlertTimeCurrentNumber' and method 'toSelectAlertTime'");
        target.sirenSettingAlertTimeCurrentNumber = Utils.castView(view, R.id.siren_setting_alert_time_current_number, "field 'sirenSettingAlertTimeCurrentNumber'", LocalTextView.class);
        alertTimeCurrentNumberView = view;
        view.setOnClickListener(new SelectAlertTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_alert_time_nor, "field 'sirenSettingAlertTimeNor' and method 'toSelectAlertTime'");
        target.sirenSettingAlertTimeNor = Utils.castView(view, R.id.siren_setting_alert_time_nor, "field 'sirenSettingAlertTimeNor'", ImageView.class);
        alertTimeNorView = view;
        view.setOnClickListener(new SelectAlertTimeClickListener(this, target));
        // Remind volume row; all three descriptions name toRemindVol.
        view = Utils.findRequiredView(source, R.id.siren_setting_remind_volume, "field 'sirenSettingRemindVolume' and method 'toRemindVol'");
        target.sirenSettingRemindVolume = Utils.castView(view, R.id.siren_setting_remind_volume, "field 'sirenSettingRemindVolume'", LocalTextView.class);
        remindVolumeView = view;
        view.setOnClickListener(new RemindVolumeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_remind_volume_current_number, "field 'sirenSettingRemindVolumeCurrentNumber' and method 'toRemindVol'");
        target.sirenSettingRemindVolumeCurrentNumber = Utils.castView(view, R.id.siren_setting_remind_volume_current_number, "field 'sirenSettingRemindVolumeCurrentNumber'", LocalTextView.class);
        remindVolumeCurrentNumberView = view;
        view.setOnClickListener(new SirenRemindVolClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_remind_volume_nor, "field 'sirenSettingRemindVolumeNor' and method 'toRemindVol'");
        target.sirenSettingRemindVolumeNor = Utils.castView(view, R.id.siren_setting_remind_volume_nor, "field 'sirenSettingRemindVolumeNor'", ImageView.class);
        remindVolumeNorView = view;
        view.setOnClickListener(new SirenRemindVolClickListener(this, target));
        // Alarm volume row, whose label id carries the suffix mode; the descriptions name
        // toAlarmVol.
        view = Utils.findRequiredView(source, R.id.siren_setting_alarm_volume_mode, "field 'sirenSettingAlarmVolumeMode' and method 'toAlarmVol'");
        target.sirenSettingAlarmVolumeMode = Utils.castView(view, R.id.siren_setting_alarm_volume_mode, "field 'sirenSettingAlarmVolumeMode'", LocalTextView.class);
        alarmVolumeModeView = view;
        view.setOnClickListener(new SirenAlarmVolClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_alarm_volume_current_number, "field 'sirenSettingAlarmVolumeCurrentNumber' and method 'toAlarmVol'");
        target.sirenSettingAlarmVolumeCurrentNumber = Utils.castView(view, R.id.siren_setting_alarm_volume_current_number, "field 'sirenSettingAlarmVolumeCurrentNumber'", LocalTextView.class);
        alarmVolumeCurrentNumberView = view;
        view.setOnClickListener(new SirenAlarmVolClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_alarm_volume_nor, "field 'sirenSettingAlarmVolumeNor' and method 'toAlarmVol'");
        target.sirenSettingAlarmVolumeNor = Utils.castView(view, R.id.siren_setting_alarm_volume_nor, "field 'sirenSettingAlarmVolumeNor'", ImageView.class);
        alarmVolumeNorView = view;
        view.setOnClickListener(new SirenAlarmVolClickListener(this, target));
        // SOS row; all three descriptions name toSOSLightMode.
        view = Utils.findRequiredView(source, R.id.siren_setting_sos_mode, "field 'sirenSettingSosMode' and method 'toSOSLightMode'");
        target.sirenSettingSosMode = Utils.castView(view, R.id.siren_setting_sos_mode, "field 'sirenSettingSosMode'", LocalTextView.class);
        sosModeView = view;
        view.setOnClickListener(new SirenSosLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_sos_current_mode, "field 'sirenSettingSosCurrentMode' and method 'toSOSLightMode'");
        target.sirenSettingSosCurrentMode = Utils.castView(view, R.id.siren_setting_sos_current_mode, "field 'sirenSettingSosCurrentMode'", LocalTextView.class);
        sosCurrentModeView = view;
        view.setOnClickListener(new SirenSosLightModeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siren_setting_sos_mode_nor, "field 'sirenSettingSosModeNor' and method 'toSOSLightMode'");
        target.sirenSettingSosModeNor = Utils.castView(view, R.id.siren_setting_sos_mode_nor, "field 'sirenSettingSosModeNor'", ImageView.class);
        sosModeNorView = view;
        view.setOnClickListener(new SirenSosLightModeClickListener(this, target));
        // The light layout container is only looked up as a LinearLayout and gets no listener, so
        // unbind just nulls the target field.
        target.sirenSettingLightLayout = Utils.findRequiredViewAsType(source, R.id.siren_setting_light_layout, "field 'sirenSettingLightLayout'", LinearLayout.class);
        // Only a handler is named in the description because no field is bound. The cast step is
        // therefore skipped, and the plain View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.common_bar_left, "method 'toSave'");
        commonBarLeftView = view;
        view.setOnClickListener(new SirenSaveClickListener(this, target));
    }

    /**
     * Can run only once. After the first call the target is null, so a second call throws
     * IllegalStateException before changing anything.
     */
    @Override
    public void unbind() {
        SirenSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the guard above rejects any later call.
        this.target = null;

        // Every field the constructor assigned on the target is set back to null. After this,
        // fragment code that reads these fields gets null instead of a stale view.
        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.sirenSettingDisarmRemind = null;
        target.sirenSettingDisarmSwitch = null;
        target.sirenSettingHomearmRemind = null;
        target.sirenSettingHomearmSwitch = null;
        target.sirenSettingArmRemind = null;
        target.sirenSettingArmSwitch = null;
        target.sirenSettingHomearmLightMode = null;
        target.sirenSettingHomearmLightCurrentMode = null;
        target.sirenSettingHomearmLightModeNor = null;
        target.sirenSettingArmLightMode = null;
        target.sirenSettingArmLightCurrentMode = null;
        target.sirenSettingArmLightModeNor = null;
        target.sirenSettingDisarmLightMode = null;
        target.sirenSettingDisarmLightCurrentMode = null;
        target.sirenSettingDisarmLightModeNor = null;
        target.sirenSettingAlertTime = null;
        target.sirenSettingAlertTimeCurrentNumber = null;
        target.sirenSettingAlertTimeNor = null;
        target.sirenSettingRemindVolume = null;
        target.sirenSettingRemindVolumeCurrentNumber = null;
        target.sirenSettingRemindVolumeNor = null;
        target.sirenSettingAlarmVolumeMode = null;
        target.sirenSettingAlarmVolumeCurrentNumber = null;
        target.sirenSettingAlarmVolumeNor = null;
        target.sirenSettingSosMode = null;
        target.sirenSettingSosCurrentMode = null;
        target.sirenSettingSosModeNor = null;
        target.sirenSettingLightLayout = null;

        // Each listener was created with this binding and the target. Setting null detaches it, so
        // a later click on a view that survives no longer reaches it. The reference is dropped
        // only after that.
        commonBarBackView.setOnClickListener(null);
        commonBarBackView = null;
        homearmLightModeView.setOnClickListener(null);
        homearmLightModeView = null;
        homearmLightCurrentModeView.setOnClickListener(null);
        homearmLightCurrentModeView = null;
        homearmLightModeNorView.setOnClickListener(null);
        homearmLightModeNorView = null;
        armLightModeView.setOnClickListener(null);
        armLightModeView = null;
        armLightCurrentModeView.setOnClickListener(null);
        armLightCurrentModeView = null;
        armLightModeNorView.setOnClickListener(null);
        armLightModeNorView = null;
        disarmLightModeView.setOnClickListener(null);
        disarmLightModeView = null;
        disarmLightCurrentModeView.setOnClickListener(null);
        disarmLightCurrentModeView = null;
        disarmLightModeNorView.setOnClickListener(null);
        disarmLightModeNorView = null;
        alertTimeView.setOnClickListener(null);
        alertTimeView = null;
        alertTimeCurrentNumberView.setOnClickListener(null);
        alertTimeCurrentNumberView = null;
        alertTimeNorView.setOnClickListener(null);
        alertTimeNorView = null;
        remindVolumeView.setOnClickListener(null);
        remindVolumeView = null;
        remindVolumeCurrentNumberView.setOnClickListener(null);
        remindVolumeCurrentNumberView = null;
        remindVolumeNorView.setOnClickListener(null);
        remindVolumeNorView = null;
        alarmVolumeModeView.setOnClickListener(null);
        alarmVolumeModeView = null;
        alarmVolumeCurrentNumberView.setOnClickListener(null);
        alarmVolumeCurrentNumberView = null;
        alarmVolumeNorView.setOnClickListener(null);
        alarmVolumeNorView = null;
        sosModeView.setOnClickListener(null);
        sosModeView = null;
        sosCurrentModeView.setOnClickListener(null);
        sosCurrentModeView = null;
        sosModeNorView.setOnClickListener(null);
        sosModeNorView = null;
        // The left bar view was the last one given a listener in the constructor and is the last
        // one released here.
        commonBarLeftView.setOnClickListener(null);
        commonBarLeftView = null;
    }
}
