/*
 * Shows a six-digit code screen as a fragment. Each key press reaches onClick through the
 * generated binding's listeners and either appends a digit or removes the last one, and
 * refreshPasswordDots then fills one dot per typed digit. On the sixth digit the entry is compared
 * with the stored "app_password" preference. A match calls the callback and removes the screen,
 * while a miss shows the wrong-code title and runs a shake whose start and stop listeners lock the
 * keypad and then clear the entry. When the screen was opened at app start, the fifth miss reports
 * failure, removes the screen and shows a re-login toast.
 */
package com.syvazo.module.app.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;
import com.syvazo.module.BaseFragment;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class PasswordActivity extends BaseFragment {

    @BindView(R.id.pasword_check_one)
    View paswordCheckOne;
    @BindView(R.id.pasword_check_two)
    View paswordCheckTwo;
    @BindView(R.id.pasword_check_three)
    View paswordCheckThree;
    @BindView(R.id.pasword_check_four)
    View paswordCheckFour;
    @BindView(R.id.pasword_check_five)
    View paswordCheckFive;
    @BindView(R.id.pasword_check_six)
    View paswordCheckSix;
    @BindView(R.id.password_check_delete)
    LocalTextView passwordCheckDelete;
    @BindView(R.id.password_check_title)
    LocalTextView passwordCheckTitle;
    @BindView(R.id.button_one)
    Button buttonOne;
    @BindView(R.id.button_two)
    Button buttonTwo;
    @BindView(R.id.button_three)
    Button buttonThree;
    @BindView(R.id.button_four)
    Button buttonFour;
    @BindView(R.id.button_five)
    Button buttonFive;
    @BindView(R.id.button_six)
    Button buttonSix;
    @BindView(R.id.button_seven)
    Button buttonSeven;
    @BindView(R.id.button_eight)
    Button buttonEight;
    @BindView(R.id.button_nine)
    Button buttonNine;
    @BindView(R.id.button_zero)
    Button buttonZero;
    @BindView(R.id.password_check_layout)
    RelativeLayout passwordCheckLayout;
    private Unbinder unbinder;

    /**
     * Holds the digits typed so far. onClick appends to it and deletes from it, and
     * ShakeStopListener empties it after a miss.
     */
    StringBuilder inputBuilder = new StringBuilder();
    /**
     * ShakeStartListener sets this and ShakeStopListener clears it; while it is true, onClick
     * ignores every key, delete included.
     */
    boolean inputLocked = false;

    /**
     * Read from the arguments in onCreateView; it decides what onBackPressed returns and whether
     * the five-miss limit applies.
     */
    private boolean fromStartApp;

    /**
     * May be null, and both places that use it check for null first, so the screen works without
     * one.
     */
    private PasswordCheckCallback callBack;

    /**
     * Puts isFromStartApp into the arguments, which onCreateView reads. A fragment built without
     * arguments would fail there, because getArguments() returns null.
     */
    public static PasswordActivity newInstance( boolean isFromStartApp) {
        Bundle bundle = new Bundle();
        PasswordActivity fragment = new PasswordActivity();
        bundle.putBoolean("isFromStartApp", isFromStartApp);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only ever incremented. At app start the fifth miss ends the screen; elsewhere it just
     * counts.
     */
    private int wrongCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.password_check_layout, container, false);
        // Binding must come before the title setup and the animator build below, since both use
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        fromStartApp = getArguments().getBoolean("isFromStartApp");
        passwordCheckTitle.setLocalText(this.getResources().getString(R.string.password_check_title));
        passwordCheckDelete.setLocalText(this.getResources().getString(R.string.password_check_del));

        // Shake animation shown after a wrong password; input is locked while it runs
        shakeAnimator = ViewAnimator.animate(passwordCheckLayout)
                .duration(600)
                .translationX(0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                .onStart(new ShakeStartListener(this))
                .onStop(new ShakeStopListener(this));
        return view;
    }

    /**
     * Built in onCreateView and started by refreshPasswordDots on each miss; its listeners drive
     * inputLocked and the clearing of the entry.
     */
    private AnimationBuilder shakeAnimator;

    public PasswordCheckCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(PasswordCheckCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only for the screen opened at app start.
        return fromStartApp;
    }

    @Override
    public void onDestroyView() {
        super.onDestroy();
        // Nulls the bound fields and detaches every key listener; a second unbind on the same
        // binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.button_one, R.id.button_two, R.id.button_three, R.id.button_four, R.id.button_five, R.id.button_six,
            R.id.button_seven, R.id.button_eight, R.id.button_nine, R.id.button_zero, R.id.password_check_delete})
    public void onClick(View view) {
        if (!inputLocked) {
            // Each accepted press restores the normal title, replacing the wrong-code message left
            // by the last miss.
            passwordCheckTitle.setLocalText(this.getResources().getString(R.string.password_check_title));
            switch (view.getId()) {
                case R.id.button_one:
                    // append(int) adds the digit as a character, so the entry builds up text such
                    // as "123456" to compare with the stored string.
                    inputBuilder.append(1);
                    break;
                case R.id.button_two:
                    inputBuilder.append(2);
                    break;
                case R.id.button_three:
                    inputBuilder.append(3);
                    break;
                case R.id.button_four:
                    inputBuilder.append(4);
                    break;
                case R.id.button_five:
                    inputBuilder.append(5);
                    break;
                case R.id.button_six:
                    inputBuilder.append(6);
                    break;
                case R.id.button_seven:
                    inputBuilder.append(7);
                    break;
                case R.id.button_eight:
                    inputBuilder.append(8);
                    break;
                case R.id.button_nine:
                    inputBuilder.append(9);
                    break;
                case R.id.button_zero:
                    inputBuilder.append(0);
                    break;
                case R.id.password_check_delete:
                    // Delete on an empty entry does nothing instead of letting deleteCharAt throw.
                    if (inputBuilder.length() > 0) {
                        inputBuilder.deleteCharAt(inputBuilder.length() - 1);
                    }
                    break;
            }
            // Runs after every accepted press, deletes included, so the dots always match the
            // entry length.
            refreshPasswordDots();
        }
    }

    /**
     * Dot n is filled when the entry has at least n digits. For example, length 3 fills dots one
     * to three and clears dots four to six.
     */
    final void refreshPasswordDots() {
        if (inputBuilder.length() > 0) {
            paswordCheckOne.setBackground(getResources().getDrawable(R.drawable.blue_circle));
        } else {
            paswordCheckOne.setBackground(getResources().getDrawable(R.drawable.blue_nor_circle));
        }

        if (inputBuilder.length() > 1) {
            paswordCheckTwo.setBackground(getResources().getDrawable(R.drawable.blue_circle));
        } else {
            paswordCheckTwo.setBackground(getResources().getDrawable(R.drawable.blue_nor_circle));
        }

        if (inputBuilder.length() > 2) {
            paswordCheckThree.setBackground(getResources().getDrawable(R.drawable.blue_circle));
        } else {
            paswordCheckThree.setBackground(getResources().getDrawable(R.drawable.blue_nor_circle));
        }

        if (inputBuilder.length() > 3) {
            paswordCheckFour.setBackground(getResources().getDrawable(R.drawable.blue_circle));
        } else {
            paswordCheckFour.setBackground(getResources().getDrawable(R.drawable.blue_nor_circle));
        }

        if (inputBuilder.length() > 4) {
            paswordCheckFive.setBackground(getResources().getDrawable(R.drawable.blue_circle));
        } else {
            paswordCheckFive.setBackground(getResources().getDrawable(R.drawable.blue_nor_circle));
        }
        // The check runs only once six digits are typed, so a shorter entry is never compared.
        if (inputBuilder.length() > 5) {
            paswordCheckSix.setBackground(getResources().getDrawable(R.drawable.blue_circle));
            // The comparison is exact string equality with the stored preference, so 123456
            // matches only a stored "123456".
            if (inputBuilder.toString().equals(PreferenceUtils.SGet("app_password"))) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
                // Removing the screen right after success means wrongCount never carries into a
                // later attempt on this instance.
                removeSelf();
            } else {
                passwordCheckTitle.setLocalText(this.getResources().getString(R.string.password_check_wrong_title));
                shakeAnimator.start();
                wrongCount++;
                // Example at app start: misses one to four only shake, while the fifth makes
                // wrongCount 5, calls onFail, removes the screen and shows the toast. Elsewhere
                // misses only shake.
                if (fromStartApp&&wrongCount>=5 ) {
                    if (callBack != null) {
                        callBack.onFail();
                    }
                    removeSelf();
                    showToast(getResources().getString(R.string.password_wrong_relogin));
                }
            }
        }else{
            paswordCheckSix.setBackground(getResources().getDrawable(R.drawable.blue_nor_circle));
        }
    }


}
