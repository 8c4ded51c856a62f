/*
 * Shows the ready-to-arm dialog that lists doors left open for an arm or home-arm command. Three
 * factories set taskType, mode and either a plugin list from a server result or pendingLoad, which
 * makes initData request the list itself. In mode 0 the user picks cancel, which posts
 * MainRebackLastStatus, or execute, which queues the command. Any other mode shows only a dismiss
 * button, and mode 1 also rewrites the hint from the main activity's plugin fields. A requested
 * list is filled when a DeviceResultEvent carrying the request's message id arrives through
 * EventBus.
 */
package com.syvazo.module.main.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.http.DeviceCmdTask;
import com.syvazo.http.TaskQueue;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.MainRebackLastStatus;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.UnCloseDoorEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.main.adapter.ReadyToArmDialogAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadyToArmDialogFragment extends BaseFragment {


    @BindView(R.id.title)
    LocalTextView title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ready_to_arm_hint)
    LocalTextView readyToArmHint;
    @BindView(R.id.btn_cancal)
    LocalCustomButton btnCancal;
    @BindView(R.id.btn_execute)
    LocalCustomButton btnExecute;
    @BindView(R.id.btn_know)
    LocalCustomButton btnKnow;
    @BindView(R.id.not_closed_door_recycler_view)
    RecyclerView notClosedDoorRecyclerView;
    Unbinder unbinder;
    private int mode;//0: cancel and execute buttons, otherwise: only the know-it button

    /**
     * Command type sent on execute and used to pick the hint's wording; null when the fragment is
     * built with only a mode.
     */
    public String taskType;

    /**
     * Set by a factory or created empty by loadUnclosedDoors. The adapter is built from whichever
     * list is here when initData runs, and it stays null for newInstance(int).
     */
    private ArrayList<UnCloseDoorEntry.ResultBean.PluginsBean> unclosedPlugins;
    private ReadyToArmDialogAdapter unclosedDoorAdapter;
    /**
     * Message id of the pending list request; events with any other id are ignored.
     */
    private String messageId;
    /**
     * Set by newInstance(String) and cleared once the request is sent, so a recreated view does
     * not request again.
     */
    private boolean pendingLoad = false;

    private Call<StringResponseEntry> unclosedDoorCall;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ready_to_arm_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so results are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setLocalText(getDelegateActivity().getResources().getString(R.string.rta_dialog_title));
        readyToArmHint.setLocalText(getDelegateActivity().getResources().getString(R.string.rta_dialog_hint));
        btnCancal.setLocalText(getDelegateActivity().getResources().getString(R.string.rta_dialog_btn_cancel));
        btnKnow.setLocalText(getDelegateActivity().getResources().getString(R.string.rta_dialog_btn_know));
        btnExecute.setLocalText(getDelegateActivity().getResources().getString(R.string.rta_dialog_btn_execute));
        // Only mode 1 rewrites the hint; the default branch shows the same button but keeps the
        // generic hint text.
        switch (mode) {
            case 0:
                btnCancal.setVisibility(View.VISIBLE);
                btnExecute.setVisibility(View.VISIBLE);
                btnKnow.setVisibility(View.GONE);
                break;
            case 1:
                btnCancal.setVisibility(View.GONE);
                btnExecute.setVisibility(View.GONE);
                btnKnow.setVisibility(View.VISIBLE);
                changeHint();
                break;
            default:
                btnCancal.setVisibility(View.GONE);
                btnExecute.setVisibility(View.GONE);
                btnKnow.setVisibility(View.VISIBLE);
                break;
        }
        // Must run before the adapter is built, because loadUnclosedDoors replaces unclosedPlugins
        // with the list the adapter then receives and later events append to.
        if (pendingLoad){
            loadUnclosedDoors();
        }
        notClosedDoorRecyclerView.setLayoutManager(new LinearLayoutManager(getDelegateActivity(), OrientationHelper.VERTICAL, false));
        unclosedDoorAdapter = new ReadyToArmDialogAdapter(unclosedPlugins);
        notClosedDoorRecyclerView.setAdapter(unclosedDoorAdapter);
    }

    /**
     * Mode 1 with pendingLoad, so the open-door list is fetched after the view is created.
     */
    public static ReadyToArmDialogFragment newInstance(String taskType) {

        ReadyToArmDialogFragment fragment = new ReadyToArmDialogFragment();
        fragment.taskType = taskType;
        fragment.mode = 1;
        fragment.pendingLoad = true;
        return fragment;
    }

    /**
     * Requires the main activity's plugin fields to be set. An id starting with "!" is resolved
     * through category, which must parse as a decimal int, together with subcategory. Other ids
     * are resolved by id alone.
     */
    public void changeHint() {
        // Example: with no stored plugin name and id "12", the name becomes the localized type for
        // "12" followed by "_12". The localized template then gets #plugin, #device and #status
        // filled in.
        String pluginName;
        if (!TextUtils.isEmpty(getMainActivity().pluginName)) {
            pluginName = getMainActivity().pluginName;
        } else {
            String type;
            if (getMainActivity().pluginId.startsWith("!")) {
                type = UserManager.getInstance().getNameByBigIDAndSType(Integer.parseInt(getMainActivity().category), getMainActivity().subcategory);
            } else {
                type = UserManager.getInstance().getSTypeByID(getMainActivity().pluginId);
            }

            pluginName = StringResUtils.getLocalizedString(type) + "_" + getMainActivity().pluginId;
        }
        String deviceName = UserManager.getInstance().getCurrentDeviceName();

        String cmdName;
        // A null taskType is treated as empty. Both that and any unknown type fall back to the arm
        // wording, and only TASK_HOMEARM picks the home-arm text.
        switch (taskType == null ? "" : taskType) {
            case "TASK_ARM":
                cmdName = StringResUtils.getLocalizedString(getMainActivity().getResources().getString(R.string.toolbar_arm_text));
                break;
            case "TASK_HOMEARM":
                cmdName = StringResUtils.getLocalizedString(getMainActivity().getResources().getString(R.string.toolbar_homearm_text));
                break;
            default:
                cmdName = StringResUtils.getLocalizedString(getMainActivity().getResources().getString(R.string.toolbar_arm_text));
                break;
        }

        String source = StringResUtils.getLocalizedString(getMainActivity().getResources().getString(R.string.ready_to_arm_push_hint));

        readyToArmHint.setLocalText(formatHint(source, pluginName, deviceName, cmdName));

    }


    public static ReadyToArmDialogFragment newInstance(String taskType, UnCloseDoorEntry.ResultBean resultBean) {

        ReadyToArmDialogFragment fragment = new ReadyToArmDialogFragment();
        fragment.taskType = taskType;
        // The cast requires getPlugins to return an ArrayList at runtime; any other List
        // implementation raises ClassCastException.
        fragment.unclosedPlugins = (ArrayList<UnCloseDoorEntry.ResultBean.PluginsBean>) resultBean.getPlugins();
        // A forced result gives mode 0 with cancel and execute; otherwise mode 1 gives the dismiss
        // button and the rewritten hint.
        if (resultBean.isForce()) {
            fragment.mode = 0;
        } else {
            fragment.mode = 1;
        }

        return fragment;
    }

    /**
     * No taskType and no list: initData hands the adapter a null list and never sends a request.
     */
    public static ReadyToArmDialogFragment newInstance(int mode) {

        ReadyToArmDialogFragment fragment = new ReadyToArmDialogFragment();
        fragment.mode = mode;
        return fragment;
    }

    @OnClick(R.id.btn_execute)
    public void toExecute() {
        // A fresh message id for each command; the task is queued rather than sent here.
        String cmdMessageId = MessageUtils.getMessageId();

        TaskQueue.getInstance().addTask(new DeviceCmdTask(cmdMessageId, taskType, true));
        // Records the current arm state on the main activity before closing, which requires a
        // multi-data result to be present.
        getMainActivity().lastArmState = UserManager.getInstance().getMultiDataEntry().getResult().getArmstate();
        removeSelf();
    }

    @OnClick(R.id.btn_cancal)
    public void toCancal() {
        // Posts MainRebackLastStatus and closes without queuing any command.
        MainRebackLastStatus mainRebackLastStatus = new MainRebackLastStatus();
        EventBus.getDefault().post(mainRebackLastStatus);
        removeSelf();
    }


    @OnClick(R.id.btn_know)
    public void knowIt() {
        removeSelf();
    }




    /**
     * Sends the request with the user's uid, the device token, a new message id and taskType. The
     * list is filled only in onEventMainThread, for an event whose message id matches the one
     * stored here.
     */
    private void loadUnclosedDoors() {
        pendingLoad = false;
        unclosedPlugins = new ArrayList<>();
        messageId = MessageUtils.getMessageId();
        unclosedDoorCall = ApiClient.getApi().getNotClosedDoorListDataCall(UserManager.getInstance().getUser().getResult().getUid(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), messageId, taskType);
        unclosedDoorCall.enqueue(new Callback<StringResponseEntry>() {
            @Override
            public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
            }

            @Override
            public void onFailure(Call<StringResponseEntry> call, Throwable t) {

            }
        });
    }


    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent resultEvent) {
        // All three checks must pass: a matching message id, command type TASK_DS_STATUS_OP and
        // status 1. If no request was sent, messageId is null and equals never matches.
        if (resultEvent.getMessageId().equals(messageId)) {
            if ("TASK_DS_STATUS_OP".equals(resultEvent.getCmdType())) {
                if (resultEvent.getStatus() == 1) {

                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    // The result string must parse as a JSON array. Gson maps each element to a
                    // PluginsBean and appends it, so repeated matching events add up.
                    JsonArray result = jsonParser.parse(resultEvent.getReslut()).getAsJsonArray();
                    for (JsonElement jsonElement : result) {
                        UnCloseDoorEntry.ResultBean.PluginsBean data = gson.fromJson(jsonElement, UnCloseDoorEntry.ResultBean.PluginsBean.class);
                        unclosedPlugins.add(data);
                    }
                    unclosedDoorAdapter.updateData(unclosedPlugins);

                }
            }
        }
    }

    /**
     * String.replace substitutes every occurrence, in this order, so a plugin name that itself
     * contains "#device" or "#status" is changed again by the later calls.
     */
    private String formatHint(String source, String pluginName, String deviceName, String cmdName) {
        return source.replace("#plugin", pluginName).replace("#device", deviceName).replace("#status", cmdName);
    }
}
