package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jungly.gridpasswordview.GridPasswordView;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;

/**
 * Sets the six-digit app lock PIN that PasswordActivity asks for: the PIN is typed twice and,
 * when both entries match, stored encoded under "app_password".
 */
public class AppPasswordFragment extends BaseFragment {

    /**
     * PasswordActivity compares once six digits are in, so the PIN has exactly six.
     */
    static final int PIN_LENGTH = 6;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.app_password_title)
    LocalTextView appPasswordTitle;
    @BindView(R.id.app_password_input)
    GridPasswordView appPasswordInput;
    @BindView(R.id.app_password_next)
    LocalCustomButton appPasswordNext;
    private Unbinder unbinder;
    private String firstPassword;

    public static AppPasswordFragment newInstance() {
        return new AppPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.app_password_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.app_setting_password));
        appPasswordTitle.setLocalText(getResources().getString(R.string.password_dialog_title));
        appPasswordNext.setLocalText(getResources().getString(R.string.Next));
        firstPassword = null;
        appPasswordInput.requestFocus();
        toOpenInput();
    }

    /**
     * First pass keeps the entry and asks for it again; the second pass saves it when both match,
     * or starts over from the first prompt.
     */
    @OnClick(R.id.app_password_next)
    public void toNext() {
        String input = appPasswordInput.getPassWord();
        if (TextUtils.isEmpty(input) || input.length() != PIN_LENGTH) {
            showToast(getResources().getString(R.string.password_last_than_six));
            return;
        }
        if (TextUtils.isEmpty(firstPassword)) {
            firstPassword = input;
            appPasswordInput.clearPassword();
            appPasswordTitle.setLocalText(getResources().getString(R.string.password_dialog_title_confirm));
            appPasswordNext.setLocalText(getResources().getString(R.string.Confirm));
        } else if (firstPassword.equals(input)) {
            PreferenceUtils.SPut("app_password", input);
            toCloseInput();
            showSuccess();
            removeSelf();
        } else {
            showToast(StringResUtils.getLocalizedString(getResources().getString(R.string.password_not_match)));
            firstPassword = null;
            appPasswordInput.clearPassword();
            appPasswordTitle.setLocalText(getResources().getString(R.string.password_dialog_title));
            appPasswordNext.setLocalText(getResources().getString(R.string.Next));
        }
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        toCloseInput();
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
