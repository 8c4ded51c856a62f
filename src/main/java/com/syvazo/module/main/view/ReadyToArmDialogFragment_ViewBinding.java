/*
 * ButterKnife binding for ReadyToArmDialogFragment. The constructor resolves the title, divider,
 * hint, three buttons and recycler view by id from the inflated layout and writes them into the
 * fragment's fields. The execute, cancel and know buttons each get a debouncing listener that
 * forwards to toExecute, toCancal or knowIt. unbind nulls those fields, detaches the three
 * listeners and drops the target; it is the Unbinder the fragment calls in onDestroyView.
 */
package com.syvazo.module.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ReadyToArmDialogFragment_ViewBinding implements Unbinder {
  private ReadyToArmDialogFragment target;

  private View btnExecuteView;

  private View btnCancalView;

  private View btnKnowView;

  public ReadyToArmDialogFragment_ViewBinding(final ReadyToArmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, quoting its description, if the id is missing or the view has
    // the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LocalTextView.class);
    // The divider is bound as a plain View, so no cast or type check is applied to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.readyToArmHint = Utils.findRequiredViewAsType(source, R.id.ready_to_arm_hint, "field 'readyToArmHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_execute, "field 'btnExecute' and method 'toExecute'");
    target.btnExecute = Utils.castView(view, R.id.btn_execute, "field 'btnExecute'", LocalCustomButton.class);
    btnExecuteView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a rapid double tap calls toExecute once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toExecute();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancal, "field 'btnCancal' and method 'toCancal'");
    target.btnCancal = Utils.castView(view, R.id.btn_cancal, "field 'btnCancal'", LocalCustomButton.class);
    btnCancalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCancal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'knowIt'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", LocalCustomButton.class);
    btnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.knowIt();
      }
    });
    target.notClosedDoorRecyclerView = Utils.findRequiredViewAsType(source, R.id.not_closed_door_recycler_view, "field 'notClosedDoorRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadyToArmDialogFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.readyToArmHint = null;
    target.btnExecute = null;
    target.btnCancal = null;
    target.btnKnow = null;
    target.notClosedDoorRecyclerView = null;

    // Listeners are removed before the view references are dropped; once a reference is null there
    // is nothing left to detach from.
    btnExecuteView.setOnClickListener(null);
    btnExecuteView = null;
    btnCancalView.setOnClickListener(null);
    btnCancalView = null;
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}
