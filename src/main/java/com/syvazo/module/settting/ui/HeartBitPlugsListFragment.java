/*
 * Shows the plugs reported by the current device's heartbeat list, grouped under header rows, with
 * swipe-to-delete and tap-to-rename. onCreateView binds the views, sets up the swipe menu and
 * registers with EventBus, and onFinishAnim then calls loadHeartBitList, which builds a fresh list
 * and adapter and fills them from the response. A confirmed delete stores messageId and
 * messageIndex and sends a command; the outcome arrives later as a DeviceResultEvent matched on
 * messageId. Tapping a plug row opens ModifyASKPlugsFragment with this fragment as its callback,
 * and renames come back through onChangeName or a PlugsNameChangeEvent. Both the delete flow and
 * the rename flow set messageIndex, so whichever ran last decides which row a later event changes.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;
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

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.api.ApiClient;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.PlugsData;
import com.syvazo.model.PlugsNameChangeEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.SecurityPlugsItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeartBitPlugsListFragment extends BaseFragment implements PluginCallback {
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;
    @BindView(R.id.security_listview)
    SwipeMenuListView securityListview;
    private Unbinder unbinder;
    SecurityPlugsItem plugsAdapter;
    /**
     * Id of the last delete command sent. DeviceResultEvents carrying any other id are ignored.
     */
    String messageId;
    /**
     * Row position written by both the delete confirmation and the row tap. The delete result and
     * the rename event both act on this row.
     */
    int messageIndex;
    /**
     * Kept so onDestroyView can cancel a load that is still pending.
     */
    private Call<ResponseBody> heartBitListCall;
    /**
     * Holds header rows and plug rows in the same order the adapter shows them, so adapter
     * positions index straight into this list.
     */
    ArrayList<PlugsData> plugsList;


    public static HeartBitPlugsListFragment newInstance() {
        return new HeartBitPlugsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.security_plugs_list_layout, container, false);
        // Opened before the list loads. The load callbacks close it with closeLoadingFragment.
        showBlueTimeOutLoadinFramgment();
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_heart_bit));
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Only rows of view type 1 get a Delete item. Rows of any other type get no menu
                // item.
                switch (menu.getViewType()) {
                    case 1:
                        SwipeMenuItem item2 = new SwipeMenuItem(getActivity());
                        item2.setBackground(R.color.colorDelete);
                        item2.setWidth(DensityUtil.dip2px(getActivity(), 90.0F));
                        item2.setTitleSize(13);
                        item2.setTitleColor(Color.WHITE);
                        item2.setTitle(StringResUtils.s(getResources()
                                .getString(R.string.smart_plugs_list_delete)));
                        menu.addMenuItem(item2);
                        break;
                }
            }
        };
        securityListview.setMenuCreator(swipeMenuCreator);
        securityListview.setSwipeDirection(1);
        securityListview.setCloseInterpolator(new BounceInterpolator());
        // The menu has one item, so index 0 is Delete. Returning false lets the list close the
        // open menu after the click.
        securityListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        deletePlug(position);
                        break;
                }
                return false;
            }
        });

        securityListview.setEmptyView(listviewEmpty);

    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();

        // The list is fetched only after the entry animation ends, not in onCreateView.
        loadHeartBitList();
    }

    void deletePlug(final int position) {
        AlertDialog2.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new AlertDialog2.AlertOkListener() {
                    @Override
                    public void onOkClick() {
                        showLoadingFragment(0, "");
                        // Each confirmation gets a new id, so a result for an earlier command no
                        // longer matches.
                        messageId = MessageUtils.getMessageId();
                        messageIndex = position;

                        // The plug id is read from plugsList when OK is pressed, using the
                        // position captured when the dialog opened.
                        ApiClient.getApi().getDeletePlugsCmdCall(com.syvazo.user.UserManager.getInstance().getUser().getResult().getUid(), messageId,
                                com.syvazo.user.UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                                plugsList.get(position).getPlugId())
                                .enqueue(new Callback<StringResponseEntry>() {
                                    @Override
                                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                                        // The HTTP reply only acknowledges the command. A timeout
                                        // loader with an error alert stays up until the matching
                                        // DeviceResultEvent closes it.
                                        closeLoadingFragment();
                                        showTimeOutLoadinFramgmentWithErrorAlert();
                                    }

                                    @Override
                                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                                        // When the request fails, no event follows, so only the
                                        // loading view is closed.
                                        closeLoadingFragment();

                                    }
                                });
                    }
                }).preBuilder()
                .show();
    }

    private void loadHeartBitList() {
        // A new empty list and adapter are attached before the request is sent, so the empty view
        // shows until data arrives.
        plugsList = new ArrayList<>();
        plugsAdapter = new SecurityPlugsItem(getActivity(), plugsList);
        securityListview.setAdapter(plugsAdapter);
        heartBitListCall = ApiClient.getApi().getHeartBitListCall(UserManager.getInstance().getCurrentDeviceId());
        heartBitListCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or unparseable JSON throws into the catch below.
                    // closeLoadingFragment still runs afterwards.
                    String bodyStr = response.body().string();

                    JSONObject bodyObj = new JSONObject(bodyStr);
                    // Only Status 1 is parsed. Result is a string passed through
                    // ByteUtils.getReverSC before it is read as JSON. Any other status leaves
                    // the list empty.
                    if (JsonUtils.getInt(bodyObj, "Status") == 1) {
                        String resultStr = ByteUtils.getReverSC(JsonUtils.getString(bodyObj, "Result"));
                        JSONObject resultObj = new JSONObject(resultStr);
                        JSONObject datas = JsonUtils.getJSONObject(resultObj, "datas");
                        // plugsList is replaced with the parsed list, which the adapter receives,
                        // so row taps and deletes index the rows that are on screen.
                        plugsList = parsePlugsList(datas);
                        plugsAdapter.setData(plugsList);
                        plugsAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeLoadingFragment();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                closeLoadingFragment();

            }
        });
    }

    // Each group gets a header entry with an empty name, followed by its plugs.
    ArrayList<PlugsData> parsePlugsList(JSONObject datas) {
        // Returns null when the response has no "datas" object.
        if (datas == null) {
            return null;
        }
        ArrayList<PlugsData> result = new ArrayList<>();
        Iterator<String> iterator = datas.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONArray jsonArray = JsonUtils.getJSONarray(datas, key);
            ArrayList<PlugsData> linkedAlarmSystemList = new ArrayList<>();
            // An element that is not a JSON object throws JSONException and is skipped. The other
            // elements of the group are still added.
            for (int i = 0; i < jsonArray.length(); i++) {
                PlugsData linkedAlarmSystemData = new PlugsData();
                try {
                    // Name and description both come from "name". The whole element is kept as
                    // askData for the edit screen. For example, {"id":"7","name":"Door"} gives
                    // name "Door", description "Door" and plug id "7".
                    linkedAlarmSystemData.setName(JsonUtils.getString((JSONObject) jsonArray.get(i), "name")).setDescription(JsonUtils.getString((JSONObject) jsonArray.get(i), "name")).setPlugId(JsonUtils.getString((JSONObject) jsonArray.get(i), "id")).setAskData((JSONObject) jsonArray.get(i));
                    linkedAlarmSystemList.add(linkedAlarmSystemData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The header caption is looked up from the group key. For a key k holding two items,
            // the result gains [header(name "", description title of k), plug, plug].
            String title = UserManager.getInstance().getASKNameByBSType(key);
            PlugsData linkedAlarmSystemData = new PlugsData();
            // An empty name is what marks a header row. toChangePlugName ignores rows whose name
            // is empty.
            linkedAlarmSystemData.setName("").setDescription(title);
            result.add(linkedAlarmSystemData);

            result.addAll(linkedAlarmSystemList);
        }
        return result;
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters and cancels the pending load before unbinding, so later callbacks are not
        // delivered to this fragment through those paths.
        EventBus.getDefault().unregister(this);
        if (heartBitListCall != null) {
            heartBitListCall.cancel();
        }

        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Only the result of this fragment's last delete command is handled.
        if (event.getMessageId().equals(messageId)) {
            if ("DELETE_PLUGIN".equals(event.getCmdType())) {
                if (event.getMessageId().equals(messageId)) {

                    // Closes the timeout loader opened when the command was acknowledged.
                    closeTimeOutLoadinFramgmentWithErrorAlert();
                    // Status 1 removes the row at messageIndex from the adapter. Any other status
                    // only closes the loader and leaves the list unchanged.
                    if (event.getStatus() == 1) {
                        plugsAdapter.remove(messageIndex);
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlugsNameChangeEvent event) {
        // Renames the row at messageIndex, which is the row tapped or the row chosen for deletion
        // most recently.
        plugsAdapter.changeName(messageIndex, event.getName());
    }

    @OnItemClick(R.id.security_listview)
    public void toChangePlugName(int position) {
        // Header rows have an empty name and do not open the editor.
        if (!TextUtils.isEmpty(plugsList.get(position).getName())) {
            messageIndex = position;
            // The editor receives the plug id taken from askData, the description as the name, the
            // raw askData, and the row index, so it can report back which row changed.
            ModifyASKPlugsFragment modifyASKPlugsFragment = ModifyASKPlugsFragment.newInstance(new Builder().setId(JsonUtils.getString(plugsList.get(position).getAskData(), "id")).setAdd(false).setOffical(true).setMessageIndex(messageIndex).setShowDelete(true).setName(plugsList.get(position).getDescription()).setShowwave(false).setData(plugsList.get(position).getAskData()));
            // Lets the editor call back into onChangeName and onDeletePlug.
            modifyASKPlugsFragment.setCallBack(this);
            getDelegateActivity().addCommonFragment(modifyASKPlugsFragment);
        }
    }

    @Override
    public void onChangeName(int index, String name) {
        // index is the row position the editor received through setMessageIndex.
        plugsAdapter.changeName(index, name);
    }

    @Override
    public void onDeletePlug(String plugId) {

    }
}
