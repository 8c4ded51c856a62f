/*
 * Shows a swipeable ad carousel whose pages come from an AdEntry stored as JSON under the
 * "ad_list" preference, with one dot image per ad below it. onCreateView inflates the layout,
 * binds the views and only then calls initData, so the views exist before initData uses them.
 * AdPagerAdapter builds the pages, AdPageChangeListener recolours the dots when the page changes,
 * and the delete button removes the fragment. Bindings are released in onDestroyView.
 */
package com.syvazo.module.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.syvazo.module.BaseFragment;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.model.AdEntry;
import com.syvazo.nova.R;
import com.syvazo.ui.MainFragmentViewPager;

public class AdFragment extends BaseFragment {
    @BindView(R.id.ad_viewpager)
    MainFragmentViewPager adViewpager;
    @BindView(R.id.ad_del_btn)
    ImageView adDelBtn;
    @BindView(R.id.ad_viewpager_dots)
    LinearLayout adViewpagerDots;

    private AdPagerAdapter adapter;
    private Unbinder unbinder;

    public static AdFragment newInstance() {
        return new AdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.ad_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    @Override
    public void initData() {
        adapter = new AdPagerAdapter(getDelegateActivity());
        adViewpager.setCanSlide(true);
        // The listener reads adViewpagerDots from this fragment, so the dots added below must be
        // in the same order as the pages.
        adViewpager.setOnPageChangeListener(new AdPageChangeListener(this));
        adViewpager.setAdapter(adapter);

        // With no stored list, the adapter gets no pages and no dots are added.
        if (PreferenceUtils.Exists("ad_list")) {
            AdEntry ad = JSON.parseObject(PreferenceUtils.Str("ad_list"), AdEntry.class);
            // setImageUrls only appends page views, so notifyDataSetChanged must follow for the
            // pager to see the new count.
            adapter.setImageUrls(ad);
            adapter.notifyDataSetChanged();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds one dot per ad, and only the first starts active because the pager opens on
            // page 0. For example, 3 ads give active, inactive, inactive.
            for (int i = 0; i < ad.getResult().size(); i++) {
                ImageView img = new ImageView(getDelegateActivity());
                // A 10 dp right padding spaces the dots apart.
                img.setPadding(0, 0, DensityUtil.dip2px(getDelegateActivity(), 10.0F), 0);
                if (i == 0) {
                    img.setImageResource(R.drawable.icon_adpage_pagecontrol_active);

                } else {
                    img.setImageResource(R.drawable.icon_adpage_pagecontrol_inactive);
                }
                adViewpagerDots.addView(img, params);
            }
        }
    }

    @OnClick(R.id.ad_del_btn)
    public void toDel() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
