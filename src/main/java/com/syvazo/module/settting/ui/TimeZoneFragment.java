/*
 * Lets the user choose the current device's time zone from a list and saves the choice through the
 * API. initData binds an empty list to the adapter and requests the device's time zone settings.
 * Picking a row records that zone in the adapter and enables the save button. Saving sends a
 * request tagged with a fresh message id, and the outcome arrives as a DeviceResultEvent on
 * EventBus. The fragment registers for events in onCreateView and unregisters in onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.TimePhoneZoneAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeZoneFragment extends BaseFragment {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.choose_phone_zone_listview)
    ListView choosePhoneZoneListview;
    TimePhoneZoneAdapter zoneAdapter;
    private Unbinder unbinder;
    private String messageId;
    ArrayList<String> timeZones;
    /**
     * Chosen by the caller; it shows or hides the back button and sets the result of
     * onBackPressed.
     */
    boolean canClose = false;

    /**
     * initData reads the "isCanClose" argument, so the fragment should be built here so that its
     * arguments are set.
     */
    public static TimeZoneFragment newInstance(boolean canClose) {
        Bundle args = new Bundle();
        TimeZoneFragment fragment = new TimeZoneFragment();
        args.putBoolean("isCanClose", canClose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.time_zone_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.timezone_setting_title));
        timeZones = new ArrayList<String>();
        zoneAdapter = new TimePhoneZoneAdapter(getActivity(), timeZones);
        choosePhoneZoneListview.setAdapter(zoneAdapter);
        canClose = getArguments().getBoolean("isCanClose");
        if (canClose) {
            commonBarBack.setVisibility(View.VISIBLE);
        } else {
            commonBarBack.setVisibility(View.GONE);
        }
        // Save stays dimmed and disabled until toResult runs for a tapped row.
        commonBarRight.setAlpha(0.5f);
        commonBarRight.setEnabled(false);
        // Loading overlay covers the fetch; the request's callback gets a reference to this
        // fragment.
        showTimeOutLoadinFramgmentWithErrorAlert();
        ApiClient.getApi().getTimeZoneSettingCall(UserManager.getInstance().getCurrentDeviceId()).enqueue(new TimeZoneFetchCallback(this));
    }

    @OnItemClick(R.id.choose_phone_zone_listview)
    public void toResult(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter keeps the selected zone string, not its position; tapping row 2 stores
        // timeZones.get(2), which toSave later sends.
        zoneAdapter.setIndex(timeZones.get(i));
        zoneAdapter.notifyDataSetChanged();
        commonBarRight.setAlpha(1f);
        commonBarRight.setEnabled(true);
    }


    @Override
    public boolean onBackPressed() {
        // Inverts canClose, so it returns true only when closing is not allowed.
        return !canClose;
    }


    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @OnClick(R.id.common_bar_right)
    public void toSave() {
        showTimeOutLoadinFramgmentWithErrorAlert();
        // A new id for every save, so results from earlier saves or other commands are not taken
        // for this one.
        messageId = MessageUtils.getMessageId();
        ApiClient.getApi().getSetTimeZoneCall(UserManager.getInstance().getUser().getResult().getUid()
                , UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), messageId, zoneAdapter.getIndex())
                .enqueue(new TimeZoneCallback(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Events with any other message id are ignored and leave the overlay up.
        if (event.getMessageId().equals(messageId)) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            // Only a SET_DEVICE_TIMEZONE result with status 1 counts as success; otherwise the
            // overlay closes and the fragment stays open.
            if ("SET_DEVICE_TIMEZONE".equals(event.getCmdType()) && event.getStatus() == 1) {
                // Updates the cached device data so it matches the saved zone before closing.
                UserManager.getInstance().getMultiDataEntry().getResult().setTimezone(zoneAdapter.getIndex());
                close();
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here stops later events from reaching released views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
