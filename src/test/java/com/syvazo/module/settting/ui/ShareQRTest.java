package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.click;
import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.sheetOption;
import static com.syvazo.UiDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Sharing the host from DeviceSettingFragment; the QR code holds the share code the cloud gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ShareQRTest extends HostScreenTestBase {

    @Test
    public void qrCodeHoldsTheCloudsShareCodeForAUser() throws Exception {
        DeviceSettingFragment settings = push(DeviceSettingFragment.newInstance());
        click(settings, R.id.device_management_share_device);
        // admin, user, guest: share as a user
        sheetOption(activity, 1);
        ShareQR share = waitFor(ShareQR.class);
        ImageView image = share.getView().findViewById(R.id.share_qr_imageview);
        until(() -> image.getDrawable() instanceof BitmapDrawable);

        String code = decode(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(Integer.valueOf(20), cloud.store().sharePermission(code));
    }

    @Test
    public void backClosesTheShareSheetAndStaysOnTheSettings() {
        DeviceSettingFragment settings = push(DeviceSettingFragment.newInstance());
        click(settings, R.id.device_management_share_device);
        assertFalse(ActionSheet.mDismissed);

        activity.onBackPressed();
        idle();
        assertTrue(ActionSheet.mDismissed);
        assertTrue(activity.isCommonFragmentExist(DeviceSettingFragment.class.getName()));
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // the view shows the rendered code itself, not a photo of it
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
