/*
 * Settings screen for the ready-to-arm switch of the current device. Once onFinishAnim runs it
 * requests the switch status, and applyStatus turns the answer into one of three states that
 * decide whether the hint, the buy link or the switch is shown. setReadyToArm sends a change
 * request tagged with a fresh message id, and the device's answer comes back as a
 * DeviceResultEvent; only an event with that id updates the switch and closes the loading view.
 * Views are bound and the EventBus registered in onCreateView, and both are undone in
 * onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.ReadyToArmSwitchStatusEntry;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.Logger;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ReadyToArmSettingFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.btn_is_ready_to_arm)
    IOSSwitch btnIsReadyToArm;
    @BindView(R.id.btn_buy)
    LocalCustomButton btnBuy;
    @BindView(R.id.ready_to_arm_no_door_sensor_hint)
    LocalTextView readyToArmNoDoorSensorHint;
    @BindView(R.id.ready_to_arm_hint)
    LocalTextView readyToArmHint;
    @BindView(R.id.img_buy)
    ImageView imgBuy;
    private Call<StringResponseEntry> switchCall;
    /**
     * Id of the last change request; events carrying any other id are ignored, and while it is
     * still null no event matches.
     */
    private String messageId;
    /**
     * Buy link taken from a status with a count of zero; while it is null or empty, toBuy does
     * nothing.
     */
    private String url = null;
    private Call<ReadyToArmSwitchStatusEntry> statusCall;

    public static ReadyToArmSettingFragment newInstance() {
        ReadyToArmSettingFragment fragment = new ReadyToArmSettingFragment();
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no event is delivered after the views
        // are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

        if (statusCall != null) {
            // Stops a status request still in flight once the views it would update are gone.
            statusCall.cancel();
        }

    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The status is fetched here and not in onCreateView, and each call starts a new request
        // that replaces statusCall.
        loadReadyToArmStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ready_to_arm_setting_layout, container, false);
        // A loading view goes up before binding; in this file only dismissLoading and
        // onEventMainThread close it.
        showBlueTimeOutLoadinFramgment();
        unbinder = ButterKnife.bind(this, v);
        initData();
        // Registered after binding and initData, so an event handled on the main thread finds the
        // views in place.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void initData() {
        super.initData();

        // The listener receives this fragment so it can reach its package-level methods, such as
        // setReadyToArm.
        btnIsReadyToArm.setOnSwitchStateChangeListener(new ReadyToArmSwitchListener(this));
        // default none
        readyToArmNoDoorSensorHint.setVisibility(View.VISIBLE);
        btnBuy.setVisibility(View.INVISIBLE);
        imgBuy.setVisibility(View.INVISIBLE);
        btnIsReadyToArm.setVisibility(View.INVISIBLE);

        commonBarTitle.setLocalText(getResources().getString(R.string.ready_to_arm));
        readyToArmNoDoorSensorHint.setLocalText(getResources().getString(R.string.rta_setting_no_door_hint));
        readyToArmHint.setLocalText(getResources().getString(R.string.rta_setting_hint));
        btnBuy.setLocalText(getResources().getString(R.string.rta_setting_btn_buy));


    }

    /**
     * 0 means a count of zero and no buy link, 1 a count of zero with a buy link, and 2 a count
     * above zero; any other value is drawn the same way as 0.
     */
    int state = 0;

    /**
     * Reads only state and touches the views directly, so it has to run on the main thread after
     * binding.
     */
    final void updateVisibility() {
        switch (state) {
            case 0:
                readyToArmNoDoorSensorHint.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.INVISIBLE);
                imgBuy.setVisibility(View.INVISIBLE);
                btnIsReadyToArm.setVisibility(View.INVISIBLE);

                break;
            case 1:
                readyToArmNoDoorSensorHint.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
                imgBuy.setVisibility(View.VISIBLE);
                btnIsReadyToArm.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // GONE frees the hint's layout space, whereas the INVISIBLE views elsewhere still
                // take up theirs.
                readyToArmNoDoorSensorHint.setVisibility(View.GONE);
                btnBuy.setVisibility(View.INVISIBLE);
                imgBuy.setVisibility(View.INVISIBLE);
                btnIsReadyToArm.setVisibility(View.VISIBLE);
                break;
            default:
                readyToArmNoDoorSensorHint.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.INVISIBLE);
                imgBuy.setVisibility(View.INVISIBLE);
                btnIsReadyToArm.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();

    }


    /**
     * For example, count 3 gives state 2 with the switch set to isEnable; count 0 with a null or
     * "" url gives state 0; count 0 with a url gives state 1 and keeps the url for toBuy. A url
     * kept by an earlier call is not cleared when a later answer leads to state 0 or 2.
     */
    final void applyStatus(ReadyToArmSwitchStatusEntry entry) {

        if (entry.getResult().getCount() > 0) {
            state = 2;

            btnIsReadyToArm.setOn(entry.getResult().isEnable());

        } else {

            if (entry.getResult().getUrl() == null || entry.getResult().getUrl().equals("")) {
                state = 0;
            } else {
                state = 1;
                url = entry.getResult().getUrl();
            }

        }
        updateVisibility();

    }

    private void loadReadyToArmStatus() {
        // The answer goes to ReadyToArmStatusCallback, which is given this fragment.
        statusCall = ApiClient.getApi().getReadyToArmSwitchStatus(UserManager.getInstance().getCurrentDeviceId());
        statusCall.enqueue(new ReadyToArmStatusCallback(this));
    }


    final void setReadyToArm(boolean isReady) {
        // A fresh message id for each request means that a late answer to an earlier request no
        // longer matches in onEventMainThread and is dropped.
        showBlueTimeOutLoadinFramgment();
        messageId = MessageUtils.getMessageId();
        // Sends the user id, the device token, the message id and the state being asked for.
        switchCall = ApiClient.getApi().ChangeReadyToArmSwitchCall(UserManager.getInstance().getUser().getResult().getUid(),
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                messageId,
                isReady);
        switchCall.enqueue(new ReadyToArmSwitchCallback(this));
    }

    @OnClick(R.id.btn_buy)
    public void toBuy() {
        // When no buy link has been received, no browser is opened.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(uri);
            startActivity(it);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {


        if (event.getMessageId().equals(messageId)) {
            if ("SET_READYTOARM".equals(event.getCmdType())) {
                // Status 0 means the device did not carry out the change, so the loading view
                // closes and the switch stays as it was. Otherwise the switch follows the event's
                // result, which parseBoolean reads as on only for "true", in any letter case.
                if (event.getStatus() == 0) {

                    Logger.d("ReadyToArmSettingFragment", "设置ready to arm开关失败:主机执行失败");
                    dismissLoading();

                } else {
                    btnIsReadyToArm.setOn(Boolean.parseBoolean(event.getReslut()));
                    closeLoadingFragment();
                }
            }
        }
    }

    /**
     * Gives other classes in this package a way to close the loading view.
     */
    final void dismissLoading(){
        closeLoadingFragment();
    }
}
