/*
 * Shows the current device's door and window sensors in a swipeable list and keeps the rows up to
 * date from device events. When the entry animation ends, loadDoorSensors gives a new adapter an
 * empty list and requests the sensor data. buildPlugList turns a reply into one flat list in which
 * each non-empty group starts with a header row that has an empty name. The swipe menu, the
 * confirm dialog and the network callbacks are helper classes that are given this fragment.
 * EventBus events remove rows after matched deletes and change status, online and power fields in
 * place, and messageIndex holds the row those edits apply to.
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
import com.syvazo.module.settting.adapter.DoorSensorItem;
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

/**
 * 显示门磁传感器的列表
 */

public class DoorSensorListFragment extends BaseFragment implements PluginCallback{

    /**
     * Set when the views are bound in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.security_listview)
    SwipeMenuListView securityListview;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;

    /**
     * Rows by list position, header rows included; the event handlers find rows here by position,
     * plug id or askData sendid.
     */
    ArrayList<PlugsData> plugsList;
    DoorSensorItem doorSensorAdapter;

    /**
     * Kept only so onDestroyView can cancel a list request that is still pending.
     */
    private Call<ResponseBody> doorSensorCall;
    /**
     * Sent with each delete command and compared with DeviceResultEvent message ids to pick out
     * the results of this screen's deletes.
     */
    String messageId;
    /**
     * Row position that delete results and renames act on; toChangePlugName sets it on every tap.
     */
    int messageIndex;

    public static DoorSensorListFragment newInstance() {
        DoorSensorListFragment fragment = new DoorSensorListFragment();
        return fragment;
    }

    public DoorSensorListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.security_plugs_list_layout, container,
                false);
        // The loading indicator appears as soon as the view exists, before the list request that
        // starts in onFinishAnim.
        showBlueTimeOutLoadinFramgment();
        // Binding has to happen before initData, which uses the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initData();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void initData() {
        super.initData();
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        commonBarTitle.setLocalText(getResources().getString(R.string.device_management_door_sensor));
        // The menu creator and its click listener are given this fragment; rows open the menu only
        // when dragged to the left.
        DoorSensorSwipeMenuCreator creator = new DoorSensorSwipeMenuCreator(this);
        securityListview.setMenuCreator(creator);
        securityListview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        securityListview.setCloseInterpolator(new BounceInterpolator());
        securityListview.setOnMenuItemClickListener(new DoorSensorMenuItemClickListener(this));
        // The placeholder text shows while the adapter has no rows, for example before the reply
        // arrives.
        securityListview.setEmptyView(listviewEmpty);
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        loadDoorSensors();
    }

    /**
     * 显示删除确认框
     * @param position 点击的item index
     */
    final void showDeleteConfirm(int position){
        // Only the OK button gets a listener, and that listener carries the tapped position.
        CustomAlertDialog.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new DoorSensorConfirmClickListener(this,position))
                .preBuilder()
                .show();
    }

    /**
     * 删除点击下标的插座
     * @param index 点击的item的下标
     */
    final void deletePlug(int index){
        // The command uses the user id, messageId, the device token and the row's plug id. The row
        // is removed only when a DELETE_PLUGIN event with status 1 and this messageId arrives, not
        // when this request returns.
        ApiClient.getApi().getDeletePlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(),
                messageId,
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                plugsList.get(index).getPlugId()).enqueue(new DoorSensorTimeoutCallback(this));
    }
    final void deleteAskPlug(int index){
        // For rows with askData, the sensor is identified by the sendid, stype and id fields of
        // that JSON and not by the plug id. Removal waits for a DELETE_NEWASKPLUGIN event with
        // status 1.
        ApiClient.getApi().getDeleteASKPlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(),
                messageId,
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                JsonUtils.getString(plugsList.get(index).getAskData(),"sendid"),
                JsonUtils.getString(plugsList.get(index).getAskData(),"stype"),
                JsonUtils.getString(plugsList.get(index).getAskData(),"id")
                ).enqueue(new DoorSensorErrorCallback(this));

    }


    /**
     * 加载plugs 配置信息列表
     */
    private void loadDoorSensors(){
        // Each load replaces the list and adapter, so rows from an earlier load are dropped and
        // the view stays empty until the reply arrives.
        plugsList = new ArrayList<PlugsData>();
        doorSensorAdapter = new DoorSensorItem(getActivity(),plugsList);
        securityListview.setAdapter(doorSensorAdapter);
        // The request is keyed by the current device id.
        doorSensorCall = ApiClient.getApi().getDoorSensorListData(UserManager.getInstance().getCurrentDeviceId());
        doorSensorCall.enqueue(new DoorSensorListCallback(this));
    }

    /**
     * 根据返回的云端数据构建插座的配置列表
     * @param list 返回的Plugs category数据
     */
    final ArrayList<PlugsData> buildPlugList(CategoryPlugsEntry list){
        // A missing response or result gives null, not an empty list. A JSONException gives an
        // empty list, because rows are only copied out in the last loop.
        if (list == null || list.getResult() == null){
            return null;
        }
        // LinkedHashMap keeps insertion order, and 1C is always put before 1C1, so the 1C group is
        // listed first whenever both exist.
        LinkedHashMap<String,ArrayList<PlugsData>> result = new LinkedHashMap<>();
        ArrayList<PlugsData> plugsDataArrayList = new ArrayList<PlugsData>();

        try {
            JSONObject otherData = new JSONObject(list.getResult().getOtherData());
            if (otherData != null){
                // A group is created only when it has a source: 1C from the otherData key 1C, and
                // 1C1 from the keys 11, 16 or 19 or from a non-empty datas list.
                if (otherData.has("1C")  && !result.containsKey("1C")){
                    result.put("1C",new ArrayList<PlugsData>());
                }
                if ((otherData.has("11") || otherData.has("16") || otherData.has("19")) && !result.containsKey("1C1")){
                    result.put("1C1",new ArrayList<PlugsData>());
                }
            }

            if (list.getResult().getDatas().size() > 0 && !result.containsKey("1C1")){
                result.put("1C1",new ArrayList<PlugsData>());
            }

            // Plain datas entries become 1C1 rows without askData, so a tap on them goes to the
            // plain rename screen.
            for (int i = 0 ; i < list.getResult().getDatas().size() ; i++){
                PlugsData data = new PlugsData();
                data.setName("1C1")
                        .setDescription(list.getResult().getDatas().get(i).getName())
                        .setPlugId(list.getResult().getDatas().get(i).getId());

                // A missing name falls back to the localized type label joined to the id, so a
                // label T and id 7 give "T_7".
                if (TextUtils.isEmpty(data.getDescription())){
                    String name = UserManager.getInstance().getSTypeByID(data.getPlugId());
                    data.setDescription(StringResUtils.getLocalizedString(name) +"_" + data.getPlugId());
                }
                result.get("1C1").add(data);
            }

            // otherData entries go after the plain rows, so within 1C1 the order is datas first,
            // then keys 11, 16 and 19.
            if (otherData != null){
                appendPlugs("1C",otherData,result);
                appendPlugs("1C1",otherData,result);
            }

            // Each non-empty group adds one header row and then its rows. A 1C group of 2 and a
            // 1C1 group of 3 give 7 rows, with headers at positions 0 and 3.
            for (String key : result.keySet()){
                if (result.get(key).size() > 0){
                    // For 1C1 the title comes from the first row's name, which is always 1C1. The
                    // 1C header shows a fixed localized label instead.
                    String title = DensityUtil.getNameBySubCategoryID(result.get(key).get(0).getName());
                    PlugsData d = new PlugsData();
                    if (key.equals("1C")){
                        d.setName("").setDescription(StringResUtils.getLocalizedString("Smart window/door sensor"));
                    }else{
                        d.setName( "")
                                .setDescription(title);
                    }
                    plugsDataArrayList.add(d);
                    plugsDataArrayList.addAll(result.get(key));
                }
            }
        } catch (JSONException e) {
        }
        return plugsDataArrayList;
    }

    /**
     * category must already be a key in result, as buildPlugList ensures. A value under a read key
     * that is not a JSONArray, or an element that is not a JSONObject, fails the cast with
     * ClassCastException, not JSONException.
     */
    private void appendPlugs(String category, JSONObject otherData,  LinkedHashMap<String,ArrayList<PlugsData>> result ) throws JSONException{
       if (category.equals("1C1")){
           String[] keys = new String[]{"11","16","19"};
           // Keys are read in the order 11, 16, 19. Their rows get a time value and canReadyToArm
           // false, unlike 1C rows.
           for (int i = 0 ; i < 3 ; i++){
               if (otherData.has(keys[i])){
                   JSONArray a = (JSONArray )otherData.get(keys[i]);
                   if (a != null){
                       for (int k = 0 ; k < a.length() ; k ++){
                           PlugsData data = new PlugsData();
                           // The whole entry is kept as askData. That makes a tap open the ASK
                           // edit screen and lets online, offline and power events edit keeplive
                           // and power in it.
                           data.setName("1C1")
                                   .setDescription(JsonUtils.getString((JSONObject)a.get(k),"name"))
                                   .setPlugId(JsonUtils.getString((JSONObject)a.get(k),"id"))
                                   .setTime(JsonUtils.getLong((JSONObject)a.get(k),"time"))
                                   .setCanReadyToArm(false)
                                   .setAskData((JSONObject)a.get(k));
                           if (TextUtils.isEmpty(data.getDescription())){
                               String name = "";
                               // Ids starting with "!" take their label from the entry's stype;
                               // other ids are looked up by id.
                               if (data.getPlugId().startsWith("!")){
                                  name = UserManager.getInstance().getASKNameByBSType(JsonUtils.getString((JSONObject)a.get(k),"stype"));
                               }else {
                                   name = UserManager.getInstance().getSTypeByID(data.getPlugId());
                               }
                               data.setDescription(StringResUtils.getLocalizedString(name) +"_" + data.getPlugId());
                           }
                           result.get(category).add(data);
                       }
                   }
               }
           }
       }else if (category.equals("1C")){
           // Same build as the branch above, but with canReadyToArm true and no time.
           if (otherData.has("1C")){
               JSONArray a = (JSONArray )otherData.get("1C");
               if (a != null){
                   for (int i = 0 ; i < a.length() ; i++){
                       PlugsData data = new PlugsData();
                       data.setName("1C")
                               .setDescription(JsonUtils.getString((JSONObject)a.get(i),"name"))
                               .setPlugId(JsonUtils.getString((JSONObject)a.get(i),"id"))
                               .setCanReadyToArm(true)
                               .setAskData((JSONObject)a.get(i));
                       if (TextUtils.isEmpty(data.getDescription())){
                           String name="";
                           if (data.getPlugId().startsWith("!")){
                               name = UserManager.getInstance().getASKNameByBSType(JsonUtils.getString((JSONObject)a.get(i),"stype"));
                           }else {
                               name = UserManager.getInstance().getSTypeByID(data.getPlugId());
                           }
                           data.setDescription(StringResUtils.getLocalizedString(name) +"_" + data.getPlugId());
                       }
                       result.get(category).add(data);
                   }
               }
           }
       }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose(){
        // Back button handler, wired up in the view binding class.
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and cancelling here keep late events and replies away from the views that
        // unbind clears next.
        EventBus.getDefault().unregister(this);
        if (doorSensorCall != null){
            doorSensorCall.cancel();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Delete results count only when the event's message id equals messageId. Both command
        // types close the loading indicator, and only status 1 removes the row at messageIndex.
        if (event.getMessageId().equals(messageId)){
            if ("DELETE_PLUGIN".equals(event.getCmdType())){
                closeTimeOutLoadinFramgmentWithErrorAlert();
                if (event.getStatus() == 1){
                    doorSensorAdapter.remove(messageIndex);
                }
            }else if ("DELETE_NEWASKPLUGIN".equals(event.getCmdType())){
                closeTimeOutLoadinFramgmentWithErrorAlert();
                if (event.getStatus() == 1){
                    doorSensorAdapter.remove(messageIndex);
                }
            }
        }

        // Status events are not filtered by message id and are applied only when the status is 1.
        if ("TASK_DS_STATUS".equals(event.getCmdType())){
            if (event.getStatus() == 1){
               updateEnableStatus(event.getReslut());
            }
        }

        // A row matches on its askData sendid, and only the first match has keeplive set: false
        // when offline, true when online. Rows without askData are skipped, and the list is
        // redrawn even when nothing matched or parsing failed.
        if ("PLUGIN_OFFLINE".equals(event.getCmdType()) || "PLUGIN_ONLINE".equals(event.getCmdType())){
            try {
                JSONObject json = new JSONObject(event.getReslut());
                String sendid = JsonUtils.getString(json,"sendid");
                for (int i = 0 ; i < plugsList.size() ; i++){
                    if (plugsList.get(i).getAskData() != null){
                        if (JsonUtils.getString(plugsList.get(i).getAskData(),"sendid").equals(sendid)){
                            if ("PLUGIN_OFFLINE".equals(event.getCmdType())){
                                plugsList.get(i).getAskData().put("keeplive",false);
                            }else {
                                plugsList.get(i).getAskData().put("keeplive",true);
                            }
                            break;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            doorSensorAdapter.notifyDataSetChanged();
        }

        // Power events match on plug id and not on sendid, but only rows that have askData are
        // checked. power is set to false for low power and true for full power.
        if ("EVENT_LOWERPOWER".equals(event.getCmdType()) || "EVENT_FULLPOWER".equals(event.getCmdType())){
            try {
                JSONObject json = new JSONObject(event.getReslut());
                String pluginid = JsonUtils.getString(json,"pluginid");
                for (int i = 0 ; i < plugsList.size() ; i++){
                    if (plugsList.get(i).getAskData() != null){
                        if (plugsList.get(i).getPlugId().equals(pluginid)){
                            if ("EVENT_LOWERPOWER".equals(event.getCmdType())){
                                plugsList.get(i).getAskData().put("power",false);
                            }else {
                                plugsList.get(i).getAskData().put("power",true);
                            }
                            break;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            doorSensorAdapter.notifyDataSetChanged();
        }
    }

    /**更新插座状态
     * @param jsonArray
     */
    private void updateEnableStatus(String jsonArray){
        // Every row's loading flag is cleared, then the array is parsed again for each row and
        // enable is copied from each entry whose id equals the row's plug id, so a later duplicate
        // entry wins. A JSONException stops that row's checks, and the remaining rows are still
        // processed.
        for (PlugsData data : plugsList){
            data.setLoadingView(false);
            try {
                JSONArray array = new JSONArray(jsonArray);
                for (int i = 0; i < array.length(); i++){
                    JSONObject json = (JSONObject) array.get(i);
                    if (json.get("id").equals(data.getPlugId())){
                        data.setEnable(json.getBoolean("enable"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        doorSensorAdapter.setData(plugsList);
        doorSensorAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlugsNameChangeEvent event){
        // The event carries only a name, so it goes to the row at messageIndex, the last tapped
        // position.
        doorSensorAdapter.changeName(messageIndex,event.getName());
    }

    @OnItemClick({R.id.security_listview})
    public void toChangePlugName(int index){
        // Saved before the checks, so it changes even when the tap opens nothing.
        messageIndex = index;
        // Header rows have an empty name, so tapping them does nothing.
        if (!TextUtils.isEmpty(plugsList.get(index).getName())){
            if (plugsList.get(index).getAskData() !=null) {
                messageIndex = index;
                // The ASK edit screen gets offline and low-power flags as the inverse of keeplive
                // and power, with delete hidden. This fragment is its callback, so onChangeName
                // updates the row.
                Builder builder = new Builder();
                builder.setId(JsonUtils.getString(plugsList.get(index).getAskData(), "id"))
                        .setAdd(false)
                        .setOffical(true)
                        .setOffline(!JsonUtils.getBoolean(plugsList.get(index).getAskData(), "keeplive"))
                        .setLowPower(!JsonUtils.getBoolean(plugsList.get(index).getAskData(), "power"))
                        .setMessageIndex(messageIndex)
                        .setShowDelete(false)
                        .setName(JsonUtils.getString(plugsList.get(index).getAskData(), "name"))
                        .setShowwave(false)
                        .setData(plugsList.get(index).getAskData());
                ModifyASKPlugsFragment fragment = ModifyASKPlugsFragment.newInstance(builder);
                fragment.setCallBack(this);
                getDelegateActivity().addCommonFragment(fragment);
            }else {
                // Other rows open the plain rename screen with their current description and plug
                // id.
                PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment(plugsList.get(index).getDescription(),
                        plugsList.get(index).getPlugId(), false, true);
            }
        }

    }

    @Override
    public void onDeletePlug(String strID) {

    }

    @Override
    public void onChangeName(int index, String name) {
        // Renames the row at messageIndex, the position toChangePlugName also passed to the edit
        // screen.
        doorSensorAdapter.changeName(messageIndex,name);
    }
}
