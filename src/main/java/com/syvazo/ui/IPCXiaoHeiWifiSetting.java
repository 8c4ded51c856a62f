/*
 * Lets the user enter a password for the Wi-Fi network held in wifiAp, sends it to the camera in
 * data as a HiChip IO control, and reacts to that camera's session and IO callbacks. setData and
 * setWifi must both be called before the view is created, because initData reads the camera and
 * the SSID right away. Saving shows a loading state and arms a one-minute timer. A session state
 * of 4 ends the wait in both flows; in the edit flow a matching IO reply also ends it and
 * navigates back. If the timer fires while the camera is still disconnected, a retry dialog opens
 * instead. The last SSID and password can be kept in CacheStore and are filled in again next time.
 */
package com.syvazo.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.AlertDialogV2;
import com.syvazo.model.IPCData;
import com.syvazo.module.settting.ui.ApStepIpcFragment;
import com.syvazo.module.settting.ui.Builder;
import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;
import com.syvazo.nova.R;
import com.syvazo.util.CacheStore;
import com.syvazo.util.Logger;
import com.syvazo.util.StringResUtils;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.hichip.tools.Packet;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class IPCXiaoHeiWifiSetting extends BaseFragment implements ICameraIOSessionCallback {

    private Unbinder unbinder;
    /**
     * Camera wrapper for the whole screen; both callbacks ignore any camera other than
     * data.getCamera().
     */
    IPCData data;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left)
    ImageView commonBarLeft;
    @BindView(R.id.common_title_bar)
    RelativeLayout commonTitleBar;
    @BindView(R.id.ipc_wifi_name)
    EditText ipcWifiName;
    @BindView(R.id.ipc_wifi_password)
    NumberEditText ipcWifiPassword;
    @BindView(R.id.ipc_wifi_password_icon)
    ImageView ipcWifiPasswordIcon;

    @BindView(R.id.ipc_wifi_repassword_icon)
    ImageView ipcWifiRepasswordIcon;

    @BindView(R.id.ipc_wifi_re_password)
    NumberEditText ipcWifiRePassword;

    /**
     * Checked by default in initData; its state at save time decides whether the SSID and password
     * pair is stored or deleted.
     */
    @BindView(R.id.wifi_remember)CheckBox wifiRemember;
    /**
     * Supplies the SSID, Mode and EncType sent with the password; if it is still null when
     * initData runs, reading strSSID throws a NullPointerException.
     */
    private HiChipDefines.SWifiAp wifiAp;
    /**
     * Replaced each time the timer is armed and cleared in onDestroyView, so at most one timeout
     * is pending through this field.
     */
    private Handler timeoutHandler;
    /**
     * Kept so showDialog can return early instead of stacking a second dialog on one that is still
     * showing.
     */
    AlertDialogV2 dialog;
    /**
     * Read from the arguments in initData; selects the add flow (open the plug screen) or the edit
     * flow (pop back to it) in the callbacks.
     */
    boolean isAdd = false;

    /**
     * Defaults to the edit flow.
     */
    public static IPCXiaoHeiWifiSetting newInstance() {

        return newInstance(false);
    }

    /**
     * Only the flag travels through the arguments bundle; the camera and access point still have
     * to be passed with setData and setWifi.
     */
    public static IPCXiaoHeiWifiSetting newInstance(boolean isAdd) {

        IPCXiaoHeiWifiSetting fragment = new IPCXiaoHeiWifiSetting();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", isAdd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_wifi_setting, container, false);
        // Binding must happen before initData, because initData writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        commonBarTitle.setText(StringResUtils.s("Wifi Setting"));
        initData();
        return view;
    }

    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {

        this.data = data;
    }


    public HiChipDefines.SWifiAp getWifi() {

        return wifiAp;
    }

    public void setWifi(HiChipDefines.SWifiAp wifi) {
        this.wifiAp = wifi;
    }

    @Override
    public void initData() {
        // Registration makes receiveSessionState and receiveIOCtrlData fire for this fragment;
        // onDestroyView removes it.
        data.getCamera().registerIOSessionListener(this);
        ipcWifiName.setText(Packet.getString(wifiAp.strSSID));
        ipcWifiName.setHint(StringResUtils.s(getDelegateActivity().getResources().getString(R.string.ipc_wifi_set_name)));

        // The name field is read-only, and toSave sends wifiAp.strSSID rather than the field text,
        // so the SSID cannot be changed here.
        ipcWifiName.setEnabled(false);
        ipcWifiPassword.setHint(StringResUtils.s(getDelegateActivity().getResources().getString(R.string.ap_step_wifi_pass_hint)));

        ipcWifiRePassword.setHint(StringResUtils.s(getDelegateActivity().getResources().getString(R.string.ap_step_wifi_pass_hint_confirm)));

        ipcWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        wifiRemember.setChecked(true);
        wifiRemember.setText(StringResUtils.s(getResources().getString(R.string.remember_password)));

        // The saved password is filled in only when the saved SSID equals this one. For example, a
        // saved "HomeNet" matching the current "HomeNet" fills both fields with the same text. The
        // save button is then enabled at once, because textChanges emits the current text when
        // subscribed.
        if(ipcWifiName.getText().toString().equals(CacheStore.SGet("remember_wifi"))){
         ipcWifiPassword.setText(CacheStore.SGet("remember_wifi_password"));
         ipcWifiRePassword.setText(CacheStore.SGet("remember_wifi_password"));
        }

        isAdd = getArguments().getBoolean("isAdd");

        // The save button is only enabled when both passwords are filled in and match
        Observable.combineLatest(RxTextView.textChanges(ipcWifiPassword), RxTextView.textChanges(ipcWifiRePassword), new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                // The comparison is exact and case-sensitive: "abc1" against "ABC1" gives false.
                return !TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence2.toString()) && charSequence.toString().equals(charSequence2.toString());
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Alpha only dims the button; RxView.enabled is what actually blocks the click.
                if (aBoolean) {
                    commonBarLeft.setAlpha(1);
                } else {
                    commonBarLeft.setAlpha((float) 0.3);
                }
                RxView.enabled(commonBarLeft).call(aBoolean);
            }
        });

    }

    // Shows the retry dialog if the camera is still offline after a minute
    void startConnectTimeout() {
        // Clearing pending callbacks first means a retry restarts the full minute instead of
        // leaving an older timer to fire early.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connection is checked when the timer fires, so a camera that connected within
                // the minute gets no dialog.
                if (!data.isConnect()) {
                    showDialog();
                }
            }
        }, 60 * 1000);
    }

    @OnClick(R.id.common_bar_left)
    public void toSave() {
        String wifiPassword = ipcWifiPassword.getText().toString();
        ipcWifiRePassword.getText().toString();
        toCloseInput();
        // The field is filled from wifiAp, so this fails only when strSSID converts to an empty
        // string.
        if (ipcWifiName.getText().toString().length() > 0) {
            showLoadingFragment(1);
            // The timer is armed before sending, so a request that never gets an answer still ends
            // in the retry dialog.
            startConnectTimeout();
            data.getCamera().sendIOCtrl(16644,
                    HiChipDefines.HI_P2P_S_WIFI_PARAM.parseContent(0, 0, wifiAp.Mode, wifiAp.EncType, wifiAp.strSSID, wifiPassword.getBytes()));
            // Unchecking removes both keys, so the next visit with the same SSID starts with empty
            // fields.
            if(wifiRemember.isChecked()){
                CacheStore.SPut("remember_wifi", ipcWifiName.getText().toString());
                CacheStore.SPut("remember_wifi_password", ipcWifiPassword.getText().toString());
            }else{
                CacheStore.Delete("remember_wifi");
                CacheStore.Delete("remember_wifi_password");
            }
        }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {

        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The camera stops calling into this fragment before its views are unbound and nulled.
        data.getCamera().unregisterIOSessionListener(this);
        unbinder.unbind();

        // Cancels a pending timeout so showDialog cannot run after the view is gone.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void receiveSessionState(HiCamera camera, int sta) {
        Logger.i("receiveSessionState", "sta" + sta);

        if (camera == data.getCamera() && sta == 4) {
            if (isAdd) {
                getDelegateActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingFragment();
                        Builder builder = new Builder();
                        // The new plug screen takes its id and key from data, runs in add mode,
                        // and hides the delete and wave options.
                        builder.setId(data.getId()).setAdd(true).setOffical(true).setShowDelete(false).setShowwave(false).setData(data.getKey());
                        getDelegateActivity().addCommonFragment(ModifyASKPlugsFragment.newInstance(builder));
                    }
                });
            } else {
                getDelegateActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingFragment();
                        getMainActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());

                    }
                });
            }
        }
    }

    void showDialog() {
        // Closes the loading state, then shows a three-way dialog unless one is already visible.
        // Retry reconnects the camera, Reset pops to ApStepIpcFragment, and Later leaves the flow.
        getDelegateActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoadingFragment();
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = AlertDialogV2.createBuilder(getDelegateActivity())
                        .setOk(getResources().getString(R.string.offline_retry))
                        .setOkV2(getResources().getString(R.string.ipc_reset))
                        .setCancel("Later")
                        .setAutoDissmiss(true)
                        .setContent(getResources().getString(R.string.ipc_connect_fail))

                        .setOKListener(new AlertDialogV2.AlertDialogV2OkListener() {
                            @Override
                            public void onOkClick() {
                                showLoadingFragment(1);
                                // Retry only reconnects and does not resend the password; the
                                // timer is rearmed first so a failed reconnect shows this dialog
                                // again.
                                startConnectTimeout();
                                data.getCamera().connect();
                            }
                        })
                        .setOKV2Listener(new AlertDialogV2.AlertDialogV2OkListener() {
                            @Override
                            public void onOkClick() {
                                getDelegateActivity().removeToFragment(ApStepIpcFragment.class.getName());
                            }
                        })
                        .preBuilder();

                dialog.setCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Add flow: every common fragment is removed. Edit flow: navigation pops
                        // back to the plug settings screen.
                        if (getArguments().getBoolean("isAdd")) {
                            getDelegateActivity().removeAllCommonFragment();
                        } else {
                            getDelegateActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void receiveIOCtrlData(HiCamera camera, int arg1, byte[] arg2, int arg3) {
        // Only a reply for command 16644 with arg3 equal to 0 is handled, and only in the edit
        // flow; the add flow waits for session state 4 instead.
        if (camera != data.getCamera()) return;
        Logger.i("receiveSessionState", "arg3:" + arg3 + " arg1:" + arg1);
        if (arg3 == 0 && arg1 == 16644) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAdd) {
                        closeTimeOutLoadinFramgmentWithErrorAlert();
                        showSuccess();
                        getMainActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
                    }
                }
            });
        }
    }


    @OnClick(R.id.ipc_wifi_password_icon)
    public void toShowNextPassword() {
        if (ipcWifiPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {

            ipcWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            ipcWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT);
            ipcWifiPassword.setSelection(ipcWifiPassword.getText().length());
            ipcWifiRePassword.setSelection(ipcWifiRePassword.getText().length());
        } else {

            ipcWifiPasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            ipcWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ipcWifiPassword.setSelection(ipcWifiPassword.getText().length());
            ipcWifiRePassword.setSelection(ipcWifiRePassword.getText().length());
        }
    }


    @OnClick(R.id.ipc_wifi_repassword_icon)
    public void toShowConfirmPassword() {
        if (ipcWifiRePassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {

            ipcWifiRepasswordIcon.setImageResource(R.drawable.btn_userpage_show);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {

            ipcWifiRepasswordIcon.setImageResource(R.drawable.btn_userpage_notshow);
            ipcWifiRePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }


}
