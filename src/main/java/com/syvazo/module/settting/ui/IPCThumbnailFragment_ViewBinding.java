/*
 * Connects the title, back button and grid views of the thumbnail layout to an
 * IPCThumbnailFragment, and routes back button clicks to its close method. unbind sets those
 * fields to null, detaches the click listener from the stored back button view and throws if it is
 * called a second time.
 */
package com.syvazo.module.settting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class IPCThumbnailFragment_ViewBinding implements Unbinder {
  private IPCThumbnailFragment target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View commonBarBackView;

  @UiThread
  public IPCThumbnailFragment_ViewBinding(final IPCThumbnailFragment target, View source) {
    this.target = target;

    target.commonBarTitle = Utils.findRequiredViewAsType(source,R.id.common_bar_title,"field 'commonBarTitle'", LocalTextView.class);
    View view;
    // The found view is stored and given a debouncing listener as well as being cast into the
    // field; if the id is missing, the error names the field and close.
    target.commonBarBack = Utils.castView(view =Utils.findRequiredView(source,R.id.common_bar_back,"field 'commonBarBack' and method 'close'"),R.id.common_bar_back,"field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.ipcThumbnailGridview = Utils.findRequiredViewAsType(source,R.id.ipc_thumbnail_gridview,"field 'ipcThumbnailGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPCThumbnailFragment target = this.target;
    // Clearing target first turns any later unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.commonBarBack = null;
    target.ipcThumbnailGridview = null;

    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
  }
}
