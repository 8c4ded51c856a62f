/*
 * Connects the views of a camera live-view screen to fields of NewIPCFragment, attaches listeners
 * to its controls, and removes everything again in unbind. The constructor looks up each view by
 * resource id under the given root and writes typed views into the fragment's fields. It also
 * keeps each control in a private field here and installs a click or touch listener built from
 * this binding and the fragment. unbind may run only once, after a successful construction: it
 * uses the kept views to remove the listeners and nulls both the fragment's fields and its own.
 */
package com.syvazo.module.settting.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.player.MyLiveViewGLMonitor;
import com.syvazo.ui.MyViewFlipper;

public class NewIPCFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewIPCFragment ipcFragment;

  /**
   * Each of these View fields holds a control that received a listener and is kept only so unbind
   * can remove it. The speak button and the four direction and two zoom controls get touch
   * listeners; the rest get click listeners.
   */
  private View speakBtn;

  private View moveBtn;

  private View listenerBtn;

  private View speakLayoutBtn;

  private View snapshotBtn;

  private View backBtn;

  private View fullScreenBtn;

  private View moveBackBtn;

  private View speakBackBtn;

  private View moveLeftBtn;

  private View moveRightBtn;

  private View moveUpBtn;

  private View moveDownBtn;

  private View zoomInBtn;

  private View zoomOutBtn;

  /**
   * Uses the decor view of the fragment's window as the search root, so every id looked up below
   * must exist somewhere in that window.
   */
  public NewIPCFragment_ViewBinding(NewIPCFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint accessibility warning is suppressed because several controls get touch listeners
   * instead of click listeners. Each lookup throws an IllegalStateException that quotes its
   * description string if the id is missing or the view has the wrong type. The layout must
   * therefore hold all fifteen control ids and the four field-only ids.
   */
  @SuppressLint("ClickableViewAccessibility")
  public NewIPCFragment_ViewBinding(final NewIPCFragment target, View source) {
    this.ipcFragment = target;

    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", TextView.class);
    target.glView = Utils.findRequiredViewAsType(source, R.id.ipc_glview, "field 'glView'", MyLiveViewGLMonitor.class);
    target.ipcControlMain = Utils.findRequiredViewAsType(source, R.id.ipc_control_main, "field 'ipcControlMain'", LinearLayout.class);
    target.ipcControlFlipper = Utils.findRequiredViewAsType(source, R.id.ipc_control_flipper, "field 'ipcControlFlipper'", MyViewFlipper.class);
    // view is reused for each control: it is found once, cast into the fragment field where one
    // exists, stored in the matching private field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ipc_control_speak_btn, "field 'ipcControlSpeakBtn' and method 'toTalk'");
    target.ipcControlSpeakBtn = Utils.castView(view, R.id.ipc_control_speak_btn, "field 'ipcControlSpeakBtn'", ImageView.class);
    speakBtn = view;
    // A touch listener receives every touch event of a press (down, moves, up), not only a
    // completed tap.
    view.setOnTouchListener(new NewIPCTalkTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_move, "field 'ipcControlMove' and method 'toMove'");
    target.ipcControlMove = Utils.castView(view, R.id.ipc_control_move, "field 'ipcControlMove'", Button.class);
    moveBtn = view;
    view.setOnClickListener(new MoveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_listener, "field 'ipcControlListener' and method 'toListener'");
    target.ipcControlListener = Utils.castView(view, R.id.ipc_control_listener, "field 'ipcControlListener'", Button.class);
    listenerBtn = view;
    view.setOnClickListener(new ListenerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_speak, "field 'ipcControlSpeak' and method 'toSpeakLayout'");
    target.ipcControlSpeak = Utils.castView(view, R.id.ipc_control_speak, "field 'ipcControlSpeak'", Button.class);
    speakLayoutBtn = view;
    view.setOnClickListener(new SpeakLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_snapshot, "field 'ipcControlSnapshot' and method 'toSnapshot'");
    target.ipcControlSnapshot = Utils.castView(view, R.id.ipc_control_snapshot, "field 'ipcControlSnapshot'", Button.class);
    snapshotBtn = view;
    view.setOnClickListener(new SnapshotClickListener(this, target));
    // The back and full-screen controls have no fragment field. Both are described as method
    // 'toClose' and get the same listener type.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    backBtn = view;
    view.setOnClickListener(new NewIPCCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_full_screen, "method 'toClose'");
    fullScreenBtn = view;
    view.setOnClickListener(new NewIPCCloseClickListener(this, target));
    // The move-back and speak-back controls likewise share one listener type, described as method
    // 'toMainControl'.
    view = Utils.findRequiredView(source, R.id.ipc_control_move_back, "method 'toMainControl'");
    moveBackBtn = view;
    view.setOnClickListener(new MainControlClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_speak_back, "method 'toMainControl'");
    speakBackBtn = view;
    view.setOnClickListener(new MainControlClickListener(this, target));
    // Each direction and zoom control gets its own touch listener class.
    view = Utils.findRequiredView(source, R.id.ipc_control_move_left, "method 'toMoveLeft'");
    moveLeftBtn = view;
    view.setOnTouchListener(new MoveLeftTouchListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_move_right, "method 'toMoveRight'");
    moveRightBtn = view;
    view.setOnTouchListener(new MoveRightTouchListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_move_up, "method 'toMoveUp'");
    moveUpBtn = view;
    view.setOnTouchListener(new MoveUpTouchListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_move_down, "method 'toMoveDown'");
    moveDownBtn = view;
    view.setOnTouchListener(new MoveDownTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_move_zoom_in, "method 'toZoomIn'");
    zoomInBtn = view;
    view.setOnTouchListener(new ZoomInTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.ipc_control_move_zoom_out, "method 'toZoomOut'");
    zoomOutBtn = view;
    view.setOnTouchListener(new ZoomOutTouchListener(this, target));
  }

  @Override
  public void unbind() {
    // The target reference is cleared before anything else, so a repeated call throws instead of
    // detaching listeners twice.
    NewIPCFragment target = this.ipcFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.ipcFragment = null;

    // Nulling the fragment's view fields drops its references into the torn-down view hierarchy.
    target.commonBarTitle = null;
    target.glView = null;
    target.ipcControlMain = null;
    target.ipcControlFlipper = null;
    target.ipcControlSpeakBtn = null;
    target.ipcControlMove = null;
    target.ipcControlListener = null;
    target.ipcControlSpeak = null;
    target.ipcControlSnapshot = null;

    // Each listener is removed before its field is nulled. None of these fields is null here,
    // because the constructor either sets every one or throws.
    speakBtn.setOnTouchListener(null);
    speakBtn = null;
    moveBtn.setOnClickListener(null);
    moveBtn = null;
    listenerBtn.setOnClickListener(null);
    listenerBtn = null;
    speakLayoutBtn.setOnClickListener(null);
    speakLayoutBtn = null;
    snapshotBtn.setOnClickListener(null);
    snapshotBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    fullScreenBtn.setOnClickListener(null);
    fullScreenBtn = null;
    moveBackBtn.setOnClickListener(null);
    moveBackBtn = null;
    speakBackBtn.setOnClickListener(null);
    speakBackBtn = null;
    moveLeftBtn.setOnTouchListener(null);
    moveLeftBtn = null;
    moveRightBtn.setOnTouchListener(null);
    moveRightBtn = null;
    moveUpBtn.setOnTouchListener(null);
    moveUpBtn = null;
    moveDownBtn.setOnTouchListener(null);
    moveDownBtn = null;
    zoomInBtn.setOnTouchListener(null);
    zoomInBtn = null;
    zoomOutBtn.setOnTouchListener(null);
    zoomOutBtn = null;
  }
}
