package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class ChangeUidFragment_ViewBinding implements Unbinder {
    private ChangeUidFragment target;

    private View viewCommonBarBack;

    private View viewChangeUidSend;

    private View viewChangeUidUnbind;

    private View viewCommonBackground;

    public ChangeUidFragment_ViewBinding(final ChangeUidFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarLeftIcon = Utils.findRequiredViewAsType(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new ChangeUidCloseClickListener(this, target));
        target.bindAccountUserName = Utils.findRequiredViewAsType(source, R.id.bind_account_user_name, "field 'bindAccountUserName'", NumberEditText.class);
        target.changeUidDescription = Utils.findRequiredViewAsType(source, R.id.change_uid_description, "field 'changeUidDescription'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.change_uid_send, "field 'changeUidSend' and method 'toSend'");
        target.changeUidSend = Utils.castView(view, R.id.change_uid_send, "field 'changeUidSend'", LocalCustomButton.class);
        viewChangeUidSend = view;
        view.setOnClickListener(new ChangeUidSendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.change_uid_unbind, "field 'changeUidUnbind' and method 'toConfirmUnbind'");
        target.changeUidUnbind = Utils.castView(view, R.id.change_uid_unbind, "field 'changeUidUnbind'", LocalCustomButton.class);
        viewChangeUidUnbind = view;
        view.setOnClickListener(new ChangeUidUnbindClickListener(this, target));
        target.bindAccountUserNameWarn = Utils.findRequiredViewAsType(source, R.id.bind_account_user_name_warn, "field 'bindAccountUserNameWarn'", ImageView.class);
        target.bindAccountWrongHint = Utils.findRequiredViewAsType(source, R.id.bind_account_wrong_hint, "field 'bindAccountWrongHint'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.common_background, "field 'commonBackground' and method 'closeInput'");
        target.commonBackground = Utils.castView(view, R.id.common_background, "field 'commonBackground'", LinearLayout.class);
        viewCommonBackground = view;
        view.setOnClickListener(new ChangeUidCloseInputClickListener(this, target));
    }

    @Override
    public void unbind() {
        ChangeUidFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarLeftIcon = null;
        target.commonBarTitle = null;
        target.commonBarBack = null;
        target.bindAccountUserName = null;
        target.changeUidDescription = null;
        target.changeUidSend = null;
        target.changeUidUnbind = null;
        target.bindAccountUserNameWarn = null;
        target.bindAccountWrongHint = null;
        target.commonBackground = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewChangeUidSend.setOnClickListener(null);
        viewChangeUidSend = null;
        viewChangeUidUnbind.setOnClickListener(null);
        viewChangeUidUnbind = null;
        viewCommonBackground.setOnClickListener(null);
        viewCommonBackground = null;
    }
}
