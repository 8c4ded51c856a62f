/*
 * Shows the app password setting screen. Its labels, and whether the change entry is enabled,
 * depend on whether the preference key app_password exists. Tapping the first entry opens
 * PasswordActivity to remove an existing password, or AppPasswordFragment to set a new one. The
 * change entry opens PasswordActivity with a different callback. initData runs on creation and
 * again in onEnterFragment, so the preference is re-read each time the screen is entered.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.module.app.password.PasswordActivity;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.PreferenceUtils;

public class PasswordSettingFragment extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.password_set_pass)
    LocalTextView passwordSetPass;
    @BindView(R.id.password_set_pass_change)
    LocalTextView passwordSetPassChange;
    @BindView(R.id.password_hint)
    LocalTextView passwordHint;
    private Unbinder unbinder;

    public static PasswordSettingFragment newInstance() {
        return new PasswordSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(
                R.layout.setting_password_layout, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initData();

        return contentView;
    }

    /**
     * Does not call super.initData. With a stored password, the first entry reads as close and the
     * change entry is enabled at alpha 0.8. Without one, the change entry is dimmed to 0.5 and
     * disabled, so it receives no clicks.
     */
    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.app_setting_password));
        passwordHint.setLocalText(getResources().getString(R.string.password_set_password_hint));

//        通过pref是否有存apppassword 去判断是否有设登陆密码,并更改密码修改UI
        if (PreferenceUtils.Exists("app_password")) {
            passwordSetPass.setLocalText(getResources().getString(R.string.password_set_password_close));
            passwordSetPassChange.setLocalText(getResources().getString(R.string.password_set_password_change));
            passwordSetPassChange.setAlpha(0.8f);
            passwordSetPassChange.setEnabled(true);
        } else {
            passwordSetPass.setLocalText(getResources().getString(R.string.password_set_password));
            passwordSetPassChange.setLocalText(getResources().getString(R.string.password_set_password_change));
            passwordSetPassChange.setAlpha(0.5f);
            passwordSetPassChange.setEnabled(false);
        }

    }

    @OnClick(R.id.password_set_pass)
    public void toSetPassword() {
//        通过pref是否有存apppassword 去判断是否有设登陆密码
        if (PreferenceUtils.Exists("app_password")) {
//        输入当前登陆密码后,关闭登陆密码
            PasswordActivity passwordActivity = PasswordActivity.newInstance(false);
            // PasswordClearCallback is given this fragment. PasswordActivity is created with
            // false, the same argument toChangePasssword uses.
            passwordActivity.setCallBack(new PasswordClearCallback(this));
            getDelegateActivity().addCommonFragment(passwordActivity);
        } else {
//        设置登陆密码
            getDelegateActivity().addCommonFragment(AppPasswordFragment.newInstance());
        }

    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        initData();
    }

    /**
     * function:    修改密码
     */
    @OnClick(R.id.password_set_pass_change)
    public void toChangePasssword() {
        // Reachable only while the change entry is enabled, which means app_password exists.
        PasswordActivity activity = PasswordActivity.newInstance(false);
        activity.setCallBack(new PasswordSetCallback(this));
        getDelegateActivity().addCommonFragment(activity);
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // toCloseInput runs after the views have been unbound.
        unbinder.unbind();
        toCloseInput();
    }
}
