/*
 * Binds the GalleryAdapter.ViewHolder fields to the views of one list item, and clears them again
 * later. The constructor looks up each view by resource id under the given root and stores it in
 * the matching holder field. unbind nulls the same fields, so the two lists must stay in step
 * whenever a view is added to or removed from the holder. ButterKnife.bind, called in the
 * ViewHolder constructor, finds this class by its name, runs the constructor and returns the
 * instance as an Unbinder.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.MyViewFlipper;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after the first unbind, which is how a repeated unbind is
   * detected.
   */
  private GalleryAdapter.ViewHolder target;

  /**
   * Every lookup runs eagerly here. A layout that lacks one of these ids, or holds a view of
   * another type at one, fails while the row is created rather than at first use. The quoted field
   * name only feeds the error message.
   */
  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    // ipcView is the container that later receives the video surface. ipcLoading serves as both
    // the play button and the connecting spinner.
    target.ipcView = Utils.findRequiredViewAsType(source, R.id.ipc_view, "field 'ipcView'", FrameLayout.class);
    target.ipcPreview = Utils.findRequiredViewAsType(source, R.id.ipc_preview, "field 'ipcPreview'", ImageView.class);
    target.ipcLoading = Utils.findRequiredViewAsType(source, R.id.ipc_loading, "field 'ipcLoading'", ImageView.class);
    target.ipcName = Utils.findRequiredViewAsType(source, R.id.ipc_name, "field 'ipcName'", TextView.class);
    target.ipcListMin = Utils.findRequiredViewAsType(source, R.id.ipc_list_min, "field 'ipcListMin'", ImageView.class);
    target.ipcListMore = Utils.findRequiredViewAsType(source, R.id.ipc_list_more, "field 'ipcListMore'", ImageView.class);
    target.ipcListSetting = Utils.findRequiredViewAsType(source, R.id.ipc_list_setting, "field 'ipcListSetting'", ImageView.class);
    target.ipcControlMain = Utils.findRequiredViewAsType(source, R.id.ipc_control_main, "field 'ipcControlMain'", RelativeLayout.class);
    target.ipcControlQuickControlBack = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control_back, "field 'ipcControlQuickControlBack'", ImageView.class);
    target.ipcControlQuickControlTitle = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control_title, "field 'ipcControlQuickControlTitle'", TextView.class);
    target.ipcControlQuickControlMove = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control_move, "field 'ipcControlQuickControlMove'", ImageView.class);
    target.ipcControlQuickControlSnapshot = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control_snapshot, "field 'ipcControlQuickControlSnapshot'", ImageView.class);
    target.ipcControlQuickControlListen = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control_listen, "field 'ipcControlQuickControlListen'", ImageView.class);
    target.ipcControlQuickControlSpeak = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control_speak, "field 'ipcControlQuickControlSpeak'", ImageView.class);
    target.ipcControlQuickControl = Utils.findRequiredViewAsType(source, R.id.ipc_control_quick_control, "field 'ipcControlQuickControl'", RelativeLayout.class);
    target.ipcControlMoveLayoutBack = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_layout_back, "field 'ipcControlMoveLayoutBack'", ImageView.class);
    target.ipcControlMoveLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_layout_title, "field 'ipcControlMoveLayoutTitle'", TextView.class);
    target.ipcControlMoveLeft = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_left, "field 'ipcControlMoveLeft'", ImageView.class);
    target.ipcControlMoveUp = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_up, "field 'ipcControlMoveUp'", ImageView.class);
    target.ipcControlMoveDown = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_down, "field 'ipcControlMoveDown'", ImageView.class);
    target.ipcControlMoveRight = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_right, "field 'ipcControlMoveRight'", ImageView.class);
    target.ipcControlMoveZoomIn = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_zoom_in, "field 'ipcControlMoveZoomIn'", ImageView.class);
    target.ipcControlMoveZoomOut = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_zoom_out, "field 'ipcControlMoveZoomOut'", ImageView.class);
    target.ipcControlMoveLayoutNew = Utils.findRequiredViewAsType(source, R.id.ipc_control_move_layout_new, "field 'ipcControlMoveLayoutNew'", RelativeLayout.class);
    target.ipcControlTalkLayoutBack = Utils.findRequiredViewAsType(source, R.id.ipc_control_talk_layout_back, "field 'ipcControlTalkLayoutBack'", ImageView.class);
    target.ipcControlTalkLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ipc_control_talk_layout_title, "field 'ipcControlTalkLayoutTitle'", TextView.class);
    target.ipcControlTalk = Utils.findRequiredViewAsType(source, R.id.ipc_control_talk, "field 'ipcControlTalk'", ImageView.class);
    target.ipcControlListenLayoutNew = Utils.findRequiredViewAsType(source, R.id.ipc_control_listen_layout_new, "field 'ipcControlListenLayoutNew'", RelativeLayout.class);
    // The view at this id must be a MyViewFlipper. GalleryAdapter switches its children by index 0
    // to 3, so the layout must provide at least four children.
    target.ipcControlFlipper = Utils.findRequiredViewAsType(source, R.id.ipc_control_flipper, "field 'ipcControlFlipper'", MyViewFlipper.class);
    target.ipcFullScreen = Utils.findRequiredViewAsType(source, R.id.ipc_full_screen, "field 'ipcFullScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read once and cleared before the views are released. A second call then finds
    // null and throws instead of clearing an already released holder again.
    GalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, in the same order, so the holder no
    // longer keeps the item's view tree reachable.
    target.ipcView = null;
    target.ipcPreview = null;
    target.ipcLoading = null;
    target.ipcName = null;
    target.ipcListMin = null;
    target.ipcListMore = null;
    target.ipcListSetting = null;
    target.ipcControlMain = null;
    target.ipcControlQuickControlBack = null;
    target.ipcControlQuickControlTitle = null;
    target.ipcControlQuickControlMove = null;
    target.ipcControlQuickControlSnapshot = null;
    target.ipcControlQuickControlListen = null;
    target.ipcControlQuickControlSpeak = null;
    target.ipcControlQuickControl = null;
    target.ipcControlMoveLayoutBack = null;
    target.ipcControlMoveLayoutTitle = null;
    target.ipcControlMoveLeft = null;
    target.ipcControlMoveUp = null;
    target.ipcControlMoveDown = null;
    target.ipcControlMoveRight = null;
    target.ipcControlMoveZoomIn = null;
    target.ipcControlMoveZoomOut = null;
    target.ipcControlMoveLayoutNew = null;
    target.ipcControlTalkLayoutBack = null;
    target.ipcControlTalkLayoutTitle = null;
    target.ipcControlTalk = null;
    target.ipcControlListenLayoutNew = null;
    target.ipcControlFlipper = null;
    target.ipcFullScreen = null;
  }
}
