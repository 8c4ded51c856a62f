/*
 * Collects action sheet settings through chained setters, each of which returns the builder, and
 * then shows the sheet. show() packs the settings into a Bundle via prepareArguments(), creates an
 * ActionSheet fragment with those arguments, attaches the listener and shows it through the stored
 * FragmentManager under mTag. Setters may be called in any order before show(), and a later call
 * to the same setter overwrites the earlier value. Settings that were never set go into the bundle
 * as null or false.
 */
package com.syvazo.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActionSheetBuilder {

    private Context mContext;
    private FragmentManager fragmentManager;
    /**
     * Boxed Boolean that starts as false, so a builder that never calls setTitle stores false
     * under "has_title".
     */
    private Boolean hasTitle=false;

    private String cancelButtonTitle;
    private String[] otherButtonTitles;
    private ActionSheetListener listener;
    private boolean cancelableOnTouchOutside;

    /**
     * Fragment tag passed to FragmentManager in show(); it stays "actionSheet" unless setTag
     * replaces it.
     */
    private String mTag = "actionSheet";

    public ActionSheetBuilder(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
    }

    public ActionSheetBuilder setCancelButtonTitle(String cancelButtonTitle) {
        this.cancelButtonTitle = cancelButtonTitle;
        return this;
    }

    public ActionSheetBuilder setCancelButtonTitle(int cancelButtonTitle) {
        // Resolves the string resource id through the stored Context, then delegates to the String
        // overload.
        return setCancelButtonTitle(mContext.getString(cancelButtonTitle));
    }

    public ActionSheetBuilder setTitle(Boolean hasTitle) {
        this.hasTitle = hasTitle;
        return this;
    }
    public ActionSheetBuilder setOtherButtonTitles(String... otherButtonTitles) {
        this.otherButtonTitles = otherButtonTitles;
        return this;
    }

    public ActionSheetBuilder setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    public ActionSheetBuilder setListener(ActionSheetListener listener) {
        this.listener = listener;
        return this;
    }

    public ActionSheetBuilder setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    /**
     * Each setting is stored under a fixed string key; an unset title or button array is stored as
     * null.
     */
    public android.os.Bundle prepareArguments() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("cancel_button_title", cancelButtonTitle);
        bundle.putStringArray("other_button_titles", otherButtonTitles);
        bundle.putBoolean("cancelable_ontouchoutside", cancelableOnTouchOutside);
        bundle.putBoolean("has_title", hasTitle);
        return bundle;
    }

    public ActionSheet show() {
        ActionSheet actionSheet = (ActionSheet) Fragment.instantiate(mContext, ActionSheet.class.getName(),
                prepareArguments());
        // The listener is set on the instance rather than placed in the bundle, so it is not part
        // of the fragment arguments.
        actionSheet.setActionSheetListener(listener);
        actionSheet.show(fragmentManager, mTag);
        return actionSheet;
    }
}
