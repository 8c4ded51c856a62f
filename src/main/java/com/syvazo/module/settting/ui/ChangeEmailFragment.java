/*
 * Shows an email screen that either displays the account's existing email for unbinding or accepts
 * a new address to bind. onCreateView inflates the layout, binds the annotated views through
 * ButterKnife and then runs initData, which chooses the mode from the current user's stored mail.
 * Each button starts one request, keeps it in emailCall and hands the result to a callback object
 * that receives this fragment. onDestroyView cancels that request and releases the view bindings,
 * after which the view fields are null.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.user.UserManager;

import retrofit2.Call;

public class ChangeEmailFragment extends BaseFragment {

    public static float dimAlpha = 0.5f;
    @BindView(R.id.common_bar_title)
    LocalTextView   commonBarTitle;
    @BindView(R.id.change_email)
    EditText        changeEmail;
    @BindView(R.id.change_email_description)
    LocalTextView   changeEmailDescription;
    @BindView(R.id.change_email_send)
    LocalCustomButton changeEmailSend;
    @BindView(R.id.change_email_unbind)
    LocalCustomButton changeEmailUnbind;

    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to clear the view fields.
     */
    private Unbinder unbinder;


    /**
     * Only the most recent request is kept; starting another replaces the reference, so
     * onDestroyView cancels only that one.
     */
    private Call<StringResponseEntry> emailCall;


    public static ChangeEmailFragment newInstance() {

        return new ChangeEmailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View      view = inflater.inflate(R.layout.change_email_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData has to run after binding because it writes to the bound views.
        initData();

        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.change_email_layout));
        changeEmailDescription.setLocalText(getResources().getString(R.string.change_email_description));
        changeEmailUnbind.setLocalText(getResources().getString(R.string.change_email_unbind));
        // A non-empty stored mail locks the field to that address and shows only the unbind
        // button. An empty or null mail leaves the field editable and shows only the send button.
        if(!TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getMail())){
            changeEmail.setText(UserManager.getInstance().getUser().getResult().getMail());
            changeEmail.setEnabled(false);
            changeEmailSend.setVisibility(View.GONE);
            changeEmailUnbind.setVisibility(View.VISIBLE);
        }else{
            changeEmailSend.setVisibility(View.VISIBLE);
            changeEmailUnbind.setVisibility(View.GONE);
        }
        changeEmailSend.setLocalText(getResources().getString(R.string.change_email_send));
        changeEmailSend.setBackground(getResources().getDrawable(R.drawable.alpha_input_rectangle));
        // Send starts disabled in both modes. The watcher registered next receives every edit of
        // the email field and holds a reference to this fragment.
        changeEmailSend.setEnabled(false);
        changeEmail.addTextChangedListener(new EmailInputWatcher(this));
    }

    @OnClick(R.id.change_email_unbind)
    public void toUnbind() {
        // Empty input returns early, so neither a loading indicator nor a request starts.
        if (TextUtils.isEmpty(changeEmail.getText())) {
            return;
        }
        // The loading indicator appears before the request is queued, and the callback is given
        // this fragment.
        showTimeOutLoadinFramgmentWithErrorAlert();
        emailCall = ApiClient.getApi().unbindEmailCall();
        emailCall.enqueue(new UnbindEmailCallback(ChangeEmailFragment.this));

    }

    @OnClick(R.id.change_email_send)
    public void toSend() {
        if (TextUtils.isEmpty(changeEmail.getText())) {
            return;
        }
        showTimeOutLoadinFramgmentWithErrorAlert();
        // The address is sent as typed, with no format check in this method.
        emailCall = ApiClient.getApi().bindEmailCall(changeEmail.getText().toString());
        emailCall.enqueue(new SendEmailCallback(ChangeEmailFragment.this));

    }

    @OnClick(R.id.common_bar_back)
    public void close(){
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @OnClick(R.id.common_background)
    public void closeInput(){
        toCloseInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // emailCall is null if neither button ever started a request; cancel() stops the latest
        // in-flight call.
        if (emailCall != null) {
            emailCall.cancel();
        }
        // Clears the bound view fields. A second onDestroyView without a fresh bind would throw
        // from the binding's unbind.
        unbinder.unbind();
    }
}
