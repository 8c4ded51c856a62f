package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ApStepIpcFragment_ViewBinding implements Unbinder {
    private ApStepIpcFragment target;

    private View viewCommonBarBack;

    private View viewIpcApNext;

    public ApStepIpcFragment_ViewBinding(final ApStepIpcFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new ApStepCloseClick(this, target));
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.ipcApImage = Utils.findRequiredViewAsType(source, R.id.ipc_ap_image, "field 'ipcApImage'", ImageView.class);
        target.ipcApHint = Utils.findRequiredViewAsType(source, R.id.ipc_ap_hint, "field 'ipcApHint'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.ipc_ap_next, "field 'ipcApNext' and method 'toNext'");
        target.ipcApNext = Utils.castView(view, R.id.ipc_ap_next, "field 'ipcApNext'", LocalCustomButton.class);
        viewIpcApNext = view;
        view.setOnClickListener(new ApStepNextClick(this, target));
    }

    @Override
    public void unbind() {
        ApStepIpcFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.ipcApImage = null;
        target.ipcApHint = null;
        target.ipcApNext = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewIpcApNext.setOnClickListener(null);
        viewIpcApNext = null;
    }
}
