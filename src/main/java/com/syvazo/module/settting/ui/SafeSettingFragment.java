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

import com.syvazo.api.ApiClient;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.user.UserManager;

/**
 * Safety settings of the current host: emergency contacts, the contact id (CID), the SOS settings
 * and the SOS push text.
 */
public class SafeSettingFragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.safe_setting_contacts)
    LocalTextView safeSettingContacts;
    @BindView(R.id.safe_setting_contact_id)
    LocalTextView safeSettingContactId;
    @BindView(R.id.safe_setting_contact_id_btn)
    ImageView safeSettingContactIdBtn;
    @BindView(R.id.safe_setting_sos_setting)
    LocalTextView safeSettingSosSetting;
    @BindView(R.id.safe_setting_sos_setting_btn)
    ImageView safeSettingSosSettingBtn;
    @BindView(R.id.safe_setting_sos_message)
    LocalTextView safeSettingSosMessage;
    private Unbinder unbinder;

    public static SafeSettingFragment newInstance() {
        return new SafeSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.safe_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.device_management_safe_label));
        safeSettingContacts.setLocalText(getResources().getString(R.string.device_managent_contacts));
        safeSettingContactId.setLocalText("Contact ID");
        safeSettingSosSetting.setLocalText(getResources().getString(R.string.advanced_setting_sos_setting));
        safeSettingSosMessage.setLocalText(getResources().getString(R.string.device_managent_sos_message));
        safeSettingSosMessage.setOnClickListener(new SafeSettingSosClickListener(this));
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick(R.id.safe_setting_contacts)
    public void toChooseContacts() {
        getDelegateActivity().addCommonFragment(ContactsListFragment.newInstance());
    }

    @OnClick({R.id.safe_setting_contact_id, R.id.safe_setting_contact_id_btn})
    public void toContactId() {
        getDelegateActivity().addCommonFragment(ContactIdFragment.newInstance());
    }

    @OnClick({R.id.safe_setting_sos_setting, R.id.safe_setting_sos_setting_btn})
    public void toSOSSetting() {
        getDelegateActivity().addCommonFragment(SosSettingFragment.newInstance());
    }

    /**
     * Loads the host's push text; SafeSettingMessageCallback opens ChangeMessageFragment with it.
     */
    public void toSosMessage(boolean isFromSettings) {
        showLoadingFragment(1);
        ApiClient.getApi().getDeviceTextCall(UserManager.getInstance().getCurrentDeviceId())
                .enqueue(new SafeSettingMessageCallback(this, isFromSettings));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
