/*
 * Shows the smart plugs of the current device in a grid and keeps the grid in step with device
 * results. onCreateView binds the layout, runs initData to show a loading view and set texts, the
 * item listener and the empty view, then registers for EventBus events. The plug list is requested
 * only from onFinishAnim through loadPlugs, whose callback receives this fragment.
 * DeviceResultEvent results for delete and enable change the plugs list and adapter, and
 * PlugsNameChangeEvent renames the entry at messageIndex. onDestroyView unregisters, cancels the
 * pending request and releases the bindings.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.PlugsNameChangeEvent;
import com.syvazo.model.SmartPlugsData;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.SmartPlugsGridItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LineGridView;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SmartPlugsListFragment extends BaseFragment {

    public static SmartPlugsListFragment newInstance() {
        return new SmartPlugsListFragment();
    }

    @BindView(R.id.common_bar)
    RelativeLayout commonBar;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    @BindView(R.id.smart_plugs_list)
    LineGridView smartPlugsList;
    /**
     * Created in loadPlugs, which runs from onFinishAnim, so the adapter exists only after that
     * point.
     */
    SmartPlugsGridItem gridAdapter;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;

    private Call<CategoryPlugsEntry> categoryCall;
    /**
     * Passed to the adapter's constructor in loadPlugs and searched by plug id in the
     * DeviceResultEvent handler.
     */
    ArrayList<SmartPlugsData> plugs;
    @BindView(R.id.smart_plugin_finish)
    LocalTextView smartPluginFinish;
    /**
     * Position in the grid that a PlugsNameChangeEvent renames; it must hold that entry's index
     * before the event arrives.
     */
    int messageIndex;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.smart_plugin_list_layout, container,
                false);
        // Binding comes before initData, which reads the bound views. The unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Registered after binding and initData, so the event handlers find the views already set.
        EventBus.getDefault().register(this);
        return view;
    }

    private Unbinder unbinder;

    @Override
    public void initData() {
        super.initData();
        // The loading view shown here is closed by closeTimeOutLoadinFramgmentWithErrorAlert in
        // the delete branch of the DeviceResultEvent handler.
        showBlueTimeOutLoadinFramgment();
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_smart_plug));
        // INVISIBLE rather than GONE keeps the button's space in the bar. The delete handler shows
        // the button again when plugs remain and the permission equals 30.
        commonBarRight.setVisibility(View.INVISIBLE);
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        smartPluginFinish.setLocalText(getResources().getString(R.string.smart_plugin_edit_finish));
        smartPlugsList.setOnItemClickListener(new SmartPlugsItemClickListener(this));
        smartPlugsList.setEmptyView(listviewEmpty);
    }


    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The list is requested here rather than in onCreateView.
        loadPlugs();
    }

    private void loadPlugs() {
        // Each call replaces both the list and the adapter, so a repeat call drops any earlier
        // entries from the grid.
        plugs = new ArrayList<>();
        gridAdapter = new SmartPlugsGridItem(getActivity(), plugs);
        smartPlugsList.setAdapter(gridAdapter);
        // The request is kept in categoryCall so onDestroyView can cancel it;
        // SmartPlugsCategoryCallback handles its result.
        categoryCall = ApiClient.getApi().getCategoryPlugsCallV2(UserManager.getInstance().getCurrentDeviceId(), 3);
        categoryCall.enqueue(new SmartPlugsCategoryCallback(this));
    }


    @OnClick(R.id.common_bar_back)
    public void toClose() {

        removeSelf();

    }

    @OnClick({R.id.common_bar_right, R.id.smart_plugin_finish})
    public void tiggerEdit() {
        // Each call swaps the visibility of the finish label and the right bar button and flips
        // the adapter's mode. notifyDataSetChanged then redraws every cell in the new mode.
        if (gridAdapter.isEditMode()) {
            smartPluginFinish.setVisibility(View.GONE);
            commonBarRight.setVisibility(View.VISIBLE);
            gridAdapter.setEditMode(false);
            gridAdapter.notifyDataSetChanged();
        } else {
            smartPluginFinish.setVisibility(View.VISIBLE);
            commonBarRight.setVisibility(View.GONE);
            gridAdapter.setEditMode(true);
            gridAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Still null if the view is destroyed before onFinishAnim has issued the request.
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        unbinder.unbind();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Only the first plug whose id equals the result's pluginid is changed, and results of any
        // other command type are ignored. A result that fails to parse as JSON is logged and
        // leaves the grid unchanged.
        if ("DELETE_PLUGIN".equals(event.getCmdType())) {
            try {
                JSONObject jsonObject = new JSONObject(event.getReslut());
                for (int i = 0; i < plugs.size(); i++) {
                    if (plugs.get(i).getPlugId().equals(JsonUtils.getString(jsonObject, "pluginid"))) {
                        gridAdapter.remove(i);
                        break;
                    }
                }
                // Example: if the removed plug was the last one, the size is 0 and the button is
                // hidden even when the permission is 30.
                if (plugs.size() > 0 && 30 == UserManager.getInstance().getMultiDataEntry().getResult().getPermission()) {
                    commonBarRight.setVisibility(View.VISIBLE);
                } else {
                    commonBarRight.setVisibility(View.INVISIBLE);
                }
                closeTimeOutLoadinFramgmentWithErrorAlert();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("SET_SMART_PLUG_ENABLE".equals(event.getCmdType())){
            try {
                JSONObject jsonObject = new JSONObject(event.getReslut());
                for (int i = 0; i < plugs.size(); i++) {
                    if (plugs.get(i).getPlugId().equals(JsonUtils.getString(jsonObject, "pluginid"))) {
                        // Only the string "1" marks the plug open; any other value marks it
                        // closed. The loading flag is cleared in both cases before the grid is
                        // redrawn.
                        plugs.get(i).setIsOpen("1".equals(JsonUtils.getString(jsonObject,"plugin_item_smart_plug_enable")));
                        plugs.get(i).setIsLoading(false);
                        gridAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlugsNameChangeEvent event) {
        // Renames whatever entry sits at messageIndex, which starts at 0 until something assigns
        // it.
        gridAdapter.changeName(messageIndex, event.getName());
    }

}
