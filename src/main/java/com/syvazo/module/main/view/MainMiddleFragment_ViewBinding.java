/*
 * Connects a MainMiddleFragment to its inflated layout. The constructor looks up each required
 * view, assigns it to the matching fragment field, and attaches debounced click listeners that
 * forward to the fragment's handlers. The user and settings icons both call onClick, and the title
 * and menu icon both call toShowAllDevice. The arm, disarm, home-arm and more views call toArm,
 * toDisArm, toHomeArm and toolBarToMore. The clickable views are also kept in this object's fields
 * so unbind can detach their listeners after nulling every fragment field; unbind may run only
 * once.
 */
package com.syvazo.module.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MainFragmentListView;
import com.syvazo.ui.PullToRefreshLayout;

public class MainMiddleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and checks it to detect a repeated call.
   */
  private MainMiddleFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove the listener set on
   * it.
   */
  private View viewMainBarUser;

  private View viewMainBarSettting;

  private View viewMainBarTitle;

  private View viewMainBatMenuIcon;

  private View viewToolbarArmStatus;

  private View viewToolbarDisarmStatus;

  private View viewToolbarHomearmStatus;

  private View viewToolbarMore;

  /**
   * target is final because the anonymous listeners capture it. Each required lookup throws if the
   * id is missing from the layout or the view has the wrong type.
   */
  public MainMiddleFragment_ViewBinding(final MainMiddleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once as a plain View, cast for the field,
    // kept for unbind, and given its listener.
    View view;
    target.pullIcon = Utils.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.mainFragmentListview = Utils.findRequiredViewAsType(source, R.id.main_fragment_listview, "field 'mainFragmentListview'", MainFragmentListView.class);
    target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadingIcon2 = Utils.findRequiredViewAsType(source, R.id.loading_icon_2, "field 'loadingIcon2'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    target.mainFragmentPulllayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_pulllayout, "field 'mainFragmentPulllayout'", PullToRefreshLayout.class);
    target.mainSectionView = Utils.findRequiredViewAsType(source, R.id.main_section_view, "field 'mainSectionView'", RecyclerView.class);
    target.mainFragmentBlurView = Utils.findRequiredViewAsType(source, R.id.main_fragment_blur_view, "field 'mainFragmentBlurView'", ImageView.class);
    // The description names both the field and the method, so an error for a missing view mentions
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.main_bar_user, "field 'mainBarUser' and method 'onClick'");
    target.mainBarUser = Utils.castView(view, R.id.main_bar_user, "field 'mainBarUser'", ImageView.class);
    viewMainBarUser = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts has run, so a fast
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the user icon and the settings icon route here, passing the clicked view as the
        // argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bar_settting, "field 'mainBarSettting' and method 'onClick'");
    target.mainBarSettting = Utils.castView(view, R.id.main_bar_settting, "field 'mainBarSettting'", ImageView.class);
    viewMainBarSettting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the menu icon both lead to toShowAllDevice, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.main_bar_title, "field 'mainBarTitle' and method 'toShowAllDevice'");
    target.mainBarTitle = Utils.castView(view, R.id.main_bar_title, "field 'mainBarTitle'", LocalTextView.class);
    viewMainBarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowAllDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bat_menu_icon, "field 'mainBatMenuIcon' and method 'toShowAllDevice'");
    target.mainBatMenuIcon = Utils.castView(view, R.id.main_bat_menu_icon, "field 'mainBatMenuIcon'", ImageView.class);
    viewMainBatMenuIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowAllDevice();
      }
    });
    target.mainFragmentBar = Utils.findRequiredViewAsType(source, R.id.main_fragment_bar, "field 'mainFragmentBar'", RelativeLayout.class);
    // Bound as a plain View, so no cast type is given.
    target.toolbarCenterLine = Utils.findRequiredView(source, R.id.toolbar_center_line, "field 'toolbarCenterLine'");
    // Each status view is followed by the loading image bound for it; only the arm status also has
    // a loading text.
    view = Utils.findRequiredView(source, R.id.toolbar_arm_status, "field 'toolbarArmStatus' and method 'toArm'");
    target.toolbarArmStatus = Utils.castView(view, R.id.toolbar_arm_status, "field 'toolbarArmStatus'", LocalTextView.class);
    viewToolbarArmStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toArm();
      }
    });
    target.toolbarArmStatusLoad = Utils.findRequiredViewAsType(source, R.id.toolbar_arm_status_load, "field 'toolbarArmStatusLoad'", ImageView.class);
    target.toolbarArmStatusLoadText = Utils.findRequiredViewAsType(source, R.id.toolbar_arm_status_load_text, "field 'toolbarArmStatusLoadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_disarm_status, "field 'toolbarDisarmStatus' and method 'toDisArm'");
    target.toolbarDisarmStatus = Utils.castView(view, R.id.toolbar_disarm_status, "field 'toolbarDisarmStatus'", LocalTextView.class);
    viewToolbarDisarmStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDisArm();
      }
    });
    target.toolbarDisarmStatusLoad = Utils.findRequiredViewAsType(source, R.id.toolbar_disarm_status_load, "field 'toolbarDisarmStatusLoad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_homearm_status, "field 'toolbarHomearmStatus' and method 'toHomeArm'");
    target.toolbarHomearmStatus = Utils.castView(view, R.id.toolbar_homearm_status, "field 'toolbarHomearmStatus'", LocalTextView.class);
    viewToolbarHomearmStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHomeArm();
      }
    });
    target.toolbarHomearmStatusLoad = Utils.findRequiredViewAsType(source, R.id.toolbar_homearm_status_load, "field 'toolbarHomearmStatusLoad'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_more, "field 'toolbarMore' and method 'toolBarToMore'");
    target.toolbarMore = Utils.castView(view, R.id.toolbar_more, "field 'toolbarMore'", LocalTextView.class);
    viewToolbarMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolBarToMore();
      }
    });
    target.toolbarAllLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_all_layout, "field 'toolbarAllLayout'", LinearLayout.class);
    target.mainFragmentBlackView = Utils.findRequiredViewAsType(source, R.id.main_fragment_black_view, "field 'mainFragmentBlackView'", ImageView.class);
    // Bound as a plain View with no listener attached.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    // Copies the target and then clears this.target, so any later unbind call fails the check
    // below.
    MainMiddleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound fragment field, so the fragment no longer holds these views; fragment code
    // that reads them after this point gets null.
    target.pullIcon = null;
    target.stateTv = null;
    target.stateIv = null;
    target.headView = null;
    target.mainFragmentListview = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadingIcon2 = null;
    target.loadstateTv = null;
    target.loadstateIv = null;
    target.loadmoreView = null;
    target.mainFragmentPulllayout = null;
    target.mainSectionView = null;
    target.mainFragmentBlurView = null;
    target.mainBarUser = null;
    target.mainBarSettting = null;
    target.mainBarTitle = null;
    target.mainBatMenuIcon = null;
    target.mainFragmentBar = null;
    target.toolbarCenterLine = null;
    target.toolbarArmStatus = null;
    target.toolbarArmStatusLoad = null;
    target.toolbarArmStatusLoadText = null;
    target.toolbarDisarmStatus = null;
    target.toolbarDisarmStatusLoad = null;
    target.toolbarHomearmStatus = null;
    target.toolbarHomearmStatusLoad = null;
    target.toolbarLayout = null;
    target.toolbarMore = null;
    target.toolbarAllLayout = null;
    target.mainFragmentBlackView = null;
    target.emptyView = null;

    // Removes each listener, because every listener captures target and would otherwise keep the
    // fragment reachable from its view.
    viewMainBarUser.setOnClickListener(null);
    viewMainBarUser = null;
    viewMainBarSettting.setOnClickListener(null);
    viewMainBarSettting = null;
    viewMainBarTitle.setOnClickListener(null);
    viewMainBarTitle = null;
    viewMainBatMenuIcon.setOnClickListener(null);
    viewMainBatMenuIcon = null;
    viewToolbarArmStatus.setOnClickListener(null);
    viewToolbarArmStatus = null;
    viewToolbarDisarmStatus.setOnClickListener(null);
    viewToolbarDisarmStatus = null;
    viewToolbarHomearmStatus.setOnClickListener(null);
    viewToolbarHomearmStatus = null;
    viewToolbarMore.setOnClickListener(null);
    viewToolbarMore = null;
  }
}
