/*
 * Connects WaveFragment's annotated fields to views in the inflated layout and sends taps on four
 * of them to its handler methods. The constructor fills every field and keeps a reference to each
 * clickable view. unbind later clears both the fields and those listeners. Each binding can be
 * unbound only once, after which it holds no reference to the fragment.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class WaveFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, so a null here means the binding was already released.
   */
  private WaveFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View commonBarBackView;

  private View modifyPlugsSendWaveBackView;

  private View modifyPlugsSendWaveNextView;

  private View wavePlayView;

  public WaveFragment_ViewBinding(final WaveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and this text names the
    // field and the method in the message.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls toClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
    // Fields with no click handler are found and cast in a single step.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.commonBarLeftIcon = Utils.findRequiredViewAsType(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    target.waveIcon = Utils.findRequiredViewAsType(source, R.id.wave_icon, "field 'waveIcon'", ImageView.class);
    target.waveHint = Utils.findRequiredViewAsType(source, R.id.wave_hint, "field 'waveHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.modify_plugs_send_wave_back, "field 'modifyPlugsSendWaveBack' and method 'toBack'");
    target.modifyPlugsSendWaveBack = Utils.castView(view, R.id.modify_plugs_send_wave_back, "field 'modifyPlugsSendWaveBack'", LocalCustomButton.class);
    modifyPlugsSendWaveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_plugs_send_wave_next, "field 'modifyPlugsSendWaveNext' and method 'toNext'");
    target.modifyPlugsSendWaveNext = Utils.castView(view, R.id.modify_plugs_send_wave_next, "field 'modifyPlugsSendWaveNext'", LocalCustomButton.class);
    modifyPlugsSendWaveNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    // A tap on the play icon calls toSendWave, the same method onFinishAnim uses for the first
    // send.
    view = Utils.findRequiredView(source, R.id.wave_play, "field 'wavePlay' and method 'toSendWave'");
    target.wavePlay = Utils.castView(view, R.id.wave_play, "field 'wavePlay'", ImageView.class);
    wavePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSendWave();
      }
    });
  }

  @Override
  public void unbind() {
    WaveFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.waveIcon = null;
    target.waveHint = null;
    target.modifyPlugsSendWaveBack = null;
    target.modifyPlugsSendWaveNext = null;
    target.wavePlay = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that refer to
    // the fragment.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    modifyPlugsSendWaveBackView.setOnClickListener(null);
    modifyPlugsSendWaveBackView = null;
    modifyPlugsSendWaveNextView.setOnClickListener(null);
    modifyPlugsSendWaveNextView = null;
    wavePlayView.setOnClickListener(null);
    wavePlayView = null;
  }
}
