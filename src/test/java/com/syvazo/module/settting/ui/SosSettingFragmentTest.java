package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The duress (SOS) message in SosSettingFragment, reached from AdvancedSettingFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SosSettingFragmentTest extends HostScreenTestBase {

    @Override
    void moreOnTheCloud() {
        cloud.store().setDuress(HOST, "2580", "Help me");
    }

    @Test
    public void messageIsSavedAndAnEmptyOneIsRefused() {
        Dialog dialog = openMessageDialog();
        EditText input = dialog.findViewById(R.id.sos_message_input);
        assertEquals("Help me", input.getText().toString());

        // an empty message: the dialog stays open and nothing is sent
        input.setText("");
        dialog.findViewById(R.id.sos_message_dialog_save).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("Help me", cloud.store().duressMessage(HOST));

        input.setText("Call the police");
        dialog.findViewById(R.id.sos_message_dialog_save).performClick();
        until(() -> "Call the police".equals(cloud.store().duressMessage(HOST)));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theKeyboardsDoneKeyKeepsTheMessageBeingEdited() {
        Dialog dialog = openMessageDialog();
        EditText input = dialog.findViewById(R.id.sos_message_input);
        input.setText("Call the police");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("Call the police", input.getText().toString());
    }

    private Dialog openMessageDialog() {
        AdvancedSettingFragment advanced = push(AdvancedSettingFragment.newInstance());
        click(advanced, R.id.advanced_setting_sos_setting);
        SosSettingFragment sos = waitFor(SosSettingFragment.class);
        // loaded: the duress alarm shows as on
        until(() -> ((IOSSwitch) sos.getView().findViewById(R.id.sos_setting_description_switch)).isOn());
        assertEquals(View.VISIBLE, sos.getView().findViewById(R.id.sos_setting_sos_message).getVisibility());
        click(sos, R.id.sos_setting_sos_message);
        return ShadowDialog.getLatestDialog();
    }
}
