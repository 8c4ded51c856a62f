/*
 * Screen where the user types a verification code to unbind their phone number. Creating the view
 * binds the widgets and starts a two-minute countdown animation on the resend text. It also
 * disables the confirm button and reads the session key from the arguments. Confirming sends the
 * session key joined to the typed code to the verify endpoint, and the resend icon asks the server
 * for a new code. The two pending requests and the countdown are kept in fields so that
 * onDestroyView can cancel them.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;

import retrofit2.Call;

public class UnbindPhoneFragment extends BaseFragment {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.change_phone_description)
    LocalTextView changePhoneDescription;
    @BindView(R.id.change_phone_message)
    EditText changePhoneMessage;
    @BindView(R.id.change_phone_get_message_again)
    TextView changePhoneGetMessageAgain;
    @BindView(R.id.change_phone_get_message_again_icon)
    ImageView changePhoneGetMessageAgainIcon;
    @BindView(R.id.change_phone_message_layout)
    RelativeLayout changePhoneMessageLayout;
    @BindView(R.id.change_phone_unbind)
    LocalCustomButton changePhoneUnbind;
    @BindView(R.id.common_background)
    LinearLayout commonBackground;
    private Unbinder unbinder;
    /**
     * Starts false and is not read or written by the methods shown here.
     */
    boolean isCounting = false;
    /**
     * Built once in onCreateView and cancelled in onDestroyView.
     */
    AnimationBuilder animator;
    /**
     * Filled by initData from the "key" argument, so it is only set once the view has been
     * created.
     */
    String sessionKey;
    /**
     * The most recent resend request; each tap on the icon replaces it, so only the latest one can
     * be cancelled on teardown.
     */
    private Call<BindPhoneEntry> unbindCall;
    /**
     * The most recent verify request; it stays null until the user first confirms with a non-empty
     * code.
     */
    private Call<StringResponseEntry> verifyCall;

    /**
     * The key is stored under "key" in the arguments, which initData later reads back into
     * sessionKey.
     */
    public static UnbindPhoneFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        UnbindPhoneFragment instance = new UnbindPhoneFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @OnClick(R.id.change_phone_unbind)
    public void toPreConfirm() {
        // An empty code field makes the tap do nothing, so no loading screen appears and no
        // request is made.
        if (!TextUtils.isEmpty(changePhoneMessage.getText())) {
            showBlueTimeOutLoadinFramgmentWithBack();
            // The request argument is the session key followed directly by the code, so key "abc"
            // and code "1234" send "abc1234".
            verifyCall = ApiClient.getApi().verifyUnBindPhoneCall(sessionKey + changePhoneMessage.getText().toString());
            verifyCall.enqueue(new UnbindPhoneCallback(this));
        }
    }

    /**
     * Builds a one-button alert whose text is the error-code message and shows it on the delegate
     * activity.
     */
    final void showErrorDialog() {
        CustomAlertDialog.createBuilder(getDelegateActivity()).setContent(getResources().getString(R.string.forget_password_error_code)).setOk(getResources().getString(R.string.ok)).preBuilder().show();
    }

    @OnClick(R.id.change_phone_get_message_again_icon)
    public void toGetMessage() {
        // Every tap starts a new request without checking for one already in flight.
        unbindCall = ApiClient.getApi().unbindPhoneCall();
        unbindCall.enqueue(new BindPhoneCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.unbind_phone_layout, container, false);
        // Binding must come before any field access below, because the view fields are null until
        // then.
        unbinder = ButterKnife.bind(this, mView);
        changePhoneGetMessageAgain.setClickable(true);
        changePhoneGetMessageAgain.setFocusable(true);

        // Holds the values 1 through 120 in order; spread linearly over 120000 ms, the animated
        // value advances about once per second.
        float[] floatUse = new float[120];
        for (int i = 1; i <= 120; i++) {
            floatUse[i - 1] = i;
        }

        animator = ViewAnimator.animate(changePhoneGetMessageAgain)
                .duration(120000)
                .interpolator(new LinearInterpolator())
                .custom(new UnbindCountdownUpdater(this), floatUse)
                .onStart(new UnbindCountdownStartListener(this))
                .onStop(new UnbindCountdownStopListener(this));
        animator.start();
        // The button starts greyed out and disabled; only the text watcher added below can change
        // that.
        changePhoneUnbind.setBackground(getResources().getDrawable(R.drawable.alpha_input_rectangle));
        changePhoneUnbind.setEnabled(false);
        changePhoneMessage.addTextChangedListener(new UnbindPhoneTextWatcher(this));
        // Runs last, after binding, because it writes into the bound views.
        initData();
        return mView;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.change_email_unbind));
        // The shown text is the localized prefix with the current user's phone number appended
        // directly after it.
        changePhoneDescription.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_code_send_to)) + UserManager.getInstance().getUser().getResult().getPhone());
        changePhoneMessage.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_code)));
        changePhoneUnbind.setLocalText(getResources().getString(R.string.Confirm));
        sessionKey = getArguments().getString("key");
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is cancelled before unbinding so it stops while its target view is still
        // bound.
        animator.cancel();
        unbinder.unbind();
        // Each call is null until its button has been used once, so both are checked before
        // cancelling.
        if (verifyCall != null) {
            verifyCall.cancel();
        }
        if (unbindCall != null) {
            unbindCall.cancel();
        }
    }

    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }

}
