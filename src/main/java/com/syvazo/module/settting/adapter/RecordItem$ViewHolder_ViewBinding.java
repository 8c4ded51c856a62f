/*
 * Fills the six view fields of a record row's holder from its inflated layout, and later clears
 * them again. All lookups run once, in the constructor. unbind works only once: it nulls the
 * stored holder, so a second call finds null and throws IllegalStateException.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

/**
 * Binder that ButterKnife.bind uses for RecordItem.ViewHolder. Each lookup throws if the id is
 * missing or the view has another type.
 */
public class RecordItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private RecordItem.ViewHolder target;

  public RecordItem$ViewHolder_ViewBinding(RecordItem.ViewHolder target, View source) {
    this.target = target;

    target.itemBackground = Utils.findRequiredViewAsType(source, R.id.record_item_background, "field 'itemBackground'", RelativeLayout.class);
    target.recordIcon = Utils.findRequiredViewAsType(source, R.id.record_icon, "field 'recordIcon'", ImageView.class);
    target.recordItemText = Utils.findRequiredViewAsType(source, R.id.record_item_text, "field 'recordItemText'", TextView.class);
    target.recordNor = Utils.findRequiredViewAsType(source, R.id.record_nor, "field 'recordNor'", ImageView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordDay = Utils.findRequiredViewAsType(source, R.id.record_day, "field 'recordDay'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be nulled after the shared reference has been dropped.
    this.target = null;

    target.itemBackground = null;
    target.recordIcon = null;
    target.recordItemText = null;
    target.recordNor = null;
    target.recordTime = null;
    target.recordDay = null;
  }
}
