/*
 * A change-password screen with old, new and confirm fields, each with an icon that shows or hides
 * its text. The latest text of the new and confirm fields is combined through
 * PasswordMatchFunction and PasswordMatchAction while the user types. Saving checks, in order,
 * that the fields are not both empty, that they match, that the new password is at least 6
 * characters and that the old password equals the stored one. Only then is the change request
 * sent, with ChangePasswordCallback handling the reply. The pending call is kept so onDestroyView
 * can cancel it.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.InputType;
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
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;
import com.syvazo.util.PreferenceStore;
import com.syvazo.util.StringResUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import retrofit2.Call;
import rx.Observable;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;

    @BindView(R.id.change_password_forgot)
    LocalTextView changePasswordForgot;

    @BindView(R.id.change_password_save)
    LocalCustomButton changePasswordSave;

    @BindView(R.id.change_password_old_input)
    NumberEditText changePasswordOldInput;
    @BindView(R.id.change_password_old_input_icon)
    ImageView changePasswordOldInputIcon;

    @BindView(R.id.change_password_new_input)
    NumberEditText changePasswordNewInput;
    @BindView(R.id.change_password_new_input_icon)
    ImageView changePasswordNewInputIcon;

    @BindView(R.id.change_password_confirm_input)
    NumberEditText changePasswordConfirmInput;
    @BindView(R.id.change_password_confirm_input_icon)
    ImageView changePasswordConfirmInputIcon;
    private Unbinder unbinder;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.change_password_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();
        // The masked type is the password variation combined with the text class. The toggle
        // handlers compare against this exact combined value, so any change here has to match
        // them.
        changePasswordOldInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        changePasswordNewInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        changePasswordConfirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.change_password_title));
        changePasswordSave.setLocalText(getResources().getString(R.string.change_password_save));
        changePasswordForgot.setLocalText(getResources().getString(R.string.change_password_forgot));

        changePasswordOldInput.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_password_old_hint)));
        changePasswordNewInput.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_password_new_hint)));
        changePasswordConfirmInput.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_password_confirm_hint)));

        Observable<CharSequence> newPasswordStream = RxTextView.textChanges(changePasswordNewInput);
        Observable<CharSequence> confimPasswordStream = RxTextView.textChanges(changePasswordConfirmInput);

        // combineLatest emits only after both fields have emitted, then on every later change to
        // either one, passing the latest text of both.
        Observable.combineLatest(newPasswordStream, confimPasswordStream, new PasswordMatchFunction(this)).subscribe(new PasswordMatchAction(this));
    }

    @OnClick(R.id.change_password_old_input_icon)
    public void toShowOldPassword() {
        // Unlike the other two icons, the old-password icon toggles all three fields at once. Only
        // the old field's icon image changes, though.
        if (changePasswordOldInput.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                ) {
            changePasswordOldInputIcon.setImageResource(R.drawable.btn_userpage_show);
            changePasswordOldInput.setInputType(InputType.TYPE_CLASS_TEXT);
            changePasswordNewInput.setInputType(InputType.TYPE_CLASS_TEXT);
            changePasswordConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT);

            // Puts each cursor back at the end of the existing text after the type change.
            changePasswordOldInput.setSelection(changePasswordOldInput.getText().length());
            changePasswordNewInput.setSelection(changePasswordNewInput.getText().length());
            changePasswordConfirmInput.setSelection(changePasswordConfirmInput.getText().length());
        } else {
            changePasswordOldInputIcon.setImageResource(R.drawable.btn_userpage_notshow);
            changePasswordOldInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            changePasswordNewInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            changePasswordConfirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            changePasswordOldInput.setSelection(changePasswordOldInput.getText().length());
            changePasswordNewInput.setSelection(changePasswordNewInput.getText().length());
            changePasswordConfirmInput.setSelection(changePasswordConfirmInput.getText().length());
        }
    }

    @OnClick(R.id.change_password_new_input_icon)
    public void toShowNewPassword() {
        // Any input type other than the masked value counts as shown, so the next tap masks the
        // field again.
        if (changePasswordNewInput.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                ) {
            changePasswordNewInputIcon.setImageResource(R.drawable.btn_userpage_show);
            changePasswordNewInput.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            changePasswordNewInputIcon.setImageResource(R.drawable.btn_userpage_notshow);
            changePasswordNewInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnClick(R.id.change_password_confirm_input_icon)
    public void toShowConfirmPassword() {
        if (changePasswordConfirmInput.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                ) {
            changePasswordConfirmInputIcon.setImageResource(R.drawable.btn_userpage_show);
            changePasswordConfirmInput.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            changePasswordConfirmInputIcon.setImageResource(R.drawable.btn_userpage_notshow);
            changePasswordConfirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @OnClick(R.id.change_password_save)
    public void toSave() {
        // Returns silently only when both fields are empty. If just one of them is empty, the
        // fields do not match and a mismatch toast is shown.
        if (TextUtils.isEmpty(changePasswordNewInput.getText()) && TextUtils.isEmpty(changePasswordConfirmInput.getText())) {
            return;
        }
        if (doPasswordsMatch()) {
            // Example: "12345" has length 5, so the too-short toast is shown and nothing is sent.
            if (changePasswordNewInput.getText().toString().length() >= 6) {
                if (isOldPasswordCorrect()) {
                    showLoadingFragment(0, getResources().getString(R.string.loading));
                    // The save button is disabled while the request is pending, so another tap
                    // cannot start a second call.
                    changePasswordSave.setEnabled(false);
                    changePasswordCall = ApiClient.getApi().changePasswordCall(changePasswordOldInput.getText().toString(), changePasswordNewInput.getText().toString());
                    changePasswordCall.enqueue(new ChangePasswordCallback(this));
                } else {
                    showErrorToast();
                }
            } else {
                showToast(getResources().getString(R.string.password_last_than_six));
            }
        } else {
            showToast(StringResUtils.getLocalizedString(getResources().getString(R.string.password_not_match)));
        }
    }

    private boolean doPasswordsMatch() {
        return changePasswordNewInput.getText().toString().equals(changePasswordConfirmInput.getText().toString());
    }

    // compares the old password input with the locally stored one
    private boolean isOldPasswordCorrect() {
        // The stored value is the receiver of equals, and the old input is compared exactly, case
        // included.
        return PreferenceStore.SGet("user_password").equals(changePasswordOldInput.getText().toString());
    }

    /**
     * Stays null until a request is sent; onDestroyView checks for null before cancelling.
     */
    private Call<StringResponseEntry> changePasswordCall;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (changePasswordCall != null) {
            // Cancelling stops the callback from running for a request that was still pending when
            // the view was destroyed.
            changePasswordCall.cancel();
        }
        unbinder.unbind();
    }

    /**
     * A tap on the Auth_layout area calls the inherited toCloseInput.
     */
    @OnClick(R.id.Auth_layout)
    public void closeInput() {
        toCloseInput();
    }
}
