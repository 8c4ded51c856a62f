/*
 * Full-screen loading overlay that shows an APNG animation and a description line, with a dark
 * background when the style argument is 0. Both factories store the style and the text as
 * arguments, but only the three-argument factory sets canBack. onCreateView reads canBack after
 * initData, and onBackPressed returns it inverted.
 */
package com.syvazo.module.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class LoadingFragment extends BaseFragment {


    @BindView(R.id.loding_image)
    ImageView lodingImage;
    @BindView(R.id.loding_text)
    LocalTextView lodingText;
    @BindView(R.id.loding_background)
    RelativeLayout lodingBackground;
    private Unbinder unbinder;

    /**
     * Defaults to false, and the two-argument factory leaves it unset, so Bundle.getBoolean
     * returns false for the missing key.
     */
    public boolean canBack = false;


    /**
     * Stores the style value, the description and canBack as arguments.
     */
    public static LoadingFragment newInstance(int blackOrBlue, String description, boolean canBack) {

        LoadingFragment loadingFragment = new LoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("blackOrBlue", blackOrBlue);
        bundle.putBoolean("canBack", canBack);
        bundle.putString("description", description);
        loadingFragment.setArguments(bundle);
        return loadingFragment;
    }

    /**
     * Leaves out canBack, so back presses get the false default.
     */
    public static LoadingFragment newInstance(int blackOrBlue, String description) {

        LoadingFragment loadingFragment = new LoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("blackOrBlue", blackOrBlue);
        bundle.putString("description", description);
        loadingFragment.setArguments(bundle);
        return loadingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.loding_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Read after initData, which does not use it.
        canBack = getArguments().getBoolean("canBack");
        return view;
    }

    @Override
    public void initData() {
        // Only 0 changes the background, and any other value keeps the background from the layout.
        if (getArguments().getInt("blackOrBlue") == 0) {
            lodingBackground.setBackgroundColor(getResources().getColor(R.color.colorLoadingBlack));
        }

        lodingText.setLocalText(getArguments().getString("description"));

        // Loads animation_loading.png from the apng assets folder into lodingImage.
        com.github.sahasbhop.apngview.ApngImageLoader.getInstance().displayApng("assets://apng/animation_loading.png", lodingImage,
                new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(2147483646, true));
    }

    @Override
    public boolean onBackPressed() {
        // Returns the inverse of canBack: true for overlays made without canBack or with it set to
        // false.
        return !canBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
