package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.ui.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: the entry delay, picked in DefineHomeArmFragment (from AdvancedSettingFragment) and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DefineHomeArmFragmentTest extends HostScreenTestBase {

    @Test
    public void changedEntryDelayIsReadBackFromTheCloud() {
        AdvancedSettingFragment advanced = push(AdvancedSettingFragment.newInstance());
        click(advanced, R.id.advanced_setting_entry_delay);
        DefineHomeArmFragment entry = waitFor(DefineHomeArmFragment.class);
        until(() -> !entry.delayOptions.isEmpty());
        click(entry, R.id.entry_delay_time);
        TimePicker picker = waitFor(TimePicker.class);
        // the stand-in offers 0, 30, 60, 90, 120 s
        ((WheelView) picker.getView().findViewById(R.id.timer_picker)).setDefault(2);
        click(picker, R.id.timer_picker_save);
        assertEquals("60s", ((TextView) entry.getView().findViewById(R.id.entry_delay_text)).getText().toString());
        click(entry, R.id.definehomearm_confirm);
        until(() -> cloud.store().settings(HOST).get("entrydelay").getAsInt() == 60);

        DefineHomeArmFragment again = push(DefineHomeArmFragment.newInstance(true));
        until(() -> !again.delayOptions.isEmpty());
        assertEquals("60s", ((TextView) again.getView().findViewById(R.id.entry_delay_text)).getText().toString());
    }
}
