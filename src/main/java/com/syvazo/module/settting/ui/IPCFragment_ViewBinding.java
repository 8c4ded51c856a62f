/*
 * Wires the live-view screen of an IPCFragment to its layout through ButterKnife. It stores nine
 * views in the target's fields and attaches click or touch handlers that forward user input to the
 * target's methods. Plain taps go through debouncing click listeners, while the talk button and
 * the six move and zoom controls use raw touch listeners so the target sees each press and
 * release. Every view with a handler is also kept in a private field here, so unbind can detach
 * exactly the kind of listener that was attached. unbind clears the target's fields and all
 * listeners, and may run only once.
 */
package com.syvazo.module.settting.ui;

import android.annotation.SuppressLint;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.MyViewFlipper;

public class IPCFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and it also serves as the marker that the bindings were released.
     */
    private IPCFragment target;

    /**
     * There is one field per view that has a listener, including views not exposed on the target,
     * so unbind can reach all of them.
     */
    private View viewIpcControlSpeakBtn;

    private View viewIpcControlMove;

    private View viewIpcControlListener;

    private View viewIpcControlSpeak;

    private View viewIpcControlSnapshot;

    private View viewCommonBarBack;

    private View viewIpcFullScreen;

    private View viewIpcControlMoveBack;

    private View viewIpcControlSpeakBack;

    private View viewCommonBarSetting;

    private View viewIpcControlMoveLeft;

    private View viewIpcControlMoveRight;

    private View viewIpcControlMoveUp;

    private View viewIpcControlMoveDown;

    private View viewIpcControlMoveZoomIn;

    private View viewIpcControlMoveZoomOut;

    /**
     * Uses the window's decor view as the lookup root, so every id must be present somewhere in
     * the target's window content.
     */
    public IPCFragment_ViewBinding(IPCFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lint flags touch listeners that never call performClick, and this annotation silences that
     * check for the touch handlers below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public IPCFragment_ViewBinding(IPCFragment target, View source) {
        this.target = target;

        View view;
        // These four views are only stored on the target and receive no listener here.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", TextView.class);
        target.glView = Utils.findRequiredViewAsType(source, R.id.ipc_glview, "field 'glView'", GLSurfaceView.class);
        target.ipcControlMain = Utils.findRequiredViewAsType(source, R.id.ipc_control_main, "field 'ipcControlMain'", LinearLayout.class);
        target.ipcControlFlipper = Utils.findRequiredViewAsType(source, R.id.ipc_control_flipper, "field 'ipcControlFlipper'", MyViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.ipc_control_speak_btn, "field 'ipcControlSpeakBtn' and method 'toTalk'");
        target.ipcControlSpeakBtn = Utils.castView(view, R.id.ipc_control_speak_btn, "field 'ipcControlSpeakBtn'", ImageView.class);
        viewIpcControlSpeakBtn = view;
        // The touch result comes straight from toTalk. Returning false on the down event makes
        // Android stop delivering the rest of that gesture, so press-and-release handling depends
        // on the target returning true.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toTalk(v,event);
            }
        });
        // The move, listen, speak and snapshot buttons are each stored on the target and given a
        // debounced click handler.
        view = Utils.findRequiredView(source, R.id.ipc_control_move, "field 'ipcControlMove' and method 'toMove'");
        target.ipcControlMove = Utils.castView(view, R.id.ipc_control_move, "field 'ipcControlMove'", Button.class);
        viewIpcControlMove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMove();
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_listener, "field 'ipcControlListener' and method 'toListener'");
        target.ipcControlListener = Utils.castView(view, R.id.ipc_control_listener, "field 'ipcControlListener'", Button.class);
        viewIpcControlListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_speak, "field 'ipcControlSpeak' and method 'toSpeakLayout'");
        target.ipcControlSpeak = Utils.castView(view, R.id.ipc_control_speak, "field 'ipcControlSpeak'", Button.class);
        viewIpcControlSpeak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSpeakLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_snapshot, "field 'ipcControlSnapshot' and method 'toSnapshot'");
        target.ipcControlSnapshot = Utils.castView(view, R.id.ipc_control_snapshot, "field 'ipcControlSnapshot'", Button.class);
        viewIpcControlSnapshot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSnapshot();
            }
        });
        // Only a listener is attached here. The target has no field for this view, so it is looked
        // up solely to call toClose.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
        viewCommonBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        // The full-screen view also calls toClose, so two different views close the screen.
        view = Utils.findRequiredView(source, R.id.ipc_full_screen, "method 'toClose'");
        viewIpcFullScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        // The back views of the move panel and of the speak panel both call toMainControl.
        view = Utils.findRequiredView(source, R.id.ipc_control_move_back, "method 'toMainControl'");
        viewIpcControlMoveBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMainControl();
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_speak_back, "method 'toMainControl'");
        viewIpcControlSpeakBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMainControl();
            }
        });
        view = Utils.findRequiredView(source, R.id.common_bar_setting, "method 'toSettingMenu'");
        viewCommonBarSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSettingMenu();
            }
        });
        // Each direction and zoom control forwards raw touch events with the touched view, so the
        // target can act on press and release separately instead of on a single click.
        view = Utils.findRequiredView(source, R.id.ipc_control_move_left, "method 'toMoveLeft'");
        viewIpcControlMoveLeft = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toMoveLeft(v,event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_move_right, "method 'toMoveRight'");
        viewIpcControlMoveRight = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toMoveRight(v,event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_move_up, "method 'toMoveUp'");
        viewIpcControlMoveUp = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toMoveUp(v,event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_move_down, "method 'toMoveDown'");
        viewIpcControlMoveDown = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toMoveDown(v,event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_move_zoom_in, "method 'toZoomIn'");
        viewIpcControlMoveZoomIn = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toZoomIn(v,event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_control_move_zoom_out, "method 'toZoomOut'");
        viewIpcControlMoveZoomOut = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.toZoomOut(v,event);
            }
        });
    }

    @Override
    public void unbind() {
        IPCFragment target = this.target;
        // A second unbind finds target null and throws, instead of calling methods on the view
        // fields nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the nine fields assigned in the constructor are cleared. Views bound just for
        // listeners were never stored on the target.
        target.commonBarTitle = null;
        target.glView = null;
        target.ipcControlMain = null;
        target.ipcControlFlipper = null;
        target.ipcControlSpeakBtn = null;
        target.ipcControlMove = null;
        target.ipcControlListener = null;
        target.ipcControlSpeak = null;
        target.ipcControlSnapshot = null;

        // The talk button and the move and zoom controls had touch listeners, so they are cleared
        // with setOnTouchListener. The rest are cleared with setOnClickListener, matching what the
        // constructor attached.
        viewIpcControlSpeakBtn.setOnTouchListener(null);
        viewIpcControlSpeakBtn = null;
        viewIpcControlMove.setOnClickListener(null);
        viewIpcControlMove = null;
        viewIpcControlListener.setOnClickListener(null);
        viewIpcControlListener = null;
        viewIpcControlSpeak.setOnClickListener(null);
        viewIpcControlSpeak = null;
        viewIpcControlSnapshot.setOnClickListener(null);
        viewIpcControlSnapshot = null;
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewIpcFullScreen.setOnClickListener(null);
        viewIpcFullScreen = null;
        viewIpcControlMoveBack.setOnClickListener(null);
        viewIpcControlMoveBack = null;
        viewIpcControlSpeakBack.setOnClickListener(null);
        viewIpcControlSpeakBack = null;
        viewCommonBarSetting.setOnClickListener(null);
        viewCommonBarSetting = null;
        // A missing id would already have made the constructor throw, so for a fully built binding
        // none of these fields is null here.
        viewIpcControlMoveLeft.setOnTouchListener(null);
        viewIpcControlMoveLeft = null;
        viewIpcControlMoveRight.setOnTouchListener(null);
        viewIpcControlMoveRight = null;
        viewIpcControlMoveUp.setOnTouchListener(null);
        viewIpcControlMoveUp = null;
        viewIpcControlMoveDown.setOnTouchListener(null);
        viewIpcControlMoveDown = null;
        viewIpcControlMoveZoomIn.setOnTouchListener(null);
        viewIpcControlMoveZoomIn = null;
        viewIpcControlMoveZoomOut.setOnTouchListener(null);
        viewIpcControlMoveZoomOut = null;
    }
}
