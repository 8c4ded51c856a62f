/*
 * Asks for the main device password during an AP add step and sends it to be verified. newInstance
 * packs the mode and an optional DeviceWifiList into the arguments. initData reads them back after
 * onCreateView has bound the views, and the next button calls toSetPassword. Verification goes
 * through ApiClient, and the result is delivered to a CheckPasswordCallback built on this
 * fragment.
 */
package com.syvazo.module.add.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.module.BaseFragment;
import com.syvazo.model.DeviceWifiList;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.jungly.gridpasswordview.GridPasswordView;

public class APStepCheckPasswordFragment extends BaseFragment {

    @BindView(R.id.ap_step_device_password_title)
    LocalTextView apStepDevicePasswordTitle;
    @BindView(R.id.ap_step_device_password)
    GridPasswordView apStepDevicePassword;
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;
    /**
     * mMode and deviceWifiList are filled from the arguments in initData and are not read again in
     * this class.
     */
    int mMode;
    DeviceWifiList deviceWifiList;
    private Unbinder unbinder;

    public static APStepCheckPasswordFragment newInstance(int mode,
                                                          DeviceWifiList deviceWifiList) {
        APStepCheckPasswordFragment fragment = new APStepCheckPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        // A null list is left out of the bundle, so getSerializable returns null later and
        // deviceWifiList stays null.
        if (deviceWifiList != null) {
            args.putSerializable("data", deviceWifiList);
        }
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ap_step_device_password_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }
    @Override
    public void initData() {
        // Needs non-null arguments, so the fragment has to be created through newInstance.
        mMode = getArguments().getInt("mode");
        deviceWifiList = (DeviceWifiList) getArguments().getSerializable("data");
        apStepDevicePasswordTitle.setLocalText(getResources().getString(
                R.string.password_dialog_title));

        apStepNext.setLocalText(getResources().getString(R.string.Next));
        // Focuses the password grid and opens the keyboard so entry can begin at once.
        apStepDevicePassword.requestFocus();
        toOpenInput();
    }

    @OnClick(R.id.ap_step_next)
    public void toSetPassword() {

        // An empty entry only shows the localized title as a toast, and no request is sent.
        if (TextUtils.isEmpty(apStepDevicePassword.getPassWord())) {
            showToast(StringResUtils.getLocalizedString(getResources().getString(R.string.password_dialog_title)));
        } else {
            // The loading screen goes up before the asynchronous request is queued.
            showLoadingFragment(1);
            ApiClient.getApi()
                    .verifyMainDevicePasswordOnDeviceNotExitAp(
                            apStepDevicePassword.getPassWord()).enqueue(new CheckPasswordCallback(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
