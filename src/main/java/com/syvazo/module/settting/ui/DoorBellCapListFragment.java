/*
 * Shows the current device's doorbell entries in a pull-to-refresh list with swipe menus; tapping
 * a row opens its image and swiping offers deletion after confirmation. The list and the first
 * fetch are created only in onFinishAnim, after the enter animation. fetchCapListBefore repeats
 * the query with a caller-supplied time and a different callback. Response handling, refresh,
 * scrolling and deletion are delegated to helper classes that receive this fragment, and the
 * single capCall field tracks the latest request so it can be cancelled when the view is
 * destroyed.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.api.ApiClient;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DoorBell;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.DoorBellAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.PhotoViewFragment;
import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.ui.RefreshListener;
import com.syvazo.ui.RefrashSwipeListview;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import retrofit2.Call;

public class DoorBellCapListFragment extends BaseFragment {
    public static DoorBellCapListFragment newInstance() {
        return new DoorBellCapListFragment();
    }

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.door_bell_cap_listview)
    RefrashSwipeListview doorbellListview;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    private Unbinder unbinder;
    DoorBellAdapter capAdapter;

    ArrayList<DoorBell.ResultBean> capList;

    @BindView(R.id.pull_icon)
    ImageView pullIcon;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.state_iv)
    ImageView stateIv;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.pullup_icon)
    ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    ImageView loadingIcon;
    @BindView(R.id.loading_icon_2)
    ImageView loadingIcon2;
    @BindView(R.id.loadstate_tv)
    TextView loadstateTv;
    @BindView(R.id.loadstate_iv)
    ImageView loadstateIv;
    @BindView(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @BindView(R.id.door_bell_pulllayout)
    PullToRefreshLayout doorBellPulllayout;
    private Call<DoorBell> capCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.door_bell_cap_layout, container, false);
        showBlueTimeOutLoadinFramgment();
        unbinder = ButterKnife.bind(this, v);
        initData();
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        listviewEmpty.setLocalText(getResources().getString(R.string.door_listview_empty));
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_doorbell_cap));
        doorBellPulllayout.setOnRefreshListener(pullRefreshListener);
        // Pull-up on the list is off; refresh comes from the pull layout's listener and scrolling
        // goes to DoorBellListScrollListener.
        doorbellListview.setIsCanPullUp(false);
        doorBellPulllayout.notShowLoadText();
        DoorBellCapSwipeMenuCreator creator = new DoorBellCapSwipeMenuCreator(this);
        doorbellListview.setMenuCreator(creator);
        doorbellListview.setSwipeDirection(1);
        doorbellListview.setCloseInterpolator(new BounceInterpolator());
        doorbellListview.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
        // AdapterView shows listviewEmpty whenever the adapter has no rows.
        doorbellListview.setEmptyView(listviewEmpty);
        doorbellListview.setOnScrollListener(new DoorBellListScrollListener(this));
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        setupList();
    }

    final void showDeleteConfirm(final int position) {
        // The position is fixed in the confirm listener when the dialog opens.
        CustomAlertDialog.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new DeleteDoorBellCapConfirmListener(this, position))
                .preBuilder().show();
    }

    private void setupList() {
        // capList is the list the adapter displays, and toView indexes it by the clicked position.
        capList = new ArrayList<>();
        capAdapter = new DoorBellAdapter(getActivity(), capList);
        doorbellListview.setAdapter(capAdapter);
        showTimeOutLoadinFramgment();
        fetchCapList();
    }

    private void fetchCapList() {
        // current time in milliseconds scaled to nanoseconds
        long time = System.currentTimeMillis() * 1000000;
        // A reading of 2,000,000,000,000 ms becomes 2×10^18, still under Long.MAX_VALUE of about
        // 9.22×10^18; the product overflows only past roughly 9.22×10^12 ms.
        capCall = ApiClient.getApi().getDoorBellCapCall(UserManager.getInstance().getCurrentDeviceId(), time);
        // The first load uses DoorBellCapLoadCallback, while fetchCapListBefore uses
        // DoorBellCapListCallback.
        capCall.enqueue(new DoorBellCapLoadCallback(this));
    }

    final void fetchCapListBefore(long time) {
        // Reassigning capCall means only the latest request can be cancelled in onDestroyView; an
        // earlier one still pending is no longer tracked.
        capCall = ApiClient.getApi().getDoorBellCapCall(UserManager.getInstance().getCurrentDeviceId(), time);
        capCall.enqueue(new DoorBellCapListCallback(this));
    }

    @OnItemClick(R.id.door_bell_cap_listview)
    public void toView(int position) {
        // The image path is appended to ServerConfig.doorbellHost and passed through
        // privateDownloadUrlWithDeadline before the photo viewer opens.
        getMainActivity().addCommonFragment(PhotoViewFragment.newInstance(ByteUtils.privateDownloadUrlWithDeadline(ServerConfig.doorbellHost + capList.get(position).getImg())));
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    /**
     * Built along with the fragment instance, so it is already set when initData registers it.
     */
    private RefreshListener pullRefreshListener = new DoorBellCapListRefreshListener(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the request last stored in capCall is cancelled, before unbind nulls the views.
        if (capCall != null) {
            capCall.cancel();
        }
        unbinder.unbind();
    }
}
