/*
 * Shows the account's smart plugs from the Tuya SDK as a grid, one tile per device, marked on, off
 * or offline. initData sets the texts and the click listener. onFinishAnim then builds the adapter
 * and runs reload. reload rebuilds the parallel items and devices lists and registers a device
 * listener per plug. The SDK's device-list callback reruns reload. onDestroyView releases the
 * views, the device listeners and the list callback.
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

import com.syvazo.config.ServerConfig;
import com.syvazo.model.TuyaItem;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.TuyaPluginGridItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LineGridView;
import com.syvazo.ui.LocalTextView;
import com.syvazo.user.UserManager;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ITuyaListChangedListener lets the SDK call onDeviceChanged, which rebuilds the
 * whole list.
 */
public class TuyaSmartPlugsListFragment extends BaseFragment implements ITuyaListChangedListener {

    private Unbinder unbinder;

    public static TuyaSmartPlugsListFragment newInstance() {
        return new TuyaSmartPlugsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.smart_plugin_list_layout, container, false);
        // Binding must happen before initData, which writes to the bound text views and grid.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading screen opened here is closed at the end of reload.
        showBlueTimeOutLoadinFramgment();
        commonBarTitle.setLocalText(getResources().getString(R.string.tuya_smart_plugin));
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        smartPluginFinish.setLocalText(getResources().getString(R.string.smart_plugin_edit_finish));
        smartPlugsList.setOnItemClickListener(new PlugItemClickListener(this));
        smartPlugsList.setEmptyView(listviewEmpty);
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The adapter, and so the list, is built only after the enter animation. Until then
        // gridAdapter is null, so tiggerEdit must not run earlier.
        // The animation also ends when the screen is closed during it; then nothing is built.
        if (!isAdded()) {
            return;
        }
        initAdapter();
    }

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    @BindView(R.id.common_bar)
    RelativeLayout commonBar;
    @BindView(R.id.smart_plugs_list)
    LineGridView smartPlugsList;

    ArrayList<TuyaItem> items;
    TuyaPluginGridItem gridAdapter;

    /**
     * Kept index-aligned with items: entry i is the SDK handle for the plug shown by tile i.
     */
    ArrayList<TuyaDevice> devices = new ArrayList<>();

    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;
    @BindView(R.id.smart_plugin_finish)
    LocalTextView smartPluginFinish;

    private void initAdapter() {
        items = new ArrayList<>();
        // The adapter holds this same items list, so reload's clear and refill show up once
        // notifyDataSetChanged is called.
        gridAdapter = new TuyaPluginGridItem(getActivity(), items);
        smartPlugsList.setAdapter(gridAdapter);
        reload();
        // Registered only after the first reload, so a callback cannot reach reload before
        // gridAdapter exists; onDestroyView unregisters it.
        TuyaUser.getDeviceInstance().registerTuyaListChangedListener(this);
    }

    /**
     * 重新加载
     */
    private void reload() {
        clearDevices();
        ArrayList<DeviceBean> tuyaDevices = (ArrayList<DeviceBean>) TuyaUser.getDeviceInstance().getDevList();
        List<DeviceBean> devs = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaPlugProductIds, tuyaDevices);
        TuyaItem item = null;
        for (int i = 0; i < devs.size(); i++) {
            // Every tile starts as off; updateItemType then overwrites the type from the device's
            // online flag and data points.
            item = new TuyaItem(devs.get(i).getDevId(), devs.get(i).getName(), TuyaItem.TUYA_SMARTPLUGIN_OFF);
            updateItemType(devs.get(i), item);
            TuyaDevice device = new TuyaDevice(devs.get(i).getDevId());
            items.add(item);
            devices.add(device);
            // Each listener gets its tile, the filtered list and the index, so it can update that
            // one tile without a full reload.
            device.registerDevListener(new PlugDevListener(this, item, devs, i));
        }

        // A rebuild always leaves edit mode, matching the button states set just below.
        gridAdapter.setEditMode(false);
        gridAdapter.notifyDataSetChanged();

        // The edit button shows only when at least one plug is listed and the permission value is
        // 30. Otherwise INVISIBLE hides it but keeps its space in the bar.
        if (items.size() > 0 && 30 == UserManager.getInstance().getMultiDataEntry().getResult().getPermission()) {
            smartPluginFinish.setVisibility(View.GONE);
            commonBarRight.setVisibility(View.VISIBLE);
        } else {
            smartPluginFinish.setVisibility(View.GONE);
            commonBarRight.setVisibility(View.INVISIBLE);
        }
        closeLoadingFragment();
    }

    /**
     * items is null until initAdapter runs. onDestroy releases each device's listener before
     * the list is emptied.
     */
    private void clearDevices() {
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                devices.get(i).onDestroy();
            }
            devices.clear();
        }
        if (items != null) {
            items.clear();
        }
    }

    /**
     * For example, an online plug whose data point "1" is true becomes ON, and false becomes OFF.
     * An offline plug becomes OFFLINE without its data points being read.
     */
    final void updateItemType(DeviceBean bean, TuyaItem item) {
        if (bean.getIsOnline()) {
            if ((boolean) TuyaUser.getDeviceInstance().getDps(bean.getDevId()).get("1")) {
                item.setType(TuyaItem.TUYA_SMARTPLUGIN_ON);
            } else {
                item.setType(TuyaItem.TUYA_SMARTPLUGIN_OFF);
            }
        } else {
            item.setType(TuyaItem.TUYA_SMARTPLUGIN_OFFLINE);
        }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick({R.id.common_bar_right, R.id.smart_plugin_finish})
    public void tiggerEdit() {
        // Each click flips edit mode: the finish text and the bar's right button swap visibility,
        // and the grid redraws in the new mode.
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
        unbinder.unbind();
        // The devices are released here so their listeners stop calling into a fragment whose
        // views are gone.
        clearDevices();
        TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
    }

    @Override
    public void onDeviceChanged(TuyaListBean bean) {
        // Any change to the SDK's device list, of any kind, drops all tiles and listeners and
        // rebuilds them from scratch.
        reload();
    }
}
