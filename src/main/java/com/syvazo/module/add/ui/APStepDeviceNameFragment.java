/*
 * Lets the user name a newly added device and saves the name through the API. newInstance stores
 * the mode and deviceId in the arguments. After onCreateView binds the views, initData fills in
 * the button text, the hint and a default name. The button calls toSetName, which sends the
 * change-name request with a DeviceNameSaveCallback on this fragment.
 */
package com.syvazo.module.add.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;

public class APStepDeviceNameFragment extends BaseFragment {
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;
    @BindView(R.id.ap_step_device_name)
    EditText apStepDeviceName;
    @BindView(R.id.ap_step_deivce_name_hint)
    LocalTextView apStepDeivceNameHint;
    private int mMode;
    String deviceId;
    private Unbinder unbinder;

    public static APStepDeviceNameFragment newInstance(int mode, String deviceId) {
        APStepDeviceNameFragment fragment = new APStepDeviceNameFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        // The key "deviceid" is lowercase here and must match the read in initData.
        args.putString("deviceid", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ap_step_device_name_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    @Override
    public void initData() {
        mMode = getArguments().getInt("mode");

        apStepNext.setLocalText(getResources().getString(R.string.start_use));
        apStepDeivceNameHint.setLocalText(getResources().getString(R.string.ap_step_device_name_hint));
        // Prefills the field with a localized default name that the user can keep or edit.
        apStepDeviceName.setText(StringResUtils.getLocalizedString("My NExT 001"));
        deviceId = getArguments().getString("deviceid");
    }

    @OnClick(R.id.ap_step_next)
    public void toSetName() {
        // Only emptiness is checked, so text made only of spaces is still sent as the name.
        if (TextUtils.isEmpty(apStepDeviceName.getText())) {
            return;
        } else {
            // The timeout loading screen is shown before the request is queued.
            showTimeOutLoadinFramgment();
            logInfo(deviceId + "");
            ApiClient
                    .getApi()
                    .getChangeDeviceNameCall(deviceId,
                            apStepDeviceName.getText().toString()).enqueue(new DeviceNameSaveCallback(this));

        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, whatever the fragment's state.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
