/*
 * Shows the first step of an access-point setup flow: one visible hint, Back and Next buttons, and
 * an animated PNG loaded from assets into the icon. The animation is started when the fragment is
 * entered, resumed or finishes its transition animation, and stopped on pause or exit. Next adds
 * the step-two fragment with the same mode, and first adds an ad fragment when the host activity
 * reports isApStepFragmentExit as false. Back removes this fragment.
 */
package com.syvazo.module.add.ui;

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
import com.syvazo.module.ad.AdFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;

public class APStepFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.ap_step_hint_1)
    LocalTextView apStepHint1;
    @BindView(R.id.ap_step_hint_2)
    LocalTextView apStepHint2;
    @BindView(R.id.ap_step_hint_3)
    LocalTextView apStepHint3;
    @BindView(R.id.ap_step_back)
    LocalCustomButton apStepBack;
    @BindView(R.id.ap_step_next)
    LocalCustomButton apStepNext;

    @BindView(R.id.ap_step_icon)
    ImageView apStepIcon;

    private int mMode;


    /**
     * The mode goes into the arguments so it survives fragment recreation; initData reads it back
     * and toNext forwards it unchanged to step two.
     */
    public static APStepFragment newInstance(int mode){
        APStepFragment fragment=new APStepFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("mode",mode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.ap_step_layout, container, false);
        // Binding must come before initData, which writes to the bound views. The Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    @Override
    public void initData() {
        mMode=getArguments().getInt("mode");
        apStepHint1.setLocalText(getResources().getString(R.string.ap_step_one_hint));
        apStepHint2.setLocalText(getResources().getString(R.string.welcome_description_3));
        apStepHint3.setLocalText(getResources().getString(R.string.ap_step_hint_3));
        // Hints two and three receive text but are hidden, so only the first hint is visible on
        // this screen.
        apStepHint2.setVisibility(View.GONE);
        apStepHint3.setVisibility(View.GONE);
        apStepBack.setLocalText(getResources().getString(R.string.Back));
        apStepNext.setLocalText(getResources().getString(R.string.Next));

        ApngImageLoader.ApngConfig options = new ApngImageLoader.ApngConfig(Integer.MAX_VALUE - 1, false);

        ApngImageLoader.getInstance().displayApng("assets://apng/animation_open_device_ap.png", apStepIcon, options);

    }

    @OnClick(R.id.ap_step_next)
    public void toNext(){
        // When the ad fragment is added, it is added before step two, so step two is always the
        // later of the two additions.
        if (!getDelegateActivity().isApStepFragmentExit()) {
            getDelegateActivity().addCommonFragment(AdFragment.newInstance());
        }

        getDelegateActivity().addCommonFragment(APStepTwoFragment.newInstance(mMode));

    }

    private void startIconAnimation() {
        // The field is null after onDestroyView, because unbinding clears every bound field; this
        // guard covers lifecycle calls that come after that. The running check makes repeated
        // starts from enter, resume and finish-animation harmless.
        if (apStepIcon != null) {
            ApngDrawable drawable = ApngDrawable.getFromView(apStepIcon);

            if (drawable != null && !drawable.isRunning()) {
                drawable.start();
            }
        }
    }


    private void stopIconAnimation() {
        if (apStepIcon != null) {
            ApngDrawable drawable = ApngDrawable.getFromView(apStepIcon);
            // Only a running drawable is stopped, so pause and exit can both call this in either
            // order.
            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        startIconAnimation();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        stopIconAnimation();
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        stopIconAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        startIconAnimation();
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        startIconAnimation();
    }




    @OnClick(R.id.ap_step_back)
    public void toBack(){
        removeSelf();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and both click listeners. A second call would throw,
        // because the binding refuses to unbind twice.
        unbinder.unbind();
    }



}
