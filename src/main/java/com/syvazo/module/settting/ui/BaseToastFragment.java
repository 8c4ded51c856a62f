/*
 * Shows a one-screen result message: an optional title bar, an animated success or failure icon,
 * content text and an optional button. newInstance packs four values into the fragment arguments,
 * and onCreateView binds the views and calls initData, which reads the values back under the same
 * keys. Tapping the button removes the fragment and posts a BaseToastClose event. The icon
 * animation is started on the enter, resume and finish-animation hooks and stopped on pause and
 * exit.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.BaseToastClose;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

import org.greenrobot.eventbus.EventBus;

public class BaseToastFragment extends BaseFragment {


    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar)
    RelativeLayout commonBar;
    @BindView(R.id.base_toast_icon)
    ImageView baseToastIcon;
    @BindView(R.id.base_toast_content)
    LocalTextView baseToastContent;
    @BindView(R.id.base_toast_btn)
    LocalCustomButton baseToastBtn;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;


    public BaseToastFragment() {
        // Required empty public constructor
    }

    /**
     * The keys "title", "btntext", "content" and "isSuccess" must match the ones initData reads. A
     * null or empty title hides the bar, and a null or empty btnText hides the button.
     */
    public static BaseToastFragment newInstance(String title, boolean isSuccess, String content, String btnText) {
        BaseToastFragment fragment = new BaseToastFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("btntext", btnText);
        args.putString("content", content);
        args.putBoolean("isSuccess", isSuccess);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.base_toast_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        // A null or empty title hides the whole bar. The title text is still set on the line
        // after, just not shown.
        if (TextUtils.isEmpty(getArguments().getString("title"))) {
            commonBar.setVisibility(View.GONE);
        }
        commonBarTitle.setLocalText(getArguments().getString("title"));
        if (!TextUtils.isEmpty(getArguments().getString("btntext"))) {
            baseToastBtn.setLocalText(getArguments().getString("btntext"));
            baseToastBtn.setVisibility(View.VISIBLE);
        } else {
            baseToastBtn.setVisibility(View.GONE);
        }
        baseToastContent.setLocalText(getArguments().getString("content"));

        // The flag chooses which asset to play. For example, isSuccess false loads
        // animation_failed.png into the icon.
        String path = getArguments().getBoolean("isSuccess") ? "assets://apng/animation_succeed.png"
                : "assets://apng/animation_failed.png";

        com.github.sahasbhop.apngview.ApngImageLoader.getInstance().displayApng(path, baseToastIcon, new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(1, true));

    }

    @OnClick(R.id.base_toast_btn)
    public void close() {
        // Removes this fragment, then posts a BaseToastClose on the default EventBus for any
        // subscriber.
        getDelegateActivity().removeCommonFragmentAndData(this, true);
        EventBus.getDefault().post(new BaseToastClose());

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
     * The null check covers calls made before binding or after unbind has cleared the field.
     * getFromView can return null when the view holds no APNG drawable, and then nothing starts.
     * The play count is reset to 1 so each start plays once.
     */
    private void startIconAnimation() {
        if (baseToastIcon != null) {
            com.github.sahasbhop.apngview.ApngDrawable d = com.github.sahasbhop.apngview.ApngDrawable.getFromView(baseToastIcon);
            if (d != null && !d.isRunning()) {
                d.setNumPlays(1);
                d.start();
            }
        }
    }

    @Override
    public void onPauseFragment() {
        stopIconAnimation();
    }

    /**
     * Stops only a drawable that is running, and skips a null view or drawable, as the start
     * method does.
     */
    private void stopIconAnimation() {
        if (baseToastIcon != null) {
            com.github.sahasbhop.apngview.ApngDrawable d = com.github.sahasbhop.apngview.ApngDrawable.getFromView(baseToastIcon);
            if (d != null && d.isRunning()) {
                d.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startIconAnimation();
    }

    /**
     * Returns true for every back press.
     */
    @Override
    public boolean onBackPressed() {
        return true;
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
