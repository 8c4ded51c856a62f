/*
 * Links FAQFragment to its layout. The title view is looked up into the fragment's field, the back
 * row gets a click listener that leads to close, and each of the three question rows gets a touch
 * listener that leads to toSelectFirst. Each listener view is kept so that unbind can detach it.
 * unbind clears the target first and throws IllegalStateException if it is called again.
 */
package com.syvazo.module.settting.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class FAQFragment_ViewBinding implements Unbinder {
    private FAQFragment target;

    private View viewCommonBarBack;
    private View viewFaqSettingFirst;
    private View viewFaqSettingSecond;
    private View viewFaqSettingThird;

    /**
     * The annotation silences lint's warning about touch listeners set on views that do not also
     * handle clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    public FAQFragment_ViewBinding(final FAQFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
        viewCommonBarBack = view;
        view.setOnClickListener(new FAQCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.faq_setting_first, "method 'toSelectFirst'");
        viewFaqSettingFirst = view;
        view.setOnTouchListener(new FAQTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.faq_setting_second, "method 'toSelectFirst'");
        viewFaqSettingSecond = view;
        view.setOnTouchListener(new FAQTouchListener(this, target));
        view = Utils.findRequiredView(source, R.id.faq_setting_third, "method 'toSelectFirst'");
        viewFaqSettingThird = view;
        view.setOnTouchListener(new FAQTouchListener(this, target));
    }

    @Override
    public void unbind() {
        FAQFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewFaqSettingFirst.setOnTouchListener(null);
        viewFaqSettingFirst = null;
        viewFaqSettingSecond.setOnTouchListener(null);
        viewFaqSettingSecond = null;
        viewFaqSettingThird.setOnTouchListener(null);
        viewFaqSettingThird = null;
    }
}
