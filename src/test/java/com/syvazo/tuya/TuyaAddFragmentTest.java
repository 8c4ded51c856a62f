package com.syvazo.tuya;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.tap;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.syvazo.TestApp;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.settting.ui.ModifyTuyaFragment;
import com.syvazo.module.settting.ui.TuyaScreenTestBase;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;
import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.TuyaUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Adding a Tuya plug over the phone's Wi-Fi with an activator token from the cloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TuyaAddFragmentTest extends TuyaScreenTestBase {

    private final String data = "{\"productid\":\"" + ServerConfig.tuyaPlugProductIds[0] + "\"}";
    private TuyaEditWifiFragment edit;

    @Before
    public void onHomeWifi() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home-5G");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TuyaAddFragment add = push(TuyaAddFragment.newInstance(data));
        until(() -> add.getView() != null);
        click(add, R.id.add_tuya_next);
        edit = waitFor(TuyaEditWifiFragment.class);
    }

    @Test
    public void pairedPlugIsBoundAndOpensForNaming() {
        assertEquals("Home-5G", ((EditText) edit.getView().findViewById(R.id.tuya_edit_wifi_ssid)).getText().toString());
        ((EditText) edit.getView().findViewById(R.id.tuya_edit_wifi_password)).setText("wifi-pass");
        click(edit, R.id.edit_tuya_next);
        // the plug in pairing mode joins with the token the activator sends it
        until(() -> TuyaCloudStandIn.pairDevice("plug-9", "New plug", ServerConfig.tuyaPlugProductIds[0], dps("1", false)));

        waitFor(ModifyTuyaFragment.class);
        assertNotNull(TuyaUser.getDeviceInstance().getDev("plug-9"));
        assertEquals("Home-5G", PreferenceUtils.SGet("remember_wifi"));
    }

    @Test
    public void emptyWifiNameDisablesNext() {
        ((EditText) edit.getView().findViewById(R.id.tuya_edit_wifi_password)).setText("wifi-pass");
        ((EditText) edit.getView().findViewById(R.id.tuya_edit_wifi_ssid)).setText("");
        idle();
        View next = edit.getView().findViewById(R.id.edit_tuya_next);
        assertFalse(next.isEnabled());
        assertEquals(0.3f, next.getAlpha(), 0f);

        tap(next);
        assertFalse(TuyaCloudStandIn.pairDevice("plug-9", "New plug", ServerConfig.tuyaPlugProductIds[0], dps("1", false)));
        assertNull(TuyaUser.getDeviceInstance().getDev("plug-9"));
    }
}
