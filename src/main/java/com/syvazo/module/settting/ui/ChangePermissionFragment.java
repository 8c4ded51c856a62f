/*
 * Shows one contact's permission level, avatar and notification settings for push, SMS and phone
 * on the current device, and lets the viewer change or delete that contact. initData reads the
 * contact from the arguments and copies it field by field into member, and all edits happen on
 * that copy. saveMemberToContact writes the copy back to originalContact and notifies the
 * ContactListCallback. Saving sends member, with selectedPermission applied, to the server through
 * ApiClient, and PermissionUpdateCallback handles the reply. What the viewer may do depends on
 * comparing the viewer's permission from UserManager with the member's, and 30 is the highest
 * level.
 */
package com.syvazo.module.settting.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.api.ApiClient;
import com.syvazo.model.ContactItem;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.settting.callback.ContactListCallback;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.FlowLayout;
import com.syvazo.ui.FlowLayoutParams;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.TextDrawable;
import com.syvazo.util.ImageUtil;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChangePermissionFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * The contact passed in through the arguments. In the code shown it changes only in
     * saveMemberToContact.
     */
    ContactItem originalContact;
    /**
     * Working copy edited by the switches and dialogs and sent to the server on save.
     */
    ContactItem member;
    /**
     * Level chosen in the picker. It is applied to member only when saving.
     */
    int selectedPermission;
    /**
     * Tab text size in pixels. It is read in initData and used by createTabView.
     */
    private int tabTextSize;
    @BindView(R.id.change_permission_avatar)
    CircularView changePermissionAvatar;
    @BindView(R.id.change_permission_name)
    TextView changePermissionName;
    @BindView(R.id.change_permission_option)
    LocalTextView changePermissionOption;
    @BindView(R.id.permission_flowlayout)
    FlowLayout permissionFlowlayout;
    @BindView(R.id.permission_push_switch)
    IOSSwitch permissionPushSwitch;
    @BindView(R.id.permission_push_menu)
    LinearLayout permissionPushMenu;
    @BindView(R.id.permission_push_detail_text)
    LocalTextView permissionPushDetailText;
    @BindView(R.id.permission_push_layout)
    LinearLayout permissionPushLayout;
    @BindView(R.id.permission_sms_flowlayout)
    FlowLayout permissionSmsFlowlayout;
    @BindView(R.id.permission_sms_switch)
    IOSSwitch permissionSmsSwitch;
    @BindView(R.id.permission_sms_menu)
    LinearLayout permissionSmsMenu;
    @BindView(R.id.permission_sms_detail_text)
    LocalTextView permissionSmsDetailText;
    @BindView(R.id.permission_sms_layout)
    LinearLayout permissionSmsLayout;
    @BindView(R.id.permission_phone_flowlayout)
    FlowLayout permissionPhoneFlowlayout;
    @BindView(R.id.permission_phone_switch)
    IOSSwitch permissionPhoneSwitch;
    @BindView(R.id.permission_phone_menu)
    LinearLayout permissionPhoneMenu;
    @BindView(R.id.permission_phone_detail_text)
    LocalTextView permissionPhoneDetailText;
    @BindView(R.id.permission_phone_layout)
    LinearLayout permissionPhoneLayout;
    @BindView(R.id.change_permission_delete)
    LocalCustomButton changePermissionDelete;
    @BindView(R.id.change_permission_save)
    ImageView changePermissionSave;
    @BindView(R.id.permission_push_text)
    LocalTextView permissionPushText;
    @BindView(R.id.permission_sms_text)
    LocalTextView permissionSmsText;
    @BindView(R.id.permission_phone_text)
    LocalTextView permissionPhoneText;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.permission_no_sim_hint)
    LocalTextView permissionNoSimHint;
    private ContactListCallback callback;

    /**
     * The contact is stored under "data" and the count under "admincount". initData reads both
     * keys without checking that arguments exist, so the fragment must be created through this
     * method.
     */
    public static ChangePermissionFragment newInstance(ContactItem item,int count) {
        final ChangePermissionFragment fragment = new ChangePermissionFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        bundle.putInt("admincount",count);
        fragment.setArguments(bundle);
        return fragment;
    }
    private int adminCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v;
        v = inflater.inflate(R.layout.change_premisson_layout, container, false);
        // Views are bound before initData because initData touches every bound field. unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    public ContactListCallback getCallback() {
        return callback;
    }

    public void setCallback(ContactListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.change_permission_title));
        changePermissionDelete.setLocalText(getResources().getString(R.string.change_permission_delete));
        adminCount = getArguments().getInt("admincount");
        originalContact = (ContactItem) getArguments().getSerializable("data");
        // Read before refreshPermissionTabs runs below, because createTabView sizes every tab with
        // it.
        tabTextSize = getMainActivity().getResources().getDimensionPixelSize(R.dimen.textSmallSize);
        // member is filled field by field, so edits leave originalContact untouched until
        // saveMemberToContact copies the values back.
        member = new ContactItem();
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
        // Starting from the member's current level means a save without picking a new one keeps
        // the level unchanged.
        selectedPermission = member.getPermission();

        changePermissionName.setText(member.getName());
        permissionNoSimHint.setLocalText(getResources().getString(R.string.permission_no_sim_hint));
        // With no photo, a text drawable is built from the uid and flagged when the member is the
        // signed-in user. Otherwise the photo path is appended to the image host and loaded.
        if (TextUtils.isEmpty(member.getPhoto())) {

            TextDrawable textDrawable = ImageUtil.getBaseTextDrawable(getDelegateActivity(), member.getUid(), UserManager.getInstance().getUser().getResult().getUid().equals(member.getUid()));
            int size = getResources().getDimensionPixelOffset(R.dimen.user_zone_avatar_size);
            changePermissionAvatar.setBaseTextDrawable(textDrawable, size, size);

        } else {
            ImageLoader.getInstance().displayImage(ServerConfig.imageHost + member.getPhoto(), changePermissionAvatar);
        }

        // A viewer at level 30 may delete anyone. Any other viewer sees the delete button only on
        // their own entry; for example, a viewer at 20 opening another member's entry gets GONE.
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
            changePermissionDelete.setVisibility(View.VISIBLE);
        } else {

            if (member.getUid().equals(UserManager.getInstance().getUser().getResult().getUid())) {
                changePermissionDelete.setVisibility(View.VISIBLE);
            } else {
                changePermissionDelete.setVisibility(View.GONE);
            }

        }
        changePermissionOption.setLocalText(getPermissionLabel(member.getPermission()));
        // The level icon is drawn on the left and a dropdown arrow on the right.
        changePermissionOption.setCompoundDrawablesWithIntrinsicBounds(getPermissionDrawable(member.getPermission()), null, getResources().getDrawable(R.drawable.icon_member_setting_edit_dropdown), null);

        changePermissionDelete.setOnClickListener(new DeletePermissionClickListener(this));

        permissionPushText.setLocalText(getResources().getString(R.string.contact_push_noti));
        permissionSmsText.setLocalText(getResources().getString(R.string.contact_push_sms));
        permissionPhoneText.setLocalText(getResources().getString(R.string.contact_push_phone));
        // Switches and their detail menus start from member's flags, and a menu is shown only when
        // its channel is on.
        permissionPushSwitch.setOn(member.isPush());
        permissionSmsSwitch.setOn(member.isSms());
        permissionPhoneSwitch.setOn(member.isCall());
        updatePushMenu(member.isPush());
        updateSmsMenu(member.isSms());
        updatePhoneMenu(member.isCall());
        permissionPushDetailText.setLocalText(getResources().getString(R.string.contact_detail_text));
        permissionSmsDetailText.setLocalText(getResources().getString(R.string.contact_detail_text));
        permissionPhoneDetailText.setLocalText(getResources().getString(R.string.contact_detail_text));

        // Each switch and each detail text gets its own listener built with this fragment. The
        // detail texts use the numbered classes: 1 for push, 2 for SMS and 3 for phone.
        permissionPushSwitch.setOnSwitchStateChangeListener(new PushSwitchListener(this));
        permissionPhoneSwitch.setOnSwitchStateChangeListener(new PermissionCallSwitchListener(this));
        permissionSmsSwitch.setOnSwitchStateChangeListener(new PermissionSmsSwitchListener(this));
        refreshPermissionTabs();

        permissionPhoneDetailText.setOnClickListener(new ChoosePushType3ClickListener(this));
        permissionPushDetailText.setOnClickListener(new ChoosePushType1ClickListener(this));
        permissionSmsDetailText.setOnClickListener(new ChoosePushType2ClickListener(this));
        // With an empty phone number, the SMS and phone switches are turned off, disabled and
        // dimmed to half opacity. Their menus are hidden and the no-SIM hint is shown.
        if (TextUtils.isEmpty(member.getPhone())) {
            permissionNoSimHint.setVisibility(View.VISIBLE);

            permissionSmsText.setAlpha(0.5f);
            permissionSmsSwitch.setOn(false);
            permissionSmsSwitch.setEnabled(false);
            permissionSmsSwitch.setAlpha(0.5f);
            permissionSmsMenu.setVisibility(View.GONE);

            permissionPhoneText.setAlpha(0.5f);
            permissionPhoneSwitch.setEnabled(false);
            permissionPhoneSwitch.setOn(false);
            permissionPhoneSwitch.setAlpha(0.5f);
            permissionPhoneMenu.setVisibility(View.GONE);
        } else {
            permissionNoSimHint.setVisibility(View.GONE);
            permissionSmsText.setAlpha(1f);
            permissionSmsSwitch.setEnabled(true);
            permissionSmsSwitch.setAlpha(1f);

            permissionPhoneText.setAlpha(1f);
            permissionPhoneSwitch.setEnabled(true);
            permissionPhoneSwitch.setAlpha(1f);
        }


        // INVISIBLE hides the save button but keeps its space. For example, a viewer at 20 with a
        // member at 30 loses it, while equal levels keep it.
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() < member.getPermission()) {
            changePermissionSave.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Clears and rebuilds the tabs of all three channels from member, so repeated calls never
     * duplicate tabs. For each channel, all three flags set gives one highlighted "all" tab, and
     * none set gives one plain "empty" tab. Otherwise there is one plain tab per set flag, in the
     * order info, sys, sos. For example, push_info and push_sos set with push_sys clear gives two
     * push tabs, info then sos.
     */
    private void refreshPermissionTabs() {
        permissionFlowlayout.removeAllViews();
        permissionSmsFlowlayout.removeAllViews();
        permissionPhoneFlowlayout.removeAllViews();

        if (member.isPush_info() && member.isPush_sos() && member.isPush_sys()) {
            permissionFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_all), true));
        } else if (!member.isPush_info() && !member.isPush_sos() && !member.isPush_sys()) {
            permissionFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_empty), false));
        } else {
            if (member.isPush_info()) {
                permissionFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_info), false));
            }
            if (member.isPush_sys()) {
                permissionFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_sys), false));
            }
            if (member.isPush_sos()) {
                permissionFlowlayout.addView(createTabView(getResources().getString(R.string.contact_push_call_sos), false));
            }
        }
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
     * GONE rather than INVISIBLE, so a closed menu takes no space; the SMS and phone versions
     * below work the same way.
     */
    final void updatePushMenu(boolean isOpen) {
        if (isOpen) {
            permissionPushMenu.setVisibility(View.VISIBLE);
        } else {
            permissionPushMenu.setVisibility(View.GONE);
        }
    }

    final void updateSmsMenu(boolean isOpen) {
        if (isOpen) {
            permissionSmsMenu.setVisibility(View.VISIBLE);
        } else {
            permissionSmsMenu.setVisibility(View.GONE);
        }
    }

    final void updatePhoneMenu(boolean isOpen) {
        if (isOpen) {
            permissionPhoneMenu.setVisibility(View.VISIBLE);
        } else {
            permissionPhoneMenu.setVisibility(View.GONE);
        }
    }

    // 30 = admin, 20 = user, anything else = guest
    final Drawable getPermissionDrawable(int permission) {
        return (permission == 30) ? getResources().getDrawable(R.drawable.icon_member_profile_jurisdiction_admin) :
                (permission == 20) ? getResources().getDrawable(R.drawable.icon_member_profile_jurisdiction_user) :
                        getResources().getDrawable(R.drawable.icon_member_profile_jurisdiction_guest);
    }

    /**
     * The picker opens only when the viewer's level is at least the member's; otherwise the tap
     * does nothing. A viewer at 30 gets admin, user and guest. Any lower viewer gets only user and
     * guest. Each list has its own listener, since the same button index means a different level
     * in each list.
     */
    @OnClick(R.id.change_permission_option)
    public void toChangePremission() {
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() >= member.getPermission()) {
            if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
                ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                        .setTitle(false)
                        .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                        .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_admin)), StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_user)), StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_guest)))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new PermissionOptionThreeWayDialogListener(this))
                        .show();
            } else {
                ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                        .setTitle(false)
                        .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                        .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_user)), StringResUtils.getLocalizedString(getResources().getString(R.string.change_permission_guest)))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new PermissionOptionTwoWayDialogListener(this))
                        .show();
            }
        }

    }


    @OnClick(R.id.common_bar_back)
    public void close() {
        removeSelf();
    }

    /**
     * Order matters here. handleSelfRemoval runs first with originalContact's uid, then the
     * callback is told of the deletion, then the fragment closes. No server request is made in
     * this method.
     */
    public void toDelete() {

        handleSelfRemoval(originalContact.getUid());

        if (callback != null) {
            callback.deletItem(originalContact);
        }

        removeSelf();
    }

    /**
     * Acts only when the deleted uid belongs to the signed-in user, and uid must not be null
     * because equals is called on it. The current device is removed from the stored user and the
     * user is saved. If no devices remain, all common fragments are replaced by the welcome
     * screen, the SOS layout is hidden and toCloseWs is called. Otherwise the common fragments are
     * cleared, "current_device" is reset to 0, and the main activity switches to whatever
     * getCurrentDeviceId returns after the removal.
     */
    private void handleSelfRemoval(String uid) {

        if (uid.equals(UserManager.getInstance().getUser().getResult().getUid())) {

            String deviceid = UserManager.getInstance().getCurrentDeviceId();
            UserManager.getInstance().deleteDeviceById(deviceid);
            UserManager.getInstance().saveUser();

            if (UserManager.getInstance().getUser().getResult().getDevice() == null || UserManager.getInstance().getUser().getResult().getDevice().size() == 0) {

                getDelegateActivity().removeAllCommonFragment();
                getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance());

                getMainActivity().showSOSLayout(false);
                getMainActivity().toCloseWs();
            } else {

                getDelegateActivity().removeAllCommonFragment();
                PreferenceUtils.Put("current_device", 0);
                getMainActivity().toChangeDeviceById(UserManager.getInstance().getCurrentDeviceId());
            }
        }

    }


    @OnClick(R.id.change_permission_save)
    public void toSave() {
        submitMemberPermission();
    }

    /**
     * This is the only place the chosen level is copied into member. A timed loading view is then
     * shown, and member is sent with the current device id; PermissionUpdateCallback receives the
     * response.
     */
    private void submitMemberPermission() {
        member.setPermission(selectedPermission);

        showTimeOutLoadinFramgment();
        ApiClient.getApi().getModifydevicecontact(UserManager.getInstance().getCurrentDeviceId(), member).enqueue(new PermissionUpdateCallback(this));
    }


    /**
     * Copies every field of member back into originalContact, mirroring the list initData copied
     * out, then asks the callback to refresh. A field added to ContactItem has to be added to both
     * copies or it is lost.
     */
    final void saveMemberToContact() {
        originalContact.setCall(member.isCall());
        originalContact.setCall_info(member.isCall_info());
        originalContact.setCall_sys(member.isCall_sys());
        originalContact.setCall_sos(member.isCall_sos());
        originalContact.setContactid(member.getContactid());
        originalContact.setSms(member.isSms());
        originalContact.setSms_sys(member.isSms_sys());
        originalContact.setSms_sos(member.isSms_sos());
        originalContact.setSms_info(member.isSms_info());
        originalContact.setPush(member.isPush());
        originalContact.setPush_sos(member.isPush_sos());
        originalContact.setPush_info(member.isPush_info());

        originalContact.setPush_sys(member.isPush_sys());
        originalContact.setName(member.getName());
        originalContact.setPermission(member.getPermission());
        originalContact.setPhone(member.getPhone());
        originalContact.setPhoto(member.getPhoto());
        originalContact.setTime(member.getTime());
        originalContact.setType(member.getType());
        originalContact.setUid(member.getUid());
        if(callback!=null){
            callback.updata();
        }
    }

    /**
     * Uses the same 30, 20 and other mapping as getPermissionDrawable, so the label always matches
     * the icon.
     */
    final String getPermissionLabel(int permission) {
        return (permission == 30) ? getResources().getString(R.string.change_permission_admin) :
                (permission == 20) ? getResources().getString(R.string.change_permission_user) :
                        getResources().getString(R.string.change_permission_guest);

    }

    /**
     * Builds one tab. isall picks the blue background, otherwise gray, with the same text color in
     * both cases. Sizes are raw pixels: tabTextSize for text and 30 px padding. The margins end as
     * 30 on top and bottom and 40 on the sides, because the assignments after setMargins replace
     * its 0 and 10 values.
     */
    public TextView createTabView(String text, boolean isall) {
        TextView textView = new TextView(getMainActivity());
        textView.setText(StringResUtils.getLocalizedString(text));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        if (isall) {
            textView.setBackgroundResource(R.drawable.dd_tab_corner_blue_bg);
            textView.setTextColor(getResources().getColor(R.color.colorContacTabText));
        } else {
            textView.setBackgroundResource(R.drawable.dd_tab_corner_gray_bg);
            textView.setTextColor(getResources().getColor(R.color.colorContacTabText));
        }
        final FlowLayoutParams flowLayoutParams = new FlowLayoutParams(FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT);
        flowLayoutParams.setMargins(0, 10, 0, 10);
        textView.setPadding(30, 30, 30, 30);
        flowLayoutParams.bottomMargin = 30;
        flowLayoutParams.topMargin = 30;
        flowLayoutParams.leftMargin = 40;
        flowLayoutParams.rightMargin = 40;
        textView.setLayoutParams(flowLayoutParams);
        return textView;
    }

    /**
     * Rebuilds the tabs each time the fragment is entered, so they match member's flags at that
     * moment rather than those at creation.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        refreshPermissionTabs();
    }

    /**
     * Clears the bound view fields after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
