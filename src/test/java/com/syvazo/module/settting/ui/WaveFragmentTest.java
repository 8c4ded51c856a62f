package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.crypto.CodecHelper;
import com.hichip.tools.HiSinVoiceData;
import com.hichip.tools.HiSmartWifiSet;
import com.syvazo.TestApp;
import com.syvazo.UiDriver;
import com.syvazo.http.ByteUtils;
import com.syvazo.nova.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import voice.encoder.VoicePlayer;

/** Sound-wave pairing sends the network the user typed to the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WaveFragmentTest extends CameraScreenTestBase {

    private void sendNetwork(int ipctype, String ssid, String password, BooleanSupplier sent) {
        sendNetwork(false, "{}", ipctype, ssid, password, sent);
    }

    private void sendNetwork(boolean add, String data, int ipctype, String ssid, String password, BooleanSupplier sent) {
        Fragment network = push(ModifyPlugsNetWorkFragment.newInstance("!I00F3A1", add, data, ipctype),
                ModifyPlugsNetWorkFragment.class);
        ((EditText) network.getView().findViewById(R.id.modify_plugs_ssid)).setText(ssid);
        ((EditText) network.getView().findViewById(R.id.modify_plugs_password)).setText(password);
        ((EditText) network.getView().findViewById(R.id.modify_plugs_re_password)).setText(password);
        network.getView().findViewById(R.id.modify_plugs_send_wave).performClick();
        // the wave screen sends once its enter animation is over
        until(() -> top(WaveFragment.class) != null);
        until(sent);
    }

    @Test
    public void playsTheSsidAndPasswordAsSound() {
        byte[] expected = "HomeNet".getBytes(StandardCharsets.UTF_8);
        sendNetwork(0, "HomeNet", "pass1234", () -> VoicePlayer.lastPlayed() != null
                && VoicePlayer.lastPlayed()[0] == expected.length);
        byte[] played = VoicePlayer.lastPlayed();
        int ssidLength = played[0];
        assertEquals("HomeNet", new String(played, 1, ssidLength, StandardCharsets.UTF_8));
        int passwordLength = played[ssidLength + 1];
        assertEquals("pass1234", new String(played, ssidLength + 2, passwordLength, StandardCharsets.UTF_8));
    }

    @Test
    public void hichipCameraGetsTheNetworkBySmartConnectionAndSinVoice() {
        sendNetwork(1, "Garage", "gar4ge99", () -> HiSinVoiceData.lastSent() != null
                && "Garage".equals(HiSinVoiceData.lastSent()[0]));
        assertArrayEquals(new String[]{"Garage", "gar4ge99"}, HiSinVoiceData.lastSent());
        assertEquals(Arrays.asList("Garage", "gar4ge99"), Arrays.asList(HiSmartWifiSet.lastBroadcast()).subList(0, 2));
    }

    @Test
    public void cameraAddedAfterTheSoundWaveShowsInTheCameraList() throws Exception {
        // a P2P camera's QR text: its id (dtype 2, stype 1F), its key, sound-wave set-up
        String id = ByteUtils.hexStrToStr64("21F0A000784");
        String qr = new JSONObject().put("id", id).put("key", CodecHelper.Encrypt("P2P-000784:yard84")).put("wave", 1).toString();
        until(() -> cloud.hasSocket(hostToken));
        sendNetwork(true, qr, 0, "HomeNet", "pass1234", () -> VoicePlayer.lastPlayed() != null);
        click(top(WaveFragment.class), R.id.modify_plugs_send_wave_next);
        ModifyPlugsFragment name = UiDriver.waitFor(activity, ModifyPlugsFragment.class);
        ((EditText) name.getView().findViewById(R.id.modify_plugs_input)).setText("Yard");
        click(name, R.id.common_bar_left_icon);
        // the host's result closes the add screens
        until(() -> top(ModifyPlugsFragment.class) == null);
        assertEquals(qr, ByteUtils.getReverSCWithOutSnappy(cloud.store().camera(HOST, id).get("ipcdata").getAsString()));

        IPCListFragment list = push(IPCListFragment.newInstance(), IPCListFragment.class);
        until(() -> list.oldIpcList != null && list.oldIpcList.size() == 1);
        assertEquals("Yard", list.oldIpcList.get(0).getName());
    }
}
