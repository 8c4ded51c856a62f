/*
 * Shows a bottom sheet of buttons as a support-library fragment that puts its views straight into
 * the activity's window decor view rather than into a fragment container. show and dismiss flip
 * the static mDismissed flag, which every instance shares, and post runnables that add or remove
 * the fragment. onCreateView builds a dimming full-window mask and a bottom-aligned column of
 * buttons from the fragment arguments and from a theme read from styled attributes, then animates
 * them in. Clicks on the buttons or the mask call dismiss, and an ActionSheetPlaceholder event on
 * the default EventBus also closes an open sheet. onDestroyView animates the views out, schedules
 * a delayed task and tells the listener whether the sheet was cancelled.
 */
package com.syvazo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syvazo.nova.R;
import com.syvazo.tls.Styleables;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionSheet extends Fragment implements View.OnClickListener {

    /**
     * Static, so every ActionSheet in the process shares one flag: while any sheet is showing,
     * show on any instance returns at once. It starts true so the first show can proceed. show and
     * dismiss flip it before posting their work, so a second call in the same frame is already
     * rejected.
     */
    public static boolean mDismissed = true;
    private final static String EXTRA_DISMISSED = "extra_dismissed";
    private View maskView;
    private LinearLayout buttonContainer;
    /**
     * Stays true unless a non-cancel button is clicked, so onDismiss reports a cancel for the
     * cancel button, a mask tap, the bus event and a direct dismiss call.
     */
    private boolean isCancel = true;
    /**
     * Built in onCreateView before setupButtons, which reads its colors, sizes and drawables.
     */
    private ActionSheetTheme style;
    /**
     * Window decor view that receives the sheet's root view, so the sheet lies over the rest of
     * the window's content.
     */
    ViewGroup decorView;
    View mView;
    private ActionSheetListener actionSheetListener;

    FragmentManager fragmentManager;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * options come from the arguments bundle instead.
     */
    public ActionSheet() {

    }

    public static ActionSheetBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(context, fragmentManager);
    }

    /**
     * Returns without effect if a sheet is already showing or the manager is destroyed. The add is
     * done by a runnable posted to a Handler on the calling thread's looper, so the fragment is
     * not yet added when show returns, and the calling thread must have a looper.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        if(!mDismissed || fragmentManager.isDestroyed())
            return;
        mDismissed = false;
        this.fragmentManager = fragmentManager;
        new Handler().post(new AddFragmentRunnable(this, fragmentManager, tag));
    }

    /**
     * Calls after the first do nothing until the next show; removal is also posted rather than
     * done inline.
     */
    public void dismiss() {
        if(mDismissed)
            return;
        mDismissed = true;
        new Handler().post(new RemoveFragmentRunnable(this));
    }

    /**
     * Saves the shared flag so onCreate can restore it when the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_DISMISSED, mDismissed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        if(savedInstanceState != null) {
            mDismissed = savedInstanceState.getBoolean(EXTRA_DISMISSED);
        }
    }

    /**
     * Runs on the main thread for each ActionSheetPlaceholder posted to the default bus, and
     * closes the sheet only if the shared flag says one is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActionSheetPlaceholder event) {
        if(!mDismissed)
            this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the soft keyboard of the focused view, if there is one, before the sheet is built
        // and slides in.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isActive()) {
            View current = getActivity().getCurrentFocus();
            if(current != null)
                inputMethodManager.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }
        // Order matters: the style must exist before setupButtons runs, and createContentView
        // creates maskView and buttonContainer, which setupButtons fills and the animations below
        // target.
        style = createStyle();
        mView = createContentView();
        decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        setupButtons();
        // Added over the window's other content instead of being returned as the fragment's own
        // view.
        decorView.addView(mView);
        maskView.startAnimation(createFadeInAnimation());
        buttonContainer.startAnimation(createSlideInAnimation());
        // The sheet's views are already in the decor view, so the base result is returned
        // unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Both out-animations fill after, so the views stay at their end state; the task is posted
        // 300 ms later, the length of the longer fade.
        buttonContainer.startAnimation(createSlideOutAnimation());
        maskView.startAnimation(createFadeOutAnimation());
        mView.postDelayed(new ActionSheetDismissTask(this), 300);
        // The listener is told about the dismissal as soon as the view is destroyed, while the
        // out-animations are still running.
        if (actionSheetListener != null) {
            actionSheetListener.onDismiss(this, isCancel);
        }
        super.onDestroyView();
    }

    /**
     * Starts one full own height below the rest position (Y delta 1.0 relative to self) and moves
     * up to 0 in 200 ms; X does not move.
     */
    private Animation createSlideInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(200);
        return animation;
    }

    private Animation createFadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Mirror of the slide-in: moves from 0 down to one own height in 200 ms and stays there
     * because of fill-after.
     */
    private Animation createSlideOutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        return animation;
    }

    private Animation createFadeOutAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Builds the full-window root: a dimming mask that fills it and the button column pinned to
     * its bottom, added in that order so the column draws above the mask.
     */
    private View createContentView() {

        FrameLayout rootView = new FrameLayout(getActivity());
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootLayoutParams);

        maskView = new View(getActivity());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 136 of 255, about 53% opacity.
        maskView.setBackgroundColor(Color.argb(136, 0, 0, 0));
        // onClick checks for id 10 to recognise a tap outside the buttons.
        maskView.setId(10);
        maskView.setOnClickListener(this);

        buttonContainer = new LinearLayout(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        buttonContainer.setLayoutParams(layoutParams);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);

        // When a navigation bar is detected, bottom padding of its height keeps the button column
        // above it.
        if (checkDeviceHasNavigationBar(getActivity())) {
            int navBarHeight = getNavBarHeight(getActivity());
            rootView.setPadding(0, 0, 0, navBarHeight);
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }

        rootView.addView(maskView);
        rootView.addView(buttonContainer);

        return rootView;
    }


    /**
     * On API 17 and later, a bar counts only if the gap between the real and usable display
     * heights equals the system navigation_bar_height dimen and that dimen is nonzero. For
     * example, a real height of 1920 and a usable height of 1794 give 126, which counts only if
     * the dimen is also 126. On older versions the result is true only when both keys are absent.
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity){
        boolean hasNavigationBar = false;
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            hasNavigationBar = realSize.y!=size.y;
            if(hasNavigationBar){
                int delta = realSize.y-size.y;//得到底下虚拟键的高度
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = 0;
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                }
                hasNavigationBar = navigationBarHeight != 0 && delta == navigationBarHeight;
            }
        } else {
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if(!menu && !back) {
                hasNavigationBar = true;
            }
        }
        return hasNavigationBar;
    }

    /**
     * Returns 0 when the device has both a permanent menu key and a back key, or when the dimen is
     * not found. Otherwise portrait uses navigation_bar_height, and landscape uses
     * navigation_bar_height_landscape on large screens and navigation_bar_width on others. The
     * dimen is read through the fragment's own resources, so the fragment must be attached; c is
     * used only for the key and screen-size checks.
     */
    public int getNavBarHeight(Context c) {
        boolean menu = ViewConfiguration.get(c).hasPermanentMenuKey();
        boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        int result = 0;
        boolean hasMenuKey = menu;
        boolean hasBackKey = back;
        if (!(hasMenuKey && hasBackKey)) {
            Resources resources = getContext().getResources();
            int orientation = getResources().getConfiguration().orientation;
            int resourceId;
            if (isLargeScreen(c)) {
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" :
                        "navigation_bar_height_landscape", "dimen", "android");
            } else {
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" :
                        "navigation_bar_width", "dimen", "android");
            }
            if (resourceId > 0) {
                return getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }


    /**
     * True for the large and extra-large size classes, taken from the size bits of screenLayout.
     */
    private boolean isLargeScreen(Context c) {
        return (c.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Each title becomes a button. With has_title set, entry 0 is a disabled label drawn with
     * titleColor and cancelTextSize, so it never reports clicks. Every button after the first gets
     * dividerHeight as top margin. A null array yields only the cancel button, which is always
     * added last with id 100 and cornerRadius as top margin.
     */
    private void setupButtons() {
        String buttons[] = getOtherButtonTitles();
        int buttonCount = buttons == null ? 0 : buttons.length;
        if (buttons != null) {
            for (int i = 0; i < buttonCount; i++) {
                Button button = new Button(getActivity());
                // Ids start at 101 so onClick can recover the index; for example, titles A, B and
                // C get ids 101, 102 and 103, and tapping C reports 103 - 101 = 2.
                button.setId(100 + i + 1);
                if (hasTitle() && i == 0) {
                    button.setEnabled(false);
                    button.setTextColor(style.titleColor);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.cancelTextSize);
                } else {
                    button.setOnClickListener(this);
                    button.setTextColor(style.otherTextColor);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
                }
                button.setBackgroundDrawable(getButtonBackground(buttons, i));
                button.setText(buttons[i]);
                button.setAllCaps(false);
                if (i > 0) {
                    LinearLayout.LayoutParams params = createButtonLayoutParams();
                    params.topMargin = style.dividerHeight;
                    buttonContainer.addView(button, params);
                } else {
                    buttonContainer.addView(button);
                }
            }
        }
        Button button = new Button(getActivity());
        button.getPaint().setFakeBoldText(true);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
        button.setId(100);
        button.setBackgroundDrawable(style.dimBackground);
        button.setText(getCancelButtonTitle());
        button.setTextColor(style.cancelTextColor);

        button.setOnClickListener(this);
        LinearLayout.LayoutParams params = createButtonLayoutParams();
        params.topMargin = style.cornerRadius;
        buttonContainer.addView(button, params);

        buttonContainer.setBackgroundDrawable(style.transparentBackground);
        buttonContainer.setPadding(style.padding, style.padding, style.padding, style.padding);
    }

    public LinearLayout.LayoutParams createButtonLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Picks a background by position: a lone entry uses cancelButtonBackground; otherwise the
     * first entry uses the top background, the last uses the bottom one and any in between use the
     * middle one, so four entries get top, middle, middle, bottom.
     */
    private Drawable getButtonBackground(String buttons[], int i) {
        if (buttons.length == 1) {
            return style.cancelButtonBackground;
        } else if (buttons.length == 2) {
            switch (i) {
                case 0:
                    return style.otherButtonTopBackground;
                case 1:
                    return style.otherButtonBottomBackground;
            }
        } else if (buttons.length > 2) {
            if (i == 0) {
                return style.otherButtonTopBackground;
            } else if (i == buttons.length - 1) {
                return style.otherButtonBottomBackground;
            } else {
                return style.getOtherButtonMiddleBackground();
            }
        }
        return null;
    }

    /**
     * Starts from the ActionSheetTheme defaults and overrides each value with the attribute at the
     * given index of the style resolved through R.attr.actionSheetStyle. Drawables replace a
     * default only when non-null, and colors and sizes fall back to the current default when
     * unset.
     */
    private ActionSheetTheme createStyle() {
        ActionSheetTheme theme = new ActionSheetTheme(getActivity());

        TypedArray a = getActivity().getTheme().obtainStyledAttributes(null,
                Styleables.ActionSheet, R.attr.actionSheetStyle, 0);

        Drawable transparentBackground = a.getDrawable(0);
        if (transparentBackground != null) {
            theme.transparentBackground = transparentBackground;
        }

        Drawable dimBackground = a.getDrawable(1);
        if (dimBackground != null) {
            theme.dimBackground = dimBackground;
        }

        Drawable otherButtonTopBackground = a.getDrawable(2);
        if (otherButtonTopBackground != null) {
            theme.otherButtonTopBackground = otherButtonTopBackground;
        }

        Drawable otherButtonMiddleBackground = a.getDrawable(3);
        if (otherButtonMiddleBackground != null) {
            theme.otherButtonMiddleBackground = otherButtonMiddleBackground;
        }

        Drawable otherButtonBottomBackground = a.getDrawable(4);
        if (otherButtonBottomBackground != null) {
            theme.otherButtonBottomBackground = otherButtonBottomBackground;
        }

        Drawable cancelButtonBackground = a.getDrawable(5);
        if (cancelButtonBackground != null) {
            theme.cancelButtonBackground = cancelButtonBackground;
        }

        theme.otherTextColor = a.getColor(7, theme.otherTextColor);
        theme.cancelTextColor = a.getColor(8, theme.cancelTextColor);
        // The cast after getDimension truncates, so 12.7 px becomes 12; the text sizes below use
        // getDimensionPixelSize, which rounds instead.
        theme.padding = (int) a.getDimension(9, theme.padding);
        theme.dividerHeight = (int) a.getDimension(10, theme.dividerHeight);
        theme.cornerRadius = (int) a.getDimension(11, theme.cornerRadius);
        theme.textSize = a.getDimensionPixelSize(12, (int) theme.textSize);
        theme.cancelTextSize = a.getDimensionPixelSize(13, (int) theme.cancelTextSize);
        theme.titleColor = a.getColor(6, theme.titleColor);
        // The TypedArray must not be read after recycle, so every value is copied out first.
        a.recycle();

        return theme;
    }

    /**
     * These getters read the arguments bundle, which must be set before onCreateView; a missing
     * boolean reads as false.
     */
    private String getCancelButtonTitle() {
        return getArguments().getString("cancel_button_title");
    }

    private String[] getOtherButtonTitles() {
        return getArguments().getStringArray("other_button_titles");
    }

    private boolean isCancelableOnTouchOutside() {
        return getArguments().getBoolean("cancelable_ontouchoutside");
    }

    private boolean hasTitle(){
        return getArguments().getBoolean("has_title");
    }

    public void setActionSheetListener(ActionSheetListener actionSheetListener) {
        this.actionSheetListener = actionSheetListener;
    }

    @Override
    public void onClick(View v) {
        // A mask tap (id 10) is ignored unless cancelable_ontouchoutside is set. Any other click
        // dismisses. The cancel button (id 100) and the mask return at that point and leave
        // isCancel true, while other buttons report index id - 101 and clear isCancel.
        if (v.getId() != 10 || isCancelableOnTouchOutside()) {
            dismiss();
            if(v.getId() == 100 || v.getId() == 10){
                return;
            }
            if (actionSheetListener != null) {
                actionSheetListener.onOtherButtonClick(this, v.getId() - 100 - 1);
            }
            // dismiss only posts the removal, so this runs before onDestroyView reads isCancel.
            isCancel = false;
        }
    }
}
