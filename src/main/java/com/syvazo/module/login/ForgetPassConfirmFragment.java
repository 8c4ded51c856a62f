/*
 * Second step of a password reset: it shows where the verification message went, runs a 30-second
 * resend countdown on the resend label, and takes the code and a new password typed twice.
 * onCreateView binds the views and then calls initData, which reads the newInstance arguments,
 * fills the texts, starts the countdown and wires a combineLatest stream over both password fields
 * through PasswordMatchFunc into SubmitEnabledAction. The resend icon restarts the same animator
 * and requests a new message for uid. onDestroyView cancels the animator. toSubmit sends uid, the
 * key joined to the typed code, and the new password, and ResetPasswordCallback receives the
 * reply.
 */
package com.syvazo.module.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class ForgetPassConfirmFragment extends BaseFragment {


    @BindView(R.id.common_bar_back)
    LocalTextView commonBarBack;
    @BindView(R.id.forget_password_confirm_description)
    LocalTextView forgetPasswordConfirmDescription;
    @BindView(R.id.forget_password_confirm_msg)
    EditText forgetPasswordConfirmMsg;
    @BindView(R.id.forget_password_get_message_again)
    TextView forgetPasswordGetMessageAgain;
    @BindView(R.id.forget_password_get_message_again_icon)
    ImageView forgetPasswordGetMessageAgainIcon;
    @BindView(R.id.forget_new_password)
    EditText forgetNewPassword;
    @BindView(R.id.forget_password_new_icon)
    ImageView forgetPasswordNewIcon;
    @BindView(R.id.forget_confirm_password)
    EditText forgetConfirmPassword;
    @BindView(R.id.forget_password_confirm_icon)
    ImageView forgetPasswordConfirmIcon;
    @BindView(R.id.forget_password_submit)
    LocalCustomButton forgetPasswordSubmit;
    private Unbinder unbinder;
    /**
     * Identifier from the previous screen, sent with both the resend request and the reset
     * request.
     */
    private String uid;
    /**
     * Key from newInstance, which toSubmit puts in front of the typed code.
     */
    String key;
    /**
     * Default value that initData replaces from the arguments before it is shown.
     */
    String phone = "******1234";

    /**
     * Stores the three values as fragment arguments, which Android keeps when it re-creates the
     * fragment, and initData reads them back under the same keys.
     */
    public static ForgetPassConfirmFragment newInstance(String uid, String key, String phone) {
        ForgetPassConfirmFragment forgetPassConfirmFragment = new ForgetPassConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("key", key);
        bundle.putString("phone", phone);
        forgetPassConfirmFragment.setArguments(bundle);
        return forgetPassConfirmFragment;
    }

    /**
     * Built once per view in initData and started there, started again on each resend tap, and
     * cancelled in onDestroyView.
     */
    private AnimationBuilder countdownAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.forget_pass_confirm_layout, container, false);
        // Binding has to come before initData, because initData writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        // getArguments() is non-null only when the fragment was made through newInstance.
        uid = getArguments().getString("uid");
        phone = getArguments().getString("phone");
        key = getArguments().getString("key");

        commonBarBack.setLocalText(getResources().getString(R.string.Back));
        forgetPasswordSubmit.setLocalText(getResources().getString(R.string.forget_password_submit));
        forgetPasswordConfirmDescription.setText(new StringBuilder().append(StringResUtils.getLocalizedString(getResources().getString(R.string.send_verification_key))).append(phone).toString());
        // The label starts as 30 followed by the localized suffix, matching the length of the
        // countdown.
        forgetPasswordGetMessageAgain.setText(new StringBuilder().append(30).append(StringResUtils.getLocalizedString("秒")).toString());
        forgetPasswordConfirmMsg.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_message_hint)));
        forgetNewPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.forget_new_password_hint)));
        forgetConfirmPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.forget_confirm_password_hint)));
        // Both fields start masked, and toChangePassShow compares against exactly this flag
        // combination to decide which way to toggle.
        forgetNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        forgetConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        forgetPasswordNewIcon.setImageResource(R.drawable.btn_userpage_notshow);
        forgetPasswordConfirmIcon.setImageResource(R.drawable.btn_userpage_notshow);


        // one step per second of the 30-second resend countdown
        float num[] = new float[30];
        // Fills num with 1.0 to 30.0, so num[0] = 1 and num[29] = 30, and these are the values
        // custom() hands to CountdownUpdater.
        for (int i = 1; i <= 30; i++) {
            num[i - 1] = i;
        }

        // Over 30 * 1000 ms with a linear interpolator the 30 values are spread evenly, and both
        // the start and stop callbacks get this fragment.
        countdownAnimator = ViewAnimator
                .animate(forgetPasswordGetMessageAgain)
                .duration(30 * 1000)
                .interpolator(new LinearInterpolator())
                .custom(new CountdownUpdater(this), num)
                .onStart(new ResendStartCallback(this))
                .onStop(new ResendStopCallback(this));

        countdownAnimator.start();

        Observable<CharSequence> newObs = RxTextView.textChanges(forgetNewPassword);
        Observable<CharSequence> confirmObs = RxTextView.textChanges(forgetConfirmPassword);

        // textChanges emits the current text on subscribe, so combineLatest delivers a first pair
        // at once, holding the two initial texts, and a new pair after every edit to either field.
        Observable.combineLatest(newObs, confirmObs, new PasswordMatchFunc(this))
                .subscribe(new SubmitEnabledAction(this));
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @OnClick(R.id.forget_password_new_icon)
    public void toChangePassShow() {
        // Both fields follow the state of the new-password field: if it is masked both are
        // unmasked, otherwise both are masked.
        if (forgetNewPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            forgetPasswordNewIcon.setImageResource(R.drawable.btn_userpage_show);
            forgetNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            forgetConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // Changing the input type moves the cursor, so it is put back at the end of each text.
            forgetNewPassword.setSelection(forgetNewPassword.getText().length());
            forgetConfirmPassword.setSelection(forgetConfirmPassword.getText().length());
        } else {
            forgetPasswordNewIcon.setImageResource(R.drawable.btn_userpage_notshow);
            forgetNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            forgetConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            forgetNewPassword.setSelection(forgetNewPassword.getText().length());
            forgetConfirmPassword.setSelection(forgetConfirmPassword.getText().length());
        }
    }

    @OnClick(R.id.forget_password_get_message_again_icon)
    public void toGetMessage() {
        // Restarting the animator resets the countdown before the new message request is queued,
        // and ForgetPasswordCallback gets the result.
        countdownAnimator.start();
        ApiClient.getApi().getForgetPWDMessageCall(uid).enqueue(new ForgetPasswordCallback(this));

    }

    @OnClick(R.id.forget_password_confirm_icon)
    public void toChangeConfirmPassShow() {
        // Toggles only the confirm field, based on its own current input type.
        if (forgetConfirmPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            forgetPasswordConfirmIcon.setImageResource(R.drawable.btn_userpage_show);
            forgetConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            forgetConfirmPassword.setSelection(forgetConfirmPassword.getText().length());
        } else {
            forgetPasswordConfirmIcon.setImageResource(R.drawable.btn_userpage_notshow);
            forgetConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            forgetConfirmPassword.setSelection(forgetConfirmPassword.getText().length());
        }
    }

    @OnClick(R.id.forget_password_submit)
    public void toSubmit() {
        // If any of the three fields is empty, the submit ends silently with no message.
        if (TextUtils.isEmpty(forgetPasswordConfirmMsg.getText()) || TextUtils.isEmpty(forgetNewPassword.getText()) || TextUtils.isEmpty(forgetConfirmPassword.getText())) {
            return;
        }

        // Compares the full strings, so "abc" and "abc " differ and a trailing space leads to the
        // mismatch toast.
        if (!forgetNewPassword.getText().toString().equals(forgetConfirmPassword.getText().toString())) {
            showToast(StringResUtils.getLocalizedString(getResources().getString(R.string.password_not_match)));
            return;
        }
      // The loading overlay appears only after both checks pass.
      showLoadingFragment(0);
        // The second argument is the key followed directly by the code, so key "K1" and code
        // "4821" send "K14821".
        ApiClient.getApi().getComfirmForgetPWDCall(uid, key + forgetPasswordConfirmMsg.getText().toString(), forgetNewPassword.getText().toString()).enqueue(new ResetPasswordCallback(this));
    }

    /**
     * Builds an alert with the forget_password_error_code text and an OK label, and attaches
     * SubmitClickListener as its cancel handler.
     */
    final void showErrorCodeDialog() {
        CustomAlertDialog customAlertDialog = CustomAlertDialog.createBuilder(getDelegateActivity()).setContent(getResources().getString(R.string.forget_password_error_code)).setOk(getResources().getString(R.string.ok)).preBuilder();
        customAlertDialog.setCancel(new SubmitClickListener(this));
        customAlertDialog.show();
    }

    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbind so the countdown stops while the bound views still exist.
        countdownAnimator.cancel();
        unbinder.unbind();
    }


}
