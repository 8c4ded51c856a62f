package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.IPCData;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.player.MyCamera;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera setup over the camera's own access point. The user joins the camera's Wi-Fi and taps
 * next; the camera (pid, user and password from the key JSON) is then reached directly and, once
 * its session is up, ApIpcSessionCallback opens WifiListFragment to hand it a home network. The
 * "isAdd" argument tells whether the camera is being added or an existing one is reconfigured.
 */
public class ApStepIpcFragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_ap_image)
    ImageView ipcApImage;
    @BindView(R.id.ipc_ap_hint)
    LocalTextView ipcApHint;
    @BindView(R.id.ipc_ap_next)
    LocalCustomButton ipcApNext;
    private Unbinder unbinder;
    private IPCData ipcData;
    private ApIpcSessionCallback sessionCallback;

    /**
     * key is the camera's key JSON (id, pid, user, password, optional HDmode).
     */
    public static ApStepIpcFragment newInstance(String key, boolean isAdd) {
        ApStepIpcFragment fragment = new ApStepIpcFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putBoolean("isAdd", isAdd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ap_step_ipc_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.ipc_ap_add));
        ipcApHint.setLocalText(getResources().getString(R.string.ap_step_one_hint));
        ipcApNext.setLocalText(getResources().getString(R.string.Next));
        String key = getArguments().getString("key");
        try {
            JSONObject json = new JSONObject(key);
            MyCamera camera = new MyCamera(JsonUtils.getString(json, "pid"),
                    JsonUtils.getString(json, "user"), JsonUtils.getString(json, "password"));
            // HDmode true or absent selects quality 0; HDmode false selects 1.
            if (JsonUtils.has(json, "HDmode") && !JsonUtils.getBoolean(json, "HDmode")) {
                camera.setVideoQuality(1);
            } else {
                camera.setVideoQuality(0);
            }
            ipcData = IPCData.creater().setKey(key).setCamera(camera).setIpcType(IPCData.XIAOHEI);
            // the camera's id names it to the cloud when it is added (IPCXiaoHeiWifiSetting)
            ipcData.setId(JsonUtils.getString(json, "id"));
        } catch (JSONException e) {
            ipcData = null;
        }
    }

    /**
     * Connects to the camera through its access point. When the key could not be read, a notice
     * offers to leave the setup.
     */
    @OnClick(R.id.ipc_ap_next)
    public void toNext() {
        if (ipcData == null) {
            CustomAlertDialog.createBuilder(getDelegateActivity())
                    .setOk(getResources().getString(R.string.ipc_ap_exit))
                    .setCancel(getResources().getString(R.string.ipc_ap_cancel))
                    .setContent(getResources().getString(R.string.ipc_wrong_password_ap))
                    .setOKListener(new ApStepExitOkListener(this))
                    .setCancelListener(new NoOpClickListener(this))
                    .preBuilder()
                    .show();
            return;
        }
        showTimeOutLoadinFramgmentWithErrorAlert();
        if (sessionCallback == null) {
            sessionCallback = new ApIpcSessionCallback(this, ipcData);
            ipcData.getCamera().registerIOSessionListener(sessionCallback);
        }
        ipcData.getCamera().connect();
    }

    /**
     * Asks before leaving: OK keeps the setup open, cancel leaves it.
     */
    @OnClick(R.id.common_bar_back)
    public void toClose() {
        CustomAlertDialog.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.ipc_ap_cancel))
                .setCancel(getResources().getString(R.string.ipc_ap_exit))
                .setContent(getResources().getString(R.string.ipc_ap_exit))
                .setOKListener(new NoOpOkListener(this))
                .setCancelListener(new ApStepExitClickListener(this))
                .preBuilder()
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        getDelegateActivity().runOnUiThread(new StopApImageAnimation(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sessionCallback != null && ipcData != null) {
            ipcData.getCamera().unregisterIOSessionListener(sessionCallback);
        }
        sessionCallback = null;
        unbinder.unbind();
    }
}
