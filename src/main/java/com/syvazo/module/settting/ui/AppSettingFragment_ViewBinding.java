/*
 * Binds the settings screen's views into fields of an AppSettingFragment and attaches their click
 * listeners, then undoes both. The constructor finds each view in source by id, casts it to the
 * field's type and stores it on the target. Most rows pair a text label with a "Nor" image, and
 * each of the two gets its own instance of the same listener class, so tapping either one gives
 * the same kind of listener. Views that received a listener are also kept in this object's fields
 * so that unbind can detach them. The constructor runs once, and unbind may succeed only once
 * after it.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class AppSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private AppSettingFragment target;

  /**
   * Each View field from here on holds a view that got a click listener. It is kept only so unbind
   * can call setOnClickListener(null) on it. The version, information-label and ad-line views get
   * no listener, so they have no field here.
   */
  private View systemLabelView;

  private View languageView;

  private View languageNorView;

  private View aboutUsView;

  private View aboutNorView;

  private View helpView;

  private View helpNorView;

  private View feedbackView;

  private View feedbackNorView;

  private View passwordView;

  private View adView;

  private View adNorView;

  private View privateView;

  private View passwordNorView;

  private View privateNorView;

  /**
   * Utils.findRequiredView throws when an id is missing from source, and castView or
   * findRequiredViewAsType throws when the view has another type. The quoted description goes into
   * that exception's message. So source must contain all nineteen ids with the types named here.
   */
  public AppSettingFragment_ViewBinding(final AppSettingFragment target, View source) {
    this.target = target;

    // view is reused as scratch for each row in four steps: find the view once, cast it into the
    // target field, save it for unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.app_setting_system_label, "field 'appSettingSystemLabel' and method 'toChangeIP'");
    target.appSettingSystemLabel = Utils.castView(view, R.id.app_setting_system_label, "field 'appSettingSystemLabel'", LocalTextView.class);
    systemLabelView = view;
    // Each listener is built with both this binding and the target fragment, so it holds
    // references to both for as long as it stays attached.
    view.setOnClickListener(new AppSettingChangeIpClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_language, "field 'appSettingLanguage' and method 'toChangeAppLanguage'");
    target.appSettingLanguage = Utils.castView(view, R.id.app_setting_language, "field 'appSettingLanguage'", LocalTextView.class);
    languageView = view;
    // The language text and its image below each get a separate AppSettingLanguageClick instance,
    // so either view can be tapped.
    view.setOnClickListener(new AppSettingLanguageClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_language_nor, "field 'appSettingLanguageNor' and method 'toChangeAppLanguage'");
    target.appSettingLanguageNor = Utils.castView(view, R.id.app_setting_language_nor, "field 'appSettingLanguageNor'", ImageView.class);
    languageNorView = view;
    view.setOnClickListener(new AppSettingLanguageClick(this,target));
    // Version text, version image and information label are display only: they are found as typed
    // views, get no listener and are not kept for unbind.
    target.appSettingVersion = Utils.findRequiredViewAsType(source, R.id.app_setting_version, "field 'appSettingVersion'", LocalTextView.class);
    target.appSettingVersionNor = Utils.findRequiredViewAsType(source, R.id.app_setting_version_nor, "field 'appSettingVersionNor'", TextView.class);
    target.appSettingInformationLabel = Utils.findRequiredViewAsType(source, R.id.app_setting_information_label, "field 'appSettingInformationLabel'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.app_setting_about_us, "field 'appSettingAboutUs' and method 'toAboutUS'");
    target.appSettingAboutUs = Utils.castView(view, R.id.app_setting_about_us, "field 'appSettingAboutUs'", LocalTextView.class);
    aboutUsView = view;
    view.setOnClickListener(new AppSettingAboutClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_about_nor, "field 'appSettingAboutNor' and method 'toAboutUS'");
    target.appSettingAboutNor = Utils.castView(view, R.id.app_setting_about_nor, "field 'appSettingAboutNor'", ImageView.class);
    aboutNorView = view;
    view.setOnClickListener(new AppSettingAboutClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_help, "field 'appSettingHelp' and method 'toHelp'");
    target.appSettingHelp = Utils.castView(view, R.id.app_setting_help, "field 'appSettingHelp'", LocalTextView.class);
    helpView = view;
    view.setOnClickListener(new AppSettingHelpClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_help_nor, "field 'appSettingHelpNor' and method 'toHelp'");
    target.appSettingHelpNor = Utils.castView(view, R.id.app_setting_help_nor, "field 'appSettingHelpNor'", ImageView.class);
    helpNorView = view;
    view.setOnClickListener(new AppSettingHelpClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_feedback, "field 'appSettingFeedback' and method 'toFeedback'");
    target.appSettingFeedback = Utils.castView(view, R.id.app_setting_feedback, "field 'appSettingFeedback'", LocalTextView.class);
    feedbackView = view;
    view.setOnClickListener(new AppSettingFeedbackClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_feedback_nor, "field 'appSettingFeedbackNor' and method 'toFeedback'");
    target.appSettingFeedbackNor = Utils.castView(view, R.id.app_setting_feedback_nor, "field 'appSettingFeedbackNor'", ImageView.class);
    feedbackNorView = view;
    view.setOnClickListener(new AppSettingFeedbackClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_password, "field 'appSettingPassword' and method 'toPassword'");
    target.appSettingPassword = Utils.castView(view, R.id.app_setting_password, "field 'appSettingPassword'", LocalTextView.class);
    passwordView = view;
    view.setOnClickListener(new AppSettingPasswordClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_ad, "field 'appSettingAd' and method 'toShowAd'");
    target.appSettingAd = Utils.castView(view, R.id.app_setting_ad, "field 'appSettingAd'", LocalTextView.class);
    adView = view;
    view.setOnClickListener(new AppSettingAdClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_ad_nor, "field 'appSettingAdNor' and method 'toShowAd'");
    target.appSettingAdNor = Utils.castView(view, R.id.app_setting_ad_nor, "field 'appSettingAdNor'", ImageView.class);
    adNorView = view;
    view.setOnClickListener(new AppSettingAdClick(this,target));
    // The ad line is bound as a plain View, with no cast and no listener.
    target.appSettingAdLine = Utils.findRequiredView(source, R.id.app_setting_ad_line, "field 'appSettingAdLine'");
    view = Utils.findRequiredView(source, R.id.app_setting_private, "field 'appSettingPrivate' and method 'toPrivate'");
    target.appSettingPrivate = Utils.castView(view, R.id.app_setting_private, "field 'appSettingPrivate'", LocalTextView.class);
    privateView = view;
    view.setOnClickListener(new AppSettingPrivacyClick(this,target));
    // The password image is bound after the privacy text. Each lookup is independent of the
    // others, so their order does not change the result.
    view = Utils.findRequiredView(source, R.id.app_setting_password_nor, "field 'appSettingPasswordNor' and method 'toPassword'");
    target.appSettingPasswordNor = Utils.castView(view, R.id.app_setting_password_nor, "field 'appSettingPasswordNor'", ImageView.class);
    passwordNorView = view;
    view.setOnClickListener(new AppSettingPasswordClick(this,target));
    view = Utils.findRequiredView(source, R.id.app_setting_private_nor, "field 'appSettingPrivateNor' and method 'toPrivate'");
    target.appSettingPrivateNor = Utils.castView(view, R.id.app_setting_private_nor, "field 'appSettingPrivateNor'", ImageView.class);
    privateNorView = view;
    view.setOnClickListener(new AppSettingPrivacyClick(this,target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local, and this.target is cleared before any other work. A
    // repeated call then finds null and throws IllegalStateException instead of touching fields
    // that are already cleared.
    AppSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen view fields on the fragment, so it keeps no view references after
    // unbinding.
    target.appSettingSystemLabel = null;
    target.appSettingLanguage = null;
    target.appSettingLanguageNor = null;
    target.appSettingVersion = null;
    target.appSettingVersionNor = null;
    target.appSettingInformationLabel = null;
    target.appSettingAboutUs = null;
    target.appSettingAboutNor = null;
    target.appSettingHelp = null;
    target.appSettingHelpNor = null;
    target.appSettingFeedback = null;
    target.appSettingFeedbackNor = null;
    target.appSettingPassword = null;
    target.appSettingAd = null;
    target.appSettingAdNor = null;
    target.appSettingAdLine = null;
    target.appSettingPrivate = null;
    target.appSettingPasswordNor = null;
    target.appSettingPrivateNor = null;

    // Each listener is removed before the reference to its view is dropped. Otherwise the view
    // would keep the listener, and through it this binding and the fragment.
    systemLabelView.setOnClickListener(null);
    systemLabelView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    languageNorView.setOnClickListener(null);
    languageNorView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    aboutNorView.setOnClickListener(null);
    aboutNorView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    helpNorView.setOnClickListener(null);
    helpNorView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    feedbackNorView.setOnClickListener(null);
    feedbackNorView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    adView.setOnClickListener(null);
    adView = null;
    adNorView.setOnClickListener(null);
    adNorView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    passwordNorView.setOnClickListener(null);
    passwordNorView = null;
    privateNorView.setOnClickListener(null);
    privateNorView = null;
  }
}
