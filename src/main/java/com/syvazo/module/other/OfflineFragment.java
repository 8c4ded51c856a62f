/*
 * Shows the screen for an offline device, with three ways out: retry the connection, pick another
 * device, or log out. Creating the view binds the widgets, fills in their texts, registers on
 * EventBus and posts CloseAllDeviceEvent. Destroying it cancels any countdown, unbinds and
 * unregisters. When built with the update flag, it runs a 20-second animation: its start and stop
 * listeners disable and re-enable the retry button, and OfflineCountdownTextUpdater rewrites the
 * button's label. Device-online and data-loaded events also close the screen.
 */
package com.syvazo.module.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;
import com.syvazo.model.CloseAllDeviceEvent;
import com.syvazo.model.DeviceOnlineEvent;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.MyDeviceFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.Logger;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineFragment extends BaseFragment {

    @BindView(R.id.offline_title)
    LocalTextView offlineTitle;
    @BindView(R.id.offline_retry)
    LocalCustomButton offlineRetry;
    @BindView(R.id.offline_choose_other_device)
    LocalCustomButton offlineChooseOtherDevice;
    @BindView(R.id.offline_logout)
    LocalCustomButton offlineLogout;

    Unbinder unbinder;
    @BindView(R.id.offline_icon)
    ImageView offlineIcon;
    @BindView(R.id.offline_content)
    LocalTextView offlineContent;


    /**
     * Argument key for the update flag; newInstance(boolean) writes it and initData reads it.
     */
    public static String ARG_IS_UPDATE = "isupdate";
    private boolean isUpdate = false;

    /**
     * Set only in update mode, so it stays null otherwise; onDestroyView checks for that.
     */
    private AnimationBuilder countdownAnimator;


    public static OfflineFragment newInstance() {
        return new OfflineFragment();
    }

    public static OfflineFragment newInstance(boolean isUpdate) {
        Bundle arg = new Bundle();
        arg.putBoolean(ARG_IS_UPDATE, isUpdate);
        OfflineFragment fragment = new OfflineFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.offline_layout, container, false);

        // Binding must come before initData, which sets text on the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        initData();

        // Registered here and unregistered in onDestroyView, so the subscriptions last exactly as
        // long as the view.
        EventBus.getDefault().register(this);

        EventBus.getDefault().post(new CloseAllDeviceEvent());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbind sets offlineRetry to null, because the countdown's start and
        // stop listeners use that field.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        getMainActivity().showSOSLayout(false);

        offlineTitle.setLocalText(UserManager.getInstance().getCurrentDeviceName());
        offlineRetry.setLocalText(getResources().getString(R.string.offline_retry));
        offlineChooseOtherDevice.setLocalText(getResources().getString(R.string.offline_choose_other));
        offlineLogout.setLocalText(getResources().getString(R.string.user_zone_logout));
        offlineContent.setLocalText(getResources().getString(R.string.offline_hint));

        // The no-argument newInstance sets no arguments, so isUpdate stays false and neither the
        // countdown nor the update hint appears.
        if (getArguments() != null) {
            isUpdate = getArguments().getBoolean(ARG_IS_UPDATE);
            if (isUpdate) {
                // 20-second countdown on the retry button, which stays disabled until it ends
                float[] f = new float[20];

                // Fills the values 1 to 20 that custom() receives together with the updater; the
                // updater maps them to seconds left, so the label runs from 19 down to 0 over
                // 20000 ms.
                for (int i = 0; i < 20; i++) {
                    f[i] = i + 1;
                }
                countdownAnimator = ViewAnimator.animate(offlineRetry)
                        .duration(20000L).interpolator(new LinearInterpolator()).custom(new OfflineCountdownTextUpdater(this), f).onStart(new OfflineRetryStartListener(this)).onStop(new OfflineRetryStopListener(this));
                countdownAnimator.start();
                offlineContent.setLocalText(getResources().getString(R.string.update_hint));
                offlineIcon.setImageResource(R.drawable.img_firmware_upgrade);
            }
        }

    }


    @OnClick(R.id.offline_retry)
    public void toReConnect() {
        Logger.logPoint("toReConnect ");

        // Asks the activity to reconnect the WebSocket and shows a timed loading screen, and only
        // then removes this fragment.
        getMainActivity().reConnectWebSocket();
        showTimeOutLoadinFramgment();
        removeSelf();
    }

    @OnClick(R.id.offline_logout)
    public void toLogout() {
        // The request is queued asynchronously. OfflineLogoutCallback clears the session on any
        // server reply, while a network failure leaves this screen as it is.
        ApiClient.getApi().logout().enqueue(new OfflineLogoutCallback(this));

    }

    @OnClick(R.id.offline_choose_other_device)
    public void toChooseOtherDevice() {
        getDelegateActivity().addCommonFragment(MyDeviceFragment.newInstance());
    }


    /**
     * A device coming online is handled like a tap on retry; it is delivered on the main thread
     * because toReConnect changes the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceOnlineEvent event) {
        toReConnect();
    }


    /**
     * No thread mode is given, so EventBus calls this on the posting thread. A failed data load
     * only closes the loading screen; a successful one removes this screen.
     */
    @Subscribe
    public void onEvent(GetAllDataEvent event) {
        if (!event.isSuccess()) {
            closeLoadingFragment();
        } else {
            removeSelf();
        }
    }
}
