package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class ChoosePushFragment_ViewBinding implements Unbinder {
    private ChoosePushFragment target;

    private View viewCommonBarBack;

    public ChoosePushFragment_ViewBinding(final ChoosePushFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new ChoosePushCloseClickListener(this, target));
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.choosePushSys = Utils.findRequiredViewAsType(source, R.id.choose_push_sys, "field 'choosePushSys'", LocalTextView.class);
        target.choosePushSysSwitch = Utils.findRequiredViewAsType(source, R.id.choose_push_sys_switch, "field 'choosePushSysSwitch'", IOSSwitch.class);
        target.choosePushInfo = Utils.findRequiredViewAsType(source, R.id.choose_push_info, "field 'choosePushInfo'", LocalTextView.class);
        target.choosePushInfoSwitch = Utils.findRequiredViewAsType(source, R.id.choose_push_info_switch, "field 'choosePushInfoSwitch'", IOSSwitch.class);
        target.choosePushSos = Utils.findRequiredViewAsType(source, R.id.choose_push_sos, "field 'choosePushSos'", LocalTextView.class);
        target.choosePushSosSwitch = Utils.findRequiredViewAsType(source, R.id.choose_push_sos_switch, "field 'choosePushSosSwitch'", IOSSwitch.class);
    }

    @Override
    public void unbind() {
        ChoosePushFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.choosePushSys = null;
        target.choosePushSysSwitch = null;
        target.choosePushInfo = null;
        target.choosePushInfoSwitch = null;
        target.choosePushSos = null;
        target.choosePushSosSwitch = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
    }
}
