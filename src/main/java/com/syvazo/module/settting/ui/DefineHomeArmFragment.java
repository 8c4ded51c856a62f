/*
 * Lets the user choose which accessories take part in home arm or, when created in entry-delay
 * mode, which take part in entry delay and how long that delay is. On creation the fragment
 * fetches the current state for the active device and shows it through a PlugsItem adapter. On
 * confirm it posts the plug lists and the delay as one request tagged with a fresh message id. The
 * save counts as finished only when a DeviceResultEvent with that same id arrives on the EventBus,
 * and an ADD_PLUGIN success event triggers a refetch. Pending calls are cancelled and the bus is
 * unregistered when the view is destroyed.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.EntryDelayModel;
import com.syvazo.model.HomeArmStatueEntry;
import com.syvazo.model.PlugsData;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.PlugsItem;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.HeaderListView;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DefineHomeArmFragment extends BaseFragment {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.definehomearm_description)
    LocalTextView definehomearmDescription;
    @BindView(R.id.definehomear_listview)
    HeaderListView definehomearListview;
    @BindView(R.id.definehomearm_confirm)
    LocalCustomButton definehomearmConfirm;
    @BindView(R.id.entry_delay_time)
    RelativeLayout entryDelayTime;
    private Unbinder unbinder;
    PlugsItem plugsAdapter;
    /**
     * Grouped plug data keyed by integer; this map instance is handed to the adapter in
     * setupViews.
     */
    HashMap<Integer, ArrayList<PlugsData>> plugsByGroup;
    /**
     * Set from the arguments in setupViews; it selects the titles, which fetch runs, the JSON flag
     * key and the action name sent on save.
     */
    boolean isEntryDelay;
    @BindView(R.id.entry_delay_text)
    TextView entryDelayText;
    @BindView(R.id.definehomearm_hint)
    LocalTextView definehomearmHint;

    /**
     * Both calls are kept so onDestroyView can cancel whichever fetch is still in flight.
     */
    private Call<HomeArmStatueEntry> homeArmStatusCall;
    private Call<EntryDelayModel> entryDelayCall;


    /**
     * The only shown path that supplies the "isShowEntryDelay" argument; setupViews reads
     * getArguments() without a null check, so creating the fragment another way fails there.
     */
    public static DefineHomeArmFragment newInstance(boolean isShowEntryDelay) {
        DefineHomeArmFragment defineHomeArmFragment = new DefineHomeArmFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowEntryDelay", isShowEntryDelay);
        defineHomeArmFragment.setArguments(bundle);
        return defineHomeArmFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.definehomearm_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // setupViews must run before initData because it sets isEntryDelay, which initData
        // branches on; registering last means no bus event reaches the handler before the views
        // and adapter exist.
        setupViews();
        initData();
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        definehomearListview.setPinHeaders(false);
        if (isEntryDelay) {
            commonBarTitle.setLocalText(getResources().getString(R.string.advanced_setting_entry_delay));
            definehomearmDescription.setLocalText(getResources().getString(R.string.definehomearm_description));
            definehomearmHint.setLocalText(getResources().getString(R.string.homearm_hint_2));
            definehomearmHint.setVisibility(View.VISIBLE);
        } else {
            commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_home_arm));
            definehomearmDescription.setLocalText(getResources().getString(R.string.homearm_empty_hint));
            definehomearmHint.setVisibility(View.GONE);
        }

        definehomearmConfirm.setLocalText(getResources().getString(R.string.definehomearm_confirm));
    }

    private void setupViews() {
        plugsByGroup = new HashMap<>();
        showLoadingFragment(1);
        isEntryDelay = getArguments().getBoolean("isShowEntryDelay");
        if (isEntryDelay) {
            fetchEntryDelay();
        } else {
            fetchHomeArmStatus();
        }
        // The fetch above is only enqueued and Retrofit delivers its response later on the main
        // thread, so the adapter created here is in place before any result arrives.
        plugsAdapter = new PlugsItem(getMainActivity(), plugsByGroup, false);
        definehomearListview.setAdapter(plugsAdapter);
        // A blank footer one pixel wide and as tall as the confirm-layout dimension pads the end
        // of the list by that height.
        View footer = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(1, getResources().getDimensionPixelOffset(R.dimen.definehomearm_confirm_layout_height));
        footer.setLayoutParams(params);
        definehomearListview.addFooterView(footer);
    }

    private void fetchHomeArmStatus() {
        // Home-arm mode hides the delay row because no delay is chosen there; fetchEntryDelay
        // shows it again.
        entryDelayTime.setVisibility(View.GONE);
        homeArmStatusCall = ApiClient.getApi().getHomeArmStatusCall(UserManager.getInstance().getCurrentDeviceId());
        homeArmStatusCall.enqueue(new DefineHomeArmCallback(this));
    }

    private void fetchEntryDelay() {
        entryDelayTime.setVisibility(View.VISIBLE);
        entryDelayCall = ApiClient.getApi().getEntryDelayCall(UserManager.getInstance().getCurrentDeviceId());
        entryDelayCall.enqueue(new LoadEntryDelayCallback(this));
    }



    public void addAskPlugin() {

    }

    @OnClick(R.id.common_bar_back)
    public void toBack() {
        removeSelf();
    }


    /**
     * Plug lists and delay choices that toSave and the time picker read; entries in
     * entryDelayPlugs are later split by whether they carry ask data.
     */
    ArrayList<PlugsData> entryDelayPlugs = new ArrayList<>();
    ArrayList<PlugsData> homeArmPlugs = new ArrayList<>();

    ArrayList<String> delayOptions = new ArrayList<>();
    ArrayList<Integer> delayValues = new ArrayList<>();
    /**
     * selectedDelay starts at -1 and toSave sends whatever value it holds; selectedDelayIndex is
     * the row the picker opens on.
     */
    int selectedDelay = -1;
    int selectedDelayIndex = 0;

    @OnClick(R.id.entry_delay_time)
    public void toTimerPicker() {
        TimePicker timePicker = TimePicker.newInstance(getResources().getString(R.string.advanced_setting_entry_delay),
                delayOptions, selectedDelayIndex);
        timePicker.setCallBack(new DelaySelectCallback(this));
        getDelegateActivity().addCommonFragment(timePicker);
    }


    @OnClick(R.id.definehomearm_confirm)
    public void toSave() {
        plugsByGroup.size();
        try {
            showLoadingFragment(0);
            // The id is kept so the later DeviceResultEvent can be matched to this save; it is
            // cleared again on failure or when the result arrives.
            messageId = MessageUtils.getMessageId();
            JSONArray plugsIds = new JSONArray();
            JSONArray homeArmData = new JSONArray();
            JSONArray askIds = new JSONArray();

            // One flag key serves all three arrays: "entrydelayenable" in entry-delay mode,
            // otherwise "homearmenable".
            String dataKey = "entrydelayenable";
            if (!isEntryDelay) {
                dataKey = "homearmenable";
            }


            // Plugs without ask data go into plugsIds, keyed by plug id; plugs with ask data go
            // into askIds, keyed by their sendid and stype. For example, in home-arm mode a plug
            // with id p1 and no ask data becomes {"id":"p1","homearmenable":<isOpen>}.
            for (int i = 0; i < entryDelayPlugs.size(); i++) {
                if (entryDelayPlugs.get(i).getAskData() == null) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", entryDelayPlugs.get(i).getPlugId());
                    obj.put(dataKey, entryDelayPlugs.get(i).getIsOpen());
                    plugsIds.put(obj);
                } else {
                    JSONObject obj = new JSONObject();
                    obj.put("sendid", JsonUtils.getString(entryDelayPlugs.get(i).getAskData(), "sendid"));
                    obj.put("stype", JsonUtils.getString(entryDelayPlugs.get(i).getAskData(), "stype"));
                    obj.put(dataKey, entryDelayPlugs.get(i).getIsOpen());
                    askIds.put(obj);
                }
            }

            // Every homeArmPlugs entry is addressed by plug id only, whatever ask data it holds.
            for (int i = 0; i < homeArmPlugs.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("id", homeArmPlugs.get(i).getPlugId());
                obj.put(dataKey, homeArmPlugs.get(i).getIsOpen());
                homeArmData.put(obj);
            }


            String actionName = "SET_HOMEARM";
            if (isEntryDelay) {
                actionName = "SET_ENTRYDELAY";
            }
            // User uid, message id, device token, action name, delay and the three arrays go in
            // one call; ArmSubmitCallback handles the HTTP reply, while completion is decided in
            // onEventMainThread.
            ApiClient.getApi().getChangeEntryDelayCall(UserManager.getInstance().getUser().getResult().getUid(), messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), actionName, selectedDelay, plugsIds, homeArmData, askIds).enqueue(new ArmSubmitCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            closeLoadingFragment();
            messageId = null;
            showErrorToast();
        }
    }

    String messageId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {

        // Either action name is accepted in both modes, but only an event carrying the pending
        // save's id matches; since messageId is null after completion, repeat deliveries are
        // ignored.
        if (("SET_ENTRYDELAY".equals(event.getCmdType()) || "SET_HOMEARM".equals(event.getCmdType())) && event.getMessageId().equals(messageId)) {
            closeLoadingFragment();
            messageId = null;
            // Status 1 counts as success: the home-arm-set flag is stored on the cached
            // multi-data, persisted, and the fragment closes. Any other status keeps the screen
            // open with an error toast.
            if (event.getStatus() == 1) {
                showSuccess();
                UserManager.getInstance().getMultiDataEntry().getResult().setHashomearmset(true);
                UserManager.getInstance().saveMultiData();
                removeSelf();
            } else {
                showErrorToast();
            }
        } else if ("ADD_PLUGIN".equals(event.getCmdType()) && event.getStatus() == 1) {
            showLoadingFragment(1);
            if (isEntryDelay) {
                fetchEntryDelay();
            } else {
                fetchHomeArmStatus();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and cancelling here keep bus events and pending responses away from this
        // fragment once unbind has nulled its views.
        EventBus.getDefault().unregister(this);
        if (entryDelayCall != null) {
            entryDelayCall.cancel();
        }
        if (homeArmStatusCall != null) {
            homeArmStatusCall.cancel();
        }
        unbinder.unbind();
    }
}
