/*
 * Binds the fragment's layout to its annotated fields and attaches its five click handlers,
 * matching the @BindView and @OnClick annotations. The constructor runs inside ButterKnife.bind
 * during onCreateView. It looks up each view by id and assigns it straight into the fragment's
 * package-visible fields. unbind, called from onDestroyView, nulls those fields and detaches the
 * listeners, and only the five clickable views are kept here because unbind needs them to remove
 * their listeners.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class TuyaLightSettingagment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private TuyaLightSettingagment target;

  private View commonBarBackView;

  private View tuyaLightPreviewView;

  private View tuyaLightNameView;

  private View tuyaLightColorModeView;

  private View tuyaLightWhiteModeView;

  public TuyaLightSettingagment_ViewBinding(final TuyaLightSettingagment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, naming the field and
    // method in the message; castView throws likewise if the view has another type.
    View view;
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // DebouncingOnClickListener forwards to the fragment's method but suppresses a click that
    // arrives immediately after another debounced click, so a double tap publishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    // Views without a handler are found and typed in one step and not stored here, since unbind
    // has no listener to detach from them.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.tuya_light_preview, "field 'tuyaLightPreview' and method 'tiggerLight'");
    target.tuyaLightPreview = Utils.castView(view, R.id.tuya_light_preview, "field 'tuyaLightPreview'", ImageView.class);
    tuyaLightPreviewView = view;
    // Tapping the preview image toggles the light through tiggerLight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tiggerLight();
      }
    });
    target.tuyaLightStatus = Utils.findRequiredViewAsType(source, R.id.tuya_light_status, "field 'tuyaLightStatus'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.tuya_light_name, "field 'tuyaLightName' and method 'toChangeName'");
    target.tuyaLightName = Utils.castView(view, R.id.tuya_light_name, "field 'tuyaLightName'", LocalTextView.class);
    tuyaLightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeName();
      }
    });
    target.tuyaLightColorHint = Utils.findRequiredViewAsType(source, R.id.tuya_light_color_hint, "field 'tuyaLightColorHint'", LocalTextView.class);
    target.tuyaLightColorSeekbar = Utils.findRequiredViewAsType(source, R.id.tuya_light_color_seekbar, "field 'tuyaLightColorSeekbar'", SeekBar.class);
    target.tuyaLightSaturationHint = Utils.findRequiredViewAsType(source, R.id.tuya_light_saturation_hint, "field 'tuyaLightSaturationHint'", LocalTextView.class);
    target.tuyaLightSaturationSeekbar = Utils.findRequiredViewAsType(source, R.id.tuya_light_saturation_seekbar, "field 'tuyaLightSaturationSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tuya_light_color_mode, "field 'tuyaLightColorMode' and method 'toColorMode'");
    target.tuyaLightColorMode = Utils.castView(view, R.id.tuya_light_color_mode, "field 'tuyaLightColorMode'", LocalCustomButton.class);
    tuyaLightColorModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toColorMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tuya_light_white_mode, "field 'tuyaLightWhiteMode' and method 'toWhiteMode'");
    target.tuyaLightWhiteMode = Utils.castView(view, R.id.tuya_light_white_mode, "field 'tuyaLightWhiteMode'", LocalCustomButton.class);
    tuyaLightWhiteModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWhiteMode();
      }
    });
    target.tuyaBtnLayout = Utils.findRequiredViewAsType(source, R.id.tuya_btn_layout, "field 'tuyaBtnLayout'", LinearLayout.class);
    target.tuyaLightSaturationProgress = Utils.findRequiredViewAsType(source, R.id.tuya_light_saturation_progress, "field 'tuyaLightSaturationProgress'", LocalTextView.class);
    target.tuyaLightBrightnessHint = Utils.findRequiredViewAsType(source, R.id.tuya_light_brightness_hint, "field 'tuyaLightBrightnessHint'", LocalTextView.class);
    target.tuyaLightBrightnessSeekbar = Utils.findRequiredViewAsType(source, R.id.tuya_light_brightness_seekbar, "field 'tuyaLightBrightnessSeekbar'", SeekBar.class);
    target.tuyaLightBrightnessProgress = Utils.findRequiredViewAsType(source, R.id.tuya_light_brightness_progress, "field 'tuyaLightBrightnessProgress'", LocalTextView.class);
    target.tuyaColorSeekbarLayout = Utils.findRequiredViewAsType(source, R.id.tuya_color_seekbar_layout, "field 'tuyaColorSeekbarLayout'", RelativeLayout.class);
    target.tuyaLightOptionLayout = Utils.findRequiredViewAsType(source, R.id.tuya_light_option_layout, "field 'tuyaLightOptionLayout'", LinearLayout.class);
    target.tuyaLightSaturationLayout = Utils.findRequiredViewAsType(source, R.id.tuya_light_saturation_layout, "field 'tuyaLightSaturationLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TuyaLightSettingagment target = this.target;
    // Checking and nulling target first makes a second call fail fast instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree, so the
    // fragment must not use them after onDestroyView.
    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.tuyaLightPreview = null;
    target.tuyaLightStatus = null;
    target.tuyaLightName = null;
    target.tuyaLightColorHint = null;
    target.tuyaLightColorSeekbar = null;
    target.tuyaLightSaturationHint = null;
    target.tuyaLightSaturationSeekbar = null;
    target.tuyaLightColorMode = null;
    target.tuyaLightWhiteMode = null;
    target.tuyaBtnLayout = null;
    target.tuyaLightSaturationProgress = null;
    target.tuyaLightBrightnessHint = null;
    target.tuyaLightBrightnessSeekbar = null;
    target.tuyaLightBrightnessProgress = null;
    target.tuyaColorSeekbarLayout = null;
    target.tuyaLightOptionLayout = null;
    target.tuyaLightSaturationLayout = null;

    // Listeners are removed before the stored views are dropped, so the detached views no longer
    // hold handlers that call into the fragment.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    tuyaLightPreviewView.setOnClickListener(null);
    tuyaLightPreviewView = null;
    tuyaLightNameView.setOnClickListener(null);
    tuyaLightNameView = null;
    tuyaLightColorModeView.setOnClickListener(null);
    tuyaLightColorModeView = null;
    tuyaLightWhiteModeView.setOnClickListener(null);
    tuyaLightWhiteModeView = null;
  }
}
