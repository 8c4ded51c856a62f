/*
 * Binds the four views of a door-sensor row into DoorSensorItem.ViewHolder when constructed and
 * nulls them in unbind. unbind throws on a second call because the first call clears the target.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class DoorSensorItem$ViewHolder_ViewBinding implements Unbinder {
  private DoorSensorItem.ViewHolder target;

  public DoorSensorItem$ViewHolder_ViewBinding(DoorSensorItem.ViewHolder target, View source) {
    this.target = target;

    // Field names differ from their ids: plugsName is the security_text view and loadingView is
    // loading_icon. Each lookup throws if the view is absent or of another type.
    target.plugsName = Utils.findRequiredViewAsType(source, R.id.security_text, "field 'plugsName'", TextView.class);
    target.pluginStatus = Utils.findRequiredViewAsType(source, R.id.plugin_status_icon, "field 'pluginStatus'", ImageView.class);
    target.doorSensorIsOpen = Utils.findRequiredViewAsType(source, R.id.door_sensor_is_open, "field 'doorSensorIsOpen'", LocalTextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoorSensorItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plugsName = null;
    target.pluginStatus = null;
    target.doorSensorIsOpen = null;
    target.loadingView = null;
  }
}
