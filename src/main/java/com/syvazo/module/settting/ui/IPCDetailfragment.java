/*
 * Displays read-only details for one camera in an IPCData: its online state, its password, and an
 * entry that opens a QR code screen. setData must be called before the view is created, because
 * initData reads the IPCData right after binding. For type 0 cameras, the device id, name and
 * password come from a JSON object that IpcPlayer.createIPCData builds from the key and name.
 * Those parsed values are kept in fields for toQRCode to use. For other types, the password comes
 * from the camera object on the IPCData. toQRCode passes a QR bitmap and these values to
 * ReadCurrentPwdActivity in a Bundle.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.IPCData;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.player.IpcPlayer;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.QrCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IPCDetailfragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_status)
    LocalTextView ipcStatus;
    @BindView(R.id.ipc_status_text)
    LocalTextView ipcStatusText;
    @BindView(R.id.ipc_ip)
    LocalTextView ipcIp;
    @BindView(R.id.ipc_ip_text)
    TextView ipcIpText;
    @BindView(R.id.ipc_ip_line)
    View ipcIpLine;
    @BindView(R.id.ipc_wifi_password)
    LocalTextView ipcWifiPassword;
    @BindView(R.id.ipc_wifi_password_text)
    TextView ipcWifiPasswordText;
    @BindView(R.id.ipc_wifi_line)
    View ipcWifiLine;
    @BindView(R.id.ipc_password)
    LocalTextView ipcPassword;
    @BindView(R.id.ipc_password_text)
    TextView ipcPasswordText;
    @BindView(R.id.advanced_setting_sos_setting_line)
    View advancedSettingSosSettingLine;
    @BindView(R.id.ipc_qr)
    LocalTextView ipcQr;
    @BindView(R.id.ipc_qr_nor)
    ImageView ipcQrNor;
    @BindView(R.id.ipc_setting_nor)
    ImageView ipcSettingNor;
    @BindView(R.id.device_management_safe_layout)
    RelativeLayout deviceManagementSafeLayout;

    private Unbinder unbinder;
    /**
     * The same instance the settings screen passed in; onDestroyView clears it.
     */
    private IPCData data;
    /**
     * Filled only by the type 0 branch of initData, which must run before toQRCode reads it.
     */
    private String devId;
    private String name;
    private String password;

    public static IPCDetailfragment newInstance() {
        IPCDetailfragment fragment = new IPCDetailfragment();
        return fragment;
    }

    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {
        this.data = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.ipc_detail_setting));
        // The IP address row and its divider are hidden for every camera type, and nothing below
        // makes them visible again.
        ipcIp.setVisibility(View.GONE);
        ipcIpText.setVisibility(View.GONE);
        ipcIpLine.setVisibility(View.GONE);
        // Online means status 1 for type 0 and status 4 for other types, matching
        // IPCDetailSettingFragment. Only an online type 0 camera shows the Wi-Fi divider, and the
        // Wi-Fi password label and value are hidden in all four cases.
        if (data.getIpcType() == 0) {
            if (data.getStatue() == 1) {
                ipcStatus.setLocalText(getResources().getString(R.string.ipc_status_online));
                ipcWifiLine.setVisibility(View.VISIBLE);
                ipcWifiPassword.setVisibility(View.GONE);
                ipcWifiPasswordText.setVisibility(View.GONE);
            } else {
                ipcStatus.setLocalText(getResources().getString(R.string.ipc_status_offline));
                ipcWifiLine.setVisibility(View.GONE);
                ipcWifiPassword.setVisibility(View.GONE);
                ipcWifiPasswordText.setVisibility(View.GONE);
            }
            try {
                // Reads the devID, name and pwd keys from the built object. If createIPCData
                // throws JSONException, the fields keep their earlier values and the password text
                // is left unchanged.
                JSONObject jsonObject = IpcPlayer.createIPCData(data.getKey(), data.getName());
                devId = JsonUtils.getString(jsonObject, "devID");
                name = JsonUtils.getString(jsonObject, "name");
                password = JsonUtils.getString(jsonObject, "pwd");
                ipcPasswordText.setText(password);
            } catch (JSONException e) {

            }
        } else {
            if (data.getStatue() == 4) {
                ipcStatus.setLocalText(getResources().getString(R.string.ipc_status_online));
                ipcWifiLine.setVisibility(View.GONE);
                ipcWifiPassword.setVisibility(View.GONE);
                ipcWifiPasswordText.setVisibility(View.GONE);
            } else {
                ipcStatus.setLocalText(getResources().getString(R.string.ipc_status_offline));
                ipcWifiLine.setVisibility(View.GONE);
                ipcWifiPassword.setVisibility(View.GONE);
                ipcWifiPasswordText.setVisibility(View.GONE);
            }
            ipcPasswordText.setText(data.getCamera().getPassword());
        }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick({R.id.ipc_qr, R.id.ipc_qr_nor})
    public void toQRCode() {
        getMainActivity().setNotNeedToLogin(true);
        Bitmap qrImage;
        // The QR image encodes the key for type 0 and the id for other types. The password comes
        // from the parsed field or from the camera object respectively, while devID is in both
        // cases the field set by initData.
        if (data.getIpcType() == 0) {
            qrImage = QrCodeUtils.createQRImage(data.getKey());
            Bundle bundle = new Bundle();
            bundle.putString("devID", devId);
            bundle.putString("pwd", password);
            bundle.putString("name", data.getName());
            // devID, pwd, name and bitmap are the keys the receiving activity finds in its extras;
            // the Bitmap travels as a Parcelable.
            bundle.putParcelable("bitmap", qrImage);
            Intent intent1 = new Intent(getActivity(), ReadCurrentPwdActivity.class);
            intent1.putExtras(bundle);
            startActivity(intent1);
        } else {
            qrImage = QrCodeUtils.createQRImage(data.getId());
            Bundle bundle = new Bundle();
            bundle.putString("devID", devId);
            bundle.putString("pwd", data.getCamera().getPassword());
            bundle.putString("name", data.getName());
            bundle.putParcelable("bitmap", qrImage);
            //小黑
            Intent intent1 = new Intent(getActivity(), ReadCurrentPwdActivity.class);
            intent1.putExtras(bundle);
            startActivity(intent1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no view may be touched after this. The data is
        // dropped too, so setData is required again before the view is recreated.
        unbinder.unbind();
        data = null;
    }
}
