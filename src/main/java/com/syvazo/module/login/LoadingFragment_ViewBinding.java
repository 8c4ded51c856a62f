/*
 * Looks up LoadingFragment's image, text and background views by id and assigns them to its
 * fields, with no click listeners. unbind clears those fields and throws if it is called a second
 * time.
 */
package com.syvazo.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  /**
   * Each lookup throws IllegalStateException with the quoted field name when the view is missing
   * or has another type.
   */
  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    target.lodingImage = Utils.findRequiredViewAsType(source, R.id.loding_image, "field 'lodingImage'", ImageView.class);
    target.lodingText = Utils.findRequiredViewAsType(source, R.id.loding_text, "field 'lodingText'", LocalTextView.class);
    target.lodingBackground = Utils.findRequiredViewAsType(source, R.id.loding_background, "field 'lodingBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadingFragment target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lodingImage = null;
    target.lodingText = null;
    target.lodingBackground = null;
  }
}
