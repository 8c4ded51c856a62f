package com.syvazo.module.user;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.settting.ui.ChangeUidFragment;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

/** The user zone: log out, the name, deleting the account, the avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserZoneFragmentTest {

    private Screens screens;
    private final String uploadHost = ServerConfig.uploadHost;
    private final String photoHost = ServerConfig.photoHost;

    @Before
    public void setUp() throws Exception {
        screens = new Screens();
        screens.cloud.store().addAccount("alice", "secret1");
    }

    @After
    public void tearDown() {
        screens.stop();
        ServerConfig.uploadHost = uploadHost;
        ServerConfig.photoHost = photoHost;
        TestApp.initUploadManager();
    }

    @Test
    public void logoutReturnsToWelcomeAndClearsTheStoredUser() throws Exception {
        final String token = screens.login("alice", "secret1").getResult().getToken();
        screens.start();
        final UserZoneFragment zone = screens.push(UserZoneFragment.newInstance());

        zone.getView().findViewById(R.id.user_zone_logout_text).performClick();
        idle();
        // an unbound account confirms first
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        idleUntil(() -> screens.top() instanceof WelcomeFragment);

        assertNull(screens.cloud.store().uidOf(token));
        assertFalse(UserManager.getInstance().checkHasUser());
        assertFalse(PreferenceUtils.Exists("user_key"));
        assertFalse(PreferenceUtils.Exists("token"));
    }

    @Test
    public void changedNameIsSentToTheCloudAndShownInTheZone() throws Exception {
        // a bound account (it has an e-mail) opens the name change
        final UserZoneFragment zone = boundAccountZone();

        zone.getView().findViewById(R.id.user_zone_name).performClick();
        idle();
        ChangeUidFragment change = (ChangeUidFragment) screens.top();
        ((EditText) change.getView().findViewById(R.id.bind_account_user_name)).setText("alice2");
        change.getView().findViewById(R.id.change_uid_send).performClick();
        idleUntil(() -> screens.top() == zone);

        assertEquals("alice2", ((TextView) zone.getView().findViewById(R.id.user_zone_name)).getText().toString());
        assertTrue(Screens.canLogin("alice2", "secret1"));
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() throws Exception {
        // a bound account (it has an e-mail) opens the name change, where the account is deleted
        UserZoneFragment zone = boundAccountZone();
        click(zone, R.id.user_zone_name);
        click(screens.top(), R.id.change_uid_unbind);
        // two confirmations, then the password
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_ok).performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edittext_input)).setText("secret1");
        password.findViewById(R.id.alert_dialog_ok).performClick();
        idleUntil(() -> screens.top() instanceof WelcomeFragment);

        assertFalse(Screens.canLogin("alice", "secret1"));
    }

    @Test
    public void pickedAvatarIsUploadedAndTheZoneShowsItFromThePhotoHost() throws Exception {
        ServerConfig.uploadHost = "127.0.0.1:" + screens.cloud.port();
        ServerConfig.photoHost = "http://127.0.0.1:" + screens.cloud.port() + "/";
        TestApp.initUploadManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        screens.login("alice", "secret1");
        MainActivity activity = screens.start();
        UserZoneFragment zone = screens.push(UserZoneFragment.newInstance());

        // the avatar's sheet: from the gallery
        zone.getView().findViewById(R.id.user_zone_avatar).performClick();
        idle();
        activity.getWindow().getDecorView().findViewById(101).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the gallery hands back a picture of its media store
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // the crop screen is laid out in the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        zone.getView().findViewById(R.id.user_zone_crop_save).performClick();

        // the cropped picture goes up to the upload host, and its key is saved as the user's photo
        idleUntil(() -> !UserManager.getInstance().getUser().getResult().getPhoto().isEmpty());
        String key = UserManager.getInstance().getUser().getResult().getPhoto();
        assertEquals(key, ApiClient.getApi().getUserDataCall().execute().body().getResult().getPhoto());
        byte[] uploaded = screens.cloud.store().file(key);
        assertNotNull(uploaded);
        Bitmap cropped = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // the zone opened again shows it from the photo host
        final UserZoneFragment again = screens.push(UserZoneFragment.newInstance());
        idleUntil(() -> again.userZoneAvatar.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) again.userZoneAvatar.getDrawable()).getBitmap();
        assertEquals(cropped.getWidth(), shown.getWidth());
        assertEquals(cropped.getHeight(), shown.getHeight());
    }

    /** The user zone of alice, signed in after binding an e-mail to her account. */
    private UserZoneFragment boundAccountZone() throws Exception {
        screens.login("alice", "secret1");
        ApiClient.getApi().bindEmailCall("alice@mail.test").execute();
        screens.login("alice", "secret1");
        screens.start();
        return screens.push(UserZoneFragment.newInstance());
    }
}
