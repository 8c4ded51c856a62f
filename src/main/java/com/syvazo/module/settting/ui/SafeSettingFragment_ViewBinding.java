package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class SafeSettingFragment_ViewBinding implements Unbinder {
    private SafeSettingFragment target;

    private View viewCommonBarBack;

    private View viewContacts;

    private View viewContactId;

    private View viewContactIdBtn;

    private View viewSosSetting;

    private View viewSosSettingBtn;

    public SafeSettingFragment_ViewBinding(final SafeSettingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new SafeSettingCloseClickListener(this, target));
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.safe_setting_contacts, "field 'safeSettingContacts' and method 'toChooseContacts'");
        target.safeSettingContacts = Utils.castView(view, R.id.safe_setting_contacts, "field 'safeSettingContacts'", LocalTextView.class);
        viewContacts = view;
        view.setOnClickListener(new SafeSettingContactsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.safe_setting_contact_id, "field 'safeSettingContactId' and method 'toContactId'");
        target.safeSettingContactId = Utils.castView(view, R.id.safe_setting_contact_id, "field 'safeSettingContactId'", LocalTextView.class);
        viewContactId = view;
        view.setOnClickListener(new SafeSettingContactIdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.safe_setting_contact_id_btn, "field 'safeSettingContactIdBtn' and method 'toContactId'");
        target.safeSettingContactIdBtn = Utils.castView(view, R.id.safe_setting_contact_id_btn, "field 'safeSettingContactIdBtn'", ImageView.class);
        viewContactIdBtn = view;
        view.setOnClickListener(new SafeSettingContactIdButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.safe_setting_sos_setting, "field 'safeSettingSosSetting' and method 'toSOSSetting'");
        target.safeSettingSosSetting = Utils.castView(view, R.id.safe_setting_sos_setting, "field 'safeSettingSosSetting'", LocalTextView.class);
        viewSosSetting = view;
        view.setOnClickListener(new SafeSettingSosSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.safe_setting_sos_setting_btn, "field 'safeSettingSosSettingBtn' and method 'toSOSSetting'");
        target.safeSettingSosSettingBtn = Utils.castView(view, R.id.safe_setting_sos_setting_btn, "field 'safeSettingSosSettingBtn'", ImageView.class);
        viewSosSettingBtn = view;
        view.setOnClickListener(new SafeSettingSosSettingButtonClickListener(this, target));
        target.safeSettingSosMessage = Utils.findRequiredViewAsType(source, R.id.safe_setting_sos_message, "field 'safeSettingSosMessage'", LocalTextView.class);
    }

    @Override
    public void unbind() {
        SafeSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.safeSettingContacts = null;
        target.safeSettingContactId = null;
        target.safeSettingContactIdBtn = null;
        target.safeSettingSosSetting = null;
        target.safeSettingSosSettingBtn = null;
        target.safeSettingSosMessage = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewContacts.setOnClickListener(null);
        viewContacts = null;
        viewContactId.setOnClickListener(null);
        viewContactId = null;
        viewContactIdBtn.setOnClickListener(null);
        viewContactIdBtn = null;
        viewSosSetting.setOnClickListener(null);
        viewSosSetting = null;
        viewSosSettingBtn.setOnClickListener(null);
        viewSosSettingBtn = null;
    }
}
