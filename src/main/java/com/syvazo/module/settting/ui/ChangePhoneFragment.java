/*
 * Screen for binding or unbinding the user's phone number. When the stored user already has a
 * phone in "<zone> <number>" form, initData fills both fields, locks them, hides the send button
 * and shows unbind. Otherwise the send button works in two phases. While codeSent is false, it
 * requests a code for the zone code plus the number. Once codeSent is true, it submits
 * verifyPrefix joined to the typed code. Network results go to separate callback classes that
 * receive this fragment. A 120-second countdown animator is built on the resend text and is torn
 * down, along with both pending calls, in onDestroyView.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;

import retrofit2.Call;

/**
 * ChoosePhoneZoneFragment reports the picked zone back through onResult, which is why this
 * fragment registers itself as that chooser's callback.
 */
public class ChangePhoneFragment extends BaseFragment implements ChoosePhoneZoneFragment.IChoosePhoneZoneCallBack{
    private Unbinder unbinder;
    @BindView(R.id.change_phone) EditText changePhone;
    @BindView(R.id.change_phone_get_message_again) TextView changePhoneGetMessageAgain;
    @BindView(R.id.change_phone_get_message_again_icon) ImageView changePhoneGetMessageAgainIcon;
    @BindView(R.id.change_phone_message) EditText changePhoneMessage;
    @BindView(R.id.common_bar_title) LocalTextView commonBarTitle;
    @BindView(R.id.change_phone_message_layout) RelativeLayout changePhoneMessageLayout;
    @BindView(R.id.change_phone_zone) EditText changePhoneZone;
    /**
     * Built once per view in onCreateView and cancelled in onDestroyView; nothing in this class
     * starts it.
     */
    AnimationBuilder countdownAnimator;
    @BindView(R.id.change_phone_send) LocalCustomButton changePhoneSend;
    @BindView(R.id.change_phone_unbind) LocalCustomButton changePhoneUnbind;
    /**
     * phoneCall holds whichever bind, resend or unbind request was made last, so only that one is
     * cancelled on teardown.
     */
    private Call<BindPhoneEntry> phoneCall;
    private Call<BindPhoneEntry> verifyCall;
    /**
     * Chooses the send button's action in toPreConfirm: false means request a code, true means
     * verify the code typed in changePhoneMessage.
     */
    boolean codeSent = false;
    /**
     * Joined in front of the typed code to form the argument of verifyBindPhoneCall.
     */
    String verifyPrefix;
    String pendingPhone,pendingPhoneZone;
    public static ChangePhoneFragment newInstance() {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.change_phone_layout, container, false);
        // Must run before any bound field is used below; it also wires the @OnClick methods.
        unbinder=ButterKnife.bind(this,view);

        changePhoneGetMessageAgain.setClickable(true);
        changePhoneGetMessageAgain.setFocusable(true);
        // one animation step per second of the 120 second countdown
        float[] count = new float[120];
        // Fills the keyframe values 1 to 120, with count[0] = 1 and count[119] = 120. Spread over
        // the 120000 ms linear run, the value moves up by one each second.
        for (int i = 1 ; i <= 120; i++) {
            count[i-1] =  i;
        }
        // The chain only configures the animation on the resend text; PhoneCountdownTextUpdater
        // receives each value, and the start and stop listeners are separate classes holding this
        // fragment.
        countdownAnimator = ViewAnimator
                .animate(changePhoneGetMessageAgain)
                .duration(120000L)
                .interpolator(new LinearInterpolator())
                .custom(new PhoneCountdownTextUpdater(this), count )
                .onStart(new GetMessageCountdownStartListener(this))
                .onStop(new GetMessageCountdownStopListener(this));

        // Send starts disabled on a translucent background; the watchers added below get the
        // chance to change that as the inputs change.
        changePhoneSend.setBackground(getResources().getDrawable(R.drawable.alpha_input_rectangle));
        changePhoneSend.setEnabled(false);

        changePhone.addTextChangedListener(new ChangePhoneInputWatcher(this));
        changePhoneMessage.addTextChangedListener(new ChangePhoneCodeWatcher(this));
        // Touching the zone field goes through its own listener rather than opening the keyboard
        // directly.
        changePhoneZone.setOnTouchListener(new ChoosePhoneZoneTouchListener(this));
        changePhoneZone.addTextChangedListener(new ChangePhoneSendStateWatcher(this));
        // initData runs after the watchers are attached, so its setText calls for a bound phone
        // also fire them.
        initData();

        return view;
    }

    /**
     * Does nothing while the number is empty. When codeSent is true and the code box holds "1234",
     * the request argument is verifyPrefix followed by "1234"; an empty code box sends nothing.
     */
    @OnClick(R.id.change_phone_send)
    public void toPreConfirm() {
        if(!TextUtils.isEmpty(changePhone.getText()) ) {
            if(!codeSent) toGetMessage();
            else if(!TextUtils.isEmpty(changePhoneMessage.getText()))  {
                verifyCall=ApiClient.getApi().verifyBindPhoneCall(verifyPrefix+changePhoneMessage.getText().toString());
                verifyCall.enqueue(new ChangePhoneConfirmCallback(this));
            }
        }
    }

    /**
     * One-button dialog carrying the wrong-code message.
     */
    final void showErrorDialog() {
        CustomAlertDialog.createBuilder(getDelegateActivity()).setContent(getResources().getString(R.string.forget_password_error_code)).setOk(getResources().getString(R.string.ok)).preBuilder().show();
    }

    /**
     * Also bound to the resend icon. The zone text is cut at its first space, so zone "+1 Canada"
     * with number "5550100" sends "+1 5550100". An empty zone field still yields one empty piece,
     * giving " 5550100".
     */
    @OnClick(R.id.change_phone_get_message_again_icon)
    public void toGetMessage() {
        phoneCall = ApiClient.getApi().bindPhoneCall(changePhoneZone.getText().toString().split(" ")[0]+" "+changePhone.getText().toString());
        phoneCall.enqueue(new SendPhoneCodeCallback(this));
    }

    @OnClick(R.id.change_phone_choose_zone)
    public void toChoosePhoneZone(){
        // The chooser opens only when no phone is bound, which matches initData disabling the zone
        // field in the bound state.
        if(TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
            // Passes the current zone text so the chooser can start from it.
            ChoosePhoneZoneFragment cpzf = ChoosePhoneZoneFragment.newInstance(changePhoneZone.getText().toString());
            cpzf.setCallBack(this);
            getDelegateActivity().addCommonFragment(cpzf);
        }
    }

    @Override
    public void onResult(String zone, String name) {
        // Written as "<zone> <name>". toGetMessage keeps only the text before the first space.
        changePhoneZone.setText(zone+" "+name);
    }
    @Override
    public void initData() {
        // Button labels go through setLocalText and hints through
        // StringResUtils.getLocalizedString.
        commonBarTitle.setLocalText(getResources().getString(R.string.change_phone_title));
        changePhoneZone.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_zone_hint)));
        changePhone.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_hint)));
        changePhoneMessage.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_code)));
        changePhoneSend.setLocalText(getResources().getString(R.string.change_phone_send));
        changePhoneUnbind.setLocalText(getResources().getString(R.string.change_email_unbind));
        if(!TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
            // stored phone is "<zone code> <number>"
            String[] s=UserManager.getInstance().getUser().getResult().getPhone().split(" ");
            // split never returns null, so the length check is the real guard; a stored phone
            // without a space leaves the screen in bind mode.
            if(s!=null&&s.length>=2) {
                // phoneZoneCodes and phoneZoneNames are read as parallel arrays by index. If no
                // code matches, the zone field stays unfilled while the number is still filled and
                // locked.
                for(int i=0;i<ChoosePhoneZoneFragment.phoneZoneCodes.length;i++) {
                    if(s[0].equals(ChoosePhoneZoneFragment.phoneZoneCodes[i])) {
                        changePhoneZone.setText(s[0]+" "+ChoosePhoneZoneFragment.phoneZoneNames[i]);
                        break;
                    }
                }
                // Only the second piece is shown, so a stored "+1 555 0100" displays "555".
                changePhone.setText(s[1]);
                changePhoneSend.setVisibility(View.GONE);
                changePhoneUnbind.setVisibility(View.VISIBLE);
                changePhone.setEnabled(false);
                changePhoneZone.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.change_phone_unbind)
    public void toUnBind() {
        // Starts unbinding without a confirmation dialog; the outcome is handled by
        // PhoneBindCheckCallback.
        phoneCall = ApiClient.getApi().unbindPhoneCall();
        phoneCall.enqueue(new PhoneBindCheckCallback(this));
    }
    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }
    @OnClick(R.id.common_background)
    public void closeInput() {
        toCloseInput();
    }
    /**
     * The animator is cancelled while the views are still bound, since cancelling can run its stop
     * listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countdownAnimator.cancel();
        unbinder.unbind();
        // Retrofit reports a cancelled enqueued call to its callback's onFailure, so the callbacks
        // can still run after the views have been unbound.
        if (phoneCall != null) {
            phoneCall.cancel();
        }
        if (verifyCall != null) {
            verifyCall.cancel();
        }
    }
}
