/*
 * Shows a QR code for sharing the current device, built from a string the server returns.
 * newInstance stores a type in the arguments. onCreateView binds views, creates the
 * DeviceSettingPresenter and then calls initData, which fills the header and device name and asks
 * the presenter for the share string using the current device id and that type. The presenter
 * reports back through the RequestView callbacks. Success draws the QR image and stamps the
 * current time under it, and errors are shown as a toast. onDestroyView recycles the bitmap and
 * releases the presenter and the views.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.DeviceSettingPresenter;
import com.syvazo.module.BaseFragment;
import com.syvazo.net.result.Result2;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.QrCodeUtils;
import com.syvazo.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareQR extends BaseFragment implements RequestView<String> {

    private Unbinder unbinder;

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.share_qr_name)
    TextView shareQrName;
    @BindView(R.id.share_qr_hint)
    LocalTextView shareQrHint;
    @BindView(R.id.share_qr_imageview)
    ImageView shareQrImageview;
    @BindView(R.id.share_qr_note)
    LocalTextView shareQrNote;
    private DeviceSettingPresenter presenter;


    /**
     * The bitmap is kept so onDestroyView can recycle it.
     */
    private Bitmap qrBitmap;

    /**
     * Use this factory to create the fragment, because toGetShareQR reads "type" from
     * getArguments() and would fail without it.
     */
    public static ShareQR newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ShareQR shareQR = new ShareQR();
        shareQR.setArguments(bundle);
        return shareQR;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.share_qr_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before initData, since initData starts the request through
        // toGetShareQR.
        presenter = new DeviceSettingPresenter(this);
        initData();
        return view;
    }

    public void createQR(String key) {
        qrBitmap = QrCodeUtils.createQRImage(key);
        shareQrImageview.setImageBitmap(qrBitmap);
        // The note shows local time as year-month-day followed by 24-hour time to the second.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        shareQrNote.setLocalText(simpleDateFormat.format(date));
    }

    public void toGetShareQR() {
        int type = getArguments().getInt("type");
        presenter.toShareQR(UserManager.getInstance().getCurrentDeviceId(), type);
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_share_device));
        // The "current_device" preference is used as an index into the user's device list. It must
        // be within that list's range while this screen is built.
        shareQrName.setText(UserManager.getInstance().getUser().getResult().
                getDevice().
                get(PreferenceUtils.Num("current_device"))
                .getName());
        shareQrHint.setLocalText(getResources().getString(R.string.share_qr_hint));
        toGetShareQR();
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bitmap is recycled only if it exists and has not been recycled, so this is skipped
        // when no QR was ever drawn.
        if (qrBitmap != null&&!qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
        // Pending requests are cancelled and the presenter is unbound before the view fields are
        // cleared by unbinder.unbind.
        presenter.toCacelAllRequset();
        presenter.unBind();
        unbinder.unbind();
    }

    @Override
    public void onRequestSuccess(String data) {
        // The returned string itself is the QR payload.
        createQR(data);
    }

    @Override
    public void showProgress() {
        showBlueTimeOutLoadinFramgment();
    }

    @Override
    public void hideProgress() {
        closeLoadingFragment();
    }

    @Override
    public void showError(Result2 result2) {
        showToast(result2.getMessage());
    }
}
