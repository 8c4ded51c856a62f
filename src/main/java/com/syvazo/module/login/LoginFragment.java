/*
 * Drives the account-name login screen. onCreateView inflates the layout, binds the views through
 * ButterKnife and calls initData, which sets localized texts, creates the LoginPresenter and
 * refills the fields from CacheStore when a remembered uid exists. A sign-in tap disables the
 * button, checks both fields and passes name and password to the presenter, which reports back
 * through the RequestView callbacks at the bottom. Those callbacks re-enable the button, save or
 * clear the remembered credentials and, when the account has devices, move to the home screen.
 * PhoneLoginFragment uses the same cache keys, so the two screens share the remembered password.
 */
package com.syvazo.module.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.module.BaseFragment;
import com.syvazo.net.result.Result2;
import com.syvazo.util.CacheStore;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.syvazo.model.LoginResponse;
import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class LoginFragment extends BaseFragment implements RequestView<LoginResponse> {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @BindView(R.id.login_name)
    EditText loginName;
    @BindView(R.id.login_pass)
    NumberEditText loginPass;
    @BindView(R.id.login_pass_icon)
    ImageView loginPassIcon;
    @BindView(R.id.common_bar_back)
    LocalTextView commonBarBack;
    @BindView(R.id.login_sign_in)
    LocalCustomButton loginSignIn;
    @BindView(R.id.login_forgot_pass)
    LocalTextView loginForgotPass;
    @BindView(R.id.phone_login)
    LocalCustomButton phoneLogin;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_pass_layout)
    RelativeLayout loginPassLayout;
    @BindView(R.id.login_or_text)
    LocalTextView loginOrText;
    @BindView(R.id.common_background)
    RelativeLayout commonBackground;
    @BindView(R.id.login_remember)
    CheckBox loginRemember;


    /**
     * Returned by ButterKnife.bind in onCreateView. Calling unbind in onDestroyView nulls every
     * bound view field, so nothing may touch those fields afterwards.
     */
    private Unbinder unbinder;
    /**
     * Created in initData with this fragment as its RequestView, so the presenter's results arrive
     * in showProgress, showError and onRequestSuccess.
     */
    private LoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        View view = inflater.inflate(R.layout.login_layout, group,
                false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs only after bind because it dereferences every bound view; swapping these
        // two lines would hit null fields.
        initData();
        return view;
    }

    @Override
    public void initData() {

        loginName.addTextChangedListener(new LoginNameWatcher(this));
        loginPass.addTextChangedListener(new LoginPassWatcher(this));


        commonBarBack.setLocalText(getResources().getString(R.string.Back));
        loginSignIn.setLocalText(getResources().getString(R.string.login_sign_in));
        loginOrText.setLocalText(getResources().getString(R.string.login_or));
        // The button starts disabled. Within this class, only toLogin, showError and
        // onRequestSuccess change it afterwards.
        loginSignIn.setEnabled(false);
        loginForgotPass.setLocalText(getResources().getString(R.string.change_password_forgot));
        loginPass.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.login_pass_hint)));
        loginName.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.login_name_hint)));
        phoneLogin.setLocalText(getResources().getString(R.string.phone_login));
        loginRemember.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.remember_password)));
        // Starts in masked mode with the matching icon; toChangePassShow compares against exactly
        // this type combination to decide which way to switch.
        loginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginPassIcon.setImageResource(R.drawable.btn_userpage_notshow);
        loginPresenter = new LoginPresenter(this);
        // Restoring depends only on the uid key: the checkbox is ticked and both fields are
        // filled, with the password read through SGet to pair with the SPut used when it was
        // saved.
        if (CacheStore.Exists("remember_uid")) {
            loginRemember.setChecked(true);
            loginName.setText(CacheStore.Str("remember_uid"));
            loginPass.setText(CacheStore.SGet("remember_password"));
        }

    }

    @OnClick(R.id.login_sign_in)
    public void toLogin() {
        // Disabling first blocks repeated taps while a request runs. The button comes back on here
        // for invalid input, or later in showError or onRequestSuccess.
        loginSignIn.setEnabled(false);
        if (!isInputValid()) {

            loginSignIn.setEnabled(true);
            return;
        }
        loginPresenter.toLogin(loginName.getText().toString(), loginPass.getText().toString());
    }

    /**
     * Only emptiness is checked, so a single space in either field passes and is sent as typed.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(loginName.getText().toString()) || TextUtils.isEmpty(loginPass.getText().toString()))
            return false;
        return true;
    }

    @OnClick(R.id.login_forgot_pass)
    public void toForgetPass() {
        getDelegateActivity().addCommonFragment(ForgetPasswordFragment.newInstance());
    }

    @OnClick(R.id.login_pass_icon)
    public void toChangePassShow() {
        // Any type other than the exact masked combination counts as visible, so the else branch
        // masks it again.
        if (loginPass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            loginPassIcon.setImageResource(R.drawable.btn_userpage_show);
            loginPass.setInputType(InputType.TYPE_CLASS_TEXT);
            // After the type change the cursor is placed at the end of the current text, for
            // example at index 6 for a six-character password.
            loginPass.setSelection(loginPass.getText().length());
        } else {
            loginPassIcon.setImageResource(R.drawable.btn_userpage_notshow);
            loginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPass.setSelection(loginPass.getText().length());
        }
    }

    @OnClick({R.id.common_bar_back})
    public void close() {
        removeSelf();
    }


    @OnClick(R.id.phone_login)
    public void toPhoneLogin() {
        // Opens the phone-number login and removes this screen, so the two login screens replace
        // each other instead of stacking; PhoneLoginFragment.toOtherLogin does the reverse.
        getMainActivity().addCommonFragment(PhoneLoginFragment.newInstance());
        close();
    }

    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled and the presenter is released before unbinder.unbind
        // nulls the view fields, because the callbacks below read those fields.
        loginPresenter.toCacelAllRequset();
        loginPresenter.unBind();
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        showLoadingFragment(0, getResources().getString(R.string.loging_hint));
    }

    @Override
    public void hideProgress() {
        closeLoadingFragment();
    }

    @Override
    public void showError(Result2 error) {
        // The error argument is not read: every failure closes the loading view, shows the same
        // toast and re-enables sign-in.
        closeLoadingFragment();
        showErrorToast();
        loginSignIn.setEnabled(true);
    }

    @Override
    public void onRequestSuccess(LoginResponse data) {
        // The alias is set from the response uid first, whichever branch follows.
        UserManager.getInstance().setAlias(data.getResult().getUid());

        // Remembered data is written or cleared before the device check, so it is kept even when
        // the account has no devices. Unticking also drops the phone and zone keys that
        // PhoneLoginFragment uses.
        if (loginRemember.isChecked()) {
            CacheStore.Put("remember_uid", loginName.getText().toString());
            CacheStore.SPut("remember_password", loginPass.getText().toString());
        } else {
            CacheStore.Delete("remember_uid");
            CacheStore.Delete("remember_password");
            CacheStore.Delete("remember_phone");
            CacheStore.Delete("remember_phone_zone");
            CacheStore.Delete("remember_password");
        }

        // A null or empty device list only closes the loading view and this fragment. With at
        // least one device, all common fragments are removed, current_device is set to 0, a
        // UserDeviceListChangeEvent is posted, user data is reloaded and smoothToHome is called.
        if (data.getResult().getDevice() != null && data.getResult().getDevice().size() > 0) {

            getDelegateActivity().removeAllCommonFragment();
            showLoadingFragment(0, getResources().getString(R.string.loging_hint));
            CacheStore.Put("current_device", 0);
            EventBus.getDefault().post(new UserDeviceListChangeEvent());
            UserManager.getInstance().getAllData();
            getMainActivity().smoothToHome();
        } else {
            closeLoadingFragment();
            removeSelf();
        }
        // Runs on both branches, undoing the disable from toLogin.
        loginSignIn.setEnabled(true);
    }
}
