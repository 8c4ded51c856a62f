package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class AppPasswordFragment_ViewBinding implements Unbinder {
    private AppPasswordFragment target;

    private View viewCommonBarBack;

    private View viewAppPasswordNext;

    public AppPasswordFragment_ViewBinding(final AppPasswordFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new AppPasswordCloseClick(this, target));
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.appPasswordTitle = Utils.findRequiredViewAsType(source, R.id.app_password_title, "field 'appPasswordTitle'", LocalTextView.class);
        target.appPasswordInput = Utils.findRequiredViewAsType(source, R.id.app_password_input, "field 'appPasswordInput'", GridPasswordView.class);
        view = Utils.findRequiredView(source, R.id.app_password_next, "field 'appPasswordNext' and method 'toNext'");
        target.appPasswordNext = Utils.castView(view, R.id.app_password_next, "field 'appPasswordNext'", LocalCustomButton.class);
        viewAppPasswordNext = view;
        view.setOnClickListener(new AppPasswordNextClick(this, target));
    }

    @Override
    public void unbind() {
        AppPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.appPasswordTitle = null;
        target.appPasswordInput = null;
        target.appPasswordNext = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewAppPasswordNext.setOnClickListener(null);
        viewAppPasswordNext = null;
    }
}
