/*
 * Connects a ContactsEditFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up each required view by resource id, stores it in the matching fragment field
 * and attaches click listeners to the back, left and delete views. unbind clears all those fields
 * and detaches the listeners. The two calls must come in that order: one construction, then at
 * most one unbind, because a second unbind throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.FlowLayout;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

/**
 * Each instance serves exactly one fragment and one view tree, and holds its own references so
 * that unbind can undo the constructor's work.
 */
public class ContactsEditFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; its being null is how unbind detects that the
     * bindings were already cleared.
     */
    private ContactsEditFragment target;

    /**
     * These three views get click listeners, so they are stored here as plain View references.
     * unbind can then detach the listeners after the fragment's typed fields have been nulled.
     */
    private View viewCommonBarBack;
    private View viewCommonBarLeft;
    private View viewContactEditDelete;

    /**
     * source is the root that every id is searched under. If any id is missing, ButterKnife's
     * required lookups throw, and the description string (for example "field 'commonBarBack'")
     * names the field in the error. The fragment is then left partly bound.
     */
    public ContactsEditFragment_ViewBinding(final ContactsEditFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is found once, cast into
        // the field, then given the listener.
        View view;
        // The description mentions method 'close' as well as the field, so a lookup failure
        // reports both uses of this view.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        // The listener receives both this binding and the fragment. The binding's own back-view
        // field keeps a reference to the same view, which is what unbind uses to detach the
        // listener.
        view.setOnClickListener(new ContactsEditCloseClickListener(this, target));
        // findRequiredViewAsType combines the lookup and the cast. It fails if the view is missing
        // or is not a LocalTextView.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_left, "field 'commonBarLeft' and method 'toSave'");
        target.commonBarLeft = Utils.castView(view, R.id.common_bar_left, "field 'commonBarLeft'", ImageView.class);
        viewCommonBarLeft = view;
        view.setOnClickListener(new ContactsEditSaveClickListener(this, target));
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", RelativeLayout.class);
        target.changePhoneZoneIcon = Utils.findRequiredViewAsType(source, R.id.change_phone_zone_icon, "field 'changePhoneZoneIcon'", ImageView.class);
        // The divider lines are bound as plain View with no cast, so any view type at this id is
        // accepted.
        target.changePhoneZoneLine = Utils.findRequiredView(source, R.id.change_phone_zone_line, "field 'changePhoneZoneLine'");
        target.contactEditPhoneZone = Utils.findRequiredViewAsType(source, R.id.contact_edit_phone_zone, "field 'contactEditPhoneZone'", EditText.class);
        target.changePhoneZoneNext = Utils.findRequiredViewAsType(source, R.id.change_phone_zone_next, "field 'changePhoneZoneNext'", ImageView.class);
        target.contactEditPhoneZoneLayout = Utils.findRequiredViewAsType(source, R.id.contact_edit_phone_zone_layout, "field 'contactEditPhoneZoneLayout'", RelativeLayout.class);
        target.changePhoneIcon = Utils.findRequiredViewAsType(source, R.id.change_phone_icon, "field 'changePhoneIcon'", ImageView.class);
        target.changePhoneLine = Utils.findRequiredView(source, R.id.change_phone_line, "field 'changePhoneLine'");
        target.changePhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone'", EditText.class);
        target.contactEditPhone = Utils.findRequiredViewAsType(source, R.id.contact_edit_phone, "field 'contactEditPhone'", RelativeLayout.class);
        target.changePhoneUserIcon = Utils.findRequiredViewAsType(source, R.id.change_phone_user_icon, "field 'changePhoneUserIcon'", ImageView.class);
        target.changePhoneUserLine = Utils.findRequiredView(source, R.id.change_phone_user_line, "field 'changePhoneUserLine'");
        target.contactEditName = Utils.findRequiredViewAsType(source, R.id.contact_edit_name, "field 'contactEditName'", EditText.class);
        target.contactEditlayout = Utils.findRequiredViewAsType(source, R.id.contact_editlayout, "field 'contactEditlayout'", RelativeLayout.class);
        target.permissionSmsText = Utils.findRequiredViewAsType(source, R.id.permission_sms_text, "field 'permissionSmsText'", LocalTextView.class);
        target.permissionSmsSwitch = Utils.findRequiredViewAsType(source, R.id.permission_sms_switch, "field 'permissionSmsSwitch'", IOSSwitch.class);
        target.permissionSmsDetailText = Utils.findRequiredViewAsType(source, R.id.permission_sms_detail_text, "field 'permissionSmsDetailText'", LocalTextView.class);
        target.permissionSmsFlowlayout = Utils.findRequiredViewAsType(source, R.id.permission_sms_flowlayout, "field 'permissionSmsFlowlayout'", FlowLayout.class);
        target.permissionSmsMenu = Utils.findRequiredViewAsType(source, R.id.permission_sms_menu, "field 'permissionSmsMenu'", LinearLayout.class);
        target.permissionSmsLayout = Utils.findRequiredViewAsType(source, R.id.permission_sms_layout, "field 'permissionSmsLayout'", LinearLayout.class);
        target.permissionPhoneText = Utils.findRequiredViewAsType(source, R.id.permission_phone_text, "field 'permissionPhoneText'", LocalTextView.class);
        target.permissionPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.permission_phone_switch, "field 'permissionPhoneSwitch'", IOSSwitch.class);
        target.permissionPhoneDetailText = Utils.findRequiredViewAsType(source, R.id.permission_phone_detail_text, "field 'permissionPhoneDetailText'", LocalTextView.class);
        target.permissionPhoneFlowlayout = Utils.findRequiredViewAsType(source, R.id.permission_phone_flowlayout, "field 'permissionPhoneFlowlayout'", FlowLayout.class);
        target.permissionPhoneMenu = Utils.findRequiredViewAsType(source, R.id.permission_phone_menu, "field 'permissionPhoneMenu'", LinearLayout.class);
        target.permissionPhoneLayout = Utils.findRequiredViewAsType(source, R.id.permission_phone_layout, "field 'permissionPhoneLayout'", LinearLayout.class);
        target.contactPushSettingLayout = Utils.findRequiredViewAsType(source, R.id.contact_push_setting_layout, "field 'contactPushSettingLayout'", RelativeLayout.class);
        // The delete view is bound as a LocalCustomButton and wired like the back and left views;
        // its description names the method 'toDelete'.
        view = Utils.findRequiredView(source, R.id.contact_edit_delete, "field 'contactEditDelete' and method 'toDelete'");
        target.contactEditDelete = Utils.castView(view, R.id.contact_edit_delete, "field 'contactEditDelete'", LocalCustomButton.class);
        viewContactEditDelete = view;
        view.setOnClickListener(new ContactsEditDeleteClickListener(this, target));
        // Bound last. Since the lookups run in order, a failure earlier in the constructor leaves
        // this field and any later fields unset.
        target.permissionNoSimHint = Utils.findRequiredViewAsType(source, R.id.permission_no_sim_hint, "field 'permissionNoSimHint'", LocalTextView.class);
    }

    /**
     * Part of the Unbinder contract; the fragment is expected to call it once when its view is
     * torn down.
     */
    @Override
    public void unbind() {
        // The field is copied to a local before being cleared, so the nulling below can still
        // reach the fragment.
        ContactsEditFragment target = this.target;
        // A second call finds target already null and throws. Calling unbind twice is therefore an
        // error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a failure partway through the nulling
        // still marks the bindings as cleared.
        this.target = null;

        // Every field the constructor set is nulled here, so the fragment no longer holds on to
        // the view tree. A field added to the constructor needs a matching line here.
        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.commonBarLeft = null;
        target.commonTitleBar = null;
        target.changePhoneZoneIcon = null;
        target.changePhoneZoneLine = null;
        target.contactEditPhoneZone = null;
        target.changePhoneZoneNext = null;
        target.contactEditPhoneZoneLayout = null;
        target.changePhoneIcon = null;
        target.changePhoneLine = null;
        target.changePhone = null;
        target.contactEditPhone = null;
        target.changePhoneUserIcon = null;
        target.changePhoneUserLine = null;
        target.contactEditName = null;
        target.contactEditlayout = null;
        target.permissionSmsText = null;
        target.permissionSmsSwitch = null;
        target.permissionSmsDetailText = null;
        target.permissionSmsFlowlayout = null;
        target.permissionSmsMenu = null;
        target.permissionSmsLayout = null;
        target.permissionPhoneText = null;
        target.permissionPhoneSwitch = null;
        target.permissionPhoneDetailText = null;
        target.permissionPhoneFlowlayout = null;
        target.permissionPhoneMenu = null;
        target.permissionPhoneLayout = null;
        target.contactPushSettingLayout = null;
        target.contactEditDelete = null;
        target.permissionNoSimHint = null;

        // The listeners are removed from the stored View references rather than the fragment
        // fields, which are already null at this point. Removing them drops the views' references
        // to this binding and to the fragment.
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewCommonBarLeft.setOnClickListener(null);
        viewCommonBarLeft = null;
        viewContactEditDelete.setOnClickListener(null);
        viewContactEditDelete = null;
    }
}
