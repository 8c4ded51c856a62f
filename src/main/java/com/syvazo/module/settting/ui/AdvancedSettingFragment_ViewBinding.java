/*
 * Binds AdvancedSettingFragment to its inflated layout: the constructor looks up views by id,
 * stores most of them in fragment fields, and attaches click listeners to the setting rows and the
 * back button, and unbind reverses both steps. Each clickable setting has two views, a text row
 * and a companion whose id ends in _nor, and the description strings route both to the same
 * fragment method, such as toEntryDelay or toSOSSetting. The fragment's fields hold views only
 * between construction and unbind, and unbind may be called once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class AdvancedSettingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AdvancedSettingFragment target;

    /**
     * Each view* field holds a view that received a click listener, so unbind can detach it even
     * where the fragment has no field for that view, as with common_bar_back and most _nor views.
     */
    private View viewEntryDelay;

    private View viewExitDelay;

    private View viewSosTime;

    private View viewSosSetting;

    private View viewChangeNetwork;

    private View viewChangePassword;

    private View viewReset;

    private View viewTimezoneSetting;

    private View viewTimezoneSettingNor;

    private View viewCommonBarBack;

    private View viewSosSettingNor;

    private View viewResetNor;

    private View viewEntryDelayNor;

    private View viewChangeNetworkNor;

    private View viewExitDelayNor;

    private View viewChangePasswordNor;

    private View viewSosTimeNor;

    /**
     * Every lookup runs eagerly: if an id is missing from source, or a view is not of the
     * requested class, ButterKnife throws IllegalStateException quoting the description, so a
     * layout that drops or retypes one of these ids fails here rather than later as a null field.
     */
    public AdvancedSettingFragment_ViewBinding(final AdvancedSettingFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn: it is fetched, cast into a fragment field where
        // there is one, remembered in a view* field, and then given its listener.
        View view;
        target.advancedSettingVersionNumber = Utils.findRequiredViewAsType(source, R.id.advanced_setting_version_number, "field 'advancedSettingVersionNumber'", TextView.class);
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.advancedSettingLabel = Utils.findRequiredViewAsType(source, R.id.advanced_setting_label, "field 'advancedSettingLabel'", LocalTextView.class);
        // For views that are both a field and a click target, findRequiredView fetches the untyped
        // view and castView then checks it against LocalTextView, so one lookup serves both the
        // field and the listener; the description names both members to point at the failing one.
        view = Utils.findRequiredView(source, R.id.advanced_setting_entry_delay, "field 'advancedSettingEntryDelay' and method 'toEntryDelay'");
        target.advancedSettingEntryDelay = Utils.castView(view, R.id.advanced_setting_entry_delay, "field 'advancedSettingEntryDelay'", LocalTextView.class);
        viewEntryDelay = view;
        // Each listener is constructed with this binding and the fragment; the description above
        // names toEntryDelay as the handler for this row.
        view.setOnClickListener(new ToEntryDelayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_exit_delay, "field 'advancedSettingExitDelay' and method 'toExitDelay'");
        target.advancedSettingExitDelay = Utils.castView(view, R.id.advanced_setting_exit_delay, "field 'advancedSettingExitDelay'", LocalTextView.class);
        viewExitDelay = view;
        view.setOnClickListener(new AdvancedExitDelayClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_sos_time, "field 'advancedSettingSosTime' and method 'toTimerPicker'");
        target.advancedSettingSosTime = Utils.castView(view, R.id.advanced_setting_sos_time, "field 'advancedSettingSosTime'", LocalTextView.class);
        viewSosTime = view;
        view.setOnClickListener(new AdvancedTimerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_sos_setting, "field 'advancedSettingSosSetting' and method 'toSOSSetting'");
        target.advancedSettingSosSetting = Utils.castView(view, R.id.advanced_setting_sos_setting, "field 'advancedSettingSosSetting'", LocalTextView.class);
        viewSosSetting = view;
        view.setOnClickListener(new AdvancedSettingSosClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_change_network, "field 'advancedSettingChangeNetwork' and method 'toChangeNetwork'");
        target.advancedSettingChangeNetwork = Utils.castView(view, R.id.advanced_setting_change_network, "field 'advancedSettingChangeNetwork'", LocalTextView.class);
        viewChangeNetwork = view;
        view.setOnClickListener(new AdvancedSettingNetworkClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_change_password, "field 'advancedSettingChangePassword' and method 'toChangeDevicePassword'");
        target.advancedSettingChangePassword = Utils.castView(view, R.id.advanced_setting_change_password, "field 'advancedSettingChangePassword'", LocalTextView.class);
        viewChangePassword = view;
        view.setOnClickListener(new AdvancedChangePasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_reset, "field 'advancedSettingReset' and method 'toResetDevice'");
        target.advancedSettingReset = Utils.castView(view, R.id.advanced_setting_reset, "field 'advancedSettingReset'", LocalTextView.class);
        viewReset = view;
        view.setOnClickListener(new ResetDeviceClickListener(this, target));
        // The views from here through rlDeviceArmDisarmSound are display-only: they go straight
        // into fragment fields with no listener, so unbind only nulls them and keeps no view*
        // reference to them.
        target.advancedSettingLanguage = Utils.findRequiredViewAsType(source, R.id.advanced_setting_language, "field 'advancedSettingLanguage'", LocalTextView.class);
        target.advancedSettingVersion = Utils.findRequiredViewAsType(source, R.id.advanced_setting_version, "field 'advancedSettingVersion'", LocalTextView.class);
        target.advancedSettingNet = Utils.findRequiredViewAsType(source, R.id.advanced_setting_net, "field 'advancedSettingNet'", LocalTextView.class);
        target.advancedSettingDeviceidLabel = Utils.findRequiredViewAsType(source, R.id.advanced_setting_deviceid_label, "field 'advancedSettingDeviceidLabel'", LocalTextView.class);
        target.advancedSettingNetName = Utils.findRequiredViewAsType(source, R.id.advanced_setting_net_name, "field 'advancedSettingNetName'", TextView.class);
        target.advancedSettingDeviceid = Utils.findRequiredViewAsType(source, R.id.advanced_setting_deviceid, "field 'advancedSettingDeviceid'", TextView.class);
        // advancedSettingNetLine and lineDeviceArmDisarmSound are fetched without a type check, so
        // any View at these ids is accepted.
        target.advancedSettingNetLine = Utils.findRequiredView(source, R.id.advanced_setting_net_line, "field 'advancedSettingNetLine'");
        target.lineDeviceArmDisarmSound = Utils.findRequiredView(source, R.id.line_device_arm_disarm_sound, "field 'lineDeviceArmDisarmSound'");
        target.tvDeviceArmDisarmSound = Utils.findRequiredViewAsType(source, R.id.tv_device_arm_disarm_sound, "field 'tvDeviceArmDisarmSound'", LocalTextView.class);
        target.switchDeviceArmDisarmSound = Utils.findRequiredViewAsType(source, R.id.switch_device_arm_disarm_sound, "field 'switchDeviceArmDisarmSound'", IOSSwitch.class);
        target.rlDeviceArmDisarmSound = Utils.findRequiredViewAsType(source, R.id.rl_device_arm_disarm_sound, "field 'rlDeviceArmDisarmSound'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.device_management_timezone_setting, "field 'deviceManagementTimezoneSetting' and method 'toSetTimeZone'");
        target.deviceManagementTimezoneSetting = Utils.castView(view, R.id.device_management_timezone_setting, "field 'deviceManagementTimezoneSetting'", LocalTextView.class);
        viewTimezoneSetting = view;
        view.setOnClickListener(new AdvancedTimeZoneClickListener(this, target));
        // Unlike the other _nor views, this one is also stored in a fragment field, cast to
        // ImageView; its listener still targets toSetTimeZone, like the text row above.
        view = Utils.findRequiredView(source, R.id.device_management_timezone_setting_nor, "field 'deviceManagementTimezoneSettingNor' and method 'toSetTimeZone'");
        target.deviceManagementTimezoneSettingNor = Utils.castView(view, R.id.device_management_timezone_setting_nor, "field 'deviceManagementTimezoneSettingNor'", ImageView.class);
        viewTimezoneSettingNor = view;
        view.setOnClickListener(new SetTimeZoneClickListener(this, target));
        // The back button has no fragment field; only viewCommonBarBack keeps it, so its toClose
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
        viewCommonBarBack = view;
        view.setOnClickListener(new AdvancedSettingCloseClickListener(this, target));
        // From here each _nor view gets only a listener, and the handler named in its description
        // matches the text row of the same setting.
        view = Utils.findRequiredView(source, R.id.advanced_setting_sos_setting_nor, "method 'toSOSSetting'");
        viewSosSettingNor = view;
        view.setOnClickListener(new SosSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_reset_nor, "method 'toResetDevice'");
        viewResetNor = view;
        // Same listener class as the advanced_setting_reset row, matching the shared toResetDevice
        // handler named in both descriptions.
        view.setOnClickListener(new ResetDeviceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_entry_delay_nor, "method 'toEntryDelay'");
        viewEntryDelayNor = view;
        view.setOnClickListener(new AdvancedEntryDelayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_change_network_nor, "method 'toChangeNetwork'");
        viewChangeNetworkNor = view;
        view.setOnClickListener(new ChangeNetworkClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_exit_delay_nor, "method 'toExitDelay'");
        viewExitDelayNor = view;
        view.setOnClickListener(new AdvancedExitDelayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_change_password_nor, "method 'toChangeDevicePassword'");
        viewChangePasswordNor = view;
        view.setOnClickListener(new AdvancedChangePasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.advanced_setting_sos_time_nor, "method 'toTimerPicker'");
        viewSosTimeNor = view;
        view.setOnClickListener(new AdvancedTimerPickerClickListener(this, target));
    }

    /**
     * Clears everything the constructor set up, in two passes: the fragment fields first, then the
     * listeners on the remembered views. After this returns, fragment code that reads one of these
     * fields gets null.
     */
    @Override
    public void unbind() {
        AdvancedSettingFragment target = this.target;
        // A null target means unbind already ran; without this check, a second pass would
        // dereference view* fields that the first pass set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor assigned, including the two timezone views that also
        // carry listeners; their listeners are removed in the second pass, through
        // viewTimezoneSetting and viewTimezoneSettingNor.
        target.advancedSettingVersionNumber = null;
        target.commonBarTitle = null;
        target.advancedSettingLabel = null;
        target.advancedSettingEntryDelay = null;
        target.advancedSettingExitDelay = null;
        target.advancedSettingSosTime = null;
        target.advancedSettingSosSetting = null;
        target.advancedSettingChangeNetwork = null;
        target.advancedSettingChangePassword = null;
        target.advancedSettingReset = null;
        target.advancedSettingLanguage = null;
        target.advancedSettingVersion = null;
        target.deviceManagementTimezoneSetting = null;
        target.deviceManagementTimezoneSettingNor = null;
        target.advancedSettingNet = null;
        target.advancedSettingDeviceidLabel = null;
        target.advancedSettingNetName = null;
        target.advancedSettingDeviceid = null;
        target.advancedSettingNetLine = null;
        target.lineDeviceArmDisarmSound = null;
        target.tvDeviceArmDisarmSound = null;
        target.switchDeviceArmDisarmSound = null;
        target.rlDeviceArmDisarmSound = null;

        // Removing each listener drops the view's reference to a listener constructed with this
        // binding and the fragment, so the detached layout no longer keeps them reachable; the
        // view* reference is cleared right after.
        viewEntryDelay.setOnClickListener(null);
        viewEntryDelay = null;
        viewExitDelay.setOnClickListener(null);
        viewExitDelay = null;
        viewSosTime.setOnClickListener(null);
        viewSosTime = null;
        viewSosSetting.setOnClickListener(null);
        viewSosSetting = null;
        viewChangeNetwork.setOnClickListener(null);
        viewChangeNetwork = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewTimezoneSetting.setOnClickListener(null);
        viewTimezoneSetting = null;
        viewTimezoneSettingNor.setOnClickListener(null);
        viewTimezoneSettingNor = null;
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewSosSettingNor.setOnClickListener(null);
        viewSosSettingNor = null;
        viewResetNor.setOnClickListener(null);
        viewResetNor = null;
        viewEntryDelayNor.setOnClickListener(null);
        viewEntryDelayNor = null;
        viewChangeNetworkNor.setOnClickListener(null);
        viewChangeNetworkNor = null;
        viewExitDelayNor.setOnClickListener(null);
        viewExitDelayNor = null;
        viewChangePasswordNor.setOnClickListener(null);
        viewChangePasswordNor = null;
        viewSosTimeNor.setOnClickListener(null);
        viewSosTimeNor = null;
    }
}
