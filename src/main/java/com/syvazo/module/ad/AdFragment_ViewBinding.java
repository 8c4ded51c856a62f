/*
 * Binds AdFragment's three annotated views from the inflated layout and connects the delete button
 * to AdDelClickListener. unbind undoes this once the fragment's view is destroyed.
 */
package com.syvazo.module.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.MainFragmentViewPager;

public class AdFragment_ViewBinding implements Unbinder {
    private AdFragment target;

    private View delBtnView;

    public AdFragment_ViewBinding(final AdFragment target, View source) {
        this.target = target;

        View view;
        target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", MainFragmentViewPager.class);
        // The delete button is looked up once. It fills the fragment field and is also kept in
        // delBtnView, so unbind can detach its listener after clearing the fragment's fields.
        view = Utils.findRequiredView(source, R.id.ad_del_btn, "field 'adDelBtn' and method 'toDel'");
        target.adDelBtn = Utils.castView(view, R.id.ad_del_btn, "field 'adDelBtn'", ImageView.class);
        delBtnView = view;
        view.setOnClickListener(new AdDelClickListener(this, target));
        target.adViewpagerDots = Utils.findRequiredViewAsType(source, R.id.ad_viewpager_dots, "field 'adViewpagerDots'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adViewpager = null;
        target.adDelBtn = null;
        target.adViewpagerDots = null;

        // Removing the click listener drops the listener's reference to the fragment.
        delBtnView.setOnClickListener(null);
        delBtnView = null;
    }
}
