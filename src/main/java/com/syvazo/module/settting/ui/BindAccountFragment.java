package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.ModifyUidPassword;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.jakewharton.rxbinding.widget.RxTextView;

import retrofit2.Call;
import rx.Observable;

public class BindAccountFragment extends BaseFragment {


    @BindView(R.id.bind_account_icon)
    ImageView bindAccountIcon;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.bind_account_description)
    LocalTextView bindAccountDescription;
    @BindView(R.id.bind_account_user_name)
    NumberEditText bindAccountUserName;
    @BindView(R.id.bind_account_password)
    NumberEditText bindAccountPassword;
    @BindView(R.id.bind_account_password_toggle)
    ImageView bindAccountPasswordToggle;
    @BindView(R.id.bind_account_comfirm_password)
    NumberEditText bindAccountComfirmPassword;
    @BindView(R.id.bind_account_confirm_password_toggle)
    ImageView bindAccountConfirmPasswordToggle;
    @BindView(R.id.bind_account_confirm)
    LocalCustomButton bindAccountConfirm;
    @BindView(R.id.bind_account_wrong_hint)
    LocalTextView bindAccountWrongHint;
    @BindView(R.id.bind_account_user_name_warn)
    ImageView bindAccountUserNameWarn;
    @BindView(R.id.bind_account_layout)
    LinearLayout bindAccountLayout;
    @BindView(R.id.bind_account_hint_layout)
    RelativeLayout bindAccountHintLayout;
    @BindView(R.id.bind_account_hint_layout_cancel)
    LocalCustomButton bindAccountHintLayoutCancel;
    @BindView(R.id.bind_account_hint_layout_confirm)
    LocalCustomButton bindAccountHintLayoutConfirm;
    @BindView(R.id.bind_account_hint_layout_description)
    LocalTextView bindAccountHintLayoutDescription;

    private Unbinder unbinder;


    /**
     * Null until the first confirm, and each confirm replaces it, so onDestroyView cancels only
     * the latest request.
     */
    private Call<ModifyUidPassword> modifyCall;

    public BindAccountFragment() {
    }

    /**
     * Takes no arguments; all starting values come from resources and the current user in
     * initData.
     */
    public static BindAccountFragment newInstance() {
        BindAccountFragment fragment = new BindAccountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bind_account_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.bind_account_title));
        bindAccountHintLayoutDescription.setLocalText(getResources().getString(R.string.bind_account_hint_layout_description_text));
        bindAccountDescription.setLocalText(getResources().getString(R.string.bind_account_hint));
        bindAccountWrongHint.setLocalText(getResources().getString(R.string.bind_account_wrong_hint_text));
        bindAccountHintLayoutCancel.setLocalText(getResources().getString(R.string.bind_account_hint_layout_cancel_text));
        bindAccountPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.bind_account_password_hint)));
        bindAccountComfirmPassword.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.bind_account_confirm_password_hint)));
        bindAccountConfirm.setLocalText(getResources().getString(R.string.bind_account_confirm_text));
        // Both fields start masked. Both toggles compare against this exact value.
        bindAccountPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        bindAccountComfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        bindAccountHintLayoutConfirm.setLocalText(getResources().getString(R.string.bind_account_hint_layout_confirm_text));
        // Pre-fills the current user's uid, then attaches a UserNameInputWatcher built with this
        // fragment so that later edits reach it.
        bindAccountUserName.setText(UserManager.getInstance().getUser().getResult().getUid());
        bindAccountUserName.addTextChangedListener(new UserNameInputWatcher(this));


        com.github.sahasbhop.apngview.ApngImageLoader.getInstance().displayApng("assets://apng/animation_bind_account.png", bindAccountIcon, new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(2147483646, false));


        // combineLatest emits only after both sources have emitted, then again on each edit to
        // either field. RxTextView.textChanges emits the current text on subscribe, so the pair
        // function also runs once at start with both starting values.
        Observable.combineLatest(RxTextView.textChanges(bindAccountPassword), RxTextView.textChanges(bindAccountComfirmPassword), new PasswordMatchFunc(this))
                .subscribe(new BindConfirmEnabledAction(this));


    }

    /**
     * Shows the form and hides the hint panel. The wrong-name hint becomes INVISIBLE and keeps its
     * space, while the name warning icon becomes GONE.
     */
    @OnClick(R.id.bind_account_cancel)
    public void toBind() {
        bindAccountHintLayout.setVisibility(View.GONE);
        bindAccountLayout.setVisibility(View.VISIBLE);
        bindAccountWrongHint.setVisibility(View.INVISIBLE);
        bindAccountUserNameWarn.setVisibility(View.GONE);
    }

    @OnClick(R.id.bind_account_confirm)
    public void toConfirm() {
        // A null, empty or short name shows both warnings and sends nothing. For example, "ab" has
        // length 2, which is below 3.
        if (TextUtils.isEmpty(bindAccountUserName.getText()) || bindAccountUserName.getText().length() < 3) {
            bindAccountWrongHint.setVisibility(View.VISIBLE);
            bindAccountUserNameWarn.setVisibility(View.VISIBLE);
        } else {
            // An empty password or confirmation returns silently, with no toast.
            if (TextUtils.isEmpty(bindAccountPassword.getText()) || TextUtils.isEmpty(bindAccountComfirmPassword.getText())) {
                return;
            }
            if (!bindAccountPassword.getText().toString().equals(bindAccountComfirmPassword.getText().toString())) {
                this.showToast(StringResUtils.getLocalizedString(getResources().getString(R.string.password_not_match)));
                return;
            }
            // Reached only when both texts are equal, so both lengths are the same. For example,
            // "abc12" has length 5, so the toast is shown and nothing is sent.
            if (bindAccountPassword.getText().toString().length() < 6 || bindAccountComfirmPassword.getText().toString().length() < 6) {
                this.showToast(getResources().getString(R.string.password_last_than_six));
                return;
            }
            toDoConfirm();
        }
    }

    /**
     * Disables the confirm button before sending, so repeated taps cannot start another request
     * from this button. The call is stored so it can be cancelled later.
     */
    public void toDoConfirm() {
        bindAccountConfirm.setEnabled(false);
        modifyCall = ApiClient.getApi().modifyUidPasswordCall(bindAccountUserName.getText().toString(), bindAccountPassword.getText().toString());
        modifyCall.enqueue(new BindAccountCallback(this));
    }

    @OnClick(R.id.bind_account_password_toggle)
    public void toShowPassword() {
        // Reads only the password field's type but sets both fields to the same state, so after
        // this tap both are masked or both are shown, even if the confirm toggle made them differ.
        // Only this toggle's icon changes.
        if (bindAccountPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            bindAccountPasswordToggle.setImageResource(R.drawable.icon_user_setting_show);
            bindAccountPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            bindAccountComfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // After the type change, the cursor is put at the end of each field's text.
            bindAccountPassword.setSelection(bindAccountPassword.getText().length());
            bindAccountComfirmPassword.setSelection(bindAccountComfirmPassword.getText().length());

        } else {
            bindAccountPasswordToggle.setImageResource(R.drawable.icon_user_setting_notshow);
            bindAccountPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            bindAccountComfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            bindAccountPassword.setSelection(bindAccountPassword.getText().length());
            bindAccountComfirmPassword.setSelection(bindAccountComfirmPassword.getText().length());

        }
    }

    @OnClick(R.id.bind_account_confirm_password_toggle)
    public void toShowConfirmPassword() {
        // Flips only the confirmation field and its own icon, and leaves the cursor where it is.
        if (bindAccountComfirmPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            bindAccountConfirmPasswordToggle.setImageResource(R.drawable.icon_user_setting_show);
            bindAccountComfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            bindAccountConfirmPasswordToggle.setImageResource(R.drawable.icon_user_setting_notshow);
            bindAccountComfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * The back arrow and the hint panel's cancel button both close the fragment.
     */
    @OnClick({R.id.common_bar_back, R.id.bind_account_hint_layout_cancel})
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (modifyCall != null) {
            modifyCall.cancel();
        }
    }

    @Override
    public void onEnterFragment() {
        startIconAnimation();

    }

    /**
     * The null check covers calls before binding or after unbind. A null or running drawable is
     * left alone, and the current play count is not changed.
     */
    private void startIconAnimation() {
        if (bindAccountIcon != null) {
            com.github.sahasbhop.apngview.ApngDrawable d = com.github.sahasbhop.apngview.ApngDrawable.getFromView(bindAccountIcon);
            if (d != null && !d.isRunning()) {

                d.start();
            }
        }
    }

    @Override
    public void onPauseFragment() {
        stopIconAnimation();


    }

    /**
     * Stops only a running drawable, and skips a null view or drawable.
     */
    private void stopIconAnimation() {
        if (bindAccountIcon != null) {
            com.github.sahasbhop.apngview.ApngDrawable d = com.github.sahasbhop.apngview.ApngDrawable.getFromView(bindAccountIcon);
            if (d != null && d.isRunning()) {
                d.stop();
            }
        }

    }

    @Override
    public void onFinishAnim() {
        startIconAnimation();

    }

    @Override
    public void onExitFragment() {
        stopIconAnimation();

    }

    @Override
    public void onResume() {
        super.onResume();
        startIconAnimation();

    }
}
