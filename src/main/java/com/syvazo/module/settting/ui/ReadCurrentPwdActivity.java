/*
 * Shows a QR code bitmap handed in through the launching intent, together with a name and the time
 * the screen opened, and gives the navigation bar buttons listener objects that receive this
 * activity. The layout fields are filled by ButterKnife.bind in onCreate before any of them is
 * read. saveQRcodeImage captures the qr_layout view as an image and returns whatever
 * QrCodeUtils.saveImage gives back for it.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.util.StringResUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadCurrentPwdActivity extends android.support.v4.app.FragmentActivity{


    @BindView(R.id.nav_bar_name_text)
    TextView navBarNameText;
    @BindView(R.id.nav_bar_left_btn)
    Button navBarLeftBtn;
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
    private Bitmap qrBitmap;
    /**
     * Intent extras read in onCreate; when the activity is started without any, the views keep
     * their layout defaults and neither button gets a click listener.
     */
    Bundle extras;

    String shareText = "";
    // Where saveQRcodeImage put the QR image; empty until the first share saves it.
    String qrCodeImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_new_pwd);
        // Must run right after setContentView, so that the @BindView fields below exist before the
        // next lines use them.
        ButterKnife.bind(this);

        setTheme(R.style.ActionSheetStyleiOS7);


        navBarNameText.setText(StringResUtils.getLocalizedString(this.getResources().getString(R.string.show_qr_code)));

        extras = this.getIntent().getExtras();
        if (extras != null) {
            qrBitmap = extras.getParcelable("bitmap");
            shareQrName.setText(extras.getString("name"));
            // The note is the local time at which the screen opened, as year-month-day
            // hour:minute:second, and is not taken from the extras.
            shareQrNote.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            shareQrImageview.setImageBitmap(qrBitmap);

            // Both listeners receive this activity, so they can call back into it, for example
            // into saveQRcodeImage.
            navBarLeftBtn.setOnClickListener(new ReadCurrentPwdFinishListener(this));

            navBarRightBtn.setOnClickListener(new QrCodeClickListener(this));
        }
    }




    /**
     * Captures whatever qr_layout shows at the moment of the call, so it only makes sense after
     * onCreate has bound and filled the views.
     */
    public String saveQRcodeImage() {
        return QrCodeUtils.saveImage(this, QrCodeUtils.captureView((RelativeLayout) findViewById(R.id.qr_layout)));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
