/*
 * Runs a device reset from settings: Reset opens an ActionSheet with two choices, and picking one
 * stores retainPlugins and swaps the hint and buttons for a password grid and a Confirm control.
 * Confirm with a password of at least four characters opens a confirmation dialog whose OK
 * listener is ResetPasswordOkListener. requestReset then shows a loading view, arms a 20-second
 * timer and sends the reset request with the password and the flag. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.jungly.gridpasswordview.GridPasswordView;

public class ResetPasswordFragment extends BaseFragment implements ActionSheetListener{


    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.reset_password_hint)
    LocalTextView resetPasswordHint;
    @BindView(R.id.reset_password_reset)
    LocalCustomButton resetPasswordReset;
    @BindView(R.id.reset_password_cancel)
    LocalCustomButton resetPasswordCancel;
    @BindView(R.id.reset_password_input_layout)
    RelativeLayout resetPasswordInputLayout;
    @BindView(R.id.reset_password_confirm)
    LocalTextView resetPasswordConfirm;
    @BindView(R.id.reset_password_title)
    LocalTextView resetPasswordTitle;
    @BindView(R.id.reset_password_input)
    GridPasswordView resetPasswordInput;

    private Unbinder unbinder;


    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.reset_password_layout, container, false);
        // Binding has to come before initData, which writes text into the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.advanced_setting_reset));
        resetPasswordTitle.setLocalText(getResources().getString(R.string.password_dialog_title));
        resetPasswordReset.setLocalText(getResources().getString(R.string.Reset));
        resetPasswordCancel.setLocalText(getResources().getString(R.string.Cancel));
        resetPasswordConfirm.setLocalText(getResources().getString(R.string.Confirm));
        resetPasswordHint.setLocalText(getResources().getString(R.string.reset_password_hint));
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
    }

    @OnClick(R.id.reset_password_reset)
    public void toSave() {
        // The sheet goes through the host activity's support fragment manager with this fragment
        // as listener, so the user's choice arrives in onOtherButtonClick.
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(),
                getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.reset_device_all)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.reset_device_content)))
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * Stays false if requestReset runs before any choice, and otherwise keeps the most recent
     * choice.
     */
    private boolean retainPlugins=false;

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 1 sets retainPlugins and every other index clears it. requestReset reads the choice
        // later.
        if (index==1){
            retainPlugins=true;
        }else {
            retainPlugins=false;
        }
        // The hint and both buttons are hidden and the input area is shown; nothing in this
        // fragment makes the Reset button visible again.
        resetPasswordHint.setVisibility(View.GONE);
        resetPasswordCancel.setVisibility(View.GONE);
        resetPasswordReset.setVisibility(View.GONE);
        resetPasswordInput.requestFocus();
        toOpenInput();
        resetPasswordConfirm.setVisibility(View.VISIBLE);
        resetPasswordInputLayout.setVisibility(View.VISIBLE);


    }

    @OnClick(R.id.reset_password_confirm)
    public void toConfirm(){
        // TextUtils.isEmpty covers null, so length is read only for a non-empty password: "123" is
        // ignored without feedback and "1234" opens the dialog.
        if (!TextUtils.isEmpty(resetPasswordInput.getPassWord()) && resetPasswordInput.getPassWord().length() >= 4) {
            CustomAlertDialog.createBuilder(getDelegateActivity())
                    .setOKListener(new ResetPasswordOkListener(this))
                    .setAutoDissmiss(true)
                    .setContent(getResources().getString(R.string.reset_device_content_hint))
                    .setOk(getResources().getString(R.string.reset_device_content_confirm))
                    .setCancel(getResources().getString(R.string.Cancel)).preBuilder().show();
        }
    }

    /**
     * Static, so one value is shared by all instances and outlives this fragment; each
     * requestReset replaces it with a new id from MessageUtils.
     */
    public static String messageId;

    final void requestReset(String password) {
        showLoadingFragment(0, "");
        // The error runnable is posted on every call, with a 20000 ms delay, to a Handler on the
        // calling thread's Looper; nothing in this method removes it when the response arrives
        // first.
        new Handler().postDelayed(new ResetPasswordErrorRunnable(this), 20000);
        messageId = MessageUtils.getMessageId();
        // uid and devicetoken are read from UserManager at call time; the call is asynchronous and
        // its result goes to ResetPasswordResponseCallback.
        ApiClient.getApi().getResetDeviceCall(UserManager.getInstance().getUser().getResult().getUid()
                , UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), messageId, password, retainPlugins)
                .enqueue(new ResetPasswordResponseCallback(this));
    }

    @OnClick({R.id.common_bar_back, R.id.reset_password_cancel})
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
