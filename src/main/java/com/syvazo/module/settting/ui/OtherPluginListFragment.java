/*
 * Shows a swipeable list of plugins for the current device, loads it from the server, and reacts
 * to delete and rename results. onCreateView binds views, shows a loading overlay, configures the
 * list and registers for EventBus events. The server request starts only once the enter animation
 * finishes. messageIndex records which row an action applies to, so the later event handlers know
 * which row to remove or rename. onDestroyView unregisters, cancels any pending request and
 * unbinds the views.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.api.ApiClient;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.PlugsData;
import com.syvazo.model.PlugsNameChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.SimplePlugsItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class OtherPluginListFragment extends BaseFragment {


    /**
     * The rows shown in the list. loadPlugs recreates this list together with its adapter each
     * time it runs, and toChangePlugName reads from it by position.
     */
    ArrayList<PlugsData> plugs;
    CategoryPlugsEntry categoryPlugs;
    SimplePlugsItem plugsAdapter;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.smart_plugs_list)
    SwipeMenuListView smartPlugsList;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;
    @BindView(R.id.smart_list_bottom_left_icon)
    ImageView smartListBottomLeftIcon;
    @BindView(R.id.smart_list_bottom_text)
    LocalTextView smartListBottomText;
    @BindView(R.id.smart_list_bottom_line)
    ImageView smartListBottomLine;
    @BindView(R.id.smart_list_bottom_goto)
    ImageView smartListBottomGoto;
    @BindView(R.id.smart_list_bottom_btn)
    RelativeLayout smartListBottomBtn;
    /**
     * messageId is compared with the id of each delete result, so results for other requests are
     * ignored. messageIndex is the list position that a delete result or a rename applies to.
     */
    String messageId;
    int messageIndex;

    private Call<CategoryPlugsEntry> plugsCall;
    private Unbinder unbinder;


    /**
     * The title is carried in the arguments bundle under "title" so that initData can read it.
     */
    public static OtherPluginListFragment newInstance(String title) {

        Bundle args = new Bundle();
        OtherPluginListFragment fragment = new OtherPluginListFragment();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(
                R.layout.smart_list_layout, container, false);
        // showBlueTimeOutLoadinFramgment is called before any request exists, because loading
        // waits for onFinishAnim. The EventBus registration here is paired with the unregister in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        showBlueTimeOutLoadinFramgment();
        initData();
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is non-null only when the fragment was created through newInstance or
        // otherwise given arguments.
        commonBarTitle.setLocalText(getArguments().getString("title"));
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        // Swipe menus come from PluginMenuCreator and menu clicks go to
        // PluginMenuItemClickListener; both are built with this fragment.
        PluginMenuCreator deleteMenuCreator = new PluginMenuCreator(this);
        smartPlugsList.setMenuCreator(deleteMenuCreator);
        //设置只能向左滑动
        smartPlugsList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        //设置回弹效果
        smartPlugsList.setCloseInterpolator(new BounceInterpolator());
        smartPlugsList.setOnMenuItemClickListener(new PluginMenuItemClickListener(this));

    }


    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // Because the request waits until the enter animation ends, the list is filled only after
        // the transition.
        loadPlugs();
    }


    /**
     * Asks for confirmation before deleting; only the OK listener, which is given the same index,
     * acts on the choice.
     */
    final void showDeleteConfirm(final int index) {
        CustomAlertDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new DeletePluginConfirmListener(this, index)).preBuilder().show();
    }

    private void loadPlugs() {
        // A new list and adapter replace any previous ones, so every load starts from an empty
        // list.
        plugs = new ArrayList<>();
        plugsAdapter = new SimplePlugsItem(getActivity(), plugs);
        smartPlugsList.setAdapter(plugsAdapter);
        // The call is kept in plugsCall so onDestroyView can cancel it, and results go to
        // OtherPluginListCallback.
        plugsCall = ApiClient.getApi().getCategoryPlugsCallV2(UserManager.getInstance().getCurrentDeviceId(), 20);

        plugsCall.enqueue(new OtherPluginListCallback(this));
    }


    @OnItemClick(R.id.smart_plugs_list)
    public void toChangePlugName(int position) {
        // The tapped position is saved so the PlugsNameChangeEvent handler later renames the same
        // row.
        messageIndex = position;
        PlugsFragmentNavigator.getInstance().toModifyNotOfficalPlugsNameFragment(plugs.get(position).getName(),
                plugs.get(position).getPlugId(), plugs.get(position).getPlugin_item_sub_category());
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        // Event delivery stops and any in-flight request is cancelled before unbind nulls the
        // bound views.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (plugsCall != null) {
            plugsCall.cancel();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        if (!"DELETE_PLUGIN".equals(event.getCmdType())) return;
        if (!event.getMessageId().equals(messageId)) return;
        closeTimeOutLoadinFramgmentWithErrorAlert();
        if (event.getStatus() == 1) {
            plugsAdapter.remove(messageIndex);

        }
        if (plugs.size() <= 0) {
            listviewEmpty.setVisibility(View.VISIBLE);
        } else {
            listviewEmpty.setVisibility(View.GONE);
        }
        plugsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlugsNameChangeEvent event) {
        plugsAdapter.changeName(messageIndex, event.getName());

    }
}
