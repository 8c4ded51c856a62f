/*
 * Shows a QR code passed in the launch intent, with a name and the current time, and can send that
 * code to the server. onCreate reads the intent extras, renders the QR bitmap and wires the back
 * and confirm buttons to listeners that hold this activity. requestChangeIpcData parses the stored
 * QR string as JSON and sends it along with the current device id.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.api.ApiClient;
import com.syvazo.nova.R;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GenerateNewPwdActivity extends Activity {
    @BindView(R.id.nav_bar_left_btn)
    Button navBarLeftBtn;
    @BindView(R.id.nav_bar_name_text)
    TextView navBarNameText;
    @BindView(R.id.nav_bar_right_btn)
    ImageView navBarRightBtn;
    @BindView(R.id.nav_bar)
    RelativeLayout navBar;
    @BindView(R.id.share_qr_imageview)
    ImageView shareQrImageview;
    @BindView(R.id.share_qr_name)
    TextView shareQrName;
    @BindView(R.id.share_qr_note)
    TextView shareQrNote;
    Bundle extras;
    String newQrCode;
    String pwd;
    private String devId;
    /**
     * Boxed so a failed lookup can store null.
     */
    Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_new_pwd);
        ButterKnife.bind(this);
        navBarNameText.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.new_qr_code)));
        extras = getIntent().getExtras();
        // A failure while rendering the QR code is swallowed, leaving the image view empty while
        // newQrCode keeps whatever string was read, possibly null.
        try {
            newQrCode = extras.getString("newQR");
            Bitmap qrBmp = QrCodeUtils.createQRImage(newQrCode);
            shareQrImageview.setImageBitmap(qrBmp);
        } catch (Exception e) {
        }
        try {
            pwd = extras.getString("pwd");
        } catch (Exception e) {
            pwd = null;
        }
        try {
            devId = extras.getString("devID");
        } catch (Exception e) {
            devId = null;
        }
        try {
            // Bundle.getLong yields 0 for a missing key, so userId becomes 0, not null, in that
            // case.
            userId = extras.getLong("userID");
        } catch (Exception e) {
            userId = null;
        }
        shareQrName.setText(extras.getString("name"));
        // Uses the default locale and time zone; the note shows the time at which onCreate ran.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        shareQrNote.setText(format.format(new Date()));
        navBarLeftBtn.setOnClickListener(new GenerateNewPwdFinishListener(this));
        navBarRightBtn.setOnClickListener(new GenerateNewPwdConfirmClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    final void requestChangeIpcData()  {
        // Nothing is sent when no QR string was supplied.
        if (newQrCode == null) {
            return;
        }
        try {
            // The QR payload must be a JSON object with an "id" string; if parsing or that lookup
            // fails, the stack trace is printed and no request is made.
            JSONObject object  = new JSONObject(newQrCode);
            String ipcId = object.getString("id");
            // Sends the parsed id, the current device id and the unchanged QR string; the reply
            // goes to a GenerateNewPwdCallback bound to this activity.
            ApiClient.getApi().getChangeIPCDataCall(ipcId, UserManager.getInstance().getCurrentDeviceId(), newQrCode).enqueue(new GenerateNewPwdCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
