/*
 * Binds the views of a ModifyASKPlugsFragment layout into that fragment's fields and routes clicks
 * on eight of them to its handler methods. The constructor looks each view up by id in source and
 * checks its type; ButterKnife's Utils throws if a required id is missing or has the wrong class,
 * so the layout must hold all fifteen. Views that get a listener are also kept here, so unbind can
 * detach them later. unbind clears everything and may run only once, because a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ModifyASKPlugsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ModifyASKPlugsFragment target;

  /**
   * This and the other View fields hold only the clickable views, so unbind can remove their
   * listeners. Views without a handler get no field here.
   */
  private View commonBarBackView;

  private View commonBarLeftIconView;

  private View modifyNameDeleteView;

  private View modifyPlugsNetworkView;

  private View modifyPlugsMoreSettingView;

  private View sirenSettingView;

  private View sirenTestView;

  private View sirenHelpView;

  public ModifyASKPlugsFragment_ViewBinding(final ModifyASKPlugsFragment target, View source) {
    this.target = target;

    View view;
    // Plain lookups: the view is found and cast in one step and assigned straight to the fragment,
    // with no listener.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.modifyPlugsId = Utils.findRequiredViewAsType(source, R.id.modify_plugs_id, "field 'modifyPlugsId'", TextView.class);
    target.modifyPlugsInput = Utils.findRequiredViewAsType(source, R.id.modify_plugs_input, "field 'modifyPlugsInput'", EditText.class);
    target.modifyPlugsType = Utils.findRequiredViewAsType(source, R.id.modify_plugs_type, "field 'modifyPlugsType'", LocalTextView.class);
    // The description names both the field and the handler, so an error for a missing view says
    // what needed it. The view is fetched once and then cast separately, because it serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.modify_plugs_network, "field 'modifyPlugsNetwork' and method 'toNetWork'");
    target.modifyPlugsNetwork = Utils.castView(view, R.id.modify_plugs_network, "field 'modifyPlugsNetwork'", LocalTextView.class);
    modifyPlugsNetworkView = view;
    // The debouncing listener ignores a further click that arrives before the current one is
    // handled, so a quick double tap calls toNetWork once. The anonymous class captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNetWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.siren_setting, "field 'sirenSetting' and method 'toSirenSetting'");
    target.sirenSetting = Utils.castView(view, R.id.siren_setting, "field 'sirenSetting'", LocalTextView.class);
    sirenSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSirenSetting();
      }
    });
    // The delete button is a LocalCustomButton rather than a text view, so its cast uses that
    // class.
    view = Utils.findRequiredView(source, R.id.modify_name_delete, "field 'modifyNameDelete' and method 'toDeleteItem'");
    target.modifyNameDelete = Utils.castView(view, R.id.modify_name_delete, "field 'modifyNameDelete'", LocalCustomButton.class);
    modifyNameDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDeleteItem();
      }
    });
    target.modifyPlugsHint = Utils.findRequiredViewAsType(source, R.id.modify_plugs_hint, "field 'modifyPlugsHint'", LocalTextView.class);
    target.pluginStatusHint = Utils.findRequiredViewAsType(source, R.id.plugin_status_hint, "field 'pluginStatusHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.modify_plugs_more_setting, "field 'modifyPlugsMoreSetting' and method 'toMoreSetting'");
    target.modifyPlugsMoreSetting = Utils.castView(view, R.id.modify_plugs_more_setting, "field 'modifyPlugsMoreSetting'", LocalTextView.class);
    modifyPlugsMoreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMoreSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    // The left icon of the common bar is wired to toSave and the back icon to toClose, so the two
    // bar icons map to save and close.
    view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon' and method 'toSave'");
    target.commonBarLeftIcon = Utils.castView(view, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    commonBarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.siren_test, "field 'sirenTest' and method 'toTestSiren'");
    target.sirenTest = Utils.castView(view, R.id.siren_test, "field 'sirenTest'", LocalCustomButton.class);
    sirenTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTestSiren();
      }
    });
    view = Utils.findRequiredView(source, R.id.siren_help, "field 'sirenHelp' and method 'toShowSirenTestHelp'");
    target.sirenHelp = Utils.castView(view, R.id.siren_help, "field 'sirenHelp'", LocalTextView.class);
    sirenHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowSirenTestHelp();
      }
    });
    // The siren test layout is only bound to a field and has no handler, so no View field keeps
    // it.
    target.sirenTestLayout = Utils.findRequiredViewAsType(source, R.id.siren_test_layout, "field 'sirenTestLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the instance field can be cleared before the fragment's fields
    // are nulled.
    ModifyASKPlugsFragment target = this.target;
    // Calling unbind twice fails here rather than hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops the fragment from holding the destroyed view tree.
    target.commonBarTitle = null;
    target.modifyPlugsId = null;
    target.modifyPlugsInput = null;
    target.modifyPlugsType = null;
    target.modifyPlugsNetwork = null;
    target.sirenSetting = null;
    target.modifyNameDelete = null;
    target.modifyPlugsHint = null;
    target.pluginStatusHint = null;
    target.modifyPlugsMoreSetting = null;
    target.commonBarBack = null;
    target.commonBarLeftIcon = null;
    target.sirenTest = null;
    target.sirenHelp = null;
    target.sirenTestLayout = null;

    // Each listener is removed before its reference is dropped. The listener holds the fragment,
    // so leaving it in place would keep the fragment reachable from the view.
    modifyPlugsNetworkView.setOnClickListener(null);
    modifyPlugsNetworkView = null;
    sirenSettingView.setOnClickListener(null);
    sirenSettingView = null;
    modifyNameDeleteView.setOnClickListener(null);
    modifyNameDeleteView = null;
    modifyPlugsMoreSettingView.setOnClickListener(null);
    modifyPlugsMoreSettingView = null;
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarLeftIconView.setOnClickListener(null);
    commonBarLeftIconView = null;
    sirenTestView.setOnClickListener(null);
    sirenTestView = null;
    sirenHelpView.setOnClickListener(null);
    sirenHelpView = null;
  }
}
