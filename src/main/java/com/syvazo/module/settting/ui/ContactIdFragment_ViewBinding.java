package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ContactIdFragment_ViewBinding implements Unbinder {
    private ContactIdFragment target;

    private View viewCommonBarBack;

    private View viewContactIdSave;

    public ContactIdFragment_ViewBinding(final ContactIdFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new ContactIdCloseClickListener(this, target));
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.contactIdLabel = Utils.findRequiredViewAsType(source, R.id.contact_id_label, "field 'contactIdLabel'", LocalTextView.class);
        target.contactId = Utils.findRequiredViewAsType(source, R.id.contact_id_code, "field 'contactId'", EditText.class);
        target.phoneZone = Utils.findRequiredViewAsType(source, R.id.contact_id_phone_zone, "field 'phoneZone'", TextView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.contact_id_phone, "field 'phoneText'", EditText.class);
        target.contactIdEnable = Utils.findRequiredViewAsType(source, R.id.contact_id_enable, "field 'contactIdEnable'", LocalTextView.class);
        target.contactidSwitch = Utils.findRequiredViewAsType(source, R.id.contact_id_switch, "field 'contactidSwitch'", IOSSwitch.class);
        view = Utils.findRequiredView(source, R.id.contact_id_save, "field 'contactIdSave' and method 'toSave'");
        target.contactIdSave = Utils.castView(view, R.id.contact_id_save, "field 'contactIdSave'", LocalCustomButton.class);
        viewContactIdSave = view;
        view.setOnClickListener(new ContactIdSaveClickListener(this, target));
    }

    @Override
    public void unbind() {
        ContactIdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.contactIdLabel = null;
        target.contactId = null;
        target.phoneZone = null;
        target.phoneText = null;
        target.contactIdEnable = null;
        target.contactidSwitch = null;
        target.contactIdSave = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewContactIdSave.setOnClickListener(null);
        viewContactIdSave = null;
    }
}
