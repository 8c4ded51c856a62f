/*
 * Shows the SOS settings screen of the current device and sends its changes. onCreateView inflates
 * the layout, binds the views, sets the localized texts and subscribes to EventBus. onFinishAnim
 * then loads the stored SOS message, and onDestroyView undoes all three. Password and message
 * edits run through chains of dialogs whose OK listeners receive this fragment and call back into
 * it. toChangeSosEnable sends a request tagged with a fresh message id, and results carrying that
 * id arrive in onEventMainThread, which commits pendingMessage into sosMessage on success.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.SosMessageEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class SosSettingFragment extends BaseFragment {

    @BindView(R.id.sos_setting_description)
    LocalTextView sosSettingDescription;
    @BindView(R.id.sos_setting_description_switch)
    IOSSwitch sosSettingDescriptionSwitch;
    @BindView(R.id.sos_setting_password)
    RelativeLayout sosSettingPassword;
    @BindView(R.id.sos_setting_sos_message)
    RelativeLayout sosSettingSosMessage;
    @BindView(R.id.sos_setting_password_title)
    LocalTextView sosSettingPasswordTitle;
    @BindView(R.id.sos_setting_sos_message_title)
    LocalTextView sosSettingSosMessageTitle;
    @BindView(R.id.sos_setting_notification_title)
    LocalTextView sosSettingNotificationTitle;
    @BindView(R.id.sos_setting_password_description)
    LocalTextView sosSettingPasswordDescription;
    @BindView(R.id.sos_setting_sos_message_description)
    LocalTextView sosSettingSosMessageDescription;
    private Unbinder unbinder;

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    /**
     * Kept so onDestroyView can cancel the load when the view goes away; null until onFinishAnim
     * runs.
     */
    private Call<SosMessageEntry> sosMessageCall;
    /**
     * Set to true when the first-time enable flow starts in toFirstOpenSos; nothing in this class
     * resets it.
     */
    boolean firstOpen;
    /**
     * Last confirmed SOS message, used to prefill the message dialogs; it is overwritten with
     * pendingMessage only when the device reports success.
     */
    String sosMessage;
    /**
     * Id of the most recent enable request; device results carrying any other id are ignored.
     */
    String messageId;
    /**
     * Message waiting for device confirmation, copied into sosMessage when a matching result has
     * status 1.
     */
    String pendingMessage;
    boolean sosEnablePending;

    public static SosSettingFragment newInstance() {
        return new SosSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.sos_setting_fragment, container, false);
        // Binding must come before initData, which writes to the bound text views and would
        // otherwise hit null fields.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        // Registered after the views are bound, so an event delivered right away finds them in
        // place; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @OnClick(R.id.sos_setting_password)
    public void toSetPassword() {
        PasswordInputDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Next)).setCancel(getResources().getString(R.string.Cancel)).setContent(getResources().getString(R.string.set_sos_password_title)).setAutoDismiss(false).setOKListener(new SosPasswordEnterListener(this)).preBuilder().show();
    }

    @OnClick(R.id.sos_setting_sos_message)
    public void toSetMessage() {
        // Seeds the dialog with sosMessage, which is still null if the load started in
        // onFinishAnim has not yet stored a value.
        SosMessageDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.sos_message_dialog_save)).setCancel(getResources().getString(R.string.Cancel)).setInitMessage(sosMessage).setAutoDismiss(false).setMaxLength(99999).setOKListener(new SosMessageSaveListener(this)).preBuilder().show();
    }

    /**
     * Shows the same confirm-password dialog as showConfirmPasswordDialog; the two differ only in
     * the listener that receives firstPassword.
     */
    final void showRePasswordDialog(final String firstPassword) {
        PasswordInputDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Confirm)).setCancel(getResources().getString(R.string.Cancel)).setContent(getResources().getString(R.string.re_password_dialog_title)).setAutoDismiss(false).setOKListener(new SosFirstPasswordConfirmListener(this, firstPassword)).preBuilder().show();
    }

    public void toFirstSetMessage(final String password) {
        SosMessageDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.sos_message_dialog_save)).setCancel(getResources().getString(R.string.Cancel)).setAutoDismiss(false).setInitMessage(sosMessage).setMaxLength(99999).setOKListener(new SosFirstSetListener(this, password)).preBuilder().show();
    }

    /**
     * Starts the first-time enable flow. It marks firstOpen, then asks for a new password through
     * SosPasswordVerifyListener rather than the SosPasswordEnterListener used by toSetPassword.
     */
    public void toFirstOpenSos() {
        firstOpen = true;
        PasswordInputDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Next)).setCancel(getResources().getString(R.string.Cancel)).setContent(getResources().getString(R.string.set_sos_password_title)).setAutoDismiss(false).setOKListener(new SosPasswordVerifyListener(this)).preBuilder().show();
    }

    /**
     * Plain case-sensitive String.equals, so first must not be null. For example, "1234" against
     * "1234" gives true and "1234" against "1243" gives false.
     */
    final boolean matches(String first, String second) {
        return first.equals(second);
    }

    final void showConfirmPasswordDialog(final String firstPassword) {
        PasswordInputDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.Confirm)).setCancel(getResources().getString(R.string.Cancel)).setContent(getResources().getString(R.string.re_password_dialog_title)).setAutoDismiss(false).setOKListener(new SosChangePasswordListener(this, firstPassword)).preBuilder().show();
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The device id is read when the enter animation finishes, so the load targets whichever
        // device is current at that moment.
        sosMessageCall = ApiClient.getApi().getSosMessageCall(UserManager.getInstance().getCurrentDeviceId());
        sosMessageCall.enqueue(new SosSettingLoadCallback(this));
    }

    public void toChangeSosEnable(final boolean sos) {
        // The loading overlay stays up until onEventMainThread sees the matching result, and it is
        // closed there whatever the status.
        showTimeOutLoadinFramgment();
        // A fresh id per request means a late result for an earlier request no longer matches
        // messageId.
        messageId = MessageUtils.getMessageId();
        // Reads the uid and device token through UserManager, so both the user and the multi-data
        // entry must already be loaded.
        ApiClient.getApi().getChangeSosEnable(UserManager.getInstance().getUser().getResult().getUid(), messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), sos).enqueue(new SosEnableResponseCallback(this));
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.advanced_setting_sos_setting));
        sosSettingDescription.setLocalText(getResources().getString(R.string.sos_setting_description));
        sosSettingPasswordTitle.setLocalText(getResources().getString(R.string.sos_setting_password_title));
        sosSettingPasswordDescription.setLocalText(getResources().getString(R.string.sos_setting_password_content));
        sosSettingSosMessageTitle.setLocalText(getResources().getString(R.string.sos_setting_sos_message_title));
        sosSettingSosMessageDescription.setLocalText(getResources().getString(R.string.sos_setting_sos_message_content));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbind, so no event reaches the handler after the row views it
        // changes have been set to null.
        EventBus.getDefault().unregister(this);
        // sosMessageCall is null if the view is destroyed before onFinishAnim has run.
        if (sosMessageCall != null) {
            sosMessageCall.cancel();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DeviceResultEvent deviceResultEvent) {
        // equals(null) is false, so events are dropped until toChangeSosEnable has set messageId.
        if (deviceResultEvent.getMessageId().equals(messageId)) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            // A status of 1 counts as success; any other status leaves the stored message and row
            // visibility unchanged.
            if ("SET_INTIMIDATIONALARM_DATA_ON".equals(deviceResultEvent.getCmdType())) {
                if (deviceResultEvent.getStatus() == 1) {
                    sosEnablePending = false;
                    sosMessage = pendingMessage;
                    // The password and message rows are made visible only once the device confirms
                    // that SOS is on.
                    sosSettingPassword.setVisibility(View.VISIBLE);
                    sosSettingSosMessage.setVisibility(View.VISIBLE);
                }
            } else if ("SET_INTIMIDATIONALARM_PUSH_TXT".equals(deviceResultEvent.getCmdType())) {
                if (deviceResultEvent.getStatus() == 1) {
                    sosMessage = pendingMessage;
                }
            } else if ("SET_INTIMIDATIONALARM_ENABLE".equals(deviceResultEvent.getCmdType())) {

            } else if ("SET_INTIMIDATIONALARM_PASSWORD".equals(deviceResultEvent.getCmdType())) {

            }
        }
    }
}
