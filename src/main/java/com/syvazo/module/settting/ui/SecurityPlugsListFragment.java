/*
 * Lists the current device's security accessories grouped by subcategory, and lets the user rename
 * or delete them. onCreateView shows a loading view, binds views, configures the swipe-delete list
 * and registers for EventBus; once the entry animation ends, loadPlugs installs a fresh empty list
 * and adapter and requests the category data. buildPlugList flattens a CategoryPlugsEntry into
 * header rows followed by their items, merging in device entries parsed from the result's
 * otherData JSON. plugsList, adapter and messageIndex are shared state: a click stores
 * messageIndex, and later delete-result and rename events modify the row at that index.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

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
import com.syvazo.module.settting.adapter.SecurityPlugsItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SecurityPlugsListFragment extends BaseFragment implements PluginCallback {
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.security_listview)
    SwipeMenuListView securityListview;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;
    /**
     * plugsList is the same list object the adapter displays, so edits to its entries show after
     * notifyDataSetChanged.
     */
    SecurityPlugsItem adapter;
    ArrayList<PlugsData> plugsList;
    /**
     * Compared against each DeviceResultEvent's message id; delete results carrying another id are
     * ignored.
     */
    String messageId;
    /**
     * Row index of the last clicked item, read when a delete succeeds or a rename arrives.
     */
    int messageIndex;

    private Unbinder unbinder;

    public static SecurityPlugsListFragment newInstance() {
        SecurityPlugsListFragment mInstance = new SecurityPlugsListFragment();
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.security_plugs_list_layout, container, false);
        // Loading view is shown before binding; the delete-result handler closes it.
        showBlueTimeOutLoadinFramgment();
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Registered after binding and initData so handlers can use the bound list; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_security_accessories));
        // Menu creator, item-click listener and OK listener all get this fragment, and through it
        // call showDeleteConfirm, deletePlug or deleteAskPlug.
        SecurityPlugsListMenuCreator securityPlugsListMenuCreator = new SecurityPlugsListMenuCreator(this);
        securityListview.setMenuCreator(securityPlugsListMenuCreator);
        securityListview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        securityListview.setCloseInterpolator(new BounceInterpolator());
        securityListview.setOnMenuItemClickListener(new SecurityPlugsListMenuItemClickListener(this));
        // Empty view appears whenever the adapter holds zero rows, including before the load
        // returns.
        securityListview.setEmptyView(listviewEmpty);
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // Loading is deferred until the entry animation has finished.
        loadPlugs();
    }

    /**
     * position is the list row to delete; it is handed to the OK listener unchanged.
     */
    final void showDeleteConfirm(final int position) {
        CustomAlertDialog.createBuilder(getDelegateActivity())
            .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
            .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
            .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
            .setOKListener(new SecurityPlugsListOkListener(this, position)).preBuilder().show();
    }

    /**
     * Sends a delete command for the plug id at position, with the user uid, messageId and device
     * token; the outcome arrives later as a DELETE_PLUGIN DeviceResultEvent. position must be
     * within plugsList.
     */
    final void deletePlug(int position) {
        ApiClient.getApi()
            .getDeletePlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(),
                messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                plugsList.get(position).getPlugId())
            .enqueue(new SecurityPlugsListTimeoutCallback(this));
    }

    /**
     * Variant for rows that carry askData: sendid, stype and id are read from that JSON instead of
     * the plug id, and the outcome arrives as DELETE_NEWASKPLUGIN.
     */
    final void deleteAskPlug(int position) {
        ApiClient.getApi().getDeleteASKPlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(),
            messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
            JsonUtils.getString(plugsList.get(position).getAskData(), "sendid"),
            JsonUtils.getString(plugsList.get(position).getAskData(), "stype"),
            JsonUtils.getString(plugsList.get(position).getAskData(), "id")).enqueue(new SecurityPlugsListErrorCallback(this));
    }

    /**
     * Kept so onDestroyView can cancel a request that is still pending.
     */
    private Call<ResponseBody> categoryCall;

    private void loadPlugs() {
        // Each load replaces the list and adapter, discarding any rows shown before.
        plugsList = new ArrayList<>();
        adapter = new SecurityPlugsItem(getActivity(), plugsList);
        securityListview.setAdapter(adapter);
        categoryCall = ApiClient.getApi().getCategoryPlugsCallV4(UserManager.getInstance().getCurrentDeviceId(), 0);
        categoryCall.enqueue(new SecurityPlugsListLoadCallback(this));
    }


    /**
     * Returns null when result or its inner result is null, otherwise a flat list in which each
     * non-empty group starts with a header row. Example: datas subcategories 0B, 03, 0B with no
     * otherData keys yield header(0B), item, item, header(03), item, because LinkedHashMap keeps
     * first-insertion order.
     */
    final ArrayList<PlugsData> buildPlugList(CategoryPlugsEntry result) {
        ArrayList<PlugsData> plugsList = null;
        if (result != null && result.getResult() != null) {
            LinkedHashMap<String, ArrayList<PlugsData>> plugsListMap = new LinkedHashMap<>();
            plugsList = new ArrayList<>();
            try {
                JSONObject object = null;
                // Unparseable otherData leaves object null; then only the datas entries are
                // listed.
                try {
                    object = new JSONObject(result.getResult().getOtherData());
                } catch (JSONException e) {
                }
                if (object != null) {
                    // Pre-seeding these four groups places them first in the map's order and
                    // guarantees fillAskPlugs finds a list for its subcategory.
                    if (object.has("17") && !plugsListMap.containsKey("09")) {
                        plugsListMap.put("09", new ArrayList<PlugsData>());
                    }
                    if (object.has("16") && !plugsListMap.containsKey("0B")) {
                        plugsListMap.put("0B", new ArrayList<PlugsData>());
                    }
                    if (object.has("18") && !plugsListMap.containsKey("0E")) {
                        plugsListMap.put("0E", new ArrayList<PlugsData>());
                    }
                    if (object.has("19") && !plugsListMap.containsKey("06")) {
                        plugsListMap.put("06", new ArrayList<PlugsData>());
                    }
                }
                for (int i = 0; i < result.getResult().getDatas().size(); i++) {
                    String category = result.getResult().getDatas().get(i).getSubcategory();
                    ArrayList<PlugsData> lists = null;
                    // Existing groups are reused; put then re-stores the same list without
                    // changing its position, while a new key is appended at the end.
                    if (plugsListMap.containsKey(category)) {//已经存在了
                        lists = plugsListMap.get(category);
                    } else {
                        lists = new ArrayList<>();
                    }
                    PlugsData data = new PlugsData();
                    data.setName(category).setDescription(result.getResult().getDatas().get(i).getName())
                        .setPlugId(result.getResult().getDatas().get(i).getId());
                    // Fallback label is the localized type name plus "_" plus the plug id.
                    if (TextUtils.isEmpty(data.getDescription())) {
                        String pluginname = UserManager.getInstance().getSTypeByID(data.getPlugId());
                        data.setDescription(StringResUtils.getLocalizedString(pluginname) + "_" + data.getPlugId());
                    }
                    lists.add(data);
                    plugsListMap.put(category, lists);
                }

                // JSON entries are appended after the datas entries already in the same group.
                if (object != null) {
                    fillAskPlugs("09", object, plugsListMap);
                    fillAskPlugs("0B", object, plugsListMap);
                    fillAskPlugs("0E", object, plugsListMap);
                    fillAskPlugs("06", object, plugsListMap);
                }
                //组合 列表;
                for (String key : plugsListMap.keySet()) {
                    if (plugsListMap.get(key).size() > 0) {
                        String name = DensityUtil.getNameBySubCategoryID(plugsListMap.get(key).get(0).getName());
                        PlugsData d = new PlugsData();
                        d.setName("").setDescription(name);
                        plugsList.add(d);
                        plugsList.addAll(plugsListMap.get(key));
                    }
                }
            } catch (JSONException e) {
            }
        }
        return plugsList;
    }

    /**
     * Maps each subcategory to its otherData key (0B from 16, 09 from 17, 0E from 18, 06 from 19)
     * and appends every array element as a row named by the subcategory, with the element kept as
     * askData. The map must already contain subCategory, which buildPlugList ensures by
     * pre-seeding under the same has() checks.
     */
    private void fillAskPlugs(String subCategory, JSONObject object, LinkedHashMap<String, ArrayList<PlugsData>> plugsListMap)
            throws JSONException {
        if (subCategory.equals("0B")) {
            if (object.has("16")) {
                JSONArray gatewayLockList = (JSONArray) object.get("16");
                if (gatewayLockList != null) {
                    for (int i = 0; i < gatewayLockList.length(); i++) {
                        PlugsData lockData = new PlugsData();
                        lockData.setName("0B").setDescription(JsonUtils.getString((JSONObject) gatewayLockList.get(i), "name"))
                            .setPlugId(JsonUtils.getString((JSONObject) gatewayLockList.get(i), "id"))
                            .setAskData((JSONObject) gatewayLockList.get(i));
                        // Entries without a name fall back to the localized name for their stype
                        // plus "_" plus the id.
                        if (TextUtils.isEmpty(lockData.getDescription())) {
                            String pluginname = UserManager.getInstance()
                                .getASKNameByBSType(JsonUtils.getString((JSONObject) gatewayLockList.get(i), "stype"));
                            lockData.setDescription(StringResUtils.getLocalizedString(pluginname) + "_" + lockData.getPlugId());
                        }
                        plugsListMap.get(subCategory).add(lockData);
                    }
                }
            }
        } else if (subCategory.equals("09")) {
            if (object.has("17")) {
                JSONArray rangeExtraoutsideList = (JSONArray) object.get("17");
                if (rangeExtraoutsideList != null) {
                    for (int i = 0; i < rangeExtraoutsideList.length(); i++) {
                        PlugsData lockData = new PlugsData();
                        lockData.setName("09").setDescription(JsonUtils.getString((JSONObject) rangeExtraoutsideList.get(i), "name"))
                            .setPlugId(JsonUtils.getString((JSONObject) rangeExtraoutsideList.get(i), "id"))
                            .setAskData((JSONObject) rangeExtraoutsideList.get(i));
                        if (TextUtils.isEmpty(lockData.getDescription())) {
                            String pluginname = UserManager.getInstance()
                                .getASKNameByBSType(JsonUtils.getString((JSONObject) rangeExtraoutsideList.get(i), "stype"));
                            lockData.setDescription(StringResUtils.getLocalizedString(pluginname) + "_" + lockData.getPlugId());
                        }
                        plugsListMap.get(subCategory).add(lockData);
                    }
                }
            }
        } else if (subCategory.equals("0E")) {
            if (object.has("18")) {
                JSONArray remoteControlList = (JSONArray) object.get("18");
                if (remoteControlList != null) {
                    for (int i = 0; i < remoteControlList.length(); i++) {
                        PlugsData lockData = new PlugsData();
                        lockData.setName("0E").setDescription(JsonUtils.getString((JSONObject) remoteControlList.get(i), "name"))
                            .setPlugId(JsonUtils.getString((JSONObject) remoteControlList.get(i), "id"))
                            .setAskData((JSONObject) remoteControlList.get(i));
                        if (TextUtils.isEmpty(lockData.getDescription())) {
                            String pluginname = UserManager.getInstance()
                                .getASKNameByBSType(JsonUtils.getString((JSONObject) remoteControlList.get(i), "stype"));
                            lockData.setDescription(StringResUtils.getLocalizedString(pluginname) + "_" + lockData.getPlugId());
                        }
                        plugsListMap.get(subCategory).add(lockData);
                    }
                }
            }
        } else if (subCategory.equals("06")) {
            if (object.has("19")) {
                JSONArray smokeSensorList = (JSONArray) object.get("19");
                if (smokeSensorList != null) {
                    for (int i = 0; i < smokeSensorList.length(); i++) {
                        PlugsData lockData = new PlugsData();
                        lockData.setName("06").setDescription(JsonUtils.getString((JSONObject) smokeSensorList.get(i), "name"))
                            .setPlugId(JsonUtils.getString((JSONObject) smokeSensorList.get(i), "id"))
                            .setAskData((JSONObject) smokeSensorList.get(i));
                        if (TextUtils.isEmpty(lockData.getDescription())) {
                            String pluginname = UserManager.getInstance()
                                .getASKNameByBSType(JsonUtils.getString((JSONObject) smokeSensorList.get(i), "stype"));
                            lockData.setDescription(StringResUtils.getLocalizedString(pluginname) + "_" + lockData.getPlugId());
                        }
                        plugsListMap.get(subCategory).add(lockData);
                    }
                }
            }
        }
    }

    /**
     * Back button, wired by the view binding, removes this fragment from the delegate activity.
     */
    @OnClick(R.id.common_bar_back) public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(SecurityPlugsListFragment.this, true);
    }

    /**
     * Unregistering and cancelling the load stop events and the pending category response from
     * reaching this fragment after its views are unbound.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (categoryCall != null) {
            categoryCall.cancel();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(DeviceResultEvent event) {
        // Delete results are accepted only when their message id matches messageId; both kinds
        // close the loading view, and status 1 removes the row at messageIndex.
        if (event.getMessageId().equals(messageId)) {
            if ("DELETE_PLUGIN".equals(event.getCmdType())) {
                closeTimeOutLoadinFramgmentWithErrorAlert();
                if (event.getStatus() == 1) {
                    adapter.remove(messageIndex);
                }
            } else if ("DELETE_NEWASKPLUGIN".equals(event.getCmdType())) {
                closeTimeOutLoadinFramgmentWithErrorAlert();
                if (event.getStatus() == 1) {
                    adapter.remove(messageIndex);
                }
            }
        }
        // Online and power updates need a loaded list; before onFinishAnim both fields are still
        // null.
        if (plugsList == null || adapter == null) {
            return;
        }
        if ("PLUGIN_OFFLINE".equals(event.getCmdType()) ||
                "PLUGIN_ONLINE".equals(event.getCmdType())) {
            try {
                // The first row whose askData sendid matches is updated; its keeplive flag later
                // becomes the offline setting passed to the edit screen.
                String sendId = JsonUtils.getString(new JSONObject(event.getReslut()), "sendid");
                for (int i = 0; i < plugsList.size(); i++) {
                    if (plugsList.get(i).getAskData() != null && JsonUtils.getString(plugsList.get(i).getAskData(), "sendid").equals(sendId)) {
                        if ("PLUGIN_OFFLINE".equals(event.getCmdType())) {
                            plugsList.get(i).getAskData().put("keeplive", false);
                        } else {
                            plugsList.get(i).getAskData().put("keeplive", true);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter refreshes even when no row matched or the payload failed to parse.
            adapter.notifyDataSetChanged();
        }
        if ("EVENT_LOWERPOWER".equals(event.getCmdType()) ||
                "EVENT_FULLPOWER".equals(event.getCmdType())) {
            try {
                // Power events match on plug id instead of sendid and only touch rows that carry
                // askData.
                String id = JsonUtils.getString(new JSONObject(event.getReslut()), "pluginid");
                for (int i = 0; i < plugsList.size(); i++) {
                    if (plugsList.get(i).getAskData() != null && plugsList.get(i).getPlugId().equals(id)) {
                        if ("EVENT_LOWERPOWER".equals(event.getCmdType())) {
                            plugsList.get(i).getAskData().put("power", false);
                        } else {
                            plugsList.get(i).getAskData().put("power", true);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A rename event updates the row last clicked, not a row found by id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(PlugsNameChangeEvent event) {
        adapter.changeName(messageIndex, event.getName());
    }


    /**
     * messageIndex is stored before any check, so header-row clicks also overwrite it; header
     * rows, with empty names, open nothing.
     */
    @OnItemClick(R.id.security_listview) public void toChangePlugName(int messageIndex) {
        this.messageIndex = messageIndex;
        if (!TextUtils.isEmpty(plugsList.get(messageIndex).getName())) {
            if (plugsList.get(messageIndex).getAskData() != null) {
                this.messageIndex = messageIndex;
                Builder builder = new Builder();
                // offline and lowPower are the negations of keeplive and power, values the online
                // and power event handlers keep current.
                builder.setId(JsonUtils.getString(plugsList.get(messageIndex).getAskData(), "id")).setAdd(false)
                        .setOffical(true).setOffline(!JsonUtils.getBoolean(plugsList.get(messageIndex).getAskData(), "keeplive"))
                        .setLowPower(!JsonUtils.getBoolean(plugsList.get(messageIndex).getAskData(), "power"))
                        .setMessageIndex(this.messageIndex).setShowDelete(false)
                        .setName(JsonUtils.getString(plugsList.get(messageIndex).getAskData(), "name"))
                        .setShowwave(false).setData(plugsList.get(messageIndex).getAskData());
                ModifyASKPlugsFragment modifyASKPlugsFragment = ModifyASKPlugsFragment.newInstance(builder);
                // The edit fragment reports renames back through onChangeName.
                modifyASKPlugsFragment.setCallBack(this);
                getDelegateActivity().addCommonFragment(modifyASKPlugsFragment);
                return;
            } else {
                // Rows without askData open the plain rename screen with their description and
                // plug id.
                PlugsFragmentNavigator.getInstance()
                        .toModifyPlugsNameFragment(plugsList.get(messageIndex).getDescription(),
                                plugsList.get(messageIndex).getPlugId(), false, true);
            }
        }
    }

    @Override public void onDeletePlug(String id) {

    }

    /**
     * index is not used; the name is applied to the row stored in messageIndex at click time.
     */
    @Override public void onChangeName(int index, String name) {
        adapter.changeName(messageIndex, name);
    }
}
