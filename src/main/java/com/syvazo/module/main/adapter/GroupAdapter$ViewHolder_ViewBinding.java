/*
 * Fills a group list row holder's title, selection mark and divider fields from a row view, and
 * clears them again on unbind. Utils.findRequiredView and findRequiredViewAsType fail when a view
 * with the expected id or type is absent.
 */
package com.syvazo.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.ViewHolder target;

  public GroupAdapter$ViewHolder_ViewBinding(GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.groupListTitle = Utils.findRequiredViewAsType(source, R.id.group_list_title, "field 'groupListTitle'", TextView.class);
    target.groupListSelect = Utils.findRequiredViewAsType(source, R.id.group_list_select, "field 'groupListSelect'", ImageView.class);
    target.groupListLine = Utils.findRequiredView(source, R.id.group_list_line, "field 'groupListLine'");
  }

  @Override
  public void unbind() {
    GroupAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding: the first call nulls target, so a second call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupListTitle = null;
    target.groupListSelect = null;
    target.groupListLine = null;
  }
}
