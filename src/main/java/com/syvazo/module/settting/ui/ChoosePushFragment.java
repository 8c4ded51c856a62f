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

import com.syvazo.model.ContactItem;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

/**
 * Picks which kinds of host messages (system, information, SOS) reach one member by one channel:
 * type 1 is the app push, type 2 the phone call, type 3 the SMS. The switches write straight into
 * the member object the caller passed in; the caller sends it when it saves.
 */
public class ChoosePushFragment extends BaseFragment {

    public static final int TYPE_PUSH = 1;
    public static final int TYPE_CALL = 2;
    public static final int TYPE_SMS = 3;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.choose_push_sys)
    LocalTextView choosePushSys;
    @BindView(R.id.choose_push_sys_switch)
    IOSSwitch choosePushSysSwitch;
    @BindView(R.id.choose_push_info)
    LocalTextView choosePushInfo;
    @BindView(R.id.choose_push_info_switch)
    IOSSwitch choosePushInfoSwitch;
    @BindView(R.id.choose_push_sos)
    LocalTextView choosePushSos;
    @BindView(R.id.choose_push_sos_switch)
    IOSSwitch choosePushSosSwitch;
    private Unbinder unbinder;

    /**
     * The member being edited; the same object the caller holds, not a copy.
     */
    ContactItem pushSetting;
    private int type;

    public static ChoosePushFragment newInstance(ContactItem member, int type) {
        ChoosePushFragment fragment = new ChoosePushFragment();
        fragment.pushSetting = member;
        fragment.type = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.choose_push_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        choosePushSys.setLocalText(getResources().getString(R.string.contact_push_call_sys));
        choosePushInfo.setLocalText(getResources().getString(R.string.contact_push_call_info));
        choosePushSos.setLocalText(getResources().getString(R.string.contact_push_call_sos));
        // The switches take the member's flags before their listeners are attached.
        if (type == TYPE_CALL) {
            commonBarTitle.setLocalText(getResources().getString(R.string.contact_push_phone));
            choosePushSysSwitch.setOn(pushSetting.isCall_sys());
            choosePushInfoSwitch.setOn(pushSetting.isCall_info());
            choosePushSosSwitch.setOn(pushSetting.isCall_sos());
            choosePushSysSwitch.setOnSwitchStateChangeListener(new ChoosePushCallSysSwitchListener(this));
            choosePushInfoSwitch.setOnSwitchStateChangeListener(new ChoosePushCallInfoSwitchListener(this));
            choosePushSosSwitch.setOnSwitchStateChangeListener(new ChoosePushCallSosSwitchListener(this));
        } else if (type == TYPE_SMS) {
            commonBarTitle.setLocalText(getResources().getString(R.string.contact_push_sms));
            choosePushSysSwitch.setOn(pushSetting.isSms_sys());
            choosePushInfoSwitch.setOn(pushSetting.isSms_info());
            choosePushSosSwitch.setOn(pushSetting.isSms_sos());
            choosePushSysSwitch.setOnSwitchStateChangeListener(new ChoosePushSmsSysSwitchListener(this));
            choosePushInfoSwitch.setOnSwitchStateChangeListener(new ChoosePushSmsInfoSwitchListener(this));
            choosePushSosSwitch.setOnSwitchStateChangeListener(new ChoosePushSmsSosSwitchListener(this));
        } else {
            commonBarTitle.setLocalText(getResources().getString(R.string.contact_push_noti));
            choosePushSysSwitch.setOn(pushSetting.isPush_sys());
            choosePushInfoSwitch.setOn(pushSetting.isPush_info());
            choosePushSosSwitch.setOn(pushSetting.isPush_sos());
            choosePushSysSwitch.setOnSwitchStateChangeListener(new ChoosePushPushSysSwitchListener(this));
            choosePushInfoSwitch.setOnSwitchStateChangeListener(new ChoosePushPushInfoSwitchListener(this));
            choosePushSosSwitch.setOnSwitchStateChangeListener(new ChoosePushPushSosSwitchListener(this));
        }
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
