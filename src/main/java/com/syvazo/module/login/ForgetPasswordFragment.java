/*
 * First step of a password reset: the user types an account identifier, toNext passes it to
 * LoginPresenter, and the presenter reports back through the RequestView methods. On success with
 * a non-empty key, the typed text, the key and the phone from the result open
 * ForgetPassConfirmFragment, and an empty key shows a toast instead. showProgress, hideProgress
 * and showError turn the presenter's request states into the loading overlay and an error toast.
 */
package com.syvazo.module.login;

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

import com.syvazo.model.ForgetPasswordEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;

public class ForgetPasswordFragment extends BaseFragment implements RequestView<ForgetPasswordEntry> {


    @BindView(R.id.common_bar_back)
    LocalTextView commonBarBack;
    @BindView(R.id.forget_password)
    EditText forgetPassword;
    @BindView(R.id.forget_password_next)
    LocalCustomButton forgetPasswordNext;
    private Unbinder unbinder;

    /**
     * Created in initData with this fragment as its view, and cancelled and unbound in
     * onDestroyView.
     */
    private LoginPresenter presenter;

    /**
     * Takes no arguments, unlike the confirm step.
     */
    public static ForgetPasswordFragment newInstance() {

        ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();


        return forgetPasswordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        View view = inflater.inflate(R.layout.forget_password_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarBack.setLocalText(getResources().getString(R.string.Back));
        forgetPasswordNext.setLocalText(getResources().getString(R.string.Next));
        forgetPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.forget_password_hint)));
        presenter = new LoginPresenter(this);
    }

    @OnClick(R.id.forget_password_next)
    public void toNext() {

        // Empty input does nothing and shows no message.
        if (TextUtils.isEmpty(forgetPassword.getText())) {
            return;
        }

        presenter.toForgetPassword(forgetPassword.getText().toString());
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Cancels pending requests and detaches the presenter as the view is torn down, because
        // onRequestSuccess reads the bound text field.
        presenter.toCacelAllRequset();
        presenter.unBind();
    }

    @Override
    public void onRequestSuccess(ForgetPasswordEntry data) {
        // A null result is ignored, and TextUtils.isEmpty treats a null key the same as an empty
        // one, which leads to the no-bound-phone toast.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getResult().getKey())) {
                // The typed identifier becomes the uid of the next step, so typing "user01" passes
                // uid "user01" together with the returned key and phone.
                getDelegateActivity().addCommonFragment(ForgetPassConfirmFragment.newInstance(forgetPassword.getText().toString(), data.getResult().getKey(), data.getResult().getPhone()));
            } else {
                showToast(getResources().getString(R.string.user_not_bind_phone));
            }

        }
    }

    @Override
    public void showProgress() {
        showTimeOutLoadinFramgment();
    }

    @Override
    public void hideProgress() {
        closeLoadingFragment();
    }

    @Override
    public void showError(Result2 error) {
        // Closes the overlay and then shows the generic error toast; the Result2 details are not
        // shown.
        closeLoadingFragment();
        showErrorToast();
    }
}
