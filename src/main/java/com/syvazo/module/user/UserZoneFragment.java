/*
 * Shows the signed-in user's profile page: an avatar, three circle views, and five icon buttons
 * (email, phone, password, device, flay) built in code and placed around the avatar. onCreateView
 * binds the layout, builds the icons, fills text and user state from UserManager, then prepares
 * every animator and hides the animated views. setUserVisibleHint then plays a staggered fade-in
 * and timed ring animations each time the page becomes visible. Tapping the avatar leads through
 * gallery or camera, onActivityResult and an in-page crop panel to a chain of network callbacks
 * that upload the image and save its key. EventBus events and server replies refresh icons, badge
 * and name while the view exists, and onDestroyView cancels pending calls and unbinds.
 */
package com.syvazo.module.user;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.SyvaZoApplication;
import com.syvazo.api.ApiClient;
import com.syvazo.config.StoragePaths;
import com.syvazo.model.BindPhoneSuccessEvent;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UnBindPhone;
import com.syvazo.model.UserUidChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.BindAccountFragment;
import com.syvazo.module.settting.ui.ChangePasswordFragment;
import com.syvazo.module.settting.ui.ChangeUidFragment;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.FileUtil2;
import com.syvazo.util.ImageUtil;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;
import com.edmodo.cropper.CropImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.File;
import java.util.Random;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also acts as the ActionSheetListener for the avatar picker sheet, so onOtherButtonClick and
 * onDismiss receive its button presses. Nearly all fields are views or animators that are valid
 * only between onCreateView and onDestroyView. Code that can run outside that window, such as
 * setUserVisibleHint and resetViewAlpha, checks userZoneAvatar for null first.
 */
public class UserZoneFragment extends BaseFragment implements ActionSheetListener {

    /**
     * Static description of the updateUserName execution. initAspectJoinPoints builds it once in
     * the static initializer. updateUserName combines it with the instance to form the JoinPoint
     * handed to the aspect.
     */
    private static JoinPoint.StaticPart updateUserNameJoinPoint;

    /**
     * Views bound by ButterKnife in onCreateView. The unbind call in onDestroyView clears these
     * fields, so any use outside that span needs a null check.
     */
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.user_zone_avatar)
    CircularView userZoneAvatar;
    @BindView(R.id.user_zone_name)
    LocalTextView userZoneName;
    @BindView(R.id.user_zone_phone_hint)
    LocalTextView userZonePhoneHint;
    @BindView(R.id.user_zone_email_hint)
    LocalTextView userZoneEmailHint;
    @BindView(R.id.user_zone_device_hint)
    LocalTextView userZoneDeviceHint;
    @BindView(R.id.user_zone_password_hint)
    LocalTextView userZonePasswordHint;
    @BindView(R.id.user_zone_faq_hint)
    LocalTextView userZoneFaqHint;
    @BindView(R.id.user_zone_logout_text)
    LocalCustomButton userZoneLogoutText;
    @BindView(R.id.user_zone_more_setting)
    LocalCustomButton userZoneMoreSetting;
    @BindView(R.id.user_zone)
    RelativeLayout userZone;
    @BindView(R.id.user_zone_out_circle)
    View userZoneOutCircle;
    @BindView(R.id.user_zone_out_circle_layout)
    RelativeLayout userZoneOutCircleLayout;
    @BindView(R.id.user_zone_middle_circle)
    View userZoneMiddleCircle;
    @BindView(R.id.user_zone_middle_circle_layout)
    RelativeLayout userZoneMiddleCircleLayout;
    @BindView(R.id.user_zone_inner_circle)
    View userZoneInnerCircle;
    @BindView(R.id.user_zone_phone_hint_layout)
    RelativeLayout userZonePhoneHintLayout;
    @BindView(R.id.user_zone_email_hint_layout)
    RelativeLayout userZoneEmailHintLayout;
    @BindView(R.id.user_zone_device_hint_layout)
    RelativeLayout userZoneDeviceHintLayout;
    @BindView(R.id.user_zone_password_hint_layout)
    RelativeLayout userZonePasswordHintLayout;
    @BindView(R.id.user_zone_faq_hint_layout)
    RelativeLayout userZoneFaqHintLayout;

    /**
     * Crop panel that startPhotoZoom shows over the page. Its three buttons get new click
     * listeners every time the panel opens, and which listeners they get depends on which overload
     * opened it.
     */
    @BindView(R.id.user_zone_crop_layout)
    RelativeLayout userZoneCropLayout;
    @BindView(R.id.user_zone_crop_rota)
    LocalCustomButton userZoneCropRota;
    @BindView(R.id.user_zone_crop_cancel)
    LocalCustomButton userZoneCropCancel;
    @BindView(R.id.user_zone_crop_save)
    LocalCustomButton userZoneCropSave;
    @BindView(R.id.user_zone_cropimage)
    CropImageView userZoneCropimage;
    /**
     * Badge that toUpdataBadge shows only while the current user's account is not bound.
     */
    @BindView(R.id.user_zone_badgeview)
    ImageView userZoneBadgeview;

    /**
     * Icon views created in code by createAvatarLayouts rather than inflated. refreshUserViews and
     * the phone events swap the email and phone drawables between their _nor and _sel variants.
     */
    ImageView phoneIcon;
    ImageView emailIcon;
    ImageView passwordIcon;
    ImageView deviceIcon;
    ImageView flayIcon;

    /**
     * Warning marks sit on four of the icons; the password icon has none. refreshUserViews shows
     * the email and phone marks only when that contact field is empty. It always hides the device
     * and flay marks.
     */
    ImageView emailWarningIcon;
    ImageView phoneWarningIcon;
    ImageView deviceWarningIcon;
    ImageView flayWarningIcon;

    /**
     * Outer containers, each placed above the avatar and swung about a pivot by its ring animator.
     * passwordLayout holds its icon directly, while the other four wrap an inner layout.
     */
    RelativeLayout emailLayout;
    RelativeLayout phoneLayout;
    RelativeLayout passwordLayout;
    RelativeLayout deviceLayout;
    RelativeLayout flayLayout;

    /**
     * Inner layouts that hold an icon and its warning mark. The ring animators fade them in and
     * turn them opposite to their outer layout.
     */
    RelativeLayout emailInnerLayout;
    RelativeLayout phoneInnerLayout;
    RelativeLayout deviceInnerLayout;
    RelativeLayout flayInnerLayout;

    /**
     * Fade-in animators built once in initAnimators. Each starts from alpha 0, which is the value
     * resetViewAlpha leaves the views at.
     */
    AnimationBuilder avatarFadeAnimator;
    AnimationBuilder backButtonFadeAnimator;
    AnimationBuilder outerCircleFadeAnimator;
    AnimationBuilder middleCircleFadeAnimator;
    AnimationBuilder innerCircleFadeAnimator;

    /**
     * Endless linear spins in opposite directions: the middle circle layout turns 360° clockwise
     * every 43.7 s and the outer one turns 360° counter-clockwise every 70.5 s.
     */
    AnimationBuilder outerCircleSpinAnimator;
    AnimationBuilder middleCircleSpinAnimator;

    /**
     * 130 ms flash animators on the five hint layouts.
     */
    AnimationBuilder emailHintFlashAnimator;
    AnimationBuilder phoneHintFlashAnimator;
    AnimationBuilder deviceHintFlashAnimator;
    AnimationBuilder passwordHintFlashAnimator;
    AnimationBuilder faqHintFlashAnimator;

    /**
     * Orbit animators for the five icons. Each one swings the outer layout through an arc about
     * its pivot while the inner view counter-rotates and fades in, then calls its own onStop
     * listener.
     */
    AnimationBuilder emailRingAnimator;
    AnimationBuilder phoneRingAnimator;
    AnimationBuilder passwordRingAnimator;
    AnimationBuilder deviceRingAnimator;
    AnimationBuilder flayRingAnimator;

    /**
     * 100 ms flash animators on the four warning marks, each with its own onStop listener.
     */
    AnimationBuilder phoneWarningFlashAnimator;
    AnimationBuilder emailWarningFlashAnimator;
    AnimationBuilder deviceWarningFlashAnimator;
    AnimationBuilder flayWarningFlashAnimator;

    /**
     * Kept so that onDestroyView can cancel whichever of these requests are still pending.
     */
    private Call<StringResponseEntry> logoutCall;
    private Call<StringResponseEntry> uploadKeyCall;
    private Call<StringResponseEntry> uploadTokenCall;

    /**
     * Handlers for the four delayed steps of playEntranceSequence. They are always created
     * together, so resetViewAlpha checks only the first for null before clearing all four.
     */
    private Handler firstStepHandler;
    private Handler secondStepHandler;
    private Handler thirdStepHandler;
    private Handler fourthStepHandler;
    Handler phoneHintHandler;
    Handler emailHintHandler;
    Handler deviceHintHandler;
    Handler passwordHintHandler;

    /**
     * Source of the icon sizes in createAvatarLayouts, so each view creation can give the icons
     * different sizes.
     */
    Random random = new Random();

    /**
     * Delay in milliseconds before playEntranceSequence posts its first step.
     */
    private static final long initialDelayMs = 450L;

    /**
     * Email icon arc: the outer layout turns from -45° to 34° over 550 ms, while its inner layout
     * runs the negated range, 45° to -34°.
     */
    private static final float rotateEndDegrees = 34.0F;
    private static final float rotateStartDegrees = -45.0F;
    private static final long rotateDurationMs = 550L;

    /**
     * Fade timing: the avatar and name fade in over 850 ms. The inner, middle and outer circles
     * reach alphas 0.7, 0.3 and 0.15 over 620, 400 and 480 ms. startStaggeredFade posts its three
     * later steps at 170, 270 and 430 ms.
     */
    private static final long fadeInDurationMs = 850L;
    private static final long innerCircleDurationMs = 620L;
    private static final float innerCircleTargetAlpha = 0.7F;
    private static final long innerCircleFadeDelayMs = 170L;

    private static final float middleCircleTargetAlpha = 0.3F;
    private static final long middleCircleFadeDelayMs = 270L;
    private static final long middleCircleDurationMs = 400L;

    private static final long outerCircleFadeDelayMs = 430L;
    private static final long outerCircleDurationMs = 480L;
    private static final float outerCircleTargetAlpha = 0.15F;

    /**
     * Device icon arc from 290° to 337° over 520 ms. thirdStepDelayMs schedules the device step
     * 1070 ms after playEntranceSequence starts.
     */
    private static final float deviceRotateEndDegrees = 337.0F;
    private static final float deviceRotateStartDegrees = 290.0F;
    private static final long thirdStepDelayMs = 1070L;
    private static final long deviceRotateDurationMs = 520L;

    /**
     * Flay icon arc from 90° to 192° over 520 ms, with the inner layout turning through the
     * negated range.
     */
    private static final float flayRotateEndDegrees = 192.0F;
    private static final float flayRotateStartDegrees = 90.0F;
    private static final long spareDurationMs = 800L;
    private static final long flayRotateDurationMs = 520L;

    /**
     * On every visible pass, the back arrow fades in over one second.
     */
    private static final long backButtonDurationMs = 1000L;

    /**
     * Path of the file the camera is asked to write, set by startCameraCapture. onActivityResult
     * reads it back, and saveAndUploadAvatar deletes the file once the cropped image is saved.
     */
    private String cameraImagePath;
    Bitmap avatarBitmap;

    /**
     * Icon edge lengths in pixels. Each is drawn as 28 to 40 dp (28 plus nextInt(13), which
     * returns 0 to 12) and converted by DensityUtil.dip2px.
     */
    int phoneIconSize;
    int emailIconSize;
    private int passwordIconSize;
    int deviceIconSize;
    int flayIconSize;

    /**
     * Bottom margins that lift each icon's layout above the avatar. For example, with an inner
     * circle of 300 px, an avatar of 200 px and an icon of 60 px, the margin is (300 - 200 - 60) /
     * 2 = 20 px. Device and flay use the middle circle size instead of the inner one.
     */
    int phoneOffset;
    int emailOffset;
    int passwordOffset;
    int deviceOffset;
    int flayOffset;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder butterKnifeUnbinder;

    /**
     * Built when the field is initialised, subscribing on a new thread and delivering on the main
     * thread. onCreateView wraps it so that a subscription ends when the view is destroyed.
     */
    Observable<String> avatarObservable = Observable.create(new AvatarUploadObservable(this)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    /**
     * Extra pixels added to the width and height of four icon layouts. The warning mark uses them
     * to overhang its icon, and the pivot arithmetic in initAnimators is offset by the same
     * amount. passwordLayout wraps its icon and gets none.
     */
    int padding = 10;
    private Uri pendingImageUri = null;

    static {
        // Runs once at class load, so updateUserNameJoinPoint is set before any instance can call
        // updateUserName.
        initAspectJoinPoints();
    }

    /**
     * Takes no arguments; the fragment reads all of its state from UserManager.
     */
    public static UserZoneFragment newInstance() {
        return new UserZoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching; the fragment manager attaches the returned view.
        View v = inflater.inflate(R.layout.user_zone_layout, container, false);
        // Binding must come first: createAvatarLayouts adds views to userZone, and initData writes
        // to the bound text views.
        butterKnifeUnbinder = ButterKnife.bind(this, v);
        // Reassigns the field so that any later subscriber stops receiving once the view is
        // destroyed.
        avatarObservable = avatarObservable.compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        // Sets ActionSheetStyleiOS7 on the activity before toSetAvatar can open a sheet.
        getDelegateActivity().setTheme(R.style.ActionSheetStyleiOS7);
        // The icons must exist before initData, because refreshUserViews sets the email and phone
        // icons and warning marks created here.
        createAvatarLayouts();
        initData();
        // Animators come last because they target the created layouts and take their pivots from
        // the random icon sizes. Their final resetViewAlpha hides the page until it becomes
        // visible.
        initAnimators();
        // Registered here and unregistered in onDestroyView, so the event handlers run only while
        // the bound views exist.
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * Builds the five icon buttons with one repeated pattern and adds each to userZone, then
     * attaches their click listeners. Each outer layout is centred horizontally and sits directly
     * above the avatar, lifted by its offset. The ring animators later rotate it about a pivot to
     * its place around the avatar.
     */
    private void createAvatarLayouts() {

        // A new size is drawn on every view creation, so the icons can differ in size each time
        // the page is rebuilt.
        emailIconSize = DensityUtil.dip2px(getDelegateActivity(),28 + random.nextInt(13));
        emailOffset = (getResources().getDimensionPixelOffset(R.dimen.user_zone_inner_circle_size) -
                getResources().getDimensionPixelOffset(R.dimen.user_zone_avatar_size) - emailIconSize) / 2;

        emailLayout = new RelativeLayout(getDelegateActivity());
        // The square is padding pixels larger than the icon on each side, giving the warning mark
        // room to overhang the icon's corner.
        RelativeLayout.LayoutParams emailLayoutParams = new RelativeLayout.LayoutParams(padding + emailIconSize, emailIconSize + padding);
        emailLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emailLayoutParams.addRule(RelativeLayout.ABOVE,R.id.user_zone_avatar);
        emailLayoutParams.setMargins(0,0,0,emailOffset);
        emailLayout.setLayoutParams(emailLayoutParams);

        emailInnerLayout = new RelativeLayout(getDelegateActivity());
        emailInnerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        emailLayout.addView(emailInnerLayout);



        emailIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams emailImageParams = new RelativeLayout.LayoutParams(emailIconSize,emailIconSize);
        emailIcon.setLayoutParams(emailImageParams);
        emailIcon.setImageResource(R.drawable.btn_userpage_email_sel);
        emailInnerLayout.addView(emailIcon);

        emailWarningIcon = new ImageView(getDelegateActivity());
        // The warning mark is 19/41 of the icon side, using integer division: a 41 px icon gives
        // 19 px and an 82 px icon gives 38 px. The trailing / 1 leaves the value unchanged.
        RelativeLayout.LayoutParams emailWarnIconParams = new RelativeLayout.LayoutParams(19 * emailIconSize / 41 / 1, 19 * emailIconSize / 41 / 1);
        // Pinned to the bottom-right of the inner layout. The icon sits at the top-left, so the
        // mark covers the icon's corner and extends padding pixels past it.
        emailWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        emailWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        emailWarningIcon.setLayoutParams(emailWarnIconParams);
        emailWarningIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        emailWarningIcon.setImageResource(R.drawable.icon_userpage_warning);
        emailInnerLayout.addView(emailWarningIcon);

        userZone.addView(emailLayout);

        phoneIconSize = DensityUtil.dip2px(getDelegateActivity(),28 + random.nextInt(13));
        phoneOffset = (getResources().getDimensionPixelOffset(R.dimen.user_zone_inner_circle_size) -
                getResources().getDimensionPixelOffset(R.dimen.user_zone_avatar_size) - phoneIconSize) / 2;

        phoneLayout = new RelativeLayout(getDelegateActivity());
        RelativeLayout.LayoutParams phoneLayoutParams = new RelativeLayout.LayoutParams(padding + phoneIconSize, phoneIconSize + padding);
        phoneLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        phoneLayoutParams.addRule(RelativeLayout.ABOVE,R.id.user_zone_avatar);
        phoneLayoutParams.setMargins(0,0,0,phoneOffset);
        phoneLayout.setLayoutParams(phoneLayoutParams);

        phoneInnerLayout = new RelativeLayout(getDelegateActivity());
        phoneInnerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        phoneLayout.addView(phoneInnerLayout);

        phoneIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams phoneImageParams = new RelativeLayout.LayoutParams(phoneIconSize,phoneIconSize);
        phoneIcon.setLayoutParams(phoneImageParams);
        phoneIcon.setImageResource(R.drawable.btn_userpage_phone_sel);
        phoneInnerLayout.addView(phoneIcon);

        phoneWarningIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams phoneWarnIconParams = new RelativeLayout.LayoutParams(19 * phoneIconSize / 41 / 1, 19 * phoneIconSize / 41 / 1);
        phoneWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        phoneWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        phoneWarningIcon.setLayoutParams(phoneWarnIconParams);
        phoneWarningIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        phoneWarningIcon.setImageResource(R.drawable.icon_userpage_warning);
        phoneInnerLayout.addView(phoneWarningIcon);

        userZone.addView(phoneLayout);



        // The password icon sits on the inner circle like email and phone, but it has no inner
        // layout or warning mark.
        passwordIconSize = DensityUtil.dip2px(getDelegateActivity(),28 + random.nextInt(13));
        passwordOffset = (getResources().getDimensionPixelOffset(R.dimen.user_zone_inner_circle_size) -
                getResources().getDimensionPixelOffset(R.dimen.user_zone_avatar_size) - passwordIconSize) / 2;

        passwordLayout = new RelativeLayout(getDelegateActivity());
        // WRAP_CONTENT with no padding, so this layout is exactly the icon's size.
        RelativeLayout.LayoutParams passwordLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        passwordLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        passwordLayoutParams.addRule(RelativeLayout.ABOVE,R.id.user_zone_avatar);
        passwordLayoutParams.setMargins(0,0,0,passwordOffset);
        passwordLayout.setLayoutParams(passwordLayoutParams);



        // The icon itself is the view that passwordRingAnimator fades and counter-rotates, since
        // there is no inner layout.
        passwordIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams passwordImageParams = new RelativeLayout.LayoutParams(passwordIconSize,passwordIconSize);
        passwordIcon.setLayoutParams(passwordImageParams);
        passwordIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        passwordIcon.setImageResource(R.drawable.btn_userpage_key_sel);
        passwordLayout.addView(passwordIcon);

        userZone.addView(passwordLayout);

        deviceIconSize = DensityUtil.dip2px(getDelegateActivity(),28 + random.nextInt(13));
        // Device and flay sit on the middle circle, so their offset uses its size; the other three
        // use the inner circle.
        deviceOffset = (getResources().getDimensionPixelOffset(R.dimen.user_zone_middle_circle_size) -
                getResources().getDimensionPixelOffset(R.dimen.user_zone_avatar_size) - deviceIconSize) / 2;

        deviceLayout = new RelativeLayout(getDelegateActivity());
        RelativeLayout.LayoutParams deviceLayoutParams = new RelativeLayout.LayoutParams(padding + deviceIconSize, deviceIconSize + padding);
        deviceLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        deviceLayoutParams.addRule(RelativeLayout.ABOVE,R.id.user_zone_avatar);
        deviceLayoutParams.setMargins(0,0,0,deviceOffset);
        deviceLayout.setLayoutParams(deviceLayoutParams);

        deviceInnerLayout = new RelativeLayout(getDelegateActivity());
        deviceInnerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        deviceLayout.addView(deviceInnerLayout);

        deviceIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams deviceImageParams = new RelativeLayout.LayoutParams(deviceIconSize,deviceIconSize);
        deviceIcon.setLayoutParams(deviceImageParams);
        deviceIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        deviceIcon.setImageResource(R.drawable.btn_userpage_device_sel);
        deviceInnerLayout.addView(deviceIcon);

        deviceWarningIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams deviceWarnIconParams = new RelativeLayout.LayoutParams(19 * deviceIconSize / 41 / 1, 19 * deviceIconSize / 41 / 1);
        deviceWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deviceWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        deviceWarningIcon.setLayoutParams(deviceWarnIconParams);
        deviceWarningIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        deviceWarningIcon.setImageResource(R.drawable.icon_userpage_warning);
        deviceInnerLayout.addView(deviceWarningIcon);

        userZone.addView(deviceLayout);

        flayIconSize = DensityUtil.dip2px(getDelegateActivity(),28 + random.nextInt(13));
        flayOffset = (getResources().getDimensionPixelOffset(R.dimen.user_zone_middle_circle_size) -
                getResources().getDimensionPixelOffset(R.dimen.user_zone_avatar_size) - flayIconSize) / 2;

        flayLayout = new RelativeLayout(getDelegateActivity());
        RelativeLayout.LayoutParams flayLayoutParams = new RelativeLayout.LayoutParams(padding + flayIconSize, flayIconSize + padding);
        flayLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        flayLayoutParams.addRule(RelativeLayout.ABOVE,R.id.user_zone_avatar);
        flayLayoutParams.setMargins(0,0,0,flayOffset);
        flayLayout.setLayoutParams(flayLayoutParams);

        flayInnerLayout = new RelativeLayout(getDelegateActivity());
        flayInnerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        flayLayout.addView(flayInnerLayout);

        flayIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams flayImageParams = new RelativeLayout.LayoutParams(flayIconSize,flayIconSize);
        flayIcon.setLayoutParams(flayImageParams);
        flayIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Flay keeps its _nor drawable; refreshUserViews never changes it.
        flayIcon.setImageResource(R.drawable.btn_userpage_flay_nor);
        flayInnerLayout.addView(flayIcon);

        flayWarningIcon = new ImageView(getDelegateActivity());
        RelativeLayout.LayoutParams flayWarnIconParams = new RelativeLayout.LayoutParams(19 * flayIconSize / 41 / 1, 19 * flayIconSize / 41 / 1);
        flayWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        flayWarnIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        flayWarningIcon.setLayoutParams(flayWarnIconParams);
        flayWarningIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        flayWarningIcon.setImageResource(R.drawable.icon_userpage_warning);
        flayInnerLayout.addView(flayWarningIcon);

        userZone.addView(flayLayout);

        // Listeners are attached only after all five layouts exist.
        bindClickListeners();

    }

    private void bindClickListeners() {

        // Each listener receives this fragment; the flay layout's listener class is
        // NoOpClickListener.
        flayLayout.setOnClickListener(new NoOpClickListener(this));
        emailLayout.setOnClickListener(new ChangeEmailClickListener(this));
        phoneLayout.setOnClickListener(new ChangePhoneClickListener(this));
        deviceLayout.setOnClickListener(new MyDeviceClickListener(this));
        passwordLayout.setOnClickListener(new PasswordClickListener(this));
        // The badge is refreshed here, once the bound badge view and the user state are both
        // available.
        toUpdataBadge();
    }

    final void toPassword() {
        // Opens ChangePasswordFragment on top through the delegate activity.
        getDelegateActivity().addCommonFragment(ChangePasswordFragment.newInstance());
    }

    public void toUpdataBadge() {
        // Visible only when a user is present and not bound. No user, or a bound user, sets GONE
        // so the badge takes no space. Called after layout creation, after a uid change and after
        // a successful full-data load.
        if (UserManager.getInstance().checkHasUser() && UserManager.getInstance().getUser().getResult().isIsbind() == false) {
            userZoneBadgeview.setVisibility(View.VISIBLE);
        } else {
            userZoneBadgeview.setVisibility(View.GONE);

        }

    }

    @Override
    public void initData() {
        // Labels go through setLocalText, and the string resources are looked up each time the
        // view is created.
        commonBarTitle.setLocalText(getResources().getString(R.string.user_zone_title));
        userZonePhoneHint.setLocalText(getResources().getString(R.string.user_zone_phone_hint));
        userZoneEmailHint.setLocalText(getResources().getString(R.string.user_zone_email_hint));
        userZoneDeviceHint.setLocalText(getResources().getString(R.string.user_zone_device_hint));
        userZoneFaqHint.setLocalText(getResources().getString(R.string.user_zone_password_hint));
        userZoneLogoutText.setLocalText(getResources().getString(R.string.user_zone_logout));
        userZoneMoreSetting.setLocalText(getResources().getString(R.string.user_zone_more_setting_text));

        userZoneCropRota.setLocalText(getResources().getString(R.string.Rota));
        userZoneCropSave.setLocalText(getResources().getString(R.string.Confirm));
        userZoneCropCancel.setLocalText(getResources().getString(R.string.Cancel));

        // Name first, then avatar, both read from UserManager. With no user, only the avatar
        // changes, falling back to the add drawable.
        updateUserName();
        updateUserAvatar();
    }

    final void updateUserName() {
        // Instead of calling refreshUserViews directly, this builds a JoinPoint for this call from
        // the static part, with this fragment as both this and target.
        JoinPoint joinPoint = Factory.makeJP(updateUserNameJoinPoint, this, this);
        com.quatetia.annotations.runtime.SaferAspect aspect = com.quatetia.annotations.runtime.SaferAspect.aspectOf();
        // The closure receives the fragment and the JoinPoint in this order.
        Object[] closureState = {this, joinPoint};
        // The body (refreshUserViews) is run through the aspect's around advice
        aspect.weaveJoinPoint(new UpdateUserNameClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so the closure can call it with the fragment it was given. With no signed-in user it
     * leaves every view unchanged.
     */
    static final void refreshUserViews(UserZoneFragment fragment, JoinPoint joinPoint){
        if (UserManager.getInstance().checkHasUser()) {
            // The account uid is shown as the display name.
            fragment.userZoneName.setText(UserManager.getInstance().getUser().getResult().getUid());

            // Unbound account: the name turns the logout colour with an edit icon on its right,
            // and the more-settings button appears. Both lead to toChangeUserName. A bound account
            // gets the normal colour, no icon, and the button is hidden.
            if (UserManager.getInstance().getUser().getResult().isIsbind() == false){
                fragment.userZoneName.setTextColor(fragment.getResources().getColor(R.color.colorLogout));
                fragment.userZoneName.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.getResources().getDrawable(R.drawable.btn_userpage_edit), null);
                fragment.userZoneMoreSetting.setVisibility(View.VISIBLE);
            } else {
                fragment.userZoneName.setTextColor(fragment.getResources().getColor(R.color.colorUserZoneName));
                fragment.userZoneName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                fragment.userZoneMoreSetting.setVisibility(View.GONE);
            }

            //更新邮箱label
            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getMail())){
                // Missing email shows the _nor icon with a visible warning mark. INVISIBLE rather
                // than GONE in the other branch keeps the mark's space in the inner layout.
                fragment.emailIcon.setImageResource(R.drawable.btn_userpage_email_nor);
                fragment.emailWarningIcon.setVisibility(View.VISIBLE);
            } else {
                fragment.emailIcon.setImageResource(R.drawable.btn_userpage_email_sel);
                fragment.emailWarningIcon.setVisibility(View.INVISIBLE);
            }
            //更新手机label
            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())){
                fragment.phoneIcon.setImageResource(R.drawable.btn_userpage_phone_nor);
                fragment.phoneWarningIcon.setVisibility(View.VISIBLE);
            } else {
                fragment.phoneIcon.setImageResource(R.drawable.btn_userpage_phone_sel);
                fragment.phoneWarningIcon.setVisibility(View.INVISIBLE);
            }

            // For a signed-in user the device and flay marks are always hidden.
            fragment.deviceWarningIcon.setVisibility(View.INVISIBLE);
            fragment.flayWarningIcon.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R.id.user_zone_avatar)
    public void toSetAvatar() {
        // Lists two buttons, gallery first and camera second, so index 0 and 1 in
        // onOtherButtonClick match them. A tap outside dismisses the sheet.
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(StringResUtils.getLocalizedString(
                        getResources().getString(R.string.user_zone_get_from_media)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.user_zone_get_from_camera)))
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @OnClick(R.id.common_bar_back)
    public void close(){
        // The back arrow hands navigation to the main activity's smoothToHome.
        getMainActivity().smoothToHome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling pending calls stops their callbacks from reaching views that unbind is about
        // to clear.
        if (logoutCall != null) {
            logoutCall.cancel();
        }
        if (uploadKeyCall != null) {
            uploadKeyCall.cancel();
        }
        if (uploadTokenCall != null) {
            uploadTokenCall.cancel();
        }
        butterKnifeUnbinder.unbind();
        // Unregistered for the same reason, pairing the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds every animator once per view creation; none of them start here.
     */
    private void initAnimators() {
        float phonePivotY = 0;
        float phonePivotX = 0;
        float emailPivotY = 0;
        float emailPivotX = 0;
        float passwordPivotY = 0;
        float passwordPivotX = 0;
        float devicePivotY = 0;
        float devicePivotX = 0;
        float flayPivotX = 0;
        float flayPivotY = 0;

        // Pivot X is the icon's centre, using integer division: a 75 px icon gives 37.
        emailPivotX = emailIconSize/2;
        phonePivotX = phoneIconSize/2;
        passwordPivotX = passwordIconSize/2;
        devicePivotX =  deviceIconSize/2;
        flayPivotX = flayIconSize/2;

        // Pivot Y adds half the circle size. The outer layout's height is icon + padding and it
        // sits (circle - avatar - icon)/2 above the avatar. So, measured from its top, the
        // avatar's centre is icon/2 + circle/2 + padding down, and the pivot lands padding pixels
        // above it. For passwordLayout, which has no padding, the pivot is exactly the avatar's
        // centre.
        emailPivotY = emailPivotX + getResources().getDimensionPixelOffset(R.dimen.user_zone_inner_circle_size)/2;
        phonePivotY = phonePivotX + getResources().getDimensionPixelOffset(R.dimen.user_zone_inner_circle_size)/2;
        passwordPivotY = passwordPivotX + getResources().getDimensionPixelOffset(R.dimen.user_zone_inner_circle_size)/2;
        devicePivotY =  devicePivotX + getResources().getDimensionPixelOffset(R.dimen.user_zone_middle_circle_size)/2;
        flayPivotY = flayPivotX + getResources().getDimensionPixelOffset(R.dimen.user_zone_middle_circle_size)/2;

        // Created on the main thread here, so anything posted to them runs there.
        phoneHintHandler = new Handler();
        emailHintHandler = new Handler();
        deviceHintHandler = new Handler();
        passwordHintHandler = new Handler();

        emailHintFlashAnimator = ViewAnimator.animate(userZoneEmailHintLayout)
                .duration(130L)
                .flash();
        // Each warning flash gets its own stop listener; the flay one uses
        // DelayedStartStopListener.
        emailWarningFlashAnimator = ViewAnimator.animate(emailWarningIcon)
                .duration(100L)
                .flash()
                .onStop(new EmailWarningRestartListener(this));
        phoneWarningFlashAnimator = ViewAnimator.animate(phoneWarningIcon)
                .duration(100L)
                .flash()
                .onStop(new PhoneWarningRestartListener(this));
        deviceWarningFlashAnimator = ViewAnimator.animate(deviceWarningIcon)
                .duration(100L)
                .flash()
                .onStop(new DeviceWarningRestartListener(this));
        flayWarningFlashAnimator = ViewAnimator.animate(flayWarningIcon)
                .duration(100L)
                .flash()
                .onStop(new DelayedStartStopListener(this));

        deviceHintFlashAnimator = ViewAnimator.animate(userZoneDeviceHintLayout)
                .duration(130L)
                .flash();
        passwordHintFlashAnimator = ViewAnimator.animate(userZonePasswordHintLayout)
                .duration(130L)
                .flash();
        faqHintFlashAnimator = ViewAnimator.animate(userZoneFaqHintLayout)
                .duration(130L)
                .flash();

        // The outer layout swings from -45° to 34° about the pivot while the inner layout fades in
        // and turns from 45° to -34°. The two rotations always sum to 0°, so the icon and its mark
        // stay upright as they travel. EmailHintStopListener runs when the pair stops.
        emailRingAnimator = ViewAnimator.animate(emailLayout)
                .rotation(rotateStartDegrees, rotateEndDegrees)
                .pivotY(emailPivotY)
                .pivotX(emailPivotX)
                .duration(rotateDurationMs)
                .andAnimate(emailInnerLayout)
                .alpha(0.0F, 1.0F)
                .rotation(rotateStartDegrees * -1.0F, rotateEndDegrees * -1.0F)
                .duration(rotateDurationMs)
                .onStop(new EmailHintStopListener(this));

        // The avatar and the name fade in together.
        avatarFadeAnimator = ViewAnimator.animate(userZoneAvatar)
                .alpha(0F,1F)
                .duration(fadeInDurationMs)
                .andAnimate(userZoneName)
                .alpha(0F,1F)
                .duration(fadeInDurationMs);

        innerCircleFadeAnimator = ViewAnimator.animate(userZoneInnerCircle)
                .alpha(0F,innerCircleTargetAlpha)
                .duration(innerCircleDurationMs);

        middleCircleFadeAnimator = ViewAnimator.animate(userZoneMiddleCircle)
                .alpha(0F,middleCircleTargetAlpha)
                .duration(middleCircleDurationMs);

        // Repeats forever at a constant speed; LinearInterpolator avoids easing at each loop
        // boundary.
        middleCircleSpinAnimator = ViewAnimator.animate(userZoneMiddleCircleLayout)
                .rotation(0F,360F)
                .duration(43700L)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE);

        outerCircleFadeAnimator = ViewAnimator.animate(userZoneOutCircle)
                .alpha(0F,outerCircleTargetAlpha)
                .duration(outerCircleDurationMs);

        outerCircleSpinAnimator = ViewAnimator.animate(userZoneOutCircleLayout)
                .rotation(0F,-360F)
                .duration(70500L)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE);

        phoneHintFlashAnimator = ViewAnimator.animate(userZonePhoneHintLayout)
                .duration(130L)
                .flash();
        // The phone icon swings from 40° to 115° over 470 ms, with the inner layout
        // counter-rotating from -40° to -115°.
        phoneRingAnimator = ViewAnimator.animate(phoneLayout)
                .rotation(40.0F,115.0F)
                .pivotY(phonePivotY)
                .pivotX(phonePivotX)
                .duration(470L)
                .andAnimate(phoneInnerLayout)
                .alpha(0.0F,1.0F)
                .rotation(-40.0F,-115.0F)
                .duration(470L)
                .onStop(new PhoneHintStopListener(this));

        // With no inner layout, the password icon itself fades and counter-rotates from -205° to
        // -265° over 370 ms.
        passwordRingAnimator = ViewAnimator.animate(passwordLayout)
                .rotation(205F,265F)
                .pivotY(passwordPivotY)
                .pivotX(passwordPivotX)
                .duration(370L)
                .andAnimate(passwordIcon)
                .alpha(0F,1F)
                .rotation(-205F,-265F)
                .duration(370L)
                .onStop(new FaqHintStopListener(this));

        // Same swing-and-counter-rotate pattern as email, on the middle circle's pivot.
        deviceRingAnimator = ViewAnimator.animate(deviceLayout)
                .rotation(deviceRotateStartDegrees,deviceRotateEndDegrees)
                .pivotY(devicePivotY)
                .pivotX(devicePivotX)
                .duration(deviceRotateDurationMs)
                .andAnimate(deviceInnerLayout)
                .alpha(0.0F,1.0F)
                .rotation(deviceRotateStartDegrees * -1.0F, deviceRotateEndDegrees * -1.0F)
                .duration(deviceRotateDurationMs)
                .onStop(new DeviceHintStopListener(this));

        // Flay swing from 90° to 192°; its stop listener is PasswordHintStopListener.
        flayRingAnimator = ViewAnimator.animate(flayLayout)
                .rotation(flayRotateStartDegrees,flayRotateEndDegrees)
                .pivotY(flayPivotY)
                .pivotX(flayPivotX)
                .duration(flayRotateDurationMs)
                .andAnimate(flayInnerLayout)
                .alpha(0.0F,1.0F)
                .rotation(flayRotateStartDegrees * -1.0F, flayRotateEndDegrees * -1.0F)
                .duration(flayRotateDurationMs)
                .onStop(new PasswordHintStopListener(this));

        backButtonFadeAnimator = ViewAnimator.animate(commonBarBack)
                .alpha(0F,1F)
                .duration(backButtonDurationMs);

        // Hides everything right after building, so the first visible pass starts from
        // transparent.
        resetViewAlpha();

    }

    /**
     * Cancels pending entrance steps so a half-played sequence cannot resume, then sets the
     * animated views to alpha 0. Called from initAnimators, at the start of playEntranceSequence,
     * and when the page becomes invisible.
     */
    private void resetViewAlpha(){
        // The four step handlers are created together, so a null first handler means none exist
        // yet.
        if (firstStepHandler != null) {

            firstStepHandler.removeCallbacksAndMessages(null);
            secondStepHandler.removeCallbacksAndMessages(null);
            thirdStepHandler.removeCallbacksAndMessages(null);
            fourthStepHandler.removeCallbacksAndMessages(null);
        }
        // userZoneAvatar is null before binding and after unbind; in either case there is nothing
        // to hide.
        if (userZoneAvatar != null) {

            // passwordIcon is hidden directly because it has no inner layout.
            passwordIcon.setAlpha(0.0F);
            userZoneAvatar.setAlpha(0.0F);
            userZoneInnerCircle.setAlpha(0.0F);
            userZoneMiddleCircle.setAlpha(0.0F);
            userZoneOutCircle.setAlpha(0.0F);

            userZoneName.setAlpha(0.0F);
            userZonePhoneHintLayout.setAlpha(0.0F);
            userZoneDeviceHintLayout.setAlpha(0.0F);
            userZoneEmailHintLayout.setAlpha(0.0F);
            userZonePasswordHintLayout.setAlpha(0.0F);
            userZoneFaqHintLayout.setAlpha(0.0F);

            emailInnerLayout.setAlpha(0.0F);
            deviceInnerLayout.setAlpha(0.0F);
            flayInnerLayout.setAlpha(0.0F);
            phoneInnerLayout.setAlpha(0.0F);

            userZoneFaqHintLayout.setAlpha(0.0F);
        }
    }

    /**
     * Full entrance: hide, start the fade cascade, then post four steps at 450, 350, 1070 and 500
     * ms, each on its own handler. Calling it again first cancels the previous steps through
     * resetViewAlpha, before new handlers replace the old ones.
     */
    private void playEntranceSequence() {


            resetViewAlpha();
            startStaggeredFade();

            firstStepHandler = new Handler();
            firstStepHandler.postDelayed(new StartFirstAnimRunnable(this),initialDelayMs);

            secondStepHandler = new Handler();
            secondStepHandler.postDelayed(new StartSecondAnimRunnable(this),350);

            thirdStepHandler = new Handler();
            thirdStepHandler.postDelayed(new StartDeviceAnimRunnable(this),thirdStepDelayMs);

            fourthStepHandler = new Handler();
            fourthStepHandler.postDelayed(new StartThirdAnimRunnable(this),500);

    }

    private void startStaggeredFade() {
        // Starts the avatar and name fade at once, then posts three more steps at 170, 270 and 430
        // ms on new handlers.
        avatarFadeAnimator.start();
        new Handler().postDelayed(new StartFourthAnimRunnable(this),innerCircleFadeDelayMs);
        new Handler().postDelayed(new StartFifthAnimRunnable(this),middleCircleFadeDelayMs);
        new Handler().postDelayed(new StartSixthAnimRunnable(this),outerCircleFadeDelayMs);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Drives the page's animation each time it is shown or hidden.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Can be called before onCreateView or after onDestroyView, when userZoneAvatar is
            // null. Nothing plays when there is no signed-in user either.
            if (userZoneAvatar == null || !UserManager.getInstance().checkHasUser()) {
                return;
            }
            updateUserName();
            updateUserAvatar();
            // Unbound accounts get only the fade cascade; bound accounts get the full sequence
            // including the ring steps.
            if (UserManager.getInstance().getUser().getResult().isIsbind() == false) {
                startStaggeredFade();
            } else {
                playEntranceSequence();
            }
            // Guarded separately because commonBarBack is a bound view.
            if (commonBarBack != null)
                backButtonFadeAnimator.start();

            // 刷新用户信息
            if (UserManager.getInstance().checkHasUser() && (TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getMail())
                    || TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone()))) {
                // Re-fetches user data whenever email or phone is still empty, and the reply goes
                // to LoginInfoCallback.
                ApiClient.getApi().getUserDataCall().enqueue(new LoginInfoCallback(this));
            }
        } else{
            // Leaving the page resets it to transparent and cancels pending steps, so the next
            // visit replays from the start.
            resetViewAlpha();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter,
                                       int nextAnim) {
        // Returning null gives this fragment's transitions no custom animation; setUserVisibleHint
        // runs the entrance instead.
        return null;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
    }

    @OnClick({R.id.user_zone_name,R.id.user_zone_more_setting})
    public void toChangeUserName() {
        // Taps on the name or the more-settings button open BindAccountFragment for an unbound
        // account and ChangeUidFragment for a bound one.
        if (!UserManager.getInstance().getUser().getResult().isIsbind()) {
            getDelegateActivity().addCommonFragment(BindAccountFragment.newInstance());
        } else {
            getDelegateActivity().addCommonFragment(ChangeUidFragment.newInstance());
        }
    }


    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // When the permission condition holds, only requestCameraPermission runs and the tapped
        // choice is not carried out, so the user taps again afterwards. Otherwise index 0 uses
        // request code 501 and index 1 uses 500, the codes onActivityResult dispatches on.
        if (AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (index == 0){
            // gallery
            getPhotoClick(501);
        } else if (index ==1){
            // camera
            startCameraCapture(500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks the main activity as not needing login before handling the result, since returning
        // from the picker or camera resumes the app. Request codes other than 500 and 501 are
        // ignored.
        getMainActivity().setNotNeedToLogin(true);
        if (requestCode == 500) {
            // cameraImagePath is set only by startCameraCapture, so it is null if no capture was
            // started from this instance. If the file is missing, the crop panel stays closed.
            if (cameraImagePath == null) {
                return;
            }
            File temp = new File(cameraImagePath);
            if (temp.exists()) {
                startPhotoZoom(temp);
            }

        } else if (requestCode == 501) {
            // data is null when the picker returns no result; otherwise the image is decoded from
            // its content Uri.
            if (data != null){
                Uri uri = data.getData();
                Bitmap bitmap = ImageUtil.getBitmapFromUri(getActivity(),uri);
                // A null bitmap means the picked image could not be read; a toast is shown and the
                // crop panel stays closed.
                if (bitmap == null) {
                    showToast("您选择的图片已经被删除或者是图片不存在");
                    return;
                }

                startPhotoZoom(bitmap);
            }
        }
    }

    /**
     * Compresses the cropped bitmap, saves it as a PNG in the image cache, and starts the upload
     * chain with that path. Returns an empty string in every case.
     */
    final String saveAndUploadAvatar(Bitmap bitmap){
        try {
            // If compression throws, the assignment never happens and the original bitmap is kept.
            bitmap = ImageUtil.compressImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            // Deletes the file recorded in cameraImagePath, then writes the new PNG, named by the
            // current millisecond with no extension.
            FileUtil2.deleteFile(cameraImagePath);
            String fileName = System.currentTimeMillis() + "";
            ImageUtil.saveBitmap(bitmap, StoragePaths.imageCacheDir + fileName, Bitmap.CompressFormat.PNG, true);
            requestUploadToken(StoragePaths.imageCacheDir + fileName);
        }
        return "";
    }

    /**
     * First step of the upload: fetch a token. AvatarUploadCallback is given the file path to
     * carry forward.
     */
    private void requestUploadToken(final String imagePath) {
        uploadTokenCall = ApiClient.getApi().getUploadToken();
        uploadTokenCall.enqueue(new AvatarUploadCallback(this,imagePath));
    }

    /**
     * Second step: shows a loading overlay, then uploads the file at imagePath with a null key and
     * the token from response.getResult(). QiniuUploadCompletionHandler receives the outcome along
     * with the same path.
     */
    void uploadAvatarFile(StringResponseEntry response,String imagePath){
        showLoadingFragment(0, getResources().getString(R.string.uploading_hint));
        SyvaZoApplication.getUploadManager().put(imagePath, null, response.getResult(), new QiniuUploadCompletionHandler(this,imagePath), null);
    }

    /**
     * Third step: reads the stored key from the upload's JSON reply and registers it with the
     * server. AvatarSaveCallback gets both the local path and the key.
     */
    void uploadAvatarWithKey(JSONObject object, String finalPath){
        try {
            String key = object.getString("key");
            uploadKeyCall = ApiClient.getApi().uploadImageKey(key);
            uploadKeyCall.enqueue(new AvatarSaveCallback(this,finalPath,key));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery path: opens the crop panel with an already-decoded bitmap. It installs
     * CropSaveClickListener2 and CropHideClickListener, which are not the listeners the File
     * overload uses. Listeners are replaced on each opening, so the buttons always follow the
     * latest source.
     */
    public void startPhotoZoom(Bitmap bitmap) {
        userZoneCropLayout.setVisibility(View.VISIBLE);
        userZoneCropimage.setGuidelines(2);
        if (bitmap != null) {
            userZoneCropimage.setImageBitmap(bitmap);
        }
        userZoneCropSave.setOnClickListener(new CropSaveClickListener2(this));
        userZoneCropCancel.setOnClickListener(new CropHideClickListener(this));
        userZoneCropRota.setOnClickListener(new CropRotateClickListener(this));
    }

    /**
     * Camera path: decodes the captured file. If decoding fails, the panel still opens, showing
     * whatever image the crop view last held.
     */
    public void startPhotoZoom(File imageFile) {
        userZoneCropLayout.setVisibility(View.VISIBLE);
        userZoneCropimage.setGuidelines(2);
        Bitmap data = ImageUtil.decodeFile(imageFile);
        if (data != null) {
            userZoneCropimage.setImageBitmap(data);
        }
        userZoneCropSave.setOnClickListener(new CropSaveClickListener(this));
        userZoneCropCancel.setOnClickListener(new CropCancelClickListener(this));
        userZoneCropRota.setOnClickListener(new CropRotateClickListener(this));
    }

    /**
     * 拍照
     */
    protected void startCameraCapture(int requestcode) {
        // Sets the login flag before launching, as onActivityResult does again on return. Nothing
        // is launched unless external storage is mounted, and in that case cameraImagePath keeps
        // its old value.
        getMainActivity().setNotNeedToLogin(true);
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // Creates the cache directory if needed so the camera has somewhere to write.
            File outDir = new File(StoragePaths.imageCacheDir);
            if (!outDir.exists()) {
                outDir.mkdirs();
            }

            // Named by the current millisecond and stored in the field, because onActivityResult
            // reads the file from this path, not from the result intent.
            cameraImagePath =StoragePaths.imageCacheDir + System.currentTimeMillis() + ".jpg";
            File out = new File(cameraImagePath);
            Uri uri = Uri.fromFile(out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, requestcode);
        }
    }

    /**
     * 从相册中获取
     */
    public void getPhotoClick(int requestcode) {
        // Sets the same login flag as the camera path, then opens the system picker over external
        // images with the given request code.
        getMainActivity().setNotNeedToLogin(true);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestcode);
    }

    public void updateUserAvatar() {
        // Loads the photo from photoHost joined with the user's relative path through the shared
        // ImageLoader. With no user, or an empty photo path, it shows the add drawable instead.
        if (UserManager.getInstance().checkHasUser()
                && !TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhoto())) {
            ImageLoader.getInstance().displayImage(ServerConfig.photoHost + UserManager.getInstance().getUser().getResult().getPhoto(), userZoneAvatar);
        } else {
            userZoneAvatar.setImageResource(R.drawable.btn_userpage_add);
        }

    }

    @Subscribe
    public void onEventMainThread(UserUidChangeEvent event) {
        // After a uid change, the name and badge are refreshed, and the full entrance replays only
        // for a bound account. There is no view check here because the subscription ends in
        // onDestroyView.
        updateUserName();
        toUpdataBadge();
        if (UserManager.getInstance().getUser().getResult().isIsbind()){
            playEntranceSequence();
        }

    }

    @Subscribe
    public void onEventMainThread(GetAllDataEvent event) {
        // Only a successful full-data load updates the badge; a failed one leaves it as it was.
        if (event.isSuccess()) {
            toUpdataBadge();
        }
    }

    @Subscribe
    public void onEventMainThread(BindPhoneSuccessEvent e) {
        // Phone bound: shows the _sel icon and hides its warning mark without re-reading
        // UserManager.
        phoneIcon.setImageResource(R.drawable.btn_userpage_phone_sel);
        phoneWarningIcon.setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onEventMainThread(UnBindPhone e) {
        // Phone unbound: the reverse, with the _nor icon and a visible warning mark.
        phoneIcon.setImageResource(R.drawable.btn_userpage_phone_nor);
        phoneWarningIcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.user_zone_logout_text)
    public void toLogout(){
        // Acts only when a stored user_key preference exists; otherwise the tap does nothing.
        // Bound accounts log out at once, while unbound accounts first see a confirm dialog whose
        // OK goes to LogoutConfirmListener.
        if (PreferenceUtils.Exists("user_key")) {
            if (UserManager.getInstance().getUser().getResult().isIsbind()){
                logout();
            } else {
                CustomAlertDialog.createBuilder(getDelegateActivity())
                        .setContent(getResources().getString(R.string.exit_unbind_hint))
                        .setOk(getResources().getString(R.string.user_zone_logout))
                        .setOkColor(getResources().getColor(R.color.text_pink))
                        .setOKListener(new LogoutConfirmListener(this))
                        .setCancel(getResources().getString(R.string.Cancel))
                        .preBuilder().show();
            }
        }

    }

    public void logout() {
        // Disabled before the request is sent, so it cannot be tapped again while logoutCall is in
        // flight. The call is kept in a field so onDestroyView can cancel it.
        userZoneLogoutText.setEnabled(false);
        logoutCall = ApiClient.getApi().logout();
        logoutCall.enqueue(new LogoutCallback(this));
    }

    private static void initAspectJoinPoints(){
        // Builds the static part for updateUserName's execution, tied to this source file name and
        // class. It records the method name, the declaring type, no parameters and a void return.
        Factory factory = new Factory("UserZoneFragment.java", UserZoneFragment.class);
        updateUserNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateUserName", "com.syvazo.module.user.UserZoneFragment", "", "", "", "void"), 644);
    }
}
