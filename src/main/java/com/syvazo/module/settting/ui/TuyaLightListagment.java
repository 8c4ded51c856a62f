/*
 * Shows the user's Tuya lights in a grid and keeps that grid in step with the SDK device cache.
 * onCreateView binds the views, and initData shows a loading screen and sets the labels and click
 * listeners. Only when the enter animation ends does setupAdapter create the item list and
 * adapter, run the first reload and subscribe to list changes. reload and clearDevices share the
 * items and devices lists with the adapter and the per-device listeners. onDestroyView unbinds the
 * views and then releases the devices and the subscription.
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
 * Lists the lights that the device cache returns for ServerConfig.tuyaLightProductIds. It keeps one
 * TuyaDevice per listed item and rebuilds both lists whenever the SDK reports a device list
 * change.
 */
public class TuyaLightListagment extends BaseFragment implements ITuyaListChangedListener {
    public static TuyaLightListagment newInstance(){
        return new TuyaLightListagment();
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
    LineGridView listView;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;
    @BindView(R.id.smart_plugin_finish)
    LocalTextView finishBtn;
    /**
     * adapter and items stay null until onFinishAnim calls setupAdapter, so anything that uses
     * them before the animation ends sees null.
     */
    TuyaPluginGridItem adapter;
    private Unbinder unbinder;
    ArrayList<TuyaItem> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.smart_plugin_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the bound view fields; clearDevices and the unregister call below
        // touch only the lists and the SDK, not views.
        unbinder.unbind();
        // This destroys every TuyaDevice that reload created. It also clears items once
        // setupAdapter has created them.
        clearDevices();
        // Without this, a later device list change would call reload on a fragment whose views are
        // already unbound.
        TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick({R.id.common_bar_right, R.id.smart_plugin_finish})
    public void tiggerEdit() {
        if (adapter.isEditMode()) {
            finishBtn.setVisibility(View.GONE);
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        } else {
            finishBtn.setVisibility(View.VISIBLE);
            commonBarRight.setVisibility(View.GONE);
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // This loading screen is closed at the end of reload, which first runs after the enter
        // animation.
        showBlueTimeOutLoadinFramgment();
        commonBarTitle.setLocalText(getResources().getString(R.string.tuya_color_light));
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        finishBtn.setLocalText(getResources().getString(R.string.smart_plugin_edit_finish));
        listView.setOnItemClickListener(new TuyaLightListItemClickListener(this));
        // The grid shows this text whenever the adapter reports no items, for example when no
        // listed light matches.
        listView.setEmptyView(listviewEmpty);
        // Hidden until reload decides from the item count and the permission.
        commonBarRight.setVisibility(View.GONE);
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The animation also ends when the screen is closed during it; then nothing is built.
        if (!isAdded()) {
            return;
        }
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter holds this same list object, so reload and clearDevices change what the grid
        // shows; each change is followed by notifyDataSetChanged.
        items = new ArrayList<>();
        adapter = new TuyaPluginGridItem(getActivity(), items);
        listView.setAdapter(adapter);
        reload();
        // Registered after the first reload, so the initial grid comes from reload and later
        // changes come through onDeviceChanged.
        TuyaUser.getDeviceInstance().registerTuyaListChangedListener(this);
        adapter.setOnClickBtnColorChangeListener(new TuyaLightItemClickListener(this));
    }


    /**
     * Kept parallel to items: index i in both lists refers to the same device, because reload
     * appends to both in the same loop step.
     */
    ArrayList<TuyaDevice> devices = new ArrayList<>();

    /**
     * Throws away all previous items and devices and rebuilds them from the current cache, so
     * repeated calls never duplicate entries.
     */
    private void reload() {
        clearDevices();
        ArrayList<DeviceBean> devs = (ArrayList<DeviceBean>) TuyaUser.getDeviceInstance().getDevList();
        List<DeviceBean> deviceBeans = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaLightProductIds, devs);
        for (int i = 0; i < deviceBeans.size(); i++) {
            // Each item starts as LIGHT_OFF; updateItemType then sets the real state before the
            // item is shown.
            TuyaItem item = new TuyaItem(deviceBeans.get(i).getDevId(), deviceBeans.get(i).getName(), TuyaItem.LIGHT_OFF);
            updateItemType(deviceBeans.get(i), item);
            TuyaDevice device = new TuyaDevice(deviceBeans.get(i).getDevId());
            items.add(item);
            devices.add(device);
            // The listener gets this item, the bean list and index i, so its callbacks can refer
            // back to this one light.
            device.registerDevListener(new TuyaLightDevListener(this, item, deviceBeans, i));
        }
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        // The right icon is shown only when there is at least one light and the permission equals
        // 30. For example, two lights with permission 30 show it, while zero lights hide it.
        // INVISIBLE keeps its space in the bar.
        if (items.size() > 0 && 30 == UserManager.getInstance().getMultiDataEntry().getResult().getPermission()) {
            finishBtn.setVisibility(View.GONE);
            commonBarRight.setVisibility(View.VISIBLE);
        } else {
            finishBtn.setVisibility(View.GONE);
            commonBarRight.setVisibility(View.INVISIBLE);
        }
        closeLoadingFragment();
    }

    /**
     * The null check on items lets this run from onDestroyView even when setupAdapter never ran;
     * devices is created with the fragment, so that check always passes.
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
     * Offline is checked first, so data point "1" is read only for online devices; its value is
     * unboxed to a boolean to pick LIGHT_ON or LIGHT_OFF.
     */
    final void updateItemType(DeviceBean bean, TuyaItem item) {
        if (bean.getIsOnline()) {
            boolean isOn = (boolean) TuyaUser.getDeviceInstance().getDps(bean.getDevId()).get("1");
            if (isOn) {
                item.setType(TuyaItem.LIGHT_ON);
            } else {
                item.setType(TuyaItem.LIGHT_OFF);
            }
        } else {
            item.setType(TuyaItem.LIGHT_OFFLINE);
        }

    }





    /**
     * 监听得到设备的变化
     */
    @Override
    public void onDeviceChanged(TuyaListBean bean) {
        // Every list change rebuilds the whole grid, destroying each TuyaDevice and its listener
        // and creating new ones.
        reload();
    }

}
