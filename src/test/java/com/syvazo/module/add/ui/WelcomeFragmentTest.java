package com.syvazo.module.add.ui;

import static com.syvazo.UiDriver.assertForegroundOnAChannel;
import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.sleep;
import static com.syvazo.UiDriver.text;
import static com.syvazo.UiDriver.top;
import static com.syvazo.UiDriver.until;
import static com.syvazo.UiDriver.useCloud;
import static com.syvazo.UiDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syvazo.AddDeviceService;
import com.syvazo.ServiceBinder;
import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.login.LoadingFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;
import com.syvazo.standin.ap.ApStandIn;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.ui.ActionSheet;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Adding an alarm host from WelcomeFragment, against the host's access point
 * (ApStandIn) and the cloud (CloudStandIn): AP setup with Wi-Fi through to naming the host (with
 * the account registered on the way), a wrong device password, the LAN branch with a static IP,
 * and a shared host added by a share code read from a QR image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WelcomeFragmentTest {

    private static final String HOST = "host-9";
    private static final String HOST_TOKEN = "dt-host-9";

    private final String savedBaseUrl = ServerConfig.baseUrl;
    private final String savedApBaseUrl = ServerConfig.apBaseUrl;
    private CloudStandIn cloud;
    private ApStandIn ap;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AddDeviceService service;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start(0);
        useCloud(cloud);
        ActionSheet.mDismissed = true;
        // the loading screens spin forever; no frame is drawn, so idle() can finish
        ShadowChoreographer.setPaused(true);
        // the language the splash screen loads before MainActivity
        LanguageManager.currentLangMap = new HashMap<>();
        LanguageManager.currentLangMap.put("Next", "Next");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android creates the bound AddDeviceService; here the test hands MainActivity its binder
        service = Robolectric.buildService(AddDeviceService.class).create().get();
        assertForegroundOnAChannel(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AddDeviceService.class),
                new ComponentName(app, AddDeviceService.class), new ServiceBinder(service));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (service != null) {
            service.onDestroy();
        }
        if (ap != null) {
            ap.stop();
        }
        cloud.stop();
        ActionSheet.mDismissed = true;
        LanguageManager.currentLangMap = null;
        ShadowChoreographer.setPaused(false);
        ServerConfig.baseUrl = savedBaseUrl;
        ServerConfig.apBaseUrl = savedApBaseUrl;
    }

    @Test
    public void apSetupWithWifiEndsWithTheNamedHostInTheAccount() {
        startAp(false, "");
        openWifiList();
        APStepThreeFragment list = top(activity, APStepThreeFragment.class);
        ((AdapterView<?>) list.getView().findViewById(R.id.ap_step_three_wifi)).performItemClick(null, 0, 0);
        APStepThreeWifiPassFragment pass = waitFor(activity, APStepThreeWifiPassFragment.class);
        text(pass, R.id.ap_step_wifi_pass_password, "wifi-secret");
        text(pass, R.id.ap_step_wifi_pass_password_confirm, "wifi-secret");
        click(pass, R.id.ap_step_next);

        APStepWifiConnectResultFragment result = waitForBoundResult();
        JsonObject joined = ap.received("ap/checkdevice");
        assertEquals("HomeNet", joined.get("ssid").getAsString());
        assertEquals("wifi-secret", joined.get("passwd").getAsString());
        assertEquals("wifi", ap.network());
        // the account the setup registered now holds the host
        String uid = UserManager.getInstance().getUser().getResult().getUid();
        assertEquals(uid, cloud.store().uidOf(PreferenceUtils.Str("token")));
        assertEquals(HOST, cloud.store().devicesOf(uid).get(0));
        until(() -> cloud.hasSocket(HOST_TOKEN));

        click(result, R.id.ap_step_next);
        APStepDeivcePasswordFragment password = waitFor(activity, APStepDeivcePasswordFragment.class);
        text(password, R.id.ap_step_device_password, "2580");
        click(password, R.id.ap_step_next);
        text(password, R.id.ap_step_device_password, "2580");
        click(password, R.id.ap_step_next);
        APStepDeviceNameFragment name = waitFor(activity, APStepDeviceNameFragment.class);
        text(name, R.id.ap_step_device_name, "Villa");
        click(name, R.id.ap_step_next);

        until(() -> "Villa".equals(cloud.store().hostName(HOST)));
        until(() -> top(activity, APStepDeviceNameFragment.class) == null);
        List<LoginResponse.ResultBean.DeviceBean> devices = UserManager.getInstance().getUser().getResult().getDevice();
        assertEquals(HOST, devices.get(0).getDeviceid());
        assertEquals("Villa", devices.get(0).getName());
    }

    @Test
    public void wrongDevicePasswordIsRefused() {
        ap = startAp(true, "2580");
        setSsid("iotc_host9");
        launch();
        WelcomeFragment welcome = waitFor(activity, WelcomeFragment.class);
        until(() -> welcome.mMode == 1);
        click(welcome, R.id.welcome_btn_1);
        APStepDeivcePasswordFragment password = waitFor(activity, APStepDeivcePasswordFragment.class);
        text(password, R.id.ap_step_device_password, "1111");
        click(password, R.id.ap_step_next);

        until(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1111", ap.received("ap/verifypassword").get("password").getAsString());
        assertFalse(ap.exited());
        assertNotNull(top(activity, APStepDeivcePasswordFragment.class));
        assertNull(top(activity, APStepThreeLanFragment.class));
    }

    @Test
    public void lanWithStaticIpIsSentToTheHost() {
        APStepThreeLanFragment lan = openStaticLan();
        text(lan, R.id.ap_step_lan_ipv4, "10.0.0.20");
        text(lan, R.id.ap_step_lan_maskwork, "255.255.255.0");
        text(lan, R.id.ap_step_lan_router, "10.0.0.1");
        text(lan, R.id.ap_step_lan_dns, "10.0.0.2");
        click(lan, R.id.ap_step_next);

        waitForBoundResult();
        JsonObject sent = ap.received("ap/staticip");
        assertEquals("10.0.0.20", sent.get("address").getAsString());
        assertEquals("255.255.255.0", sent.get("netmask").getAsString());
        assertEquals("10.0.0.1", sent.get("gateway").getAsString());
        assertEquals("10.0.0.2", sent.get("dns").getAsString());
        assertEquals("static", ap.network());
        String uid = UserManager.getInstance().getUser().getResult().getUid();
        assertEquals(HOST, cloud.store().devicesOf(uid).get(0));
    }

    /** Opens the LAN step of the access point flow in its static-IP mode. */
    private APStepThreeLanFragment openStaticLan() {
        startAp(false, "");
        openWifiList();
        click(top(activity, APStepThreeFragment.class), R.id.ap_step_three_lan);
        APStepThreeLanFragment lan = waitFor(activity, APStepThreeLanFragment.class);
        click(lan, R.id.ap_step_three_lan_mode);
        sheetOption(activity, 1);
        until(() -> lan.getView().findViewById(R.id.ap_step_lan_ipv4).getVisibility() == View.VISIBLE);
        return lan;
    }

    @Test
    public void staticLanWithEmptyFieldsSendsNothingAndLeavesTheScreenUsable() {
        APStepThreeLanFragment lan = openStaticLan();
        click(lan, R.id.ap_step_next);

        assertNull(ap.received("ap/staticip"));
        assertNull(top(activity, LoadingFragment.class));
    }

    @Test
    public void leavingTheAccessPointWithAnAccountWithoutHostsShowsTheWelcomeScreen() {
        cloud.store().addAccount("bob", "secret2");
        logIn("bob", "secret2");
        PreferenceUtils.Put("is_encode_db", true);
        startAp(false, "");
        setSsid("iotc_host9");
        launch();
        WelcomeFragment welcome = waitFor(activity, WelcomeFragment.class);
        until(() -> welcome.mMode == 0);
        click(welcome, R.id.welcome_btn_3);

        until(() -> ap.exited());
        until(() -> top(activity, LoadingFragment.class) == null);
        // the signed-in layout: an account without hosts is offered the logout
        assertEquals(StringResUtils.getLocalizedString(welcome.getResources().getString(R.string.user_zone_logout)),
                ((TextView) welcome.getView().findViewById(R.id.welcome_btn_3)).getText().toString());
    }

    @Test
    public void sharedHostIsAddedByACodeReadFromAQrImage() throws Exception {
        cloud.store().addAccount("alice", "secret1");
        cloud.store().addHost("alice", "host-1", "Home", 30);
        cloud.store().addAccount("bob", "secret2");
        String code = cloud.store().shareCode("host-1", 20);
        LoginResponse bob = ApiClient.getApi().login("bob", "secret2").execute().body();
        PreferenceUtils.Put("token", bob.getResult().getToken());
        // bob logged in on an earlier run of the app
        PreferenceUtils.Put("is_encode_db", true);
        PreferenceUtils.SPut("user_key", bob);
        File image = qrImage(code);

        launch();
        WelcomeFragment welcome = waitFor(activity, WelcomeFragment.class);
        click(welcome, R.id.welcome_btn_2);
        sheetOption(activity, 2);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        until(() -> cloud.store().devicesOf("bob").contains("host-1"));
        until(() -> UserManager.getInstance().getUser().getResult().getDevice().size() == 1);
        assertEquals("host-1", UserManager.getInstance().getUser().getResult().getDevice().get(0).getDeviceid());
        assertEquals("Home", UserManager.getInstance().getUser().getResult().getDevice().get(0).getName());
    }

    // ---- helpers

    private ApStandIn startAp(boolean online, String password) {
        try {
            ap = new ApStandIn(HOST, HOST_TOKEN, password, online, "HomeNet", "Office").connectsTo(cloud.store()).start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        ServerConfig.apBaseUrl = ap.baseUrl();
        return ap;
    }

    /** WelcomeFragment → add → "add by access point" → step one → step two, on the host's AP → Wi-Fi list. */
    private void openWifiList() {
        launch();
        WelcomeFragment welcome = waitFor(activity, WelcomeFragment.class);
        click(welcome, R.id.welcome_btn_2);
        sheetOption(activity, 0);
        click(waitFor(activity, APStepFragment.class), R.id.ap_step_next);
        APStepTwoFragment two = waitFor(activity, APStepTwoFragment.class);
        setSsid("iotc_host9");
        click(two, R.id.ap_step_next);
        waitFor(activity, APStepThreeFragment.class);
    }

    private void launch() {
        // not made visible: the add screens are pushed on MainActivity's own stack, and the home
        // pages behind them are never laid out
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        activity = controller.get();
        idle();
    }

    private void setSsid(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Waits for the result screen after the host reached the cloud. MainActivity binds
     * AddDeviceService on the way; as Android would, the service gets that bind's intent (its
     * tokens) before the connection is told.
     */
    private APStepWifiConnectResultFragment waitForBoundResult() {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 15000;
        Intent bound = null;
        while (bound == null && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                for (Intent next = shadowOf(app).getNextStartedService(); next != null && bound == null;
                        next = shadowOf(app).getNextStartedService()) {
                    if (AddDeviceService.class.getName().equals(next.getComponent().getClassName())) {
                        bound = next;
                    }
                }
            } else {
                sleep(20);
            }
        }
        assertNotNull("AddDeviceService was not bound", bound);
        service.onBind(bound);
        return waitFor(activity, APStepWifiConnectResultFragment.class);
    }

    private static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("share", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
