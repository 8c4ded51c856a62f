/*
 * Screen that lets the user pick email or phone verification, pushing the matching change screen
 * onto the delegate activity. The back arrow and the cancel button both remove this screen.
 * initData loads an animated PNG from the app assets into the icon. The enter, resume and
 * finish-animation hooks play it once, and the pause and exit hooks stop it. Both helpers first
 * check that the icon is still bound, since the hooks can run after unbinding.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;

public class VerificationFragment extends BaseFragment {
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.verification_icon)
    ImageView verificationIcon;
    @BindView(R.id.verification_content)
    LocalTextView verificationContent;
    @BindView(R.id.verification_phone)
    LocalCustomButton verificationPhone;
    @BindView(R.id.verification_email)
    LocalCustomButton verificationEmail;
    @BindView(R.id.verification_cancel)
    LocalCustomButton verificationCancel;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    public static VerificationFragment newInstance() {
        return new VerificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.verification_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.verification_title));
        verificationContent.setLocalText(getResources().getString(R.string.verification_content));
        verificationEmail.setLocalText(getResources().getString(R.string.verification_email_text));
        verificationPhone.setLocalText(getResources().getString(R.string.verification_phone_text));
        verificationCancel.setLocalText(getResources().getString(R.string.bind_account_hint_layout_cancel_text));
        // The image is read from the app's assets folder.
        ApngImageLoader.getInstance().displayApng("assets://apng/animation_verification.png", verificationIcon, new ApngImageLoader.ApngConfig(1, true));
    }

    @OnClick(R.id.verification_email)
    public void toEmailVerification() {
        getDelegateActivity().addCommonFragment(ChangeEmailFragment.newInstance());
    }

    @OnClick(R.id.verification_phone)
    public void toPhoneVerification() {
        getDelegateActivity().addCommonFragment(ChangePhoneFragment.newInstance());
    }

    @OnClick({R.id.common_bar_back, R.id.verification_cancel})
    public void close() {
        // Removes this screen through the delegate activity.
        getDelegateActivity().removeCommonFragmentAndData(VerificationFragment.this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEnterFragment() {
        startIconAnimation();
    }

    /**
     * Starting only when the drawable is present and idle means repeated hooks, such as resume
     * right after enter, do not restart a running animation.
     */
    private void startIconAnimation() {
        // The field is nulled by unbind, so a hook arriving after onDestroyView does nothing.
        if (verificationIcon != null) {
            ApngDrawable drawable = ApngDrawable.getFromView(verificationIcon);
            if (drawable != null && !drawable.isRunning()) {
                // The play count is reset to one on every start, so each trigger plays the
                // animation a single time.
                drawable.setNumPlays(1);
                drawable.start();
            }
        }
    }

    @Override
    public void onPauseFragment() {
        stopIconAnimation();
    }

    /**
     * Mirrors startIconAnimation and only stops a drawable that is present and running.
     */
    private void stopIconAnimation() {
        if (verificationIcon != null) {
            ApngDrawable drawable = ApngDrawable.getFromView(verificationIcon);
            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startIconAnimation();
    }

    @Override
    public void onFinishAnim() {
        startIconAnimation();
    }

    @Override
    public void onExitFragment() {
        stopIconAnimation();
    }
}
