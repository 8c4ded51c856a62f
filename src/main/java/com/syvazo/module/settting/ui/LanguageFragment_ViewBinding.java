package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class LanguageFragment_ViewBinding implements Unbinder {
    private LanguageFragment target;

    private View viewCommonBarBack;

    public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new LanguageCloseClickListener(this, target));
        target.commonBarRight = Utils.findRequiredViewAsType(source, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.languageListview = Utils.findRequiredViewAsType(source, R.id.choose_phone_zone_listview, "field 'languageListview'", ListView.class);
    }

    @Override
    public void unbind() {
        LanguageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarRight = null;
        target.commonBarTitle = null;
        target.languageListview = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
    }
}
