/*
 * Shows an edit screen that groups the main page's items into up to four sections (common
 * functions, official smart plugs, Tuya plugs and Tuya color lights), each item carrying a show
 * flag. initData first loads the hidden ids saved for the current device. buildSections then
 * creates one TuyaItem per entry, presets its show flag from those ids and adds a
 * MainSectionAdapter for each non-empty group. toSave collects the id of every item whose show
 * flag is off, writes them under the same per-device key, posts MainSectionReload and closes,
 * while toClose closes without writing.
 */
package com.syvazo.module.main.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.model.MainSectionReload;
import com.syvazo.model.TuyaItem;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.main.adapter.MainSectionAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.DividerItemDecoration;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class MainSectionEditFragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    LocalTextView commonBarBack;
    @BindView(R.id.common_bar_title)
    TextView commonBarTitle;
    @BindView(R.id.common_bar_save)
    LocalTextView commonBarSave;
    @BindView(R.id.common_bar)
    RelativeLayout commonBar;
    @BindView(R.id.main_section_edit_view)
    RecyclerView mainSectionEditView;
    private Unbinder unbinder;
    /**
     * Holds one MainSectionAdapter section per non-empty item list, each keyed by its section
     * title string.
     */
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * The four lists below back the four sections, and toSave reads the show flag of each item
     * held in them.
     */
    private ArrayList<TuyaItem> officialPluginItems = new ArrayList<>();
    private ArrayList<TuyaItem> tuyaPluginItems = new ArrayList<>();
    private ArrayList<TuyaItem> tuyaColorLightItems = new ArrayList<>();
    private ArrayList<TuyaItem> commonFunctionItems = new ArrayList<>();
    /**
     * String ids of hidden items: loaded from preferences, read by isHidden while building, and
     * replaced by toSave with the current selection.
     */
    private JSONArray hiddenSectionIds = new JSONArray();

    /**
     * The arguments bundle is empty, so the fragment is built without parameters.
     */
    public static MainSectionEditFragment newInstance() {
        Bundle args = new Bundle();
        MainSectionEditFragment fragment = new MainSectionEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.main_section_edit_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        sectionAdapter = new SectionedRecyclerViewAdapter();
        commonBarTitle.setText("");
        commonBarSave.setText(StringResUtils.getLocalizedString(getResources().getString(R.string.Done)));
        commonBarBack.setLocalText(getResources().getString(R.string.Cancel));

        // loadHiddenIds must run before buildSections, since isHidden reads hiddenSectionIds to
        // preset each item's show flag.
        loadHiddenIds();
        buildSections();

        // The span count is shared with MainMiddleFragment, and MainSectionEditSpanSizeLookup is
        // given this fragment.
        GridLayoutManager manager = new GridLayoutManager(getContext(), MainMiddleFragment.spanCount);
        manager.setSpanSizeLookup(new MainSectionEditSpanSizeLookup(this));
        mainSectionEditView.setLayoutManager(manager);
        mainSectionEditView.setAdapter(sectionAdapter);
        mainSectionEditView.addItemDecoration(new DividerItemDecoration(getActivity(), getResources().getColor(R.color.colorDeviceSettingLine)));

    }

    /**
     * Appends to the four lists without clearing them, so it relies on them being empty when
     * called. Ids come from each item's source: fixed "ipc", "sos" and "add" for common functions,
     * plug ids from the multi-data result, and devIds from the Tuya device list. Saved hidden ids
     * therefore match the same items on later loads.
     */
    private void buildSections() {
        TuyaItem ipc = new TuyaItem(getResources().getString(R.string.ipc_camera), TuyaItem.IPC);
        TuyaItem sos = new TuyaItem(getResources().getString(R.string.main_section_sos), TuyaItem.SOS);
        TuyaItem add = new TuyaItem(getResources().getString(R.string.device_management_add), TuyaItem.ADDACCESSORY);
        ipc.setId("ipc");
        ipc.setType(TuyaItem.IPC);
        sos.setId("sos");
        sos.setType(TuyaItem.SOS);
        add.setId("add");
        add.setType(TuyaItem.ADDACCESSORY);
        commonFunctionItems.add(ipc);
        commonFunctionItems.add(sos);

        // The add item joins the common functions only when a result is present and its permission
        // equals 30; otherwise the section holds just ipc and sos.
        if (UserManager.getInstance().getMultiDataEntry().getResult() != null && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
            commonFunctionItems.add(add);
        }

        // Items start out shown, and only an item whose id is in hiddenSectionIds is switched off.
        for (int i = 0; i < commonFunctionItems.size(); i++) {
            if (isHidden(commonFunctionItems.get(i))) {
                commonFunctionItems.get(i).setShow(false);
            }
        }

        // The null check sits in the loop condition, so a missing result skips the loop entirely
        // instead of failing.
        for (int i = 0; UserManager.getInstance().getMultiDataEntry().getResult() != null && i < UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().size(); i++) {
            TuyaItem tuyaItems = new TuyaItem(
                    UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().get(i).getId(),
                    UserManager.getInstance().getMultiDataEntry().getResult().getSmartplugdata().get(i).getName(),
                    1);
            // An unnamed plug is named from its localized type plus its id. For example, id "a1"
            // with an empty name becomes the localized type string followed by "_a1".
            if (TextUtils.isEmpty(tuyaItems.getName())) {
                String sType = UserManager.getInstance().getSTypeByID(tuyaItems.getId());
                String defaultName = StringResUtils.getLocalizedString(sType) + "_" + tuyaItems.getId();
                tuyaItems.setName(defaultName);
            }
            tuyaItems.setType(TuyaItem.SMARTPLUGIN);
            if (isHidden(tuyaItems)) {
                tuyaItems.setShow(false);
            }
            officialPluginItems.add(tuyaItems);
        }

        // The device list is fetched once. It is then filtered twice: by
        // ServerConfig.tuyaPlugProductIds into plugins and by ServerConfig.tuyaLightProductIds into
        // color lights.
        List<DeviceBean> deviceBeans = TuyaUser.getDeviceInstance().getDevList();


        // Each matching device becomes an item whose id is its Tuya devId; the lights block below
        // does the same with type TUYA_LIGHT.
        List<DeviceBean> tuyaDevices = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaPlugProductIds,deviceBeans);
        for (int i = 0; i < tuyaDevices.size(); i++) {
            TuyaItem tuyaItems = new TuyaItem(tuyaDevices.get(i).getDevId(), tuyaDevices.get(i).getName(), TuyaItem.SMARTPLUGIN_OFF);
            tuyaItems.setType(TuyaItem.TUYA_SMARTPLUGIN);
            if (isHidden(tuyaItems)) {
                tuyaItems.setShow(false);
            }
            tuyaPluginItems.add(tuyaItems);
        }

        List<DeviceBean> tuyaColorDevices = UserManager.getInstance().getTuyaDataByType(ServerConfig.tuyaLightProductIds,deviceBeans);
        for (int i = 0; i < tuyaColorDevices.size(); i++) {
            TuyaItem tuyaItems = new TuyaItem(tuyaColorDevices.get(i).getDevId(), tuyaColorDevices.get(i).getName(), TuyaItem.SMARTPLUGIN_OFF);
            tuyaItems.setType(TuyaItem.TUYA_LIGHT);
            if (isHidden(tuyaItems)) {
                tuyaItems.setShow(false);
            }
            tuyaColorLightItems.add(tuyaItems);
        }

        // Sections are added only for non-empty lists, in this fixed order: common functions,
        // official plugs, Tuya plugs, color lights.
        if (commonFunctionItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.common_function), new MainSectionAdapter(getMainActivity(), getResources().getString(R.string.common_function), commonFunctionItems));
        }

        if (officialPluginItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.offical_smart_plugin), new MainSectionAdapter(getMainActivity(), getResources().getString(R.string.offical_smart_plugin), officialPluginItems));
        }

        if (tuyaPluginItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.tuya_smart_plugin), new MainSectionAdapter(getMainActivity(), getResources().getString(R.string.tuya_smart_plugin), tuyaPluginItems));
        }

        if (tuyaColorLightItems.size() > 0) {
            sectionAdapter.addSection(getResources().getString(R.string.tuya_color_light), new MainSectionAdapter(getMainActivity(), getResources().getString(R.string.tuya_color_light), tuyaColorLightItems));
        }
    }

    // IDs of the items the user has hidden, stored per device
    private void loadHiddenIds() {
        // The key is "main_section_data" followed by the current device id. A missing key yields
        // an empty array. If the stored text fails to parse, the exception is logged and
        // hiddenSectionIds keeps its previous value, which is empty on the first call.
        try {
            if (PreferenceUtils.Exists("main_section_data" + UserManager.getInstance().getCurrentDeviceId())) {
                hiddenSectionIds = new JSONArray(PreferenceUtils.Str("main_section_data" + UserManager.getInstance().getCurrentDeviceId()));
            } else {
                hiddenSectionIds = new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan comparing the item's id with each stored string, returning true on the first
     * match. An entry that getString rejects is logged and skipped, and an empty array means
     * nothing is hidden.
     */
    private boolean isHidden(TuyaItem item) {
        boolean b = false;
        for (int i = 0; i < hiddenSectionIds.length(); i++) {
            try {
                if (item.getId().equals(hiddenSectionIds.getString(i))) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    /**
     * Leaves without saving: show flags changed on screen are not written, because only toSave
     * persists them.
     */
    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick(R.id.common_bar_save)
    public void toSave() {
        // Starts from an empty array so the saved list covers only items listed now; an id saved
        // earlier for an item no longer present is dropped.
        hiddenSectionIds = new JSONArray();
        for (int i = 0; i < commonFunctionItems.size(); i++) {
            if (!commonFunctionItems.get(i).isShow()) {
                hiddenSectionIds.put(commonFunctionItems.get(i).getId());
            }
        }

        for (int i = 0; i < officialPluginItems.size(); i++) {
            if (!officialPluginItems.get(i).isShow()) {
                hiddenSectionIds.put(officialPluginItems.get(i).getId());
            }
        }

        for (int i = 0; i < tuyaPluginItems.size(); i++) {
            if (!tuyaPluginItems.get(i).isShow()) {
                hiddenSectionIds.put(tuyaPluginItems.get(i).getId());
            }
        }

        for (int i = 0; i < tuyaColorLightItems.size(); i++) {
            if (!tuyaColorLightItems.get(i).isShow()) {
                hiddenSectionIds.put(tuyaColorLightItems.get(i).getId());
            }
        }

        // Written under the same per-device key that loadHiddenIds reads. For example, with sos
        // and a plug "p2" switched off, the stored text is ["sos","p2"], common functions first.
        PreferenceUtils.Put("main_section_data" + UserManager.getInstance().getCurrentDeviceId(), hiddenSectionIds.toString());
        MainSectionReload mainSectionReload = new MainSectionReload();
        // Posted only after the preferences write, then the screen closes.
        EventBus.getDefault().post(mainSectionReload);
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which leaves the bound view
        // fields null.
        unbinder.unbind();
    }
}
