package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.model.AddPlugsBuilder;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.nova.R;
import com.syvazo.ui.WheelView;
import com.syvazo.user.UserManager;
import com.syvazo.util.MessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** The entry delay, picked in DefineHomeArmFragment (from AdvancedSettingFragment) and read back. */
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

    @Test
    public void entryDelayIsReloadedWhenAnAccessoryIsAdded() throws IOException {
        DefineHomeArmFragment entry = push(DefineHomeArmFragment.newInstance(true));
        until(() -> !entry.delayOptions.isEmpty());
        // an accessory is added meanwhile, as ModifyPlugsFragment adds one, and the host's result
        // comes as the socket brings it
        String messageId = MessageUtils.getMessageId();
        ApiClient.getApi().getAddNotOfficalPlugsCmdCall(AddPlugsBuilder.newInstance()
                .setUid(UserManager.getInstance().getUser().getResult().getUid())
                .setDeviceToken(UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken())
                .setMessageid(messageId).setPlugid("p9").setsType("0B").setPlugName("Side door")).execute();
        EventBus.getDefault().post(new DeviceResultEvent("ADD_PLUGIN", 1, messageId));
        until(() -> entry.entryDelayPlugs.size() == 1);
        assertEquals(View.VISIBLE, entry.getView().findViewById(R.id.entry_delay_time).getVisibility());
        assertEquals(5, entry.delayOptions.size());
    }
}
