/*
 * A fragment screen for adding or editing one alarm contact of the current device: its name, its
 * phone number with a country-code prefix, and the sms and call notification switches with their
 * category tabs. initData reads the "isAdd" and "data" arguments and builds a working copy,
 * member, either from the passed contact or from defaults. It then fills the bound views from that
 * copy. Saving joins the zone code and the number into one phone string and either posts a
 * one-element JSON array to the add endpoint or sends member to the modify endpoint. Responses go
 * to callback classes that receive this fragment. The zone chooser reports back through onResult,
 * and copyMemberToOriginal writes the edits into the passed contact and then notifies the list
 * callback.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.ContactItem;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.callback.ContactListCallback;
import com.syvazo.nova.R;
import com.syvazo.ui.FlowLayout;
import com.syvazo.ui.FlowLayoutParams;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the chooser callback so that ChoosePhoneZoneFragment can hand the picked zone back to
 * this fragment through onResult.
 */
public class ContactsEditFragment extends BaseFragment implements ChoosePhoneZoneFragment.IChoosePhoneZoneCallBack {
    /**
     * Set in initData from the arguments. It decides whether saving adds or modifies, and whether
     * the delete button is shown.
     */
    private boolean isAdd;
    /**
     * Working copy edited by this screen. refreshPermissionTabs, the save paths and
     * copyMemberToOriginal all read their flags and fields from it.
     */
    ContactItem member;
    /**
     * The object passed as "data" in the arguments, or null when none was given. It stays
     * untouched until copyMemberToOriginal writes member back into it.
     */
    ContactItem originalContact;
    /**
     * Pixel size loaded first thing in initData, before refreshPermissionTabs calls createTabView,
     * which uses it.
     */
    private int textSmallSize;
    /**
     * May be null; copyMemberToOriginal checks for that before calling it.
     */
    ContactListCallback callBack;
    @BindView(R.id.contact_edit_name)
    EditText contactEditName;

    /**
     * Stores both values under the keys "isAdd" and "data" that initData reads back; item may be
     * null.
     */
    public static ContactsEditFragment newInstance(boolean isAdd, ContactItem item) {
        ContactsEditFragment fragment = new ContactsEditFragment();
        Bundle b = new Bundle();
        b.putBoolean("isAdd", isAdd);
        b.putSerializable("data", item);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Released in onDestroyView so the bound view fields are cleared along with the view.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.contacts_edit_layout, container, false);
        // Binding must come before initData, because initData writes to the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    @OnClick(R.id.btn_save)
    public void toSave() {
        // Only the number field is checked; an empty name or zone still passes. The loading
        // indicator is shown before either request is sent.
        if (!isPhoneFilled()) {
            showErrorToast();
        } else {
            showTimeOutLoadinFramgment();
            if (isAdd) {
                toAddContact();
            } else {
                modifyContact();
            }
        }
    }

    @OnClick(R.id.contact_edit_delete)
    public void toDelete() {
        // The dialog only asks for confirmation; ContactDeleteConfirmListener receives this
        // fragment and carries out the delete when OK is pressed.
        CustomAlertDialog.createBuilder(getDelegateActivity()).setOk(StringResUtils.getLocalizedString(getResources().getString(R.string.smart_plugs_list_delete_yes))).setCancel(StringResUtils.getLocalizedString(getResources().getString(R.string.smart_plugs_list_delete_no))).setContent(StringResUtils.getLocalizedString(getResources().getString(R.string.smart_plugs_list_delete_confirm))).setOKListener(new ContactDeleteConfirmListener(this)).preBuilder().show();
    }

    private boolean isPhoneFilled() {
        final boolean b = !TextUtils.isEmpty(changePhone.getText());
        return b;
    }

    private void toAddContact() {
        String phone;
        // If the zone field shows the localized "Default" text, the number is sent exactly as
        // typed. Otherwise the first space-separated token of the zone text is used as the prefix;
        // for example, zone "+1 Name" with number "5550100" gives "+1 5550100".
        if (StringResUtils.getLocalizedString("Default").equals(contactEditPhoneZone.getText().toString())) {
            phone = changePhone.getText().toString();
        } else {
            String temp = contactEditPhoneZone.getText().toString().split(" ")[0];
            phone = temp + " " + changePhone.getText().toString();
        }
        // The add endpoint takes a JSON array as a string; here the array holds one object with
        // the name, the phone, the six category flags and the two master switches.
        JSONArray ja = new JSONArray();
        JSONObject jo = new JSONObject();
        try {
            jo.put("name", contactEditName.getText().toString());
            jo.put("phone", phone);
            // Flags come from member, so for a new contact the defaults set in initData (sms and
            // sms_sos on, everything else off) are what gets sent.
            jo.put("call_sys", member.isCall_sys());
            jo.put("call_info", member.isCall_info());
            jo.put("call_sos", member.isCall_sos());
            jo.put("sms_sys", member.isSms_sys());
            jo.put("sms_info", member.isSms_info());
            jo.put("sms_sos", member.isSms_sos());
            jo.put("call", member.isCall());
            jo.put("sms", member.isSms());
            ja.put(jo);
        } catch (JSONException e) {
            e.printStackTrace();
            closeLoadingFragment();
            showErrorToast();
        }
        // The server reply is handled by ContactEditSaveCallback, which is given this fragment.
        ApiClient.getApi().getAddmulticontactmanually(UserManager.getInstance().getCurrentDeviceId(), ja.toString()).enqueue(new ContactEditSaveCallback(this));
    }

    private void modifyContact() {
        String phone;
        if (StringResUtils.getLocalizedString("Default").equals(contactEditPhoneZone.getText().toString())) {
            phone = changePhone.getText().toString();
        } else {
            String temp = contactEditPhoneZone.getText().toString().split(" ")[0];
            phone = temp + " " + changePhone.getText().toString();
        }
        // Phone and name are written into member, not originalContact. member still carries the
        // contactid copied in initData, which the modify call sends along with it.
        member.setPhone(phone);
        member.setName(contactEditName.getText().toString());
        ApiClient.getApi().getModifycontactmanually(UserManager.getInstance().getCurrentDeviceId(), member).enqueue(new ContactEditUpdateCallback(this));
    }

    @Override
    public void initData() {

        // Must be set before refreshPermissionTabs runs further down, since every tab view is
        // sized from it.
        textSmallSize = getMainActivity().getResources().getDimensionPixelSize(R.dimen.textSmallSize);

        commonBarTitle.setLocalText(getResources().getString(R.string.contact_header_other));
        contactEditPhoneZone.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_zone_hint)));
        changePhone.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.change_phone_hint)));
        contactEditName.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.contact_edit_name)));

        permissionSmsText.setLocalText(getResources().getString(R.string.contact_push_sms));
        contactEditDelete.setLocalText(getResources().getString(R.string.contact_edit_delete));
        permissionPhoneText.setLocalText(getResources().getString(R.string.contact_push_phone));
        permissionSmsDetailText.setLocalText(getResources().getString(R.string.contact_detail_text));
        permissionPhoneDetailText.setLocalText(getResources().getString(R.string.contact_detail_text));
        permissionNoSimHint.setLocalText(getResources().getString(R.string.permission_no_sim_hint));

        // Null when no contact was passed, which happens on the add path.
        originalContact = (ContactItem) getArguments().getSerializable("data");

        // member is built field by field, so edits made here leave originalContact unchanged;
        // leaving through close therefore discards them.
        member = new ContactItem();
        if (originalContact != null) {
            member.setCall(originalContact.isCall());
            member.setCall_info(originalContact.isCall_info());
            member.setCall_sys(originalContact.isCall_sys());
            member.setCall_sos(originalContact.isCall_sos());
            member.setContactid(originalContact.getContactid());
            member.setSms(originalContact.isSms());
            member.setSms_sys(originalContact.isSms_sys());
            member.setSms_sos(originalContact.isSms_sos());
            member.setSms_info(originalContact.isSms_info());
            member.setPush(originalContact.isPush());
            member.setPush_sos(originalContact.isPush_sos());
            member.setPush_info(originalContact.isPush_info());
            member.setPush_sys(originalContact.isPush_sys());
            member.setName(originalContact.getName());
            member.setPermission(originalContact.getPermission());
            member.setPhone(originalContact.getPhone());
            member.setPhoto(originalContact.getPhoto());
            member.setTime(originalContact.getTime());
            member.setType(originalContact.getType());
            member.setUid(originalContact.getUid());
        } else {
            // Defaults for a contact with no passed data: all call alerts off.
            member.setCall(false);
            member.setCall_info(false);
            member.setCall_sys(false);
            member.setCall_sos(false);
            //默认情况下，只开启sos；短信类报警，默认开启
            member.setSms(true);
            member.setSms_sys(false);
            member.setSms_sos(true);
            member.setSms_info(false);
        }

        // The no-SIM hint is always hidden when the screen opens.
        permissionNoSimHint.setVisibility(View.GONE);
        // Each channel's category menu follows its master flag and is collapsed when that flag is
        // off.
        setSmsMenuVisible(member.isSms());
        setPhoneMenuVisible(member.isCall());
        refreshPermissionTabs();
        permissionPhoneDetailText.setOnClickListener(new ContactsEditCallSettingClickListener(this));
        permissionSmsDetailText.setOnClickListener(new ContactsEditSmsSettingClickListener(this));

        // The delete button is hidden when adding and shown when editing.
        isAdd = getArguments().getBoolean("isAdd");
        if (isAdd) {
            contactEditDelete.setVisibility(View.GONE);
            //默认加上国家码
            contactEditPhoneZone.setText(ServerConfig.defaultPhoneZone);
        } else {
            contactEditDelete.setVisibility(View.VISIBLE);
            if (originalContact != null) {
                String phone = originalContact.getPhone();
                // The stored phone is split at its spaces, and the first token is matched against
                // phoneZoneCodes; on a match the zone field shows "code name". With no match the
                // zone field is left as it was, but the number field still gets the text after the
                // first space. For example, "+1 5550100" fills the number field with "5550100".
                if (phone.contains(" ")) {
                    String[] aa = phone.split(" ");
                    for (int i = 0; i < ChoosePhoneZoneFragment.phoneZoneCodes.length; i++) {
                        if (aa[0].equals(ChoosePhoneZoneFragment.phoneZoneCodes[i])) {
                            contactEditPhoneZone.setText(aa[0] + " " + ChoosePhoneZoneFragment.phoneZoneNames[i]);
                            break;
                        }
                    }
                    // Only the first space separates code from number, so any later spaces stay in
                    // the number field.
                    changePhone.setText(phone.substring(phone.indexOf(" ") + 1));
                } else {
                    // A phone with no space is shown with the "Default" zone, and saving then
                    // sends the number without a prefix, so this round-trips.
                    contactEditPhoneZone.setText(StringResUtils.getLocalizedString("Default"));
                    changePhone.setText(originalContact.getPhone());
                }
                contactEditName.setText(originalContact.getName());
            }
        }

        // Switch states are set before this screen attaches its listeners. The switch listeners,
        // like the detail-text and touch listeners, each receive this fragment.
        permissionSmsSwitch.setOn(member.isSms());
        permissionPhoneSwitch.setOn(member.isCall());
        permissionSmsSwitch.setOnSwitchStateChangeListener(new ContactsEditSmsSwitchListener(this));
        permissionPhoneSwitch.setOnSwitchStateChangeListener(new ContactsEditCallSwitchListener(this));
        contactEditPhoneZone.setOnTouchListener(new ContactsEditPhoneZoneTouchListener(this));
    }

    /**
     * Passes the current zone code, or the "Default" text as it stands, joined by zoneSeparator to
     * zoneName. zoneName stays empty until onResult has run once, so on the first open only the
     * code is known.
     */
    public void toChoosePhoneZone() {
        String zone;
        if (StringResUtils.getLocalizedString("Default").equals(contactEditPhoneZone.getText().toString())) {
            zone = contactEditPhoneZone.getText().toString();
        } else {
            zone = contactEditPhoneZone.getText().toString().split(" ")[0];
        }

        ChoosePhoneZoneFragment mChoosePhoneZoneFragment = ChoosePhoneZoneFragment.newInstance(zone + ChoosePhoneZoneFragment.zoneSeparator + zoneName);
        mChoosePhoneZoneFragment.setCallBack(this);
        // The chooser is added on top of this fragment; onEnterFragment runs again when this
        // fragment is entered once more.
        getDelegateActivity().addCommonFragment(mChoosePhoneZoneFragment);
    }

    /**
     * Closes without saving; member's edits are dropped and originalContact keeps its old values.
     */
    @OnClick(R.id.common_bar_left)
    public void close() {
        removeSelf();
    }

    @BindView(R.id.common_title_bar)
    RelativeLayout commonTitleBar;

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;

    @BindView(R.id.common_bar_left)
    ImageView commonBarLeft;

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;

    @BindView(R.id.contact_editlayout)
    RelativeLayout contactEditlayout;

    @BindView(R.id.change_phone_user_icon)
    ImageView changePhoneUserIcon;

    @BindView(R.id.change_phone_user_line)
    View changePhoneUserLine;

    @BindView(R.id.contact_edit_phone_zone_layout)
    RelativeLayout contactEditPhoneZoneLayout;

    @BindView(R.id.change_phone_zone_icon)
    ImageView changePhoneZoneIcon;

    @BindView(R.id.contact_edit_phone_zone)
    EditText contactEditPhoneZone;

    @BindView(R.id.change_phone_zone_next)
    ImageView changePhoneZoneNext;

    @BindView(R.id.change_phone_zone_line)
    View changePhoneZoneLine;

    @BindView(R.id.change_phone_icon)
    ImageView changePhoneIcon;

    @BindView(R.id.change_phone)
    EditText changePhone;

    @BindView(R.id.contact_edit_phone)
    RelativeLayout contactEditPhone;

    @BindView(R.id.change_phone_line)
    View changePhoneLine;

    @BindView(R.id.contact_push_setting_layout)
    RelativeLayout contactPushSettingLayout;


    @BindView(R.id.permission_sms_text)
    LocalTextView permissionSmsText;

    @BindView(R.id.permission_sms_detail_text)
    LocalTextView permissionSmsDetailText;

    @BindView(R.id.permission_sms_switch)
    IOSSwitch permissionSmsSwitch;

    @BindView(R.id.permission_sms_menu)
    LinearLayout permissionSmsMenu;

    @BindView(R.id.permission_sms_flowlayout)
    FlowLayout permissionSmsFlowlayout;

    @BindView(R.id.permission_sms_layout)
    LinearLayout permissionSmsLayout;

    @BindView(R.id.permission_phone_text)
    LocalTextView permissionPhoneText;

    @BindView(R.id.permission_phone_detail_text)
    LocalTextView permissionPhoneDetailText;

    @BindView(R.id.permission_phone_switch)
    IOSSwitch permissionPhoneSwitch;

    @BindView(R.id.permission_no_sim_hint)
    LocalTextView permissionNoSimHint;

    @BindView(R.id.permission_phone_menu)
    LinearLayout permissionPhoneMenu;

    @BindView(R.id.permission_phone_flowlayout)
    FlowLayout permissionPhoneFlowlayout;

    @BindView(R.id.permission_phone_layout)
    LinearLayout permissionPhoneLayout;

    @BindView(R.id.contact_edit_delete)
    LocalCustomButton contactEditDelete;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view references once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden menu takes no space in the layout.
     */
    final void setSmsMenuVisible(boolean visible) {
        if (visible) {
            permissionSmsMenu.setVisibility(View.VISIBLE);
        } else {
            permissionSmsMenu.setVisibility(View.GONE);
        }
    }

    final void setPhoneMenuVisible(boolean visible) {
        if (visible) {
            permissionPhoneMenu.setVisibility(View.VISIBLE);
        } else {
            permissionPhoneMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        refreshPermissionTabs();
    }

    /**
     * Both flow layouts are emptied and rebuilt for each channel from member's three category
     * flags. With all three set there is a single highlighted "all" tab, and with none set a
     * single gray "empty" tab. Otherwise there is one gray tab per set flag in the order info,
     * sys, sos; for example, sms_sos alone yields one sos tab. The sms tabs reuse the call_* label
     * strings.
     */
    private void refreshPermissionTabs() {
        permissionSmsFlowlayout.removeAllViews();
        permissionPhoneFlowlayout.removeAllViews();
        if (member.isSms_info() && member.isSms_sos() && member.isSms_sys()) {
            permissionSmsFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_all), true));
        } else if (!member.isSms_info() && !member.isSms_sos() && !member.isSms_sys()) {
            permissionSmsFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_empty), false));
        } else {
            if (member.isSms_info()) {
                permissionSmsFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_info), false));
            }
            if (member.isSms_sys()) {
                permissionSmsFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_sys), false));
            }
            if (member.isSms_sos()) {
                permissionSmsFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_sos), false));
            }
        }

        if (member.isCall_info() && member.isCall_sos() && member.isCall_sys()) {
            permissionPhoneFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_all), true));
        } else if (!member.isCall_info() && !member.isCall_sos() && !member.isCall_sys()) {
            permissionPhoneFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_empty), false));
        } else {
            if (member.isCall_info()) {
                permissionPhoneFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_info), false));
            }
            if (member.isCall_sys()) {
                permissionPhoneFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_sys), false));
            }
            if (member.isCall_sos()) {
                permissionPhoneFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_sos), false));
            }
        }
    }

    /**
     * The label is localized here, so callers pass the raw resource string. Only the background
     * marks the selected state, since both branches use the same text color.
     */
    public TextView createTabView(String msg, boolean isSelect) {
        TextView text = new TextView(getMainActivity());
        text.setText(StringResUtils.getLocalizedString(msg));

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallSize);
        if (isSelect) {
            text.setBackgroundResource(R.drawable.dd_tab_corner_blue_bg);
            text.setTextColor(getResources().getColor(R.color.colorContacTabText));
        } else {
            text.setBackgroundResource(R.drawable.dd_tab_corner_gray_bg);
            text.setTextColor(getResources().getColor(R.color.colorContacTabText));
        }
        FlowLayoutParams params = new FlowLayoutParams(FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT);
        // The individual margin assignments below override this call, leaving left/right 40 and
        // top/bottom 30. Padding and margins are raw pixels, not dp.
        params.setMargins(0, 10, 0, 10);

        text.setPadding(30, 30, 30, 30);
        params.bottomMargin = 30;
        params.topMargin = 30;
        params.leftMargin = 40;
        params.rightMargin = 40;
        text.setLayoutParams(params);
        return text;
    }

    /**
     * copy 一份
     */
    final void copyMemberToOriginal() {
        // Dereferences originalContact, so it only works when a "data" contact was supplied. It
        // copies the call and sms flags plus the id, name, permission, phone, photo, time, type
        // and uid. The push flags are not copied.
        originalContact.setCall(member.isCall());
        originalContact.setCall_info(member.isCall_info());
        originalContact.setCall_sys(member.isCall_sys());
        originalContact.setCall_sos(member.isCall_sos());
        originalContact.setContactid(member.getContactid());
        originalContact.setSms(member.isSms());
        originalContact.setSms_sys(member.isSms_sys());
        originalContact.setSms_sos(member.isSms_sos());
        originalContact.setSms_info(member.isSms_info());

        originalContact.setName(member.getName());
        originalContact.setPermission(member.getPermission());
        originalContact.setPhone(member.getPhone());
        originalContact.setPhoto(member.getPhoto());
        originalContact.setTime(member.getTime());
        originalContact.setType(member.getType());
        originalContact.setUid(member.getUid());

        // The list is asked to refresh only when a callback was set through setCallBack.
        if (null != callBack) {
            callBack.updata();
        }
    }

    /**
     * Holds the zone name from the last chooser result; it starts empty and is passed back to the
     * chooser as its preselection.
     */
    private String zoneName = "";

    @Override
    public void onResult(String zone, String name) {
        contactEditPhoneZone.setText(zone + " " + name);
        zoneName = name;
    }

    public ContactListCallback getCallBack() {
        return callBack;
    }

    /**
     * Needs to be set before copyMemberToOriginal runs for the contact list to be told about the
     * change.
     */
    public void setCallBack(ContactListCallback callBack) {
        this.callBack = callBack;
    }

}
