/*
 * Shows a settings menu for one camera held in an IPCData object and sends the user to either a
 * detail screen or a settings screen. setData must supply the IPCData before the view is created,
 * because onCreateView binds the views and initData then reads the type and status from it at
 * once. The settings entry chooses one of two settings screens by IPC type, and shows a toast
 * instead when the camera is not in the online status for that type. As an IPCSettingCallback it
 * receives flip and motion changes from IPCSettingFragment and writes them back into the same
 * IPCData, so screens built from it later see them.
 */
package com.syvazo.module.settting.ui;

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
import com.syvazo.ui.IPCXiaoheiSettingFragment;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;

import org.json.JSONException;

public class IPCDetailSettingFragment extends BaseFragment implements IPCSettingFragment.IPCSettingCallback {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_detail)
    LocalTextView ipcDetail;
    @BindView(R.id.ipc_detail_nor)
    ImageView ipcDetailNor;
    @BindView(R.id.advanced_setting_sos_setting_line)
    View advancedSettingSosSettingLine;
    @BindView(R.id.ipc_setting)
    LocalTextView ipcSetting;
    @BindView(R.id.ipc_status)
    TextView ipcStatus;
    @BindView(R.id.ipc_setting_nor)
    ImageView ipcSettingNor;
    @BindView(R.id.device_management_safe_layout)
    RelativeLayout deviceManagementSafeLayout;
    private Unbinder unbinder;
    /**
     * Passed by reference to the fragments opened from here. onDestroyView clears it, so it must
     * be set again before another view is created.
     */
    private IPCData data;

    public static IPCDetailSettingFragment newInstance() {
        IPCDetailSettingFragment fragment = new IPCDetailSettingFragment();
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
        View view = inflater.inflate(R.layout.ipc_detail_setting_layout, container, false);
        // Binding must happen before initData, because initData writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.modify_plugs_more_setting));
        ipcDetail.setLocalText(getResources().getString(R.string.ipc_detail_setting));
        ipcSetting.setLocalText(getResources().getString(R.string.ipc_setting));
        // Type 0 counts status 1 as online, and every other type counts status 4. In those cases
        // the offline label is hidden; otherwise it is shown. For example, type 0 with status 4
        // shows the offline label.
        if (data.getIpcType() == 0) {
            if (data.getStatue() == 1) {
                ipcStatus.setVisibility(View.GONE);
            } else {
                ipcStatus.setVisibility(View.VISIBLE);
                ipcStatus.setText(StringResUtils.s(getResources().getString(R.string.ipc_status_offline)));
            }
        } else {
            if (data.getStatue() == 4) {
                ipcStatus.setVisibility(View.GONE);
            } else {
                ipcStatus.setVisibility(View.VISIBLE);
                ipcStatus.setText(StringResUtils.s(getResources().getString(R.string.ipc_status_offline)));
            }
        }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick({R.id.ipc_detail, R.id.ipc_detail_nor})
    public void toDetail() {
        IPCDetailfragment fragment = IPCDetailfragment.newInstance();
        fragment.setData(data);
        // IPCDetailfragment.setData stores the reference as given, so the detail screen works on
        // this same IPCData instance.
        getDelegateActivity().addCommonFragment(fragment);
    }

    @OnClick({R.id.ipc_setting, R.id.ipc_setting_nor})
    public void toSetting() {
        // Uses the same online test as initData, so the row shows offline in exactly the cases
        // where this branch shows the toast and returns.
        if (data.getIpcType() == 0) {
            if (data.getStatue() != 1) {
                showToast(getResources().getString(R.string.ipc_offline_toast));
                return;
            }
            IPCSettingFragment.IPCSettingArgs ipcSettingArgs = new IPCSettingFragment.IPCSettingArgs();
            // Copies the camera's current fields into the argument object. The Wi-Fi array is
            // passed as its toString text, and connect is always true here.
            ipcSettingArgs.setUserid(data.getUserid())
                    .setConnect(true)
                    .setHorizontalFlip(data.isHorizontalFlip())
                    .setVerticalFlip(data.isVerticalFlip())
                    .setWifi(data.getWifiArray().toString())
                    .setAlarmParamJSONObject(data.getAlarmParamJSONObject())
                    .setName(data.getName())
                    .setReadQRcodeImageStr(data.getReadQRcodeImageStr())
                    .setDevID(data.getDevId())
                    .setPwd(data.getPwd())
                    .setmKey(data.getKey());
            IPCSettingFragment fragment = IPCSettingFragment.newInstance(ipcSettingArgs);
            // Registers this fragment so that flip and motion changes made on the settings screen
            // come back through the callback methods below.
            fragment.setCallBack(this);
            getDelegateActivity().addCommonFragment(fragment);
        } else {
            if (data.getStatue() != 4) {
                showToast(getResources().getString(R.string.ipc_offline_toast));
                return;
            }
            IPCXiaoheiSettingFragment fragment = IPCXiaoheiSettingFragment.newInstance();
            fragment.setData(data);
            getDelegateActivity().addCommonFragment(fragment);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears the view fields and click listeners set up in onCreateView, and it may run
        // only once per bind.
        unbinder.unbind();
        data = null;
    }

    @Override
    public void onHorizontalFlipChange(boolean horizontalFlip) {
        // Updates the shared IPCData so the next IPCSettingArgs built in toSetting carries the new
        // flip state.
        this.data.setHorizontalFlip(horizontalFlip);
    }

    @Override
    public void onVerticalFlipChange(boolean verticalFlip) {
        this.data.setVerticalFlip(verticalFlip);
    }

    @Override
    public void onPlayRecord() {

    }

    @Override
    public void onMotionDetectChange(boolean isArm) {
        try {
            // Sets motion_armed to the string "1" or "0" in the alarm parameter object taken from
            // the IPCData. JSONObject.put throws only for a null name or a non-finite number, and
            // neither occurs with a literal key and a string value.
            this.data.getAlarmParamJSONObject().put("motion_armed", isArm ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
