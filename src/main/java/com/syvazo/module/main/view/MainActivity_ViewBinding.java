/*
 * Binds MainActivity's pager, SOS hint layout, SOS time and image views, and top toast view, and
 * routes debounced clicks on the toast to target.toClickTopToast(). The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. unbind nulls
 * the bound fields, detaches the toast click listener, and drops both held references, and a
 * second call throws.
 */
package com.syvazo.module.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.DragRelativeLayout;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MainFragmentViewPager;
import com.syvazo.ui.TimeTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept here, apart from target's field, so unbind can still reach the view to remove its
   * listener after target.commonTopToast is nulled.
   */
  private View commonTopToastView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", MainFragmentViewPager.class);
    target.mainSosHintLayout = Utils.findRequiredViewAsType(source, R.id.main_sos_hint_layout, "field 'mainSosHintLayout'", DragRelativeLayout.class);
    target.sosTime = Utils.findRequiredViewAsType(source, R.id.sos_time, "field 'sosTime'", TimeTextView.class);
    target.sosImage = Utils.findRequiredViewAsType(source, R.id.sos_image, "field 'sosImage'", ImageView.class);
    // The view is found once and then cast separately, so the same instance is both stored in the
    // field and given the click listener.
    View view = Utils.findRequiredView(source, R.id.common_top_toast, "field 'commonTopToast' and method 'toClickTopToast'");
    target.commonTopToast = Utils.castView(view, R.id.common_top_toast, "field 'commonTopToast'", LocalTextView.class);
    commonTopToastView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a quick double tap calls
    // toClickTopToast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClickTopToast();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainViewpager = null;
    target.mainSosHintLayout = null;
    target.sosTime = null;
    target.sosImage = null;
    target.commonTopToast = null;

    // Removing the listener releases the anonymous listener that holds a reference to the
    // activity.
    commonTopToastView.setOnClickListener(null);
    commonTopToastView = null;
  }
}
