/*
 * Finds the step-two views of an APStepTwoFragment under a root view, writes them into the
 * fragment's fields, and attaches click listeners to the back and next buttons. unbind undoes all
 * of this. The constructor needs an inflated layout that holds every id, because each required
 * lookup throws when its view is missing. unbind works only once, because it clears target and
 * throws on a second call.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepTwoFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; a null value marks the bindings as already
   * cleared.
   */
  private APStepTwoFragment target;

  private View backButtonView;
  private View nextButtonView;

  public APStepTwoFragment_ViewBinding(final APStepTwoFragment target, View source) {
    this.target = target;

    target.apStepTwoAnimImage = Utils.findRequiredViewAsType(source, R.id.ap_step_two_animImage, "field 'apStepTwoAnimImage'", ImageView.class);
    target.apStepHint1 = Utils.findRequiredViewAsType(source, R.id.ap_step_hint_1, "field 'apStepHint1'", LocalTextView.class);
    View view;
    // The view found here is also kept in backButtonView, so unbind can detach its listener after
    // the fragment field has been nulled.
    view = Utils.findRequiredView(source, R.id.ap_step_back, "field 'apStepBack' and method 'toBack'");
    target.apStepBack = Utils.castView(view, R.id.ap_step_back, "field 'apStepBack'", LocalCustomButton.class);
    backButtonView = view;
    backButtonView.setOnClickListener(new StepTwoBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ap_step_next, "field 'apStepNext' and method 'toNext'");
    target.apStepNext = Utils.castView(view, R.id.ap_step_next, "field 'apStepNext'", LocalCustomButton.class);
    nextButtonView = view;
    nextButtonView.setOnClickListener(new StepTwoNextClickListener(this, target));
    target.apStepTwoIndexLayout = Utils.findRequiredViewAsType(source, R.id.ap_step_two_index_layout, "field 'apStepTwoIndexLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    APStepTwoFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apStepTwoAnimImage = null;
    target.apStepHint1 = null;
    target.apStepBack = null;
    target.apStepNext = null;
    target.apStepTwoIndexLayout = null;

    // Detaching the listeners drops their references to this binding and the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
