/*
 * ButterKnife-style binder for UserZoneFragment. The constructor looks up each view under source,
 * writes it into the fragment's package-visible fields and attaches click listeners to five of
 * them; unbind reverses all of this. Views that get a listener are also kept in fields of this
 * binder, because unbind must detach those listeners after the fragment's fields are cleared.
 * findRequiredView throws when an id is absent from the layout, and castView throws on a type
 * mismatch. The quoted field and method names only appear in those error messages.
 */
package com.syvazo.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.edmodo.cropper.CropImageView;

public class UserZoneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as released.
   */
  private UserZoneFragment target;

  /**
   * Kept only so unbind can remove the click listener; the four view fields below follow the same
   * pattern.
   */
  private View logoutView;

  private View avatarView;

  private View backView;

  private View nameView;

  private View moreSettingView;

  /**
   * The only constructor takes the root view explicitly, so the caller must pass the fragment's
   * inflated view. The fragment's view fields stay null until this runs.
   */
  public UserZoneFragment_ViewBinding(UserZoneFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found as a plain View first and then cast for
    // the field, so the listener goes on the same object the field holds.
    View view;
    target.userZoneFaqHintLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_faq_hint_layout, "field 'userZoneFaqHintLayout'", RelativeLayout.class);
    target.userZoneDeviceHint = Utils.findRequiredViewAsType(source, R.id.user_zone_device_hint, "field 'userZoneDeviceHint'", LocalTextView.class);
    target.userZonePasswordHint = Utils.findRequiredViewAsType(source, R.id.user_zone_password_hint, "field 'userZonePasswordHint'", LocalTextView.class);
    target.userZoneFaqHint = Utils.findRequiredViewAsType(source, R.id.user_zone_faq_hint, "field 'userZoneFaqHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.user_zone_logout_text, "field 'userZoneLogoutText' and method 'toLogout'");
    target.userZoneLogoutText = Utils.castView(view, R.id.user_zone_logout_text, "field 'userZoneLogoutText'", LocalCustomButton.class);
    logoutView = view;
    // LogoutClickListener receives both this binder and the fragment; the description string names
    // the toLogout method.
    view.setOnClickListener(new LogoutClickListener(this, target));

    // The crop image, save, cancel and rotate controls are bound here without any listener.
    target.userZoneCropimage = Utils.findRequiredViewAsType(source, R.id.user_zone_cropimage, "field 'userZoneCropimage'", CropImageView.class);
    target.userZoneCropSave = Utils.findRequiredViewAsType(source, R.id.user_zone_crop_save, "field 'userZoneCropSave'", LocalCustomButton.class);
    target.userZoneCropCancel = Utils.findRequiredViewAsType(source, R.id.user_zone_crop_cancel, "field 'userZoneCropCancel'", LocalCustomButton.class);
    target.userZoneCropLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_crop_layout, "field 'userZoneCropLayout'", RelativeLayout.class);
    target.userZoneCropRota = Utils.findRequiredViewAsType(source, R.id.user_zone_crop_rota, "field 'userZoneCropRota'", LocalCustomButton.class);
    target.userZoneBadgeview = Utils.findRequiredViewAsType(source, R.id.user_zone_badgeview, "field 'userZoneBadgeview'", ImageView.class);
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.user_zone_avatar, "field 'userZoneAvatar' and method 'toSetAvatar'");
    target.userZoneAvatar = Utils.castView(view, R.id.user_zone_avatar, "field 'userZoneAvatar'", CircularView.class);
    avatarView = view;
    // SetAvatarClickListener receives the binder and the fragment; the description string names
    // toSetAvatar.
    view.setOnClickListener(new SetAvatarClickListener(this, target));

    target.userZone = Utils.findRequiredViewAsType(source, R.id.user_zone, "field 'userZone'", RelativeLayout.class);
    // The inner, middle and out circle views are stored as plain View with no cast, so any view
    // type in the layout is accepted.
    target.userZoneInnerCircle = Utils.findRequiredView(source, R.id.user_zone_inner_circle, "field 'userZoneInnerCircle'");
    target.userZoneMiddleCircle = Utils.findRequiredView(source, R.id.user_zone_middle_circle, "field 'userZoneMiddleCircle'");
    target.userZoneMiddleCircleLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_middle_circle_layout, "field 'userZoneMiddleCircleLayout'", RelativeLayout.class);
    target.userZoneOutCircle = Utils.findRequiredView(source, R.id.user_zone_out_circle, "field 'userZoneOutCircle'");
    target.userZoneOutCircleLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_out_circle_layout, "field 'userZoneOutCircleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    backView = view;
    // The back arrow's description string names the close method.
    view.setOnClickListener(new CloseClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.user_zone_name, "field 'userZoneName' and method 'toChangeUserName'");
    target.userZoneName = Utils.castView(view, R.id.user_zone_name, "field 'userZoneName'", LocalTextView.class);
    nameView = view;
    // The description string names toChangeUserName for this view.
    view.setOnClickListener(new ChangeUserNameClickListener(this, target));

    // The phone, email, device and password hint texts and their layouts are plain lookups with no
    // listeners.
    target.userZonePhoneHint = Utils.findRequiredViewAsType(source, R.id.user_zone_phone_hint, "field 'userZonePhoneHint'", LocalTextView.class);
    target.userZonePhoneHintLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_phone_hint_layout, "field 'userZonePhoneHintLayout'", RelativeLayout.class);
    target.userZoneEmailHint = Utils.findRequiredViewAsType(source, R.id.user_zone_email_hint, "field 'userZoneEmailHint'", LocalTextView.class);
    target.userZoneEmailHintLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_email_hint_layout, "field 'userZoneEmailHintLayout'", RelativeLayout.class);
    target.userZoneDeviceHintLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_device_hint_layout, "field 'userZoneDeviceHintLayout'", RelativeLayout.class);
    target.userZonePasswordHintLayout = Utils.findRequiredViewAsType(source, R.id.user_zone_password_hint_layout, "field 'userZonePasswordHintLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_zone_more_setting, "field 'userZoneMoreSetting' and method 'toChangeUserName'");
    target.userZoneMoreSetting = Utils.castView(view, R.id.user_zone_more_setting, "field 'userZoneMoreSetting'", LocalCustomButton.class);
    moreSettingView = view;
    // The description string again names toChangeUserName, and the listener attached here is
    // UserNameEditClickListener.
    view.setOnClickListener(new UserNameEditClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserZoneFragment target = this.target;
    // Throws on a repeated call before any null view field is touched; the line below clears
    // target so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referencing views from a torn-down layout.
    target.userZoneFaqHintLayout = null;
    target.userZoneDeviceHint = null;
    target.userZonePasswordHint = null;
    target.userZoneFaqHint = null;
    target.userZoneLogoutText = null;
    target.userZoneCropimage = null;
    target.userZoneCropSave = null;
    target.userZoneCropCancel = null;
    target.userZoneCropLayout = null;
    target.userZoneCropRota = null;
    target.userZoneBadgeview = null;
    target.commonBarTitle = null;
    target.userZoneAvatar = null;
    target.userZone = null;
    target.userZoneInnerCircle = null;
    target.userZoneMiddleCircle = null;
    target.userZoneMiddleCircleLayout = null;
    target.userZoneOutCircle = null;
    target.userZoneOutCircleLayout = null;
    target.commonBarBack = null;
    target.userZoneName = null;
    target.userZonePhoneHint = null;
    target.userZonePhoneHintLayout = null;
    target.userZoneEmailHint = null;
    target.userZoneEmailHintLayout = null;
    target.userZoneDeviceHintLayout = null;
    target.userZonePasswordHintLayout = null;
    target.userZoneMoreSetting = null;

    // Listeners are removed through the views kept in this binder, because the fragment fields
    // above are already null.
    logoutView.setOnClickListener(null);
    logoutView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    backView.setOnClickListener(null);
    backView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
  }
}
