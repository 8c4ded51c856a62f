/*
 * Connects a DeviceSettingFragment to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required view by resource id, stores it in the matching fragment
 * field, and attaches debounced click listeners that forward taps to the fragment's navigation
 * methods. Most actions are wired to two views, a text label and the image beside it, so tapping
 * either one runs the same fragment method. Each view that gets a listener is also kept in a field
 * here, so that unbind can detach that listener after nulling the fragment's fields. The binding
 * is single-use: construct it once with the fragment and its root view, then call unbind once,
 * because a second unbind throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.LocalTextView;

/**
 * Implementing Unbinder lets the fragment hold this object as a plain handle and release every
 * binding with one unbind call. The only views this object keeps itself are the ones that carry a
 * listener.
 */
public class DeviceSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats the null as its already-cleared marker.
   */
  private DeviceSettingFragment target;

  /**
   * Each View field from here down holds a view that got a click listener in the constructor. They
   * are typed as plain View because the shown code uses them only to remove that listener in
   * unbind.
   */
  private View shareDeviceView;

  /**
   * Second view for the toShareDevice action, the image next to the share label. Each view has its
   * own listener object, so both views have to be cleared separately.
   */
  private View shareNorView;

  /**
   * Label view for toMemberList. The member avatars and count are not stored here because they
   * carry no listener.
   */
  private View memberSettingView;

  private View memberNorView;

  private View ipCameraView;

  /**
   * Image half of the IP camera pair, which mirrors the text view stored just above it.
   */
  private View cameraNorView;

  private View smartPlugView;

  private View smartNorView;

  private View securityAccessoriesView;

  private View securityNorView;

  private View wirelessView;

  private View wirelessNorView;

  private View keypadView;

  private View keypadNorView;

  private View otherPluginView;

  private View otherPluginNorView;

  /**
   * Text view for toDevicePlugin, found in the layout section that also holds the home-arm rows.
   */
  private View pluginTextView;

  private View pluginNorView;

  /**
   * Holds the whole RelativeLayout row rather than a label, because toHomeArmStatus is attached to
   * the container and not to its text or image.
   */
  private View homeArmLayoutView;

  /**
   * Label half of the toSafeSetting pair. The setup text and image under the advanced label have
   * no stored view, since they get no listener.
   */
  private View safeLabelView;

  private View safeNorView;

  /**
   * Container row for toAdvanced. Like the home-arm row, this action has a single listener-bearing
   * view instead of a text and image pair.
   */
  private View advancedLayoutView;

  /**
   * Container row for toAddAccessory, which also has one listener-bearing view only. The add text
   * inside it is bound without a listener.
   */
  private View addLayoutView;

  private View heartView;

  private View heartNorView;

  private View doorbellView;

  private View doorbellNorView;

  private View doorbellCapTextView;

  private View doorbellCapNorView;

  /**
   * Text half of the toTuyaSmartPluginList pair. Its count view is bound plainly and is not kept
   * here.
   */
  private View tuyaSmartPlugView;

  private View tuyaSmartNorView;

  private View tuyaLightView;

  private View tuyaLightNorView;

  /**
   * Text half of the toReadyToArm pair. This row has no count view in the layout bindings.
   */
  private View readyToArmView;

  private View readyToArmNorView;

  private View doorSensorView;

  private View doorSensorNorView;

  /**
   * source is the root that every lookup searches under. Each required lookup throws if the id is
   * missing, and a typed lookup also throws if the view is not the requested class or a subclass
   * of it. A layout that lacks any one of these ids therefore fails during construction rather
   * than later through a null field. The quoted third argument of each lookup only describes the
   * binding in that failure message.
   */
  public DeviceSettingFragment_ViewBinding(final DeviceSettingFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment later. The anonymous listeners
    // below capture the final parameter directly and do not read this field.
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the raw result of
    // findRequiredView, so the same object can be cast into the fragment field, saved in a field
    // here, and given a listener.
    View view;
    // Bindings without a click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one call because no untyped reference is needed afterwards.
    target.deviceSetttingHint = Utils.findRequiredViewAsType(source, R.id.device_settting_hint, "field 'deviceSetttingHint'", LocalTextView.class);
    target.deviceManagementLabel = Utils.findRequiredViewAsType(source, R.id.device_management_label, "field 'deviceManagementLabel'", LocalTextView.class);
    target.deviceManagementLabelLayout = Utils.findRequiredViewAsType(source, R.id.device_management_label_layout, "field 'deviceManagementLabelLayout'", RelativeLayout.class);
    // The description names both the field and the method, so a failure message points at the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.device_management_share_device, "field 'deviceManagementShareDevice' and method 'toShareDevice'");
    // castView checks the view already found against LocalTextView and returns it typed. The
    // listener goes on this same View object next.
    target.deviceManagementShareDevice = Utils.castView(view, R.id.device_management_share_device, "field 'deviceManagementShareDevice'", LocalTextView.class);
    // Recorded so unbind can detach this listener. The fragment field is not enough for that,
    // because unbind nulls it before removing listeners.
    shareDeviceView = view;
    // In ButterKnife, DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks until a runnable it posts to the view runs, so two
    // quick taps, even on two different rows, normally reach only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target. As long as the view
        // holds this listener, the fragment stays reachable through it, which is why unbind must
        // remove the listener.
        target.toShareDevice();
      }
    });
    // The image beside the share label gets its own listener that calls the same method. For
    // example, a tap on deviceManagementShareNor runs doClick and then target.toShareDevice(),
    // exactly as a tap on the label does.
    view = Utils.findRequiredView(source, R.id.device_management_share_nor, "field 'deviceManagementShareNor' and method 'toShareDevice'");
    target.deviceManagementShareNor = Utils.castView(view, R.id.device_management_share_nor, "field 'deviceManagementShareNor'", ImageView.class);
    shareNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShareDevice();
      }
    });
    // Label that opens the member list. The avatars and the member count bound after it receive no
    // listener from this binding.
    view = Utils.findRequiredView(source, R.id.device_management_member_setting, "field 'deviceManagementMemberSetting' and method 'toMemberList'");
    target.deviceManagementMemberSetting = Utils.castView(view, R.id.device_management_member_setting, "field 'deviceManagementMemberSetting'", LocalTextView.class);
    memberSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMemberList();
      }
    });
    // The three avatar slots are fixed fields, so the layout must contain all three ids even when
    // fewer members exist. Hiding the unused slots is left to the fragment.
    target.deviceManagementMemberAvatar1 = Utils.findRequiredViewAsType(source, R.id.device_management_member_avatar_1, "field 'deviceManagementMemberAvatar1'", CircularView.class);
    target.deviceManagementMemberAvatar2 = Utils.findRequiredViewAsType(source, R.id.device_management_member_avatar_2, "field 'deviceManagementMemberAvatar2'", CircularView.class);
    target.deviceManagementMemberAvatar3 = Utils.findRequiredViewAsType(source, R.id.device_management_member_avatar_3, "field 'deviceManagementMemberAvatar3'", CircularView.class);
    target.deviceManagementMemberNumber = Utils.findRequiredViewAsType(source, R.id.device_management_member_number, "field 'deviceManagementMemberNumber'", TextView.class);
    // Second trigger for toMemberList, built the same way as the share pair above.
    view = Utils.findRequiredView(source, R.id.device_management_member_nor, "field 'deviceManagementMemberNor' and method 'toMemberList'");
    target.deviceManagementMemberNor = Utils.castView(view, R.id.device_management_member_nor, "field 'deviceManagementMemberNor'", ImageView.class);
    memberNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMemberList();
      }
    });
    // Container of the member section, bound after its children. Lookup order only decides which
    // missing id is reported first, since each lookup searches source independently.
    target.deviceManagementLayout = Utils.findRequiredViewAsType(source, R.id.device_management_layout, "field 'deviceManagementLayout'", RelativeLayout.class);
    target.deviceManagementAccessoriesLabel = Utils.findRequiredViewAsType(source, R.id.device_management_accessories_label, "field 'deviceManagementAccessoriesLabel'", LocalTextView.class);
    target.deviceManagementAccessoriesLabelLayout = Utils.findRequiredViewAsType(source, R.id.device_management_accessories_label_layout, "field 'deviceManagementAccessoriesLabelLayout'", RelativeLayout.class);
    // Label for the camera list. Its count view is bound between this label and its image.
    view = Utils.findRequiredView(source, R.id.device_management_ip_camera, "field 'deviceManagementIpCamera' and method 'toIPCList'");
    target.deviceManagementIpCamera = Utils.castView(view, R.id.device_management_ip_camera, "field 'deviceManagementIpCamera'", LocalTextView.class);
    ipCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIPCList();
      }
    });
    // Count views such as this one are bound as TextView, while the row labels are LocalTextView.
    // A layout that swaps those classes fails the cast here.
    target.deviceManagementCameraNumber = Utils.findRequiredViewAsType(source, R.id.device_management_camera_number, "field 'deviceManagementCameraNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_camera_nor, "field 'deviceManagementCameraNor' and method 'toIPCList'");
    target.deviceManagementCameraNor = Utils.castView(view, R.id.device_management_camera_nor, "field 'deviceManagementCameraNor'", ImageView.class);
    cameraNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIPCList();
      }
    });
    // Views bound without a type argument, such as this line, accept any View class and only need
    // their id to exist.
    target.deviceManagementIpLine = Utils.findRequiredView(source, R.id.device_management_ip_line, "field 'deviceManagementIpLine'");
    // Smart plug row: label, count, image, then line, the same pattern as the camera row.
    view = Utils.findRequiredView(source, R.id.device_management_smart_plug, "field 'deviceManagementSmartPlug' and method 'toSmartPlugsList'");
    target.deviceManagementSmartPlug = Utils.castView(view, R.id.device_management_smart_plug, "field 'deviceManagementSmartPlug'", LocalTextView.class);
    smartPlugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSmartPlugsList();
      }
    });
    target.deviceManagementSmartNumber = Utils.findRequiredViewAsType(source, R.id.device_management_smart_number, "field 'deviceManagementSmartNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_smart_nor, "field 'deviceManagementSmartNor' and method 'toSmartPlugsList'");
    target.deviceManagementSmartNor = Utils.castView(view, R.id.device_management_smart_nor, "field 'deviceManagementSmartNor'", ImageView.class);
    smartNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSmartPlugsList();
      }
    });
    // Separator under the smart plug row. It is bound for the fragment's own use and has no
    // listener.
    target.deviceManagementPlugLine = Utils.findRequiredView(source, R.id.device_management_plug_line, "field 'deviceManagementPlugLine'");
    // Security accessories row, wired to toSecurity through both the label and the image.
    view = Utils.findRequiredView(source, R.id.device_management_security_accessories, "field 'deviceManagementSecurityAccessories' and method 'toSecurity'");
    target.deviceManagementSecurityAccessories = Utils.castView(view, R.id.device_management_security_accessories, "field 'deviceManagementSecurityAccessories'", LocalTextView.class);
    securityAccessoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSecurity();
      }
    });
    target.deviceManagementSecurityNumber = Utils.findRequiredViewAsType(source, R.id.device_management_security_number, "field 'deviceManagementSecurityNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_security_nor, "field 'deviceManagementSecurityNor' and method 'toSecurity'");
    target.deviceManagementSecurityNor = Utils.castView(view, R.id.device_management_security_nor, "field 'deviceManagementSecurityNor'", ImageView.class);
    securityNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSecurity();
      }
    });
    target.deviceManagementSecurityLine = Utils.findRequiredView(source, R.id.device_management_security_line, "field 'deviceManagementSecurityLine'");
    // Wireless row, wired to toWirelessList through both the label and the image.
    view = Utils.findRequiredView(source, R.id.device_management_wireless, "field 'deviceManagementWireless' and method 'toWirelessList'");
    target.deviceManagementWireless = Utils.castView(view, R.id.device_management_wireless, "field 'deviceManagementWireless'", LocalTextView.class);
    wirelessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWirelessList();
      }
    });
    target.deviceManagementWirelessNumber = Utils.findRequiredViewAsType(source, R.id.device_management_wireless_number, "field 'deviceManagementWirelessNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_wireless_nor, "field 'deviceManagementWirelessNor' and method 'toWirelessList'");
    target.deviceManagementWirelessNor = Utils.castView(view, R.id.device_management_wireless_nor, "field 'deviceManagementWirelessNor'", ImageView.class);
    wirelessNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWirelessList();
      }
    });
    target.deviceManagementWirelessLine = Utils.findRequiredView(source, R.id.device_management_wireless_line, "field 'deviceManagementWirelessLine'");
    // The keypad row calls toRCKeyList through both its label and its image.
    view = Utils.findRequiredView(source, R.id.device_management_keypad, "field 'deviceManagementKeypad' and method 'toRCKeyList'");
    target.deviceManagementKeypad = Utils.castView(view, R.id.device_management_keypad, "field 'deviceManagementKeypad'", LocalTextView.class);
    keypadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRCKeyList();
      }
    });
    target.deviceManagementKeypadNumber = Utils.findRequiredViewAsType(source, R.id.device_management_keypad_number, "field 'deviceManagementKeypadNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_keypad_nor, "field 'deviceManagementKeypadNor' and method 'toRCKeyList'");
    target.deviceManagementKeypadNor = Utils.castView(view, R.id.device_management_keypad_nor, "field 'deviceManagementKeypadNor'", ImageView.class);
    keypadNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRCKeyList();
      }
    });
    target.deviceManagementKeypadLine = Utils.findRequiredView(source, R.id.device_management_keypad_line, "field 'deviceManagementKeypadLine'");
    // Other plugin row, wired to toOtherPlugin through both the label and the image.
    view = Utils.findRequiredView(source, R.id.device_management_other_plugin, "field 'deviceManagementOtherPlugin' and method 'toOtherPlugin'");
    target.deviceManagementOtherPlugin = Utils.castView(view, R.id.device_management_other_plugin, "field 'deviceManagementOtherPlugin'", LocalTextView.class);
    otherPluginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOtherPlugin();
      }
    });
    target.deviceManagementOtherPluginNumber = Utils.findRequiredViewAsType(source, R.id.device_management_other_plugin_number, "field 'deviceManagementOtherPluginNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_other_plugin_nor, "field 'deviceManagementOtherPluginNor' and method 'toOtherPlugin'");
    target.deviceManagementOtherPluginNor = Utils.castView(view, R.id.device_management_other_plugin_nor, "field 'deviceManagementOtherPluginNor'", ImageView.class);
    otherPluginNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOtherPlugin();
      }
    });
    target.deviceManagementOtherPluginLine = Utils.findRequiredView(source, R.id.device_management_other_plugin_line, "field 'deviceManagementOtherPluginLine'");
    // Accessories container bound after all its rows. Like the other containers except the
    // home-arm, advanced and add rows, it gets no click handling here.
    target.deviceManagementAccessoriesLayout = Utils.findRequiredViewAsType(source, R.id.device_management_accessories_layout, "field 'deviceManagementAccessoriesLayout'", RelativeLayout.class);
    // The home-arm label, text and image that follow get no listener from this binding. Only their
    // container row, bound further down, gets toHomeArmStatus.
    target.deviceManagementHomeArmLabel = Utils.findRequiredViewAsType(source, R.id.device_management_home_arm_label, "field 'deviceManagementHomeArmLabel'", LocalTextView.class);
    target.deviceManagementHomeArmLabelLayout = Utils.findRequiredViewAsType(source, R.id.device_management_home_arm_label_layout, "field 'deviceManagementHomeArmLabelLayout'", RelativeLayout.class);
    target.deviceManagementHomeArmText = Utils.findRequiredViewAsType(source, R.id.device_management_home_arm_text, "field 'deviceManagementHomeArmText'", LocalTextView.class);
    target.deviceManagementHomeArmNor = Utils.findRequiredViewAsType(source, R.id.device_management_home_arm_nor, "field 'deviceManagementHomeArmNor'", ImageView.class);
    target.deviceManagementHomeArmLine = Utils.findRequiredView(source, R.id.device_management_home_arm_line, "field 'deviceManagementHomeArmLine'");
    // The plugin text and its image form a toDevicePlugin pair placed between the home-arm
    // children and the home-arm container. This placement does not change behavior.
    view = Utils.findRequiredView(source, R.id.device_management_plugin_text, "field 'deviceManagementPluginText' and method 'toDevicePlugin'");
    target.deviceManagementPluginText = Utils.castView(view, R.id.device_management_plugin_text, "field 'deviceManagementPluginText'", LocalTextView.class);
    pluginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDevicePlugin();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_plugin_nor, "field 'deviceManagementPluginNor' and method 'toDevicePlugin'");
    target.deviceManagementPluginNor = Utils.castView(view, R.id.device_management_plugin_nor, "field 'deviceManagementPluginNor'", ImageView.class);
    pluginNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDevicePlugin();
      }
    });
    // The listener sits on the RelativeLayout itself, so the fragment can only tell that the row
    // was tapped, not which child was under the finger.
    view = Utils.findRequiredView(source, R.id.device_management_home_arm_layout, "field 'deviceManagementHomeArmLayout' and method 'toHomeArmStatus'");
    target.deviceManagementHomeArmLayout = Utils.castView(view, R.id.device_management_home_arm_layout, "field 'deviceManagementHomeArmLayout'", RelativeLayout.class);
    homeArmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHomeArmStatus();
      }
    });
    // The increase label, contacts text and contacts image are bound without listeners, so this
    // binding gives that section no click handling.
    target.deviceManagementIncreaseLabel = Utils.findRequiredViewAsType(source, R.id.device_management_increase_label, "field 'deviceManagementIncreaseLabel'", LocalTextView.class);
    target.deviceManagementIncreaseLabelLayout = Utils.findRequiredViewAsType(source, R.id.device_management_increase_label_layout, "field 'deviceManagementIncreaseLabelLayout'", RelativeLayout.class);
    target.deviceManagementContacts = Utils.findRequiredViewAsType(source, R.id.device_management_contacts, "field 'deviceManagementContacts'", LocalTextView.class);
    target.deviceManagementContactsNor = Utils.findRequiredViewAsType(source, R.id.device_management_contacts_nor, "field 'deviceManagementContactsNor'", ImageView.class);
    // The field and the id share this spelling. Renaming either one means changing this line, the
    // matching line in unbind, and the layout id together.
    target.deviceManagementIncreaesLayout = Utils.findRequiredViewAsType(source, R.id.device_management_increaes_layout, "field 'deviceManagementIncreaesLayout'", RelativeLayout.class);
    target.deviceManagementAdvancedLabel = Utils.findRequiredViewAsType(source, R.id.device_management_advanced_label, "field 'deviceManagementAdvancedLabel'", LocalTextView.class);
    target.deviceManagementAdvancedLabelLayout = Utils.findRequiredViewAsType(source, R.id.device_management_advanced_label_layout, "field 'deviceManagementAdvancedLabelLayout'", RelativeLayout.class);
    // Safe setting pair: the label and its image both call toSafeSetting.
    view = Utils.findRequiredView(source, R.id.device_management_safe_label, "field 'deviceManagementSafeLabel' and method 'toSafeSetting'");
    target.deviceManagementSafeLabel = Utils.castView(view, R.id.device_management_safe_label, "field 'deviceManagementSafeLabel'", LocalTextView.class);
    safeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSafeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_safe_nor, "field 'deviceManagementSafeNor' and method 'toSafeSetting'");
    target.deviceManagementSafeNor = Utils.castView(view, R.id.device_management_safe_nor, "field 'deviceManagementSafeNor'", ImageView.class);
    safeNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSafeSetting();
      }
    });
    // Separator under the safe setting row. It is bound untyped with no listener.
    target.deviceManagementSafeLine = Utils.findRequiredView(source, R.id.device_management_safe_line, "field 'deviceManagementSafeLine'");
    // The setup text and image get no listener of their own. The advanced container bound next
    // carries toAdvanced for the whole row.
    target.deviceManagementSetUp = Utils.findRequiredViewAsType(source, R.id.device_management_set_up, "field 'deviceManagementSetUp'", LocalTextView.class);
    target.deviceManagementSetUpNor = Utils.findRequiredViewAsType(source, R.id.device_management_set_up_nor, "field 'deviceManagementSetUpNor'", ImageView.class);
    // Stored in advancedLayoutView as the single view for toAdvanced.
    view = Utils.findRequiredView(source, R.id.device_management_advanced_layout, "field 'deviceManagementAdvancedLayout' and method 'toAdvanced'");
    target.deviceManagementAdvancedLayout = Utils.castView(view, R.id.device_management_advanced_layout, "field 'deviceManagementAdvancedLayout'", RelativeLayout.class);
    advancedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAdvanced();
      }
    });
    // The add text is bound plainly. Taps go through the add layout bound next, which calls
    // toAddAccessory.
    target.deviceManagementAddText = Utils.findRequiredViewAsType(source, R.id.device_management_add_text, "field 'deviceManagementAddText'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_add_layout, "field 'deviceManagementAddLayout' and method 'toAddAccessory'");
    target.deviceManagementAddLayout = Utils.castView(view, R.id.device_management_add_layout, "field 'deviceManagementAddLayout'", RelativeLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddAccessory();
      }
    });
    // ImageView below the add row, bound as a typed field without a listener.
    target.deviceManagementAddDownline = Utils.findRequiredViewAsType(source, R.id.device_management_add_downline, "field 'deviceManagementAddDownline'", ImageView.class);
    // The heart line is bound before the heart row it belongs with, which does not affect
    // behavior.
    target.deviceManagementHeartLine = Utils.findRequiredView(source, R.id.device_management_heart_line, "field 'deviceManagementHeartLine'");
    // Heart row: label, count and image, with label and image both calling toHeartBitList.
    view = Utils.findRequiredView(source, R.id.device_management_heart, "field 'deviceManagementHeart' and method 'toHeartBitList'");
    target.deviceManagementHeart = Utils.castView(view, R.id.device_management_heart, "field 'deviceManagementHeart'", LocalTextView.class);
    heartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHeartBitList();
      }
    });
    target.deviceManagementHeartNumber = Utils.findRequiredViewAsType(source, R.id.device_management_heart_number, "field 'deviceManagementHeartNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_heart_nor, "field 'deviceManagementHeartNor' and method 'toHeartBitList'");
    target.deviceManagementHeartNor = Utils.castView(view, R.id.device_management_heart_nor, "field 'deviceManagementHeartNor'", ImageView.class);
    heartNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHeartBitList();
      }
    });
    // The doorbell line is bound before its row, in the same order as the heart section.
    target.deviceManagementDoorbellLine = Utils.findRequiredView(source, R.id.device_management_doorbell_line, "field 'deviceManagementDoorbellLine'");
    view = Utils.findRequiredView(source, R.id.device_management_doorbell, "field 'deviceManagementDoorbell' and method 'toDoorBell'");
    target.deviceManagementDoorbell = Utils.castView(view, R.id.device_management_doorbell, "field 'deviceManagementDoorbell'", LocalTextView.class);
    doorbellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDoorBell();
      }
    });
    target.deviceManagementDoorbellNumber = Utils.findRequiredViewAsType(source, R.id.device_management_doorbell_number, "field 'deviceManagementDoorbellNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_doorbell_nor, "field 'deviceManagementDoorbellNor' and method 'toDoorBell'");
    target.deviceManagementDoorbellNor = Utils.castView(view, R.id.device_management_doorbell_nor, "field 'deviceManagementDoorbellNor'", ImageView.class);
    doorbellNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDoorBell();
      }
    });
    // Line for the doorbell cap row. This row has no count view bound.
    target.deviceManagementDoorbellCapLine = Utils.findRequiredView(source, R.id.device_management_doorbell_cap_line, "field 'deviceManagementDoorbellCapLine'");
    view = Utils.findRequiredView(source, R.id.device_management_doorbell_cap_text, "field 'deviceManagementDoorbellCapText' and method 'toDoorBellCap'");
    target.deviceManagementDoorbellCapText = Utils.castView(view, R.id.device_management_doorbell_cap_text, "field 'deviceManagementDoorbellCapText'", LocalTextView.class);
    doorbellCapTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDoorBellCap();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_doorbell_cap_nor, "field 'deviceManagementDoorbellCapNor' and method 'toDoorBellCap'");
    target.deviceManagementDoorbellCapNor = Utils.castView(view, R.id.device_management_doorbell_cap_nor, "field 'deviceManagementDoorbellCapNor'", ImageView.class);
    doorbellCapNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDoorBellCap();
      }
    });
    // The Tuya smart plug label and image both call toTuyaSmartPluginList.
    view = Utils.findRequiredView(source, R.id.device_management_tuya_smart_plug, "field 'deviceManagementTuyaSmartPlug' and method 'toTuyaSmartPluginList'");
    target.deviceManagementTuyaSmartPlug = Utils.castView(view, R.id.device_management_tuya_smart_plug, "field 'deviceManagementTuyaSmartPlug'", LocalTextView.class);
    tuyaSmartPlugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTuyaSmartPluginList();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_tuya_smart_nor, "field 'deviceManagementTuyaSmartNor' and method 'toTuyaSmartPluginList'");
    target.deviceManagementTuyaSmartNor = Utils.castView(view, R.id.device_management_tuya_smart_nor, "field 'deviceManagementTuyaSmartNor'", ImageView.class);
    tuyaSmartNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTuyaSmartPluginList();
      }
    });
    // Separator between the two Tuya rows, bound untyped.
    target.deviceManagementTuyaSmartPluginLine = Utils.findRequiredView(source, R.id.device_management_tuya_smart_plugin_line, "field 'deviceManagementTuyaSmartPluginLine'");
    // The Tuya light label and image both call toTuyaLightList.
    view = Utils.findRequiredView(source, R.id.device_management_tuya_light, "field 'deviceManagementTuyaLight' and method 'toTuyaLightList'");
    target.deviceManagementTuyaLight = Utils.castView(view, R.id.device_management_tuya_light, "field 'deviceManagementTuyaLight'", LocalTextView.class);
    tuyaLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTuyaLightList();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_tuya_light_nor, "field 'deviceManagementTuyaLightNor' and method 'toTuyaLightList'");
    target.deviceManagementTuyaLightNor = Utils.castView(view, R.id.device_management_tuya_light_nor, "field 'deviceManagementTuyaLightNor'", ImageView.class);
    tuyaLightNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTuyaLightList();
      }
    });
    // The field and id keep this exact spelling, which must match the layout.
    target.deviceManagementTuyaLighgtLine = Utils.findRequiredView(source, R.id.device_management_tuya_lighgt_line, "field 'deviceManagementTuyaLighgtLine'");
    // Both Tuya count views are bound after both Tuya rows rather than next to them, and neither
    // gets a listener.
    target.deviceManagementTuyaSmartPluginNumber = Utils.findRequiredViewAsType(source, R.id.device_management_tuya_smart_plugin_number, "field 'deviceManagementTuyaSmartPluginNumber'", TextView.class);
    target.deviceManagementTuyaLightNumber = Utils.findRequiredViewAsType(source, R.id.device_management_tuya_light_number, "field 'deviceManagementTuyaLightNumber'", TextView.class);
    // The ready-to-arm label and image both call toReadyToArm, and no count view goes with them.
    view = Utils.findRequiredView(source, R.id.device_management_ready_to_arm, "field 'deviceManagementReadyToArm' and method 'toReadyToArm'");
    target.deviceManagementReadyToArm = Utils.castView(view, R.id.device_management_ready_to_arm, "field 'deviceManagementReadyToArm'", LocalTextView.class);
    readyToArmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReadyToArm();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_ready_to_arm_nor, "field 'deviceManagementReadyToArmNor' and method 'toReadyToArm'");
    target.deviceManagementReadyToArmNor = Utils.castView(view, R.id.device_management_ready_to_arm_nor, "field 'deviceManagementReadyToArmNor'", ImageView.class);
    readyToArmNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReadyToArm();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_management_door_sensor, "field 'deviceManagementDoorSensor' and method 'toDoorSensor'");
    target.deviceManagementDoorSensor = Utils.castView(view, R.id.device_management_door_sensor, "field 'deviceManagementDoorSensor'", LocalTextView.class);
    doorSensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDoorSensor();
      }
    });
    target.deviceManagementDoorSensorNumber = Utils.findRequiredViewAsType(source, R.id.device_management_door_sensor_number, "field 'deviceManagementDoorSensorNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_management_door_sensor_nor, "field 'deviceManagementDoorSensorNor' and method 'toDoorSensor'");
    target.deviceManagementDoorSensorNor = Utils.castView(view, R.id.device_management_door_sensor_nor, "field 'deviceManagementDoorSensorNor'", ImageView.class);
    doorSensorNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDoorSensor();
      }
    });
    // Last required lookup. The constructor returns only when every id above exists in source with
    // the expected class.
    target.deviceManagementDoorSensorLine = Utils.findRequiredView(source, R.id.device_management_door_sensor_line, "field 'deviceManagementDoorSensorLine'");
  }

  /**
   * Releases the fragment in three steps: drop the stored target, null every view field on the
   * fragment, then detach and forget each listener-bearing view.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared on the next lines while the fragment's
    // fields are still being nulled through it.
    DeviceSettingFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that this binding no longer references the fragment.
    this.target = null;

    // Every fragment field set in the constructor is nulled here, including those without
    // listeners. After unbind, fragment code that reads any of these fields sees null.
    target.deviceSetttingHint = null;
    target.deviceManagementLabel = null;
    target.deviceManagementLabelLayout = null;
    target.deviceManagementShareDevice = null;
    target.deviceManagementShareNor = null;
    target.deviceManagementMemberSetting = null;
    target.deviceManagementMemberAvatar1 = null;
    target.deviceManagementMemberAvatar2 = null;
    target.deviceManagementMemberAvatar3 = null;
    target.deviceManagementMemberNumber = null;
    target.deviceManagementMemberNor = null;
    target.deviceManagementLayout = null;
    target.deviceManagementAccessoriesLabel = null;
    target.deviceManagementAccessoriesLabelLayout = null;
    target.deviceManagementIpCamera = null;
    target.deviceManagementCameraNumber = null;
    target.deviceManagementCameraNor = null;
    target.deviceManagementIpLine = null;
    target.deviceManagementSmartPlug = null;
    target.deviceManagementSmartNumber = null;
    target.deviceManagementSmartNor = null;
    target.deviceManagementPlugLine = null;
    target.deviceManagementSecurityAccessories = null;
    target.deviceManagementSecurityNumber = null;
    target.deviceManagementSecurityNor = null;
    target.deviceManagementSecurityLine = null;
    target.deviceManagementWireless = null;
    target.deviceManagementWirelessNumber = null;
    target.deviceManagementWirelessNor = null;
    target.deviceManagementWirelessLine = null;
    target.deviceManagementKeypad = null;
    target.deviceManagementKeypadNumber = null;
    target.deviceManagementKeypadNor = null;
    target.deviceManagementKeypadLine = null;
    target.deviceManagementOtherPlugin = null;
    target.deviceManagementOtherPluginNumber = null;
    target.deviceManagementOtherPluginNor = null;
    target.deviceManagementOtherPluginLine = null;
    target.deviceManagementAccessoriesLayout = null;
    target.deviceManagementHomeArmLabel = null;
    target.deviceManagementHomeArmLabelLayout = null;
    target.deviceManagementHomeArmText = null;
    target.deviceManagementHomeArmNor = null;
    target.deviceManagementHomeArmLine = null;
    target.deviceManagementPluginText = null;
    target.deviceManagementPluginNor = null;
    // The home-arm container is nulled on the fragment here, and its listener is removed further
    // down through homeArmLayoutView.
    target.deviceManagementHomeArmLayout = null;
    target.deviceManagementIncreaseLabel = null;
    target.deviceManagementIncreaseLabelLayout = null;
    target.deviceManagementContacts = null;
    target.deviceManagementContactsNor = null;
    target.deviceManagementIncreaesLayout = null;
    target.deviceManagementAdvancedLabel = null;
    target.deviceManagementAdvancedLabelLayout = null;
    target.deviceManagementSafeLabel = null;
    target.deviceManagementSafeNor = null;
    target.deviceManagementSafeLine = null;
    target.deviceManagementSetUp = null;
    target.deviceManagementSetUpNor = null;
    target.deviceManagementAdvancedLayout = null;
    target.deviceManagementAddText = null;
    target.deviceManagementAddLayout = null;
    target.deviceManagementAddDownline = null;
    target.deviceManagementHeartLine = null;
    target.deviceManagementHeart = null;
    target.deviceManagementHeartNumber = null;
    target.deviceManagementHeartNor = null;
    target.deviceManagementDoorbellLine = null;
    target.deviceManagementDoorbell = null;
    target.deviceManagementDoorbellNumber = null;
    target.deviceManagementDoorbellNor = null;
    target.deviceManagementDoorbellCapLine = null;
    target.deviceManagementDoorbellCapText = null;
    target.deviceManagementDoorbellCapNor = null;
    target.deviceManagementTuyaSmartPlug = null;
    target.deviceManagementTuyaSmartNor = null;
    target.deviceManagementTuyaSmartPluginLine = null;
    target.deviceManagementTuyaLight = null;
    target.deviceManagementTuyaLightNor = null;
    target.deviceManagementTuyaLighgtLine = null;
    target.deviceManagementTuyaSmartPluginNumber = null;
    target.deviceManagementTuyaLightNumber = null;
    target.deviceManagementReadyToArm = null;
    target.deviceManagementReadyToArmNor = null;
    target.deviceManagementDoorSensor = null;
    target.deviceManagementDoorSensorNumber = null;
    target.deviceManagementDoorSensorNor = null;
    // Last fragment field. Any view field added to the constructor needs a matching null
    // assignment in this list.
    target.deviceManagementDoorSensorLine = null;

    // Listeners are removed only after the fields are nulled. Each anonymous listener holds the
    // fragment through the captured parameter, so a listener left in place would keep the fragment
    // reachable from the view and let a tap run a handler whose fields are now null.
    shareDeviceView.setOnClickListener(null);
    // Nulling the field afterwards drops this binding's own reference to the view.
    shareDeviceView = null;
    // The image half of each pair has its own listener object, so it is detached separately from
    // the label.
    shareNorView.setOnClickListener(null);
    shareNorView = null;
    memberSettingView.setOnClickListener(null);
    memberSettingView = null;
    memberNorView.setOnClickListener(null);
    memberNorView = null;
    ipCameraView.setOnClickListener(null);
    ipCameraView = null;
    cameraNorView.setOnClickListener(null);
    cameraNorView = null;
    smartPlugView.setOnClickListener(null);
    smartPlugView = null;
    smartNorView.setOnClickListener(null);
    smartNorView = null;
    securityAccessoriesView.setOnClickListener(null);
    securityAccessoriesView = null;
    securityNorView.setOnClickListener(null);
    securityNorView = null;
    wirelessView.setOnClickListener(null);
    wirelessView = null;
    wirelessNorView.setOnClickListener(null);
    wirelessNorView = null;
    keypadView.setOnClickListener(null);
    keypadView = null;
    keypadNorView.setOnClickListener(null);
    keypadNorView = null;
    otherPluginView.setOnClickListener(null);
    otherPluginView = null;
    otherPluginNorView.setOnClickListener(null);
    otherPluginNorView = null;
    pluginTextView.setOnClickListener(null);
    pluginTextView = null;
    pluginNorView.setOnClickListener(null);
    pluginNorView = null;
    // Single view for toHomeArmStatus. Its text and image had no listener, so there is nothing to
    // detach from them.
    homeArmLayoutView.setOnClickListener(null);
    homeArmLayoutView = null;
    safeLabelView.setOnClickListener(null);
    safeLabelView = null;
    safeNorView.setOnClickListener(null);
    safeNorView = null;
    // Single view for toAdvanced, so only the container is detached.
    advancedLayoutView.setOnClickListener(null);
    advancedLayoutView = null;
    // Single view for toAddAccessory, so only the container is detached.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    heartView.setOnClickListener(null);
    heartView = null;
    heartNorView.setOnClickListener(null);
    heartNorView = null;
    doorbellView.setOnClickListener(null);
    doorbellView = null;
    doorbellNorView.setOnClickListener(null);
    doorbellNorView = null;
    doorbellCapTextView.setOnClickListener(null);
    doorbellCapTextView = null;
    doorbellCapNorView.setOnClickListener(null);
    doorbellCapNorView = null;
    tuyaSmartPlugView.setOnClickListener(null);
    tuyaSmartPlugView = null;
    tuyaSmartNorView.setOnClickListener(null);
    tuyaSmartNorView = null;
    tuyaLightView.setOnClickListener(null);
    tuyaLightView = null;
    tuyaLightNorView.setOnClickListener(null);
    tuyaLightNorView = null;
    readyToArmView.setOnClickListener(null);
    readyToArmView = null;
    readyToArmNorView.setOnClickListener(null);
    readyToArmNorView = null;
    doorSensorView.setOnClickListener(null);
    doorSensorView = null;
    // Last listener-bearing view. A view that gets a listener in the constructor needs a matching
    // removal here, or its listener outlives the binding.
    doorSensorNorView.setOnClickListener(null);
    doorSensorNorView = null;
  }
}
