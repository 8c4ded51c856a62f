/*
 * Shows and edits the push, SMS and call notification options of one contact and saves them to the
 * server. newInstance stores the ContactItem in the arguments under "data". initData, called from
 * onCreateView after binding, reads it back, copies its three flags into pushEnabled, smsEnabled
 * and callEnabled, and sets up the switches and labels. Each switch gets a listener built with
 * this fragment. toSave sends the three flag fields with the current device id and the contact
 * uid, and hands the response to ContactsPushSaveCallback.
 */
package com.syvazo.module.settting.ui;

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
import com.syvazo.model.ContactItem;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.callback.ContactListCallback;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.user.UserManager;

public class ContactsPushSettingFragment extends BaseFragment {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.contact_push_noti)
    LocalTextView contactPushNoti;
    @BindView(R.id.contact_push_noti_switch)
    IOSSwitch contactPushNotiSwitch;
    @BindView(R.id.contact_push_sms)
    LocalTextView contactPushSms;
    @BindView(R.id.contact_push_sms_switch)
    IOSSwitch contactPushSmsSwitch;
    @BindView(R.id.contact_push_phone)
    LocalTextView contactPushPhone;
    @BindView(R.id.contact_push_phone_switch)
    IOSSwitch contactPushPhoneSwitch;
    @BindView(R.id.contact_push_hint)
    LocalTextView contactPushHint;
    /**
     * Flag values sent by toSave; within this class they are set only in initData, from the
     * ContactItem.
     */
    boolean pushEnabled;
    boolean smsEnabled;
    boolean callEnabled;
    ContactItem contactItem;
    ContactListCallback callBack;
    private Unbinder unbinder;

    /**
     * Create the fragment through this factory, because initData reads the item from the "data"
     * argument.
     */
    public static ContactsPushSettingFragment newInstance(ContactItem contactItem) {
        ContactsPushSettingFragment contactsPushSettingFragment = new ContactsPushSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", contactItem);
        contactsPushSettingFragment.setArguments(bundle);
        return contactsPushSettingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.contact_push_setting_layout, container,
                false);
        unbinder = ButterKnife.bind(this,
                view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.contact_push_title));
        contactPushNoti.setLocalText(getResources().getString(R.string.contact_push_noti));
        contactPushSms.setLocalText(getResources().getString(R.string.contact_push_sms));
        contactPushPhone.setLocalText(getResources().getString(R.string.contact_push_phone));
        contactPushHint.setLocalText(getResources().getString(R.string.contact_push_hint));

        // The flags are copied here so that toSave can send them even if no switch is touched.
        contactItem = (ContactItem) getArguments().getSerializable("data");
        pushEnabled = contactItem.isPush();
        smsEnabled = contactItem.isSms();
        callEnabled = contactItem.isCall();

        // Without a phone number, the SMS and call rows are dimmed to half opacity; the next block
        // disables them and shows the hint.
        if (TextUtils.isEmpty(contactItem.getPhone())) {
            disablePhoneOptions();
            disableSmsOptions();
        }

        if (TextUtils.isEmpty(contactItem.getPhone())) {
            contactPushHint.setVisibility(View.VISIBLE);
            contactPushSms.setEnabled(false);
            contactPushPhone.setEnabled(false);
            contactPushSmsSwitch.setEnabled(false);
            contactPushPhoneSwitch.setEnabled(false);
        } else {
            contactPushHint.setVisibility(View.INVISIBLE);
            contactPushSms.setEnabled(true);
            contactPushPhone.setEnabled(true);
            contactPushSmsSwitch.setEnabled(true);
            contactPushPhoneSwitch.setEnabled(true);
        }

        // Initial states come from the item and are set before any listener is attached, so these
        // calls run with no listener registered.
        contactPushSmsSwitch.setOn(contactItem.isSms());
        contactPushPhoneSwitch.setOn(contactItem.isCall());
        contactPushNotiSwitch.setOn(contactItem.isPush());

        contactPushNotiSwitch.setOnSwitchStateChangeListener(new ContactsPushSwitchListener(this));
        contactPushPhoneSwitch.setOnSwitchStateChangeListener(new CallSwitchListener(this));
        contactPushSmsSwitch.setOnSwitchStateChangeListener(new SmsSwitchListener(this));
    }

    private void disableSmsOptions() {
        contactPushSms.setAlpha(0.5f);
        contactPushSmsSwitch.setAlpha(0.5f);
        contactPushSmsSwitch.setEnabled(false);
    }

    private void disablePhoneOptions() {
        contactPushPhone.setAlpha(0.5f);
        contactPushPhoneSwitch.setAlpha(0.5f);
        contactPushSmsSwitch.setEnabled(false);
    }

    @OnClick(R.id.common_bar_left)
    public void toSave() {
        // Shows a loading view, then queues the request; its result is handled by
        // ContactsPushSaveCallback, which receives this fragment.
        showTimeOutLoadinFramgment();
        // The flags are passed in the order call, SMS, push, which differs from the order in which
        // the fields are declared.
        ApiClient.getApi()
                .getContactsPushTypeCall(UserManager.getInstance()
                                .getCurrentDeviceId(), contactItem.getUid(),
                        callEnabled,
                        smsEnabled,
                        pushEnabled).enqueue(new ContactsPushSaveCallback(
                this));
    }

    public ContactListCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(ContactListCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Leaves without saving, so changes not sent by toSave are dropped.
     */
    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // callBack is dropped with the view, so the fragment no longer holds the caller's
        // listener.
        callBack = null;
    }
}
