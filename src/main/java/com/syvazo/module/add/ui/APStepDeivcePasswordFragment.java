/*
 * Sets or verifies the main device password as a step of adding a device. newInstance stores the
 * mode, an optional DeviceWifiList, deviceId, deviceToken and a network flag, and initData reads
 * all of them except the flag. If the list reports the device online, the entry is verified
 * through the API. Otherwise it must be typed twice, and matching entries are sent as a
 * change-password request tagged with a new message ID. The result arrives later as an
 * AddDeviceResultEvent on EventBus and is matched by that ID. The fragment registers in
 * onCreateView and unregisters in onDestroyView.
 */
package com.syvazo.module.add.ui;

import android.os.Bundle;
import android.os.Handler;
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
import com.syvazo.model.AddDeviceResultEvent;
import com.syvazo.model.DeviceWifiList;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.jungly.gridpasswordview.GridPasswordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class APStepDeivcePasswordFragment extends BaseFragment {
    @BindView(R.id.ap_step_device_password_title)
    LocalTextView apStepDevicePasswordTitle;
    @BindView(R.id.ap_step_device_password)
    GridPasswordView apStepDevicePassword;
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;
    int mMode;
    String deviceId;
    DeviceWifiList deviceWifiList;

    /**
     * These hold the first and second entries of the two-entry flow. An empty firstPassword means
     * the next entry is the first one.
     */
    private String firstPassword, confirmPassword;

    private Unbinder unbinder;

    /**
     * messageId links a change-password request to its AddDeviceResultEvent. deviceToken comes
     * from the arguments and is sent with that request.
     */
    private String messageId, deviceToken;

    public static APStepDeivcePasswordFragment newInstance(int mode,
                                                           DeviceWifiList deviceWifiList, String deviceId,
                                                           String deviceToken, boolean needToSelectNetwork) {
        APStepDeivcePasswordFragment fragment = new APStepDeivcePasswordFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        if (deviceWifiList != null) {
            args.putSerializable("data", deviceWifiList);
        }
        args.putString("deviceId", deviceId);
        args.putString("deviceToken", deviceToken);
        args.putBoolean("isNeedToSelectNetWork", needToSelectNetwork);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ap_step_device_password_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        initData();
        // Registered here and unregistered in onDestroyView, so result events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void initData() {
        mMode = getArguments().getInt("mode");
        deviceWifiList = (DeviceWifiList) getArguments().getSerializable("data");
        deviceId = getArguments().getString("deviceId");
        deviceToken = getArguments().getString("deviceToken");

        apStepDevicePasswordTitle.setLocalText(getResources().getString(
                R.string.password_dialog_title));

        apStepNext.setLocalText(getResources().getString(R.string.Next));
        apStepDevicePassword.requestFocus();
        toOpenInput();
    }

    @OnClick(R.id.ap_step_next)
    public void toSetPassword() {
        // An entry shorter than 4 characters, including an empty one, is ignored without any
        // message.
        if (TextUtils.isEmpty(apStepDevicePassword.getPassWord())
                || apStepDevicePassword.getPassWord().length() < 4) {
            return;
        } else {
            // A missing list or an offline device takes the set-with-confirmation path, and only
            // an online device takes the verify path.
            if (deviceWifiList != null
                    && deviceWifiList.getResult().isOnline_status()) {
                showTimeOutLoadinFramgmentWithErrorAlert();
                ApiClient.getApi()
                        .verifyMainDevicePasswordOnDevice(
                                apStepDevicePassword.getPassWord()).enqueue(new PasswordSetCallback(this));

            } else {
                // On the first entry, keep it, clear the grid and switch the title to the confirm
                // prompt.
                if (TextUtils.isEmpty(firstPassword)) {
                    firstPassword = apStepDevicePassword.getPassWord();
                    apStepDevicePassword.clearPassword();
                    apStepDevicePasswordTitle.setLocalText(getResources()
                            .getString(R.string.password_dialog_title_confirm));

                } else {
                    confirmPassword = apStepDevicePassword.getPassWord();
                    // On a mismatch, both entries reset and the title returns to the first prompt.
                    // For example, 1234 followed by 1243 starts the entry over.
                    if (confirmPassword.equals(firstPassword)) {
                        changePassword(confirmPassword);
                    } else {
                        showToast(StringResUtils.getLocalizedString(getResources().getString(R.string.password_not_match)));
                        firstPassword = "";
                        confirmPassword = "";
                        apStepDevicePassword.clearPassword();
                        apStepDevicePasswordTitle.setLocalText(getResources()
                                .getString(R.string.password_dialog_title));

                    }

                }

            }
        }
    }

    /**
     * Uses the current device ID from UserManager rather than the deviceId argument, and the
     * result goes to a PasswordCheckCallback on this fragment.
     */
    final void requestPasswordSet() {
        ApiClient.getApi()
                .getPasswordSetCall(
                        UserManager.getInstance().getCurrentDeviceId()).enqueue(new PasswordCheckCallback(this));

    }

    @Override
    public boolean onBackPressed() {
        // Returns true when there is no list or the device is offline, and false when the device
        // is online.
        return deviceWifiList == null || !deviceWifiList.getResult()
                .isOnline_status();

    }

    private void changePassword(String password) {
        showLoadingFragment(1);
        // Each attempt gets a new message ID, so events for an earlier attempt no longer match.
        messageId = MessageUtils.getMessageId();
        ApiClient
                .getApi()
                .getChangeDevicePasswordCall(
                        UserManager.getInstance().getUser().getResult()
                                .getUid(), messageId, deviceToken, password).enqueue(new PasswordFailureCallback(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDeviceResultEvent ev) {
        logInfo("set password:" + ("SET_PASSWORD".equals(ev.getCmdType()))
                + " messageid:" + messageId + " ev.getmessageid:"
                + ev.getMessageId());

        // Only SET_PASSWORD events carrying this attempt's ID are handled. ev.getMessageId() is
        // dereferenced here, so it must be non-null.
        if (("SET_PASSWORD".equals(ev.getCmdType()))
                && ev.getMessageId().equals(messageId)) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            // A status of 1 counts as success, and any other value shows the error toast.
            if (ev.getStatus() != 1) {

                showErrorToast();
            } else {
                showMsgFragment("",  true,
                        getResources().getString(R.string.device_added), "");
                // The Handler is created on the main thread, so PasswordNextRunnable runs there
                // 4000 ms after the success message is shown.
                new Handler().postDelayed(new PasswordNextRunnable(this), 4000);
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
