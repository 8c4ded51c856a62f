/*
 * Shows a swipeable list of plugins for the current device, choosing one of three loaders by the
 * "type" argument once the entry animation ends; each loader replaces the shared list and adapter
 * and hands the response to its own callback. Tapping a row records its index and opens an edit
 * screen chosen by type and by the row's ask data, while a left swipe offers a delete menu.
 * Main-thread device result events then act on that recorded row or update siren settings on a
 * matching row. Views and the event bus registration are set up in onCreateView and released in
 * onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.syvazo.http.ByteUtils;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.PlugsData;
import com.syvazo.model.PlugsNameChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.SimplePlugsItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.PlugsFragmentNavigator;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SimplePlugsListFragment extends BaseFragment implements PluginCallback {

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
     * Returned by ButterKnife.bind and released in onDestroyView, after which the bound view
     * fields are null.
     */
    private Unbinder unbinder;
    /**
     * Requests started by the three loaders; onFinishAnim picks a single loader, so one of these
     * is started per load.
     */
    private Call<ResponseBody> doorBellListCall, categoryPlugsV3Call;
    private Call<CategoryPlugsEntry> categoryPlugsCall;

    /**
     * Rows shown in the list; the adapter is built on this same list, so each loader replaces both
     * together.
     */
    ArrayList<PlugsData> plugs;
    SimplePlugsItem adapter;
    CategoryPlugsEntry categoryPlugsEntry;

    /**
     * Delete results are handled only when their message id equals this value.
     */
    String messageId;
    /**
     * Row last tapped; name change events and confirmed deletes apply to this index, so it must
     * still point at the same row when the event arrives.
     */
    int messageIndex;

    /**
     * Both keys are required: initData reads "title" for the bar, and onFinishAnim and
     * toChangePlugName branch on "type".
     */
    public static SimplePlugsListFragment newInstance(int type, String title) {

        SimplePlugsListFragment fragment = new SimplePlugsListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.smart_list_layout, container, false);
        // Bound before initData, which writes to commonBarTitle, listviewEmpty and smartPlugsList.
        unbinder = ButterKnife.bind(this, view);
        showBlueTimeOutLoadinFramgment();
        initData();
        // Registered after the views exist because the main-thread handlers write to them.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getArguments().getString("title"));
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));


        // step 1. create a MenuCreator
        SimplePlugsListMenuCreator creator = new SimplePlugsListMenuCreator(this);


        // set creator
        smartPlugsList.setMenuCreator(creator);

        // Rows open their menu by a left swipe, and the bounce interpolator animates the menu
        // closing.
        smartPlugsList.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        smartPlugsList.setCloseInterpolator(new BounceInterpolator());

        // Menu taps are routed back through this fragment.
        smartPlugsList.setOnMenuItemClickListener(new SimplePlugsListMenuItemClickListener(this));


    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // type 11 lists doorbells
        if (getArguments().getInt("type") == 4) {
            // Type 4 loads through the V3 category request; any type other than 4 or 11 falls
            // through to the V2 request.
            loadCategoryPlugs();
        } else if (getArguments().getInt("type") == 11) {
            loadDoorBellPlugs();
        } else {
            loadCategoryPlugsV2();
        }
    }

    final  void showDeleteConfirm(int index){


        // Only the OK listener receives the row index, so cancelling leaves the list untouched.
        CustomAlertDialog.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.smart_plugs_list_delete_yes)).setCancel(getResources().getString(R.string.smart_plugs_list_delete_no)).setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm)).setOKListener(new SimplePlugsListOkListener( this,index)).preBuilder().show();

    }

    final void deleteDoorBell(int index) {
        // Sends the row's plug id with the device token of the current multi-data entry;
        // RemovePlugCallback is given the index to act on when the response arrives.
        ApiClient.getApi().getDeleteDoorBellCall(plugs.get(index).getPlugId(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new RemovePlugCallback(this, index));

    }

    final  void deleteAskPlug(int index){

        // The request carries the user id, messageId, the device token and the row's "sendid",
        // "stype" and "id" from its ask data; the event handler below removes the row when a
        // DELETE_NEWASKPLUGIN result with the same message id reports status 1.
        ApiClient.getApi().getDeleteASKPlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(), messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), JsonUtils.getString(plugs.get(index).getAskData(), "sendid"), JsonUtils.getString(plugs.get(index).getAskData(), "stype"), JsonUtils.getString(plugs.get(index).getAskData(), "id")).enqueue(new FailureOnlyCallback(this));

    }

    private void loadCategoryPlugs() {
        // A fresh empty list and adapter replace any earlier ones before the request, and the
        // bottom button is hidden for this type.
        plugs = new ArrayList<>();
        adapter = new SimplePlugsItem(getActivity(), plugs);
        smartPlugsList.setAdapter(adapter);
        smartListBottomBtn.setVisibility(View.GONE);

        categoryPlugsV3Call = ApiClient.getApi().getCategoryPlugsCallV3(UserManager.getInstance().getCurrentDeviceId(), getArguments().getInt("type"));
        categoryPlugsV3Call.enqueue(new PlugsListResponseCallback(this));

    }

    private void loadDoorBellPlugs() {
        // Same pattern as loadCategoryPlugs, with the doorbell list for the current device handled
        // by DoorbellDataCallback.
        plugs = new ArrayList<>();
        adapter = new SimplePlugsItem(getActivity(), plugs);
        smartPlugsList.setAdapter(adapter);
        smartListBottomBtn.setVisibility(View.GONE);

        doorBellListCall = ApiClient.getApi().getListDoorBellCall(UserManager.getInstance().getCurrentDeviceId());
        doorBellListCall.enqueue(new DoorbellDataCallback(this));
    }


    private void loadCategoryPlugsV2() {
        // Unlike the other two loaders, this one leaves the bottom button's visibility unchanged.
        plugs = new ArrayList<>();
        adapter = new SimplePlugsItem(getActivity(), plugs);
        smartPlugsList.setAdapter(adapter);
        categoryPlugsCall = ApiClient.getApi().getCategoryPlugsCallV2(UserManager.getInstance().getCurrentDeviceId(), getArguments().getInt("type"));
        categoryPlugsCall.enqueue(new SimplePlugsCategoryCallback(this));
    }

    @OnItemClick(R.id.smart_plugs_list)
    public void toChangePlugName(int index){
        // Saved first so later name changes and delete results update this row.
        messageIndex = index;
        // Doorbell rows pass their ask data as a string, so for type 11 the row's ask data must be
        // non-null.
        if (getArguments().getInt("type") == 11) {
            ModifyDoorBellFragment modifyDoorBellFragment = ModifyDoorBellFragment.newInstance(index, plugs.get(index).getName(), plugs.get(index).getPlugId(), false, plugs.get(index).getAskData().toString());
            modifyDoorBellFragment.setCallBack(this);
            getMainActivity().addCommonFragment(modifyDoorBellFragment);
        }else if(plugs.get(index).getAskData()!=null){
            Builder builder = new Builder();
            // Stype "21" and "22" rows always show the siren panel and are treated as online and
            // not low on power; an empty "advancesetting" is first rebuilt in place by
            // fillAdvanceSetting so the builder's data already holds the packed value.
            if("21".equals(JsonUtils.getString(plugs.get(index).getAskData(), "stype")) || "22".equals(JsonUtils.getString(plugs.get(index).getAskData(), "stype"))){
                JSONObject askDate = plugs.get(index).getAskData();
                if(TextUtils.isEmpty(JsonUtils.getString(plugs.get(index).getAskData(), "advancesetting"))){
                    fillAdvanceSetting(askDate);
                }
                builder.setId(JsonUtils.getString(plugs.get(index).getAskData(), "id"))
                        .setAdd(false)
                        .setOffical(true)
                        .setOffline(false)
                        .setLowPower(false)
                        .setMessageIndex(messageIndex)
                        .setShowDelete(false)
                        .setName(JsonUtils.getString(plugs.get(index).getAskData(), "name"))
                        .setShowwave(false)
                        .setShowSiren(true)
                        .setShowSirenTest(JsonUtils.getBoolean(plugs.get(index).getAskData(), "test"))
                        .setData(plugs.get(index).getAskData());
            }else{
                // Other ask rows are offline when "keeplive" is false, low on power when "power"
                // is false, and show the siren panel only when "advancesetting" is non-empty.
                builder.setId(JsonUtils.getString(plugs.get(index).getAskData(), "id"))
                        .setAdd(false)
                        .setOffical(true)
                        .setOffline(!JsonUtils.getBoolean(plugs.get(index).getAskData(), "keeplive"))
                        .setLowPower(!JsonUtils.getBoolean(plugs.get(index).getAskData(), "power"))
                        .setMessageIndex(messageIndex)
                        .setShowDelete(false)
                        .setName(JsonUtils.getString(plugs.get(index).getAskData(), "name"))
                        .setShowwave(false)
                        .setShowSiren(!TextUtils.isEmpty(JsonUtils.getString(plugs.get(index).getAskData(), "advancesetting")))
                        .setShowSirenTest(JsonUtils.getBoolean(plugs.get(index).getAskData(), "test"))
                        .setData(plugs.get(index).getAskData());
            }
            ModifyASKPlugsFragment modifyASKPlugsFragment = ModifyASKPlugsFragment.newInstance(builder);
            modifyASKPlugsFragment.setCallBack(this);
            getDelegateActivity().addCommonFragment(modifyASKPlugsFragment);


        }else
        PlugsFragmentNavigator.getInstance().toModifyPlugsNameFragment(plugs.get(index).getName(), plugs.get(index).getPlugId(), false, plugs.get(index).getSirenData(), true);
    }

    @OnClick(R.id.common_bar_back)
    public void toClose(){
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps event handlers from reaching views that unbind sets to
        // null.
        EventBus.getDefault().unregister(this);
        if (categoryPlugsCall != null) {
            categoryPlugsCall.cancel();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        if (("DELETE_PLUGIN".equals(event.getCmdType()) || "DELETE_NEWASKPLUGIN".equals(event.getCmdType())) && event.getMessageId().equals(messageId)) {

            closeTimeOutLoadinFramgmentWithErrorAlert();
            // Status 1 marks success; on any other status the row stays, yet the empty view and
            // list are still refreshed below.
            if (event.getStatus() == 1) {
                adapter.remove(messageIndex);
            }
            boolean showRemoteCtrlBanner = false;
            for (int i = 0; i < plugs.size(); i++) {
                if (TextUtils.isEmpty(plugs.get(i).getName())) {
                    String str = UserManager.getInstance().getSTypeByID(plugs.get(i).getPlugId());
                    if (!showRemoteCtrlBanner && (str.equals("02") || str.equals("08") || str.equals("01") || str.equals("04"))) {
                        showRemoteCtrlBanner = true;
                    }

                } else if (!showRemoteCtrlBanner && "Remote Controller".equals(UserManager.getInstance().getSTypeByID(plugs.get(i).getPlugId()))) {
                    showRemoteCtrlBanner = true;
                }
            }
            // An empty list shows the empty label; either way the bottom button ends hidden.
            if (plugs.size() <= 0) {
                listviewEmpty.setVisibility(View.VISIBLE);
                smartListBottomBtn.setVisibility(View.GONE);
            } else {
                listviewEmpty.setVisibility(View.GONE);

                getArguments().getInt("type");
                smartListBottomBtn.setVisibility(View.GONE);

            }
            adapter.notifyDataSetChanged();
        }

        // Independent of the delete branch: a successful wireless siren result is parsed as JSON
        // and its "plugin_item_wireless_siren_advanced_setting" value is stored on the first row
        // whose plug id equals "pluginid"; a malformed result is only logged.
        if(event.getCmdType().equals("SET_WIRELESS_SIREN_ADVANCED_SETTING") && event.getStatus()==1){
            try {
                JSONObject json = new JSONObject(event.getReslut());
                String deviceid = json.getString("pluginid");
                for(int i=0 ;i<plugs.size(); i++){
                    PlugsData da = plugs.get(i);
                    if(da.getPlugId().equals(deviceid)){
                        String data = json.getString("plugin_item_wireless_siren_advanced_setting");
                        plugs.get(i).setSirenData(data);
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Same for ask sirens, matching "sendid" in each row's ask data and writing
        // "advancesetting" into it, so the next edit of that row finds the setting already packed.
        if(event.getCmdType().equals("SET_NEWASKSIRENDATA") && event.getStatus()==1){
            try {
                JSONObject json = new JSONObject(event.getReslut());
                String sendid = json.getString("sendid");
                for(int i=0 ;i<plugs.size(); i++){
                    if(sendid.equals(JsonUtils.getString(plugs.get(i).getAskData(), "sendid"))){
                        String data = json.getString("advancesetting");
                        plugs.get(i).getAskData().put("advancesetting", data);
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlugsNameChangeEvent event) {
        // Renames the row at messageIndex, the one last tapped.
        adapter.changeName(messageIndex, event.getName());
    }

    @OnClick(R.id.smart_list_bottom_btn)
    public void toCustomRemote(){
        getDelegateActivity().addCommonFragment(CustomRemoteListFragment.newInstance(categoryPlugsEntry));
    }



    @Override
    public void onDeletePlug(String messageId) {

    }

    @Override
    public void onChangeName(int messageIndex, String name) {
        // Uses the index supplied by the edit screen rather than messageIndex.
        adapter.changeName(messageIndex, name);
    }

    /**
     * Packs ten separate siren fields into three hex bytes joined by commas, stores them under
     * "advancesetting" and removes the source keys. The first byte holds the three tone flags as
     * bits followed by sos_time as five bits: disarm on, homearm off, arm on and sos_time 3 give
     * "101" + "00011" = 10100011, written as "a3".
     */
    private void fillAdvanceSetting(JSONObject obj){
        boolean disarm_tone = JsonUtils.getBoolean(obj, "disarm_tone");
        boolean homearm_tone = JsonUtils.getBoolean(obj, "homearm_tone");
        boolean arm_tone = JsonUtils.getBoolean(obj, "arm_tone");
        int sos_time = JsonUtils.getInt(obj, "sos_time");
        int disarm_light = JsonUtils.getInt(obj, "disarm_light");
        int sos_light = JsonUtils.getInt(obj, "sos_light");
        int homearm_light = JsonUtils.getInt(obj, "homearm_light");
        int arm_light = JsonUtils.getInt(obj, "arm_light");
        int prompt_volume = JsonUtils.getInt(obj, "prompt_volume");
        int alarm_volume = JsonUtils.getInt(obj, "alarm_volume");
        String advancetingText = "";
        String adtoneSetting = Integer.toBinaryString(disarm_tone ? 1 : 0) + Integer.toBinaryString(homearm_tone ? 1 : 0) + Integer.toBinaryString(arm_tone ? 1 : 0);
        String sosString = Integer.toBinaryString(sos_time);
        // Left-pads sos_time to five bits, e.g. "11" becomes "00011"; a value above 31 keeps all
        // its bits, so the first byte then has more hex digits.
        if(sosString.length()<5){
            int addZoon = 5 - sosString.length();
            for(int i=0;i< addZoon;i++){
                sosString = "0"+sosString;
            }
        }
        adtoneSetting += sosString;
        String adtone = Integer.toHexString(Integer.valueOf(adtoneSetting, 2));
        // Pads to two hex digits, e.g. 0x5 becomes "05"; longer values are left as they are.
        if (adtone.length() < 2) {
            adtone = "0" + adtone;
        }
        // The four light values, each turned to a string by ByteUtils.intToByte, are joined and
        // read as one base-2 number, so each piece must consist of binary digits.
        String lightSetting = ByteUtils.intToByte(disarm_light) + ByteUtils.intToByte(sos_light) + ByteUtils.intToByte(homearm_light) + ByteUtils.intToByte(arm_light);
        String lightSettingString = Integer.toHexString(Integer.valueOf(lightSetting, 2));
        if (lightSettingString.length() < 2) {
            lightSettingString = "0" + lightSettingString;
        }
        // Volume byte: prompt then alarm value, with "0000" appended as the low four bits.
        String volumeSettingString = ByteUtils.intToByte(prompt_volume) + ByteUtils.intToByte(alarm_volume) + "0000";
        String volumeSetting = Integer.toHexString(Integer.valueOf(volumeSettingString, 2));
        if (volumeSetting.length() < 2) {
            volumeSetting = "0" + volumeSetting;
        }
        advancetingText = adtone + "," + lightSettingString + "," + volumeSetting;
        try {
            // The packed string replaces the ten source keys, so a later call sees only
            // "advancesetting".
            obj.put("advancesetting", advancetingText);
            obj.remove("disarm_tone");
            obj.remove("homearm_tone");
            obj.remove("arm_tone");
            obj.remove("sos_time");
            obj.remove("disarm_light");
            obj.remove("sos_light");
            obj.remove("homearm_light");
            obj.remove("arm_light");
            obj.remove("prompt_volume");
            obj.remove("alarm_volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
