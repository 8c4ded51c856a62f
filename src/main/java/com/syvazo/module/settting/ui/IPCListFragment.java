/*
 * Lists the account's IP cameras in a two-section list and keeps each row's connection state
 * current. After the enter animation, loadIpcList fetches the list and fills ipcGroups. Section 0
 * holds "ipcdata" entries, which connect through MyCamera session callbacks. Section 1 holds
 * "oldipcdata" entries, which connect through DeviceSDK and report to receiveDeviceStatus. Both
 * paths write a numeric statue into the IPCData and refresh the shared adapter, and row clicks
 * read that statue to open a viewer, ask for a password or show a toast. Listeners, sessions and
 * native instances started here are released in onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeleteIPCEvent;
import com.syvazo.model.IPCConnectEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCDialogEvent;
import com.syvazo.model.IPCEvent;
import com.syvazo.model.IPCStatueEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.NewIpcItem;
import com.syvazo.nova.R;
import com.syvazo.player.IpcPlayer;
import com.syvazo.player.MyCamera;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SectionedOnItemClickListener;
import com.syvazo.util.CacheStore;
import com.syvazo.util.AppUtils;
import com.syvazo.util.JsonUtils;
import com.syvazo.user.UserManager;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.activity.DeviceStatusListener;
import hsl.p2pipcam.activity.SettingsListener;
import hsl.p2pipcam.nativecaller.DeviceSDK;
import hsl.p2pipcam.nativecaller.NativeCaller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter calls back through PasswordChecker before acting on a row. BridgeService delivers
 * old-camera connection status and parameter replies through the other two interfaces, once
 * toCheckOldIpcStatus has registered this fragment.
 */
public class IPCListFragment extends BaseFragment implements NewIpcItem.PasswordChecker, DeviceStatusListener, SettingsListener {
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_listview)
    ListView ipcListview;
    @BindView(R.id.listview_empty)
    LocalTextView listviewEmpty;

    private Unbinder unbinder;
    NewIpcItem ipcAdapter;
    /**
     * Maps section to entries: key 0 holds entries with ipcType 1 and key 1 holds entries with
     * ipcType 0. A key exists only if the response carried the matching array, so loops over
     * keySet see at most these two sections.
     */
    HashMap<Integer, ArrayList<IPCData>> ipcGroups;
    /**
     * The same list object stored under key 1 of ipcGroups, so changing an entry here also changes
     * the row the adapter shows. It stays null until loadIpcList runs.
     */
    ArrayList<IPCData> oldIpcList;
    /**
     * The same list object stored under key 0 of ipcGroups. It is replaced, not cleared, on each
     * load.
     */
    ArrayList<IPCData> newIpcList;
    /**
     * Sent with every getAddIpcCall upload that pushes a changed camera password back to the
     * server.
     */
    String messageid;
    /**
     * Kept so onDestroyView can cancel a list request that is still in flight. It stays null if
     * onFinishAnim never ran.
     */
    private Call<ResponseBody> ipcCall;
    // Device instances built by configureDevice; a password error on one of them is not retried.
    private final ArrayList<Long> rebuiltUserids = new ArrayList<>();

    public static IPCListFragment newInstance() {
        return new IPCListFragment();
    }

    /**
     * EventBus is registered here and unregistered in onDestroyView, so events only reach this
     * fragment while its views exist. ButterKnife must bind before initData, because initData
     * writes to the bound views. The loading dialog opened here is closed by loadIpcList on both
     * success and failure.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        View currentView = inflater.inflate(R.layout.new_ipc_list_layout, container, false);
        unbinder = ButterKnife.bind(this, currentView);
        initData();
        showBlueTimeOutLoadinFramgment();
        return currentView;
    }

    /**
     * Builds the adapter over an empty map. Rows appear only after loadIpcList fills ipcGroups and
     * calls setData.
     */
    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.device_managent_ip_camera));
        listviewEmpty.setLocalText(getResources().getString(R.string.listview_empty));
        ipcGroups = new HashMap<>();
        ipcAdapter = new NewIpcItem(getMainActivity(), ipcGroups, true);
        ipcListview.setAdapter(ipcAdapter);
        ipcAdapter.setCallback(this);
        ipcListview.setOnItemClickListener(new SectionedOnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int section, int position, long id) {
                // RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are checked only where isMarshmallow is
                // true, and READ_EXTERNAL_STORAGE is checked on every version. If any is missing,
                // all three are requested and the click is dropped, so the user has to tap the row
                // again after granting.
                if ((AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(getDelegateActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                        || (AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    requestCameraPermission();
                } else {
                    // Statue 3 is checked before isIpcReady. isIpcReady counts 3 as ready for
                    // ipcType 1, so without this check a camera that failed authentication would
                    // be opened instead of getting the password dialog.
                    if (ipcGroups.get(section).get(position).getStatue() == 3) {
                        toShowWrongPasswordDialog(ipcGroups.get(section).get(position));
                        return;
                    }
                    if (!isIpcReady(section, position)) {
                        showToast(getDelegateActivity().getResources().getString(R.string.ipc_offline_toast));
                        return;
                    }
                    // Type 0 entries open IPCFragment directly. Other entries go through toNewIpc,
                    // which can still stop on a default password.
                    if (ipcGroups.get(section).get(position).getIpcType() == 0) {
                        openIpcFragment(ipcGroups.get(section).get(position));
                    } else {
                        toNewIpc(ipcGroups.get(section).get(position));
                    }
                }
            }

            // Section header taps are ignored.
            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

            }
        });
    }

    /**
     * The list request starts only once the enter animation has finished, not in onCreateView.
     */
    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        loadIpcList();
    }

    /**
     * Readiness depends on the camera type. Type 0 is ready only at statue 1, which
     * receiveDeviceStatus sets on status 100. Any other type is ready at statue 4 or 3. For
     * example, a type 0 entry still at statue 2 (connecting) returns false, and the click shows
     * the offline toast.
     */
    boolean isIpcReady(int section, int position) {
        boolean shouldNext = false;
        if (ipcGroups.get(section).get(position).getIpcType() == 0) {
            if (ipcGroups.get(section).get(position).getStatue() == 1) {
                shouldNext = true;
            } else {
                shouldNext = false;
            }
        } else {
            if (ipcGroups.get(section).get(position).getStatue() == 4 || ipcGroups.get(section).get(position).getStatue() == 3) {
                shouldNext = true;
            } else {
                shouldNext = false;
            }
        }
        return shouldNext;
    }

    /**
     * For type 0 entries the key is the string field "ipcdata" from the response, not the whole
     * entry object.
     */
    void openIpcFragment(IPCData data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data.getKey());
        bundle.putString("name", data.getName());
        Intent intent = new Intent(getDelegateActivity(), IPCFragment.class);
        intent.putExtras(bundle);
        getDelegateActivity().startActivity(intent);
    }

    /**
     * All three permissions are asked for together under request code 1, even if only one was
     * missing.
     */
    @Override
    public void requestCameraPermission() {
        getMainActivity().setNotNeedToLogin(true);
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Resets both lists and starts the list request. The call is kept so onDestroyView can cancel
     * it. "Result" is decoded by ByteUtils before parsing. An IO or JSON error stops parsing,
     * keeps whatever was already added, and still closes the loading dialog.
     */
    private void loadIpcList() {
        // Fresh lists on every load stop a reload from appending to the old rows. If a response
        // lacks one of the arrays, ipcGroups keeps the list from the previous load under that key.
        oldIpcList = new ArrayList<>();
        newIpcList = new ArrayList<>();
        ipcCall = ApiClient.getApi().getIPCNew(UserManager.getInstance().getCurrentDeviceId());
        ipcCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ArrayList<String> oldIds = new ArrayList<>();
                    // Reading the body can throw IOException. That is caught below together with
                    // JSON errors, so the rows parsed so far stay and the loading dialog still
                    // closes.
                    String responseStr = response.body().string();
                    JSONObject responseJson = new JSONObject(responseStr);
                    String jsondata = JsonUtils.getString(responseJson, "Result");
                    String data = ByteUtils.getReverSC(jsondata);
                    JSONObject dataJson = new JSONObject(data);
                    /**
                     * New Ipc Data
                     */
                    JSONArray jsonArray = JsonUtils.getJSONarray(dataJson, "ipcdata");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            IPCData ipcData = new IPCData();
                            // Each field is read from the same array element. If the element is
                            // not a JSONObject, the cast fails outside the JSON catch.
                            ipcData.setId(JsonUtils.getString((JSONObject) jsonArray.get(i), "id"));
                            oldIds.add(ipcData.getId());
                            ipcData.setName(JsonUtils.getString((JSONObject) jsonArray.get(i), "name"));
                            // The key is the whole entry object serialized back to text.
                            // toCheckNewIpcStatus later reads "pid", "user", "password" and
                            // "HDmode" from it, and toShowWrongPasswordDialog reads "ap".
                            ipcData.setKey(String.valueOf(jsonArray.get(i)));
                            ipcData.setCanTalk(JsonUtils.getBoolean((JSONObject) jsonArray.get(i), "talk"));
                            ipcData.setCanMove(JsonUtils.getBoolean((JSONObject) jsonArray.get(i), "shake"));
                            ipcData.setCanListen(JsonUtils.getBoolean((JSONObject) jsonArray.get(i), "listen"));
                            ipcData.setIpcType(1);
                            // The session connects while parsing is still going on, so its state
                            // callbacks can arrive before this entry is added to the list. Those
                            // callbacks write to this IPCData object directly.
                            toCheckNewIpcStatus(ipcData);
                            // CacheStore is keyed by the entry id. Here the description gets
                            // last_open_time as plain number text, while the IPCConnectEvent
                            // handler later replaces it with text from TimeUtils.getLocalTimeText.
                            // If "snapshot" is present but "last_open_time" is missing, the
                            // snapshot is kept and the description stays unset.
                            String data1 = CacheStore.Str(ipcData.getId());
                            if (!TextUtils.isEmpty(data1)) {
                                try {
                                    JSONObject obj = new JSONObject(data1);
                                    ipcData.setSnapshot(obj.getString("snapshot"));
                                    ipcData.setDescription(obj.getLong("last_open_time") + "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            newIpcList.add(ipcData);
                        }
                        // The section is stored only after the loop, even when the array is empty,
                        // so an empty "ipcdata" array still creates key 0 with no rows.
                        ipcGroups.put(0, newIpcList);
                    }
                    /**
                     * Old Ipc Data
                     */
                    JSONArray oldjsonArray = JsonUtils.getJSONarray(dataJson, "oldipcdata");
                    if (oldjsonArray != null) {
                        for (int i = 0; i < oldjsonArray.length(); i++) {
                            IPCData ipcData = new IPCData();
                            ipcData.setId(JsonUtils.getString((JSONObject) oldjsonArray.get(i), "id"));
                            ipcData.setName(JsonUtils.getString((JSONObject) oldjsonArray.get(i), "name"));
                            // For old cameras the key is the nested "ipcdata" string. The pwd read
                            // just below is then overwritten by toCheckOldIpcStatus with the pwd
                            // that IpcPlayer.createIPCData derives from the key.
                            ipcData.setKey(JsonUtils.getString((JSONObject) oldjsonArray.get(i), "ipcdata"));
                            ipcData.setIpcType(0);
                            ipcData.setPwd(JsonUtils.getString((JSONObject) oldjsonArray.get(i), "pwd"));
                            // This creates and opens a native device instance per entry. Its
                            // userid is what receiveDeviceStatus and the param callbacks match on.
                            toCheckOldIpcStatus(ipcData);
                            String data1 = CacheStore.Str(ipcData.getId());
                            if (!TextUtils.isEmpty(data1)) {
                                try {
                                    JSONObject obj = new JSONObject(data1);
                                    ipcData.setSnapshot(obj.getString("snapshot"));
                                    ipcData.setDescription(obj.getLong("last_open_time") + "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            oldIpcList.add(ipcData);
                        }
                        ipcGroups.put(1, oldIpcList);
                    }

                    // setData is called before notifyDataSetChanged so the redraw uses the newly
                    // built map.
                    ipcAdapter.setData(ipcGroups);
                    ipcAdapter.notifyDataSetChanged();
                    // The empty view is only hidden here, and only when at least one list has
                    // entries. Showing it again is left to the DeleteIPCEvent handler.
                    if (ipcGroups.size() > 0 && (oldIpcList.size() > 0 || newIpcList.size() > 0)) {
                        listviewEmpty.setVisibility(View.GONE);
                    }
                } catch (IOException | JSONException e) {

                }
                // Runs after both a good parse and a swallowed IO or JSON error, so the loading
                // dialog never stays open after a response arrives.
                closeLoadingFragment();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure leaves the lists empty and only closes the loading dialog.
                closeLoadingFragment();
            }
        });
    }

    /**
     * This is called once per old camera, so DeviceSDK.initialize and both listener registrations
     * repeat for each entry. createIPCData turns the stored key and name into JSON carrying "pwd",
     * "devID" and "key". The userid is stored even when it is 0 or less, but the device is opened
     * only when it is positive. A JSONException leaves userid, pwd and devId as they were.
     */
    public void toCheckOldIpcStatus(IPCData ipcData) {
        DeviceSDK.initialize("");
        BridgeService.registerDeviceStatusListener(this);
        BridgeService.registerSettingsListener(this);
        try {
            JSONObject jsonData = IpcPlayer.createIPCData(ipcData.getKey(), ipcData.getName());
            // The user name is fixed to "admin". Only the password and device id come from the
            // parsed key.
            long userId = DeviceSDK.createDevice("admin", JsonUtils.getString(jsonData, "pwd"), "", 0, JsonUtils.getString(jsonData, "devID"), 1);
            ipcData.setUserid(userId);
            ipcData.setPwd(JsonUtils.getString(jsonData, "pwd"));
            ipcData.setDevId(JsonUtils.getString(jsonData, "devID"));
            ipcData.setReadQRcodeImageStr(JsonUtils.getString(jsonData, "key"));
            if (userId > 0) {
                DeviceSDK.openDevice(userId);
            }
        } catch (JSONException e) {

        }

    }

    /**
     * Matches the event's "id" against each entry's devId and stores the whole event key on the
     * first match only. In this class only old cameras get a devId, through toCheckOldIpcStatus.
     * Any parse or lookup error is swallowed.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(IPCEvent event) {
        try {
            JSONObject jsonDevice = new JSONObject(event.getKey());
            String devID = jsonDevice.getString("id");
            for (int i : ipcGroups.keySet()) {
                for (int j = 0; j < ipcGroups.get(i).size(); j++) {
                    if (devID.equals(ipcGroups.get(i).get(j).getDevId())) {
                        ipcGroups.get(i).get(j).setReadQRcodeImageStr(event.getKey());
                        return;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Lets other screens open the wrong-password dialog for an entry they hand over.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(IPCDialogEvent event) {
        toShowWrongPasswordDialog(event.getData());
    }

    /**
     * Builds a MyCamera from "pid", "user" and "password" in the key. Quality is 0 when "HDmode"
     * is true or missing and 1 when it is false. The listener is registered before connect so no
     * early state is missed. setCamera runs after connect, and the callbacks reach the camera
     * through ipcData.getCamera(). A key that is not valid JSON leaves the entry with no camera.
     */
    public void toCheckNewIpcStatus(IPCData ipcData) {
        try {
            JSONObject json = new JSONObject(ipcData.getKey());
            final MyCamera myCamera = new MyCamera(JsonUtils.getString(json, "pid")
                    , JsonUtils.getString(json, "user")
                    , JsonUtils.getString(json, "password"));
            if (JsonUtils.has(json, "HDmode")) {
                if (JsonUtils.getBoolean(json, "HDmode")) {
                    myCamera.setVideoQuality(0);
                } else {
                    myCamera.setVideoQuality(1);
                }
            } else {
                myCamera.setVideoQuality(0);
            }
            myCamera.registerIOSessionListener(new ICameraIOSessionCallback() {
                @Override
                public void receiveSessionState(HiCamera hiCamera, final int sessionState) {
                    // Session states come from the camera SDK's thread, so adapter refreshes and
                    // statue changes are posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (sessionState == 4) {
                                // Connected: request display, motion detection and alarm params
                                ipcAdapter.notifyDataSetChanged();
                                myCamera.sendIOCtrl(12549, null);
                                HiChipDefines.HI_P2P_S_MD_PARAM mpParam = new HiChipDefines.HI_P2P_S_MD_PARAM(0, new HiChipDefines.HI_P2P_S_MD_AREA(1, 0, 0, 0, 0, 0, 0));
                                // Both requests use one motion-detection parameter block built for
                                // area 1. The reply to the first is kept only if it reports that
                                // same area.
                                ipcData.getCamera().sendIOCtrl(20737, mpParam.parseContent());
                                ipcData.getCamera().sendIOCtrl(20743, mpParam.parseContent());
                                try {
                                    JSONObject json = new JSONObject(ipcData.getKey());
                                    // The camera's current password can differ from the key after
                                    // the retry with "admin" or after a password the user typed.
                                    // Example: the key holds "1234", authentication fails, the
                                    // retry with "admin" connects, and the key's "password"
                                    // becomes "admin" and is uploaded. Upload results are ignored.
                                    if (!json.optString("password").equals(ipcData.getCamera().getPassword())) {
                                        json.put("password", ipcData.getCamera().getPassword());
                                        ipcData.setKey(json.toString());
                                        ApiClient.getApi().getAddIpcCall(new JSONObject(ipcData.getKey()), messageid, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new Callback<StringResponseEntry>() {
                                            @Override
                                            public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

                                            }

                                            @Override
                                            public void onFailure(Call<StringResponseEntry> call, Throwable t) {

                                            }
                                        });

                                    }
                                } catch (JSONException e) {

                                }
                            } else if (sessionState == 0) {
                                // States 0 and 1 only trigger a redraw. The statue is not changed.
                                ipcAdapter.notifyDataSetChanged();
                            } else if (sessionState == 1) {
                                ipcAdapter.notifyDataSetChanged();
                            } else if (sessionState == 3) {
                                // Authentication failed: retry once with the default password
                                if (myCamera.getPassword() != "admin") {
                                    // The next connect reports through this same listener. If it
                                    // fails again with state 3, the else branch below marks the
                                    // entry.
                                    myCamera.setPassword("admin");
                                    myCamera.connect();
                                } else {
                                    // Statue 3 makes a row click, toNewIpc and isIpcReady route
                                    // the entry to the wrong-password dialog. No redraw is
                                    // triggered here.
                                    ipcData.setStatue(3);
                                }
                            }
                        }
                    });
                }

                @Override
                public void receiveIOCtrlData(HiCamera hiCamera, int i, byte[] bytes, int i1) {
                    // Every registered camera gets its own listener, so replies for another camera
                    // are dropped.
                    if (hiCamera != myCamera) {
                        return;
                    }
                    // Only replies with a last argument of 0 are handled. Every command number
                    // tested here is one that this class also sends.
                    if (i1 == 0) {
                        if (i == 12549) {
                            HiChipDefines.HI_P2P_S_DISPLAY displayParma = new HiChipDefines.HI_P2P_S_DISPLAY(bytes);
                            ipcData.setDisplayParma(displayParma);
                        } else if (i == 12807) {
                            // A reply to 12807 triggers a fresh 12549 request, whose reply then
                            // refreshes the stored display parameters.
                            myCamera.sendIOCtrl(12549, null);
                        } else if (i == 20737) {
                            HiChipDefines.HI_P2P_S_MD_PARAM mdparam = new HiChipDefines.HI_P2P_S_MD_PARAM(bytes);
                            // Only area 1 is stored, which matches the area number in the request
                            // sent when the session reached state 4.
                            if (mdparam.struArea.u32Area == 1) {
                                ipcData.setMdparam(mdparam);
                            }
                        } else if (i == 20743) {
                            HiChipDefines.HI_P2P_S_ALARM_PARAM alarmParam = new HiChipDefines.HI_P2P_S_ALARM_PARAM(bytes);
                            ipcData.setAlarmParam(alarmParam);
                        } else if (i == 28934) {
                            // Password change acknowledged by the camera
                            try {
                                // By now toUpdataNewIpcPassword has already set the new password
                                // on the camera, so the key takes that value before upload. After
                                // a good upload the session is disconnected and reconnected so it
                                // uses the new credentials. Both outcomes close the loading dialog
                                // that toUpdataNewIpcPassword opened.
                                JSONObject json = new JSONObject(ipcData.getKey());
                                json.put("password", ipcData.getCamera().getPassword());
                                ipcData.setKey(json.toString());
                                ApiClient.getApi().getAddIpcCall(new JSONObject(ipcData.getKey()), messageid, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new Callback<StringResponseEntry>() {
                                    @Override
                                    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
                                        closeTimeOutLoadinFramgmentWithErrorAlert();
                                        ipcData.getCamera().disconnect();
                                        ipcData.getCamera().connect();
                                    }

                                    @Override
                                    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                                        closeTimeOutLoadinFramgmentWithErrorAlert();
                                        showErrorToast();
                                    }
                                });
                            } catch (JSONException e) {

                            }
                        }
                    }
                }
            });
            myCamera.connect();
            ipcData.setCamera(myCamera);
        } catch (JSONException e) {

        }
    }

    /**
     * Statue 3 goes to the wrong-password dialog. A camera still on "admin" must get a new
     * password before it opens. That dialog does not auto-dismiss, and empty input keeps it open.
     * Otherwise the entry's fields and capability flags are passed to NewIPCFragment.
     */
    public void toNewIpc(IPCData ipcData) {
        if (ipcData.getStatue() == 3) {
            toShowWrongPasswordDialog(ipcData);
            return;
        }
        if ("admin".equals(ipcData.getCamera().getPassword())) {
            getMainActivity().showToast(getResources().getString(R.string.ipc_need_change_password), new CommonDialogOkListener() {
                @Override
                public void onOkClick() {
                    EditTextDialog.createBuilder(getDelegateActivity())
                            .setOk(getResources().getString(R.string.Confirm))
                            .setCancel(getResources().getString(R.string.Cancel))
                            .setDefaultName("")
                            .setContent(getResources().getString(R.string.ipc_input_password))
                            .setAutoDismiss(false)
                            .setOKListener(new EditTextDialogCallback() {
                                @Override
                                public void onOkClick(EditTextDialog dialog, String input) {
                                    if (TextUtils.isEmpty(input)) {
                                        return;
                                    }
                                    toUpdataNewIpcPassword(ipcData, input);
                                    dialog.dismiss();
                                }
                            })
                            .preBuilder()
                            .show();
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", ipcData.getId());
            bundle.putString("name", ipcData.getName());
            bundle.putString("key", ipcData.getKey());
            bundle.putString("description", ipcData.getDescription());
            bundle.putBoolean("move", ipcData.isCanMove());
            bundle.putBoolean("listen", ipcData.isCanListen());
            bundle.putBoolean("talk", ipcData.isCanTalk());
            Intent intent = new Intent(getMainActivity(), NewIPCFragment.class);
            intent.putExtras(bundle);
            getDelegateActivity().startActivity(intent);
        }
    }

    /**
     * The key's "ap" flag picks one of two dialog variants. In both, the first button asks for a
     * password and hands it to toCheckNewIpcPassword, and the outcome arrives later through the
     * session callbacks. The second button opens ApStepIpcFragment with the key in the "ap" case,
     * and otherwise returns to this list fragment. A key that is not valid JSON shows no dialog.
     */
    public void toShowWrongPasswordDialog(final IPCData ipcData) {
        try {
            if (JsonUtils.getBoolean(new JSONObject(ipcData.getKey()), "ap")) {
                AlertDialogV2.createBuilder(getDelegateActivity())
                        .setOk(getResources().getString(R.string.ipc_input_password_hint))
                        .setOkV2(getResources().getString(R.string.send_wave))
                        .setCancel("Cancel")
                        .setContent(getResources().getString(R.string.ipc_wrong_password_ap))
                        .setOKListener(new AlertDialogV2.AlertDialogV2OkListener() {
                            @Override
                            public void onOkClick() {
                                EditTextDialog.createBuilder(getDelegateActivity())
                                        .setOk(getResources().getString(R.string.Confirm))
                                        .setCancel(getResources().getString(R.string.Cancel))
                                        .setDefaultName("")
                                        .setContent(getResources().getString(R.string.ipc_input_password))
                                        .setAutoDismiss(true)
                                        .setOKListener(new EditTextDialogCallback() {
                                            @Override
                                            public void onOkClick(EditTextDialog dialog, String input) {
                                                if (TextUtils.isEmpty(input)) {
                                                    return;
                                                }
                                                toCheckNewIpcPassword(ipcData, input);
                                                dialog.dismiss();
                                            }
                                        })
                                        .preBuilder()
                                        .show();
                            }
                        })
                        .setOKV2Listener(new AlertDialogV2.AlertDialogV2OkListener() {
                            @Override
                            public void onOkClick() {
                                getDelegateActivity().addCommonFragment(ApStepIpcFragment.newInstance(ipcData.getKey(), false));
                            }
                        })
                        .preBuilder()
                        .show();
            } else {
                AlertDialogV2.createBuilder(getDelegateActivity())
                        .setOk(getResources().getString(R.string.ipc_input_password_hint))
                        .setOkV2(getResources().getString(R.string.Reset))
                        .setCancel("Cancel")
                        .setContent(getResources().getString(R.string.ipc_wrong_password))
                        .setOKListener(new AlertDialogV2.AlertDialogV2OkListener() {
                            @Override
                            public void onOkClick() {
                                EditTextDialog.createBuilder(getDelegateActivity())
                                        .setOk(getResources().getString(R.string.Confirm))
                                        .setCancel(getResources().getString(R.string.Cancel))
                                        .setDefaultName("")
                                        .setContent(getResources().getString(R.string.ipc_input_password))
                                        .setAutoDismiss(true)
                                        .setOKListener(new EditTextDialogCallback() {
                                            @Override
                                            public void onOkClick(EditTextDialog dialog, String input) {
                                                if (TextUtils.isEmpty(input)) {
                                                    return;
                                                }
                                                // This dialog was built with setAutoDismiss(true),
                                                // so it is not dismissed here.
                                                toCheckNewIpcPassword(ipcData, input);
                                            }
                                        })
                                        .preBuilder()
                                        .show();
                            }
                        })
                        .setOKV2Listener(new AlertDialogV2.AlertDialogV2OkListener() {
                            @Override
                            public void onOkClick() {
                                getDelegateActivity().removeToFragment(IPCListFragment.class.getName());
                            }
                        })
                        .preBuilder()
                        .show();
            }
        } catch (JSONException e) {

        }

    }

    /**
     * The adapter calls this before acting on a row. It returns false, after prompting for a new
     * password, while the camera still uses "admin".
     */
    @Override
    public boolean checkPassword(IPCData ipcData) {
        return checkDefaultPassword(ipcData);
    }

    /**
     * This uses the same prompt as toNewIpc. The answer false is returned at once, while the
     * dialog stays open and the password change happens later.
     */
    private boolean checkDefaultPassword(final IPCData ipcData) {
        if ("admin".equals(ipcData.getCamera().getPassword())) {
            getMainActivity().showToast(getResources().getString(R.string.ipc_need_change_password), new CommonDialogOkListener() {
                @Override
                public void onOkClick() {
                    EditTextDialog.createBuilder(getDelegateActivity())
                            .setOk(getResources().getString(R.string.Confirm))
                            .setCancel(getResources().getString(R.string.Cancel))
                            .setDefaultName("")
                            .setContent(getResources().getString(R.string.ipc_input_password))
                            .setAutoDismiss(false)
                            .setOKListener(new EditTextDialogCallback() {
                                @Override
                                public void onOkClick(EditTextDialog dialog, String input) {
                                    if (TextUtils.isEmpty(input)) {
                                        return;
                                    }
                                    toUpdataNewIpcPassword(ipcData, input);
                                    dialog.dismiss();
                                }
                            })
                            .preBuilder()
                            .show();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both auth blocks use the camera's current user name, and command 28934 carries the new block
     * first and the old block second. The local password is set right after sending, without
     * waiting for the reply, so the 28934 reply handler uploads the new value. The loading dialog
     * opened here is closed in that reply path.
     */
    public void toUpdataNewIpcPassword(IPCData ipcData, String pwd) {
        showTimeOutLoadinFramgmentWithErrorAlert();
        byte[] oldPwd = HiChipDefines.HI_P2P_S_AUTH.parseContent(0, ipcData.getCamera().getUsername(), ipcData.getCamera().getPassword());
        byte[] newPwd = HiChipDefines.HI_P2P_S_AUTH.parseContent(0, ipcData.getCamera().getUsername(), pwd);
        ipcData.getCamera().sendIOCtrl(28934, HiChipDefines.HI_P2P_SET_AUTH.parseContent(newPwd, oldPwd));
        ipcData.getCamera().setPassword(pwd);
    }

    /**
     * Only the local password changes before reconnecting. A wrong entry comes back as session
     * state 3 and goes through the "admin" retry path.
     */
    public void toCheckNewIpcPassword(IPCData ipcData, String pwd) {
        ipcData.getCamera().setPassword(pwd);
        ipcData.getCamera().connect();
    }

    /**
     * Only the empty view changes here. The lists themselves are not modified, so rows removed
     * elsewhere show up here only if the shared list objects were changed.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(DeleteIPCEvent event) {
        if (newIpcList.size() <= 0 && oldIpcList.size() <= 0) {
            listviewEmpty.setVisibility(View.VISIBLE);
        } else {
            listviewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Matches entries by id against the event's plug id and refreshes snapshot and formatted time
     * from CacheStore. The scan stops after the first entry updated. If the cached JSON is missing
     * a field, the scan goes on to later entries.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(IPCConnectEvent event) {
        for (int i : ipcGroups.keySet()) {
            for (int j = 0; j < ipcGroups.get(i).size(); j++) {
                if (ipcGroups.get(i).get(j).getId().equals(event.getPlugId())) {
                    String data = CacheStore.Str(event.getPlugId());
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            JSONObject obj = new JSONObject(data);
                            String snapshot = obj.getString("snapshot");
                            ipcGroups.get(i).get(j).setSnapshot(snapshot);
                            long last_open_time = obj.getLong("last_open_time");
                            ipcGroups.get(i).get(j).setDescription(com.syvazo.util.TimeUtils.getLocalTimeText(last_open_time));
                            ipcAdapter.notifyDataSetChanged();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    /**
     * Listeners are dropped first so that no EventBus or BridgeService callback reaches views
     * being torn down. Then every camera session is closed, and each type 0 entry's native stream,
     * audio and instance are stopped and destroyed by userid. Views are unbound last because the
     * steps before them still go through fields set during binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        BridgeService.unRegisterDeviceStatusListener();
        BridgeService.setPlayListener(null);
        BridgeService.unRegisterSettingsListener();
        BridgeService.setAnchorListener(null);
        for (int i : ipcGroups.keySet()) {
            for (int j = 0; j < ipcGroups.get(i).size(); j++) {
                if (ipcGroups.get(i).get(j).getCamera() != null) {
                    ipcGroups.get(i).get(j).getCamera().unregisterIOSessionListener();
                    ipcGroups.get(i).get(j).getCamera().unregisterPlayStateListener(null);
                    ipcGroups.get(i).get(j).getCamera().disconnect();
                }
                if (ipcGroups.get(i).get(j).getIpcType() == 0) {
                    DeviceSDK.stopPlayStream(ipcGroups.get(i).get(j).getUserid());
                    DeviceSDK.stopPlayAudio(ipcGroups.get(i).get(j).getUserid());
                    NativeCaller.Stop(ipcGroups.get(i).get(j).getUserid());
                    NativeCaller.DestroyInstance(ipcGroups.get(i).get(j).getUserid());
                }
            }
        }

        // ipcCall is null when onFinishAnim never ran, for example if the view is destroyed during
        // the enter animation.
        if (null != ipcCall) {
            ipcCall.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Rebuilds an old camera's device instance and writes its settings. With an empty pwd it only
     * tears down an existing instance (userid > 0) and stops. Otherwise the old instance is
     * destroyed and a new one is created with user "admin" and an empty password. The method stops
     * silently if create or open returns 0 or less, and any JSONException skips the remaining
     * writes. An instance that it built itself is only torn down in the same way, so a password
     * error on it is not retried.
     */
    void configureDevice(IPCData ipcData) {
        // Example: an entry with pwd "abc" and userid 7 reports status 1. It is rebuilt, say as
        // userid 12, and 12 is recorded. If 12 then reports status 1 too, contains(12) is true, so
        // instance 12 is only stopped and destroyed, which ends the retries.
        if (ipcData.getPwd().equals("") || rebuiltUserids.contains(ipcData.getUserid())) {
            if (ipcData.getUserid() > 0) {
                NativeCaller.Stop(ipcData.getUserid());
                NativeCaller.DestroyInstance(ipcData.getUserid());
            }
            return;
        }

        NativeCaller.Stop(ipcData.getUserid());
        NativeCaller.DestroyInstance(ipcData.getUserid());
        long userId = DeviceSDK.createDevice("admin", "", "", 0, ipcData.getDevId(), 1);
        ipcData.setUserid(userId);
        // The id is recorded before the result check, so a failed create (0 or less) is recorded
        // as well.
        rebuiltUserids.add(userId);
        if (userId <= 0) {
            return;
        }
        if (DeviceSDK.openDevice(userId) <= 0) {
            return;
        }
        try {
            JSONObject devParams = new JSONObject();
            devParams.put("alias", "NOVA Camera");
            // Each write goes to the instance through NativeCaller.SetParam with a numeric
            // parameter id. Replies come to callBack_setParam, which acts only on 8213 and 8228,
            // so none of these writes changes the UI.
            NativeCaller.SetParam(userId, 9986, devParams.toString());

            JSONObject recordParams = new JSONObject();
            recordParams.put("record_cover", 1);
            recordParams.put("record_audio", 1);
            NativeCaller.SetParam(userId, 8226, recordParams.toString());

            JSONObject alarmParams = new JSONObject();
            alarmParams.put("alarm_audio", 0);
            alarmParams.put("alarm_temp", 0);
            alarmParams.put("alarmpresetsit", 0);
            alarmParams.put("input_armed", 0);
            alarmParams.put("ioin_level", 1);
            alarmParams.put("iolinkage", 0);
            alarmParams.put("iolinkage_level", 0);
            alarmParams.put("mail", 0);
            alarmParams.put("motion_armed", 1);
            alarmParams.put("motion_sensitivity", 5);
            alarmParams.put("pirenable", 0);
            alarmParams.put("record", 1);
            alarmParams.put("schedule_enable", 1);
            alarmParams.put("schedule_fri_0", -1);
            alarmParams.put("schedule_fri_1", -1);
            alarmParams.put("schedule_fri_2", -1);
            alarmParams.put("schedule_mon_0", -1);
            alarmParams.put("schedule_mon_1", -1);
            alarmParams.put("schedule_mon_2", -1);
            alarmParams.put("schedule_sat_0", -1);
            alarmParams.put("schedule_sat_1", -1);
            alarmParams.put("schedule_sat_2", -1);
            alarmParams.put("schedule_sun_0", -1);
            alarmParams.put("schedule_sun_1", -1);
            alarmParams.put("schedule_sun_2", -1);
            alarmParams.put("schedule_thu_0", -1);
            alarmParams.put("schedule_thu_1", -1);
            alarmParams.put("schedule_thu_2", -1);
            alarmParams.put("schedule_tue_0", -1);
            alarmParams.put("schedule_tue_1", -1);
            alarmParams.put("schedule_tue_2", -1);
            alarmParams.put("schedule_wed_0", -1);
            alarmParams.put("schedule_wed_1", -1);
            alarmParams.put("schedule_wed_2", -1);
            alarmParams.put("snapshot", 0);
            alarmParams.put("upload_interval", 0);
            NativeCaller.SetParam(userId, 8215, alarmParams.toString());

            // The first two user slots are cleared, and the third gets name "admin" with the
            // entry's stored pwd.
            JSONObject usersParams = new JSONObject();
            usersParams.put("user1", "");
            usersParams.put("pwd1", "");
            usersParams.put("user2", "");
            usersParams.put("pwd2", "");
            usersParams.put("user3", "admin");
            usersParams.put("pwd3", ipcData.getPwd());
            NativeCaller.SetParam(userId, 8194, usersParams.toString());
        } catch (JSONException e1) {
        }


    }

    /**
     * Status arrives from BridgeService and is handled on the UI thread. Every old entry whose
     * userid matches gets an IPCStatueEvent with the raw status, whatever its value. Status 0 sets
     * statue 2, 100 sets statue 1 and requests params 8212 and 8229, and 101, 10, 9, 5, 11 and 1
     * set statue 0. Any other status leaves the statue unchanged.
     */
    @Override
    public void receiveDeviceStatus(final long userId, final int status) {
        getDelegateActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < oldIpcList.size(); i++) {
                    if (userId == oldIpcList.get(i).getUserid()) {
                        log("status:" + status);
                        IPCStatueEvent statueEvent = new IPCStatueEvent(status);
                        statueEvent.setUserid(userId);
                        EventBus.getDefault().post(statueEvent);
                        if (status == 0) {
                            log("设备连接中");

                            oldIpcList.get(i).setStatue(2);
                            ipcAdapter.notifyDataSetChanged();
                        }
                        if (status == 100) {
                            log("设备连接成功");
                            oldIpcList.get(i).setStatue(1);
                            // The answers come back through callBack_getParam, which stores the
                            // Wi-Fi list and the flip flags on this entry.
                            DeviceSDK.getDeviceParam(oldIpcList.get(i).getUserid(), 8212);
                            DeviceSDK.getDeviceParam(oldIpcList.get(i).getUserid(), 8229);
                            ipcAdapter.notifyDataSetChanged();
                        } else if (status == 101) {
                            log("连接错误");
                            oldIpcList.get(i).setStatue(0);
                            ipcAdapter.notifyDataSetChanged();
                        } else if (status == 10) {
                            log("连接超时");
                            oldIpcList.get(i).setStatue(0);

                            ipcAdapter.notifyDataSetChanged();
                        } else if (status == 9) {
                            log("不在线");
                            oldIpcList.get(i).setStatue(0);
                            ipcAdapter.notifyDataSetChanged();
                        } else if (status == 5) {
                            log("无效ID");
                            oldIpcList.get(i).setStatue(0);
                            ipcAdapter.notifyDataSetChanged();
                        } else if (status == 11) {
                            log("断开");
                            oldIpcList.get(i).setStatue(0);
                            ipcAdapter.notifyDataSetChanged();
                        } else if (status == 1) {
                            log("用户名密码错误");
                            oldIpcList.get(i).setStatue(0);
                            ipcAdapter.notifyDataSetChanged();
                            // configureDevice replaces this entry's userid, so later status
                            // callbacks for the rebuilt instance still match this row.
                            configureDevice(oldIpcList.get(i));
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and only updates IPCData fields, with no adapter refresh.
     * Entries are matched by userid as in receiveDeviceStatus.
     */
    @Override
    public void callBack_getParam(final long userId, long paramId, String paramJson) {
        for (int i = 0; i < oldIpcList.size(); i++) {
            if (userId == oldIpcList.get(i).getUserid()) {
                if (paramId == 8229) {
                    Log.i("123", "GET_CAMERA_PARAMS");
                    try {
                        JSONObject obj = new JSONObject(paramJson);
                        oldIpcList.get(i).setCamParamJSONObject(obj);
                        // Only values 0 to 3 set both flags, and any other value leaves the
                        // previous flags. Malformed JSON or a missing "flip" is swallowed after
                        // the raw object has possibly been stored.
                        switch (obj.getInt("flip")) {//1 垂直翻转   2水平翻转 3水平及垂直翻转
                            case 0:
                                oldIpcList.get(i).setVerticalFlip(false);
                                oldIpcList.get(i).setHorizontalFlip(false);
                                break;
                            case 1:
                                oldIpcList.get(i).setVerticalFlip(true);
                                oldIpcList.get(i).setHorizontalFlip(false);
                                break;
                            case 2:
                                oldIpcList.get(i).setVerticalFlip(false);
                                oldIpcList.get(i).setHorizontalFlip(true);
                                break;
                            case 3:
                                oldIpcList.get(i).setVerticalFlip(true);
                                oldIpcList.get(i).setHorizontalFlip(true);
                                break;
                        }
                    } catch (Exception ex) {
                    }
                } else if (paramId == 8212) {
                    try {
                        // A reply that is not a JSON array is stored as an empty array, so readers
                        // never get a null from this path.
                        oldIpcList.get(i).setWifiArray(new JSONArray(paramJson));
                    } catch (JSONException e) {
                        oldIpcList.get(i).setWifiArray(new JSONArray());
                    }
                } else if (paramId == 8216) {
                    try {
                        JSONObject paramJSONObject = new JSONObject(paramJson);
                        oldIpcList.get(i).setAlarmParamJSONObject(paramJSONObject);
                    } catch (Exception ex) {
                        // An unparsable reply is stored as an empty object instead of leaving the
                        // earlier value.
                        oldIpcList.get(i).setAlarmParamJSONObject(new JSONObject());
                    }
                }
            }
        }
    }

    @Override
    public void callBack_setParam(long userId, long paramId, int i1) {
        for (int i = 0; i < oldIpcList.size(); i++) {
            if (oldIpcList.get(i).getUserid() == userId) {
                // The long param id is narrowed to int before comparison, and only 8213 and 8228
                // cause any action.
                int tempParamId = new Long(paramId).intValue();
                if (tempParamId == 8213) {
                    // After 8213 the screen returns to this list fragment before the toast is
                    // shown.
                    getDelegateActivity().removeToFragment(IPCListFragment.class.getName());
                    showToast("Smart camera's timezone is synchronized with your smartphone");
                } else if (tempParamId == 8228) {
                    showToast("Format SD Card is completed");
                }
            }
        }
    }

    /**
     * Recording file lists are not used by this screen.
     */
    @Override
    public void recordFileList(long l, int i, String s, String s1, int i2) {

    }

}
