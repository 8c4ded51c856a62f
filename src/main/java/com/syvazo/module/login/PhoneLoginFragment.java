/*
 * Drives the phone-number login screen and is built like LoginFragment. onCreateView binds views
 * and calls initData, which wires the zone chooser and form watchers, sets localized texts, and
 * refills zone, phone and password from CacheStore when a remembered phone exists. The zone field
 * is filled through ChoosePhoneZoneFragment, which reports back through onResult. toLogin joins
 * the first word of that field with the phone number and sends it with the password to
 * LoginPresenter. Results return through the RequestView callbacks, which re-enable sign-in and,
 * when the account has devices, save or clear remembered credentials and move to the home screen.
 */
package com.syvazo.module.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.syvazo.module.settting.ui.ChoosePhoneZoneFragment;
import com.syvazo.module.settting.ui.ChoosePhoneZoneFragment.IChoosePhoneZoneCallBack;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class PhoneLoginFragment extends BaseFragment implements RequestView<LoginResponse>, IChoosePhoneZoneCallBack {

    public static PhoneLoginFragment newInstance() {
        return new PhoneLoginFragment();
    }

    @BindView(R.id.change_phone_zone_icon)
    ImageView changePhoneZoneIcon;
    @BindView(R.id.change_phone_zone)
    EditText changePhoneZone;
    @BindView(R.id.change_phone)
    EditText changePhone;
    @BindView(R.id.change_phone_icon)
    ImageView changePhoneIcon;
    @BindView(R.id.other_login)
    LocalCustomButton otherLogin;
    @BindView(R.id.phone_zone_login_phone)
    RelativeLayout phoneZoneLoginPhone;
    @BindView(R.id.login_pass_icon)
    ImageView loginPassIcon;
    @BindView(R.id.common_bar_back)
    LocalTextView commonBarBack;
    @BindView(R.id.login_sign_in)
    LocalCustomButton loginSignIn;
    @BindView(R.id.login_forgot_pass)
    LocalTextView loginForgotPass;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_pass)
    NumberEditText loginPass;
    @BindView(R.id.login_pass_layout)
    RelativeLayout loginPassLayout;
    @BindView(R.id.login_or_text)
    LocalTextView loginOrText;
    @BindView(R.id.common_background)
    RelativeLayout commonBackground;
    @BindView(R.id.change_phone_choose_zone)
    RelativeLayout changePhoneChooseZone;
    @BindView(R.id.change_phone_zone_line)
    View changePhoneZoneLine;
    @BindView(R.id.change_phone_zone_next)
    ImageView changePhoneZoneNext;
    @BindView(R.id.change_phone_line)
    View changePhoneLine;
    @BindView(R.id.login_remember)
    CheckBox loginRemember;

    private Unbinder unbinder;
    private LoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);
        View view = inflater.inflate(R.layout.phone_login_layout, group,
                false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        // Touching the zone field opens the zone chooser instead of the keyboard
        changePhoneZone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on the finger-up action, and only when the current user record has an
                // empty phone, the same condition toChoosePhoneZone checks again. Returning false
                // leaves the touch unconsumed, so the EditText still processes it.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone()))
                    toChoosePhoneZone();
                return false;
            }
        });
        // Each of the three fields gets its own LoginFormWatcher, each given this fragment.
        changePhoneZone.addTextChangedListener(new LoginFormWatcher(this));
        changePhone.addTextChangedListener(new LoginFormWatcher(this));
        loginPass.addTextChangedListener(new LoginFormWatcher(this));

        commonBarBack.setLocalText(getResources().getString(R.string.Back));
        loginSignIn.setLocalText(getResources().getString(R.string.login_sign_in));
        loginOrText.setLocalText(getResources().getString(R.string.login_or));
        // Sign-in starts disabled. Within this class, only toLogin, showError and onRequestSuccess
        // change it afterwards.
        loginSignIn.setEnabled(false);
        loginForgotPass.setLocalText(getResources().getString(R.string.change_password_forgot));
        loginPass.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.login_pass_hint)));

        changePhone.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_hint)));
        changePhoneZone.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_zone_hint)));
        otherLogin.setLocalText(getResources().getString(R.string.other_login));
        loginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginPassIcon.setImageResource(R.drawable.btn_userpage_notshow);
        loginRemember.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.remember_password)));
        loginPresenter = new LoginPresenter(this);
        // Restoring depends on remember_phone alone, while zone and password come from their own
        // keys. The password comes from the remember_password entry that LoginFragment also
        // writes, so whichever screen saved last supplies it.
        if (CacheStore.Exists("remember_phone")) {
            loginRemember.setChecked(true);
            changePhone.setText(CacheStore.Str("remember_phone"));
            changePhoneZone.setText(CacheStore.Str("remember_phone_zone"));
            loginPass.setText(CacheStore.SGet("remember_password"));
        }
    }

    @OnClick({R.id.common_bar_back})
    public void close() {
        removeSelf();
    }

    @OnClick(R.id.other_login)
    public void toOtherLogin() {
        // Mirror of LoginFragment.toPhoneLogin: adds the account-name screen and removes this one.
        getMainActivity().addCommonFragment(LoginFragment.newInstance());
        close();
    }

    @OnClick(R.id.login_sign_in)
    public void toLogin() {
        // Disabled before validation to block repeat taps. It is re-enabled here on invalid input,
        // or when a result arrives.
        loginSignIn.setEnabled(false);
        if (!isInputValid()) {

            loginSignIn.setEnabled(true);
            return;
        }
        // The zone field holds "code name"; only the code is sent with the number
        loginPresenter.toLogin(changePhoneZone.getText().toString().split(" ")[0] + " " + changePhone.getText().toString(), loginPass.getText().toString());
    }

    /**
     * Requires zone, phone and password to be non-empty and checks nothing else, so the zone text
     * need not contain a space.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(changePhoneZone.getText().toString()) || TextUtils.isEmpty(changePhone.getText().toString()) || TextUtils.isEmpty(loginPass.getText().toString()))
            return false;
        return true;
    }

    @OnClick(R.id.login_forgot_pass)
    public void toForgetPass() {
        getDelegateActivity().addCommonFragment(ForgetPasswordFragment.newInstance());
    }

    @OnClick(R.id.login_pass_icon)
    public void toChangePassShow() {
        // An exact match on the masked type decides the direction; any other type counts as
        // visible and is masked by the else branch.
        if (loginPass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            loginPassIcon.setImageResource(R.drawable.btn_userpage_show);
            loginPass.setInputType(InputType.TYPE_CLASS_TEXT);
            // After the type change the cursor is placed at the end of the text, for example at
            // index 8 for an eight-character password.
            loginPass.setSelection(loginPass.getText().length());
        } else {
            loginPassIcon.setImageResource(R.drawable.btn_userpage_notshow);
            loginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginPass.setSelection(loginPass.getText().length());
        }
    }

    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled and the presenter is released before unbind nulls the view
        // fields, because the callbacks below read them.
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
        // The error is not inspected: every failure closes the loading view, shows the same toast
        // and re-enables sign-in.
        closeLoadingFragment();
        showErrorToast();
        loginSignIn.setEnabled(true);
    }

    @OnClick(R.id.change_phone_choose_zone)
    public void toChoosePhoneZone() {
        // The chooser opens only when the current user's stored phone is empty, seeded with the
        // zone text now in the field. This fragment is registered as the callback, so the pick
        // arrives in onResult.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
            ChoosePhoneZoneFragment fragment = ChoosePhoneZoneFragment.newInstance(changePhoneZone.getText().toString());
            fragment.setCallBack(this);
            getDelegateActivity().addCommonFragment(fragment);
        }
    }

    @Override
    public void onRequestSuccess(LoginResponse data) {
        UserManager.getInstance().setAlias(data.getResult().getUid());

        // Unlike LoginFragment, remembered data is saved or cleared only inside this branch. With
        // a null or empty device list the cache is left unchanged, and only the loading view and
        // this fragment are closed.
        if (data.getResult().getDevice() != null && data.getResult().getDevice().size() > 0) {
            getDelegateActivity().removeAllCommonFragment();
            showLoadingFragment(0, getResources().getString(R.string.loging_hint));
            CacheStore.Put("current_device", 0);
            EventBus.getDefault().post(new UserDeviceListChangeEvent());
            UserManager.getInstance().getAllData();

            // Saving writes the phone, the zone text as displayed and the password. Unticking also
            // removes remember_uid, which clears LoginFragment's remembered account.
            if (loginRemember.isChecked()) {
                CacheStore.Put("remember_phone", changePhone.getText().toString());
                CacheStore.Put("remember_phone_zone", changePhoneZone.getText().toString());
                CacheStore.SPut("remember_password", loginPass.getText().toString());
            } else {
                CacheStore.Delete("remember_phone");
                CacheStore.Delete("remember_phone_zone");
                CacheStore.Delete("remember_password");
                CacheStore.Delete("remember_uid");
                CacheStore.Delete("remember_password");
            }

            getMainActivity().smoothToHome();
        } else {
            closeLoadingFragment();
            removeSelf();
        }
        // Re-enables sign-in on both branches, undoing the disable from toLogin.
        loginSignIn.setEnabled(true);
    }

    @Override
    public void onResult(String s, String code) {
        // Stores s, a space, then code. toLogin keeps only the text before the first space, so
        // with s "A", code "B" and phone "123" the login id becomes "A 123"; a zone text with no
        // space is sent whole.
        changePhoneZone.setText(s + " " + code);
    }
}
