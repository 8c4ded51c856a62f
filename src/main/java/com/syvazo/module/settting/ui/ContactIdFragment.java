package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host's contact id (CID) reporting: the account code, the alarm receiving centre's phone
 * with its calling code, and an on/off switch. The values are loaded on open; a save is a
 * SET_CONTACTID host command whose result arrives as a DeviceResultEvent.
 */
public class ContactIdFragment extends BaseFragment implements ChoosePhoneZoneFragment.IChoosePhoneZoneCallBack {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.contact_id_label)
    LocalTextView contactIdLabel;
    @BindView(R.id.contact_id_code)
    EditText contactId;
    @BindView(R.id.contact_id_phone_zone)
    TextView phoneZone;
    @BindView(R.id.contact_id_phone)
    EditText phoneText;
    @BindView(R.id.contact_id_enable)
    LocalTextView contactIdEnable;
    @BindView(R.id.contact_id_switch)
    IOSSwitch contactidSwitch;
    @BindView(R.id.contact_id_save)
    LocalCustomButton contactIdSave;
    private Unbinder unbinder;
    private String messageId;

    public static ContactIdFragment newInstance() {
        return new ContactIdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.contact_id_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText("Contact ID");
        contactIdLabel.setLocalText("Contact ID");
        contactIdEnable.setLocalText("Enable");
        contactIdSave.setLocalText(getResources().getString(R.string.sos_message_dialog_save));
        // Account codes are hex-like; whatever is typed is shown upper-case.
        contactId.setFilters(new InputFilter[]{new UpperCaseInputFilter(this)});
        phoneZone.setOnTouchListener(new ContactIdPhoneZoneTouchListener(this));
        showTimeOutLoadinFramgmentWithErrorAlert();
        ApiClient.getApi().getContactIdCall(UserManager.getInstance().getCurrentDeviceId())
                .enqueue(new ContactIdLoadCallback(this));
    }

    public void toChoosePhoneZone() {
        ChoosePhoneZoneFragment fragment = ChoosePhoneZoneFragment.newInstance(phoneZone.getText().toString());
        fragment.setCallBack(this);
        getDelegateActivity().addCommonFragment(fragment);
    }

    @Override
    public void onResult(String zone, String name) {
        phoneZone.setText(zone);
    }

    @OnClick(R.id.contact_id_save)
    public void toSave() {
        showTimeOutLoadinFramgmentWithErrorAlert();
        messageId = MessageUtils.getMessageId();
        ApiClient.getApi().getUpdateContactIdCall(UserManager.getInstance().getUser().getResult().getUid(),
                messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                contactidSwitch.isOn(), contactId.getText().toString(),
                phoneZone.getText().toString().split(" ")[0], phoneText.getText().toString())
                .enqueue(new ContactIdNoopCallback(this));
    }

    /**
     * Only the reply to this screen's own save is handled; a success closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        if (messageId != null && messageId.equals(event.getMessageId())) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            if (event.getStatus() == 1) {
                showSuccess();
                removeSelf();
            } else {
                showErrorToast();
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
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
