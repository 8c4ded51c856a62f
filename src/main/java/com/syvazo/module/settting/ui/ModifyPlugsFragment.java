/*
 * Screen for naming a new accessory, or renaming or deleting an existing one, driven by a
 * Parcelable Builder passed in the arguments under "data". initData reads that Builder and works
 * out the plain accessory id; for official accessories it parses the argument as JSON, checks the
 * decoded id against known type keys, and builds ipcData from capability flags. Save, rename and
 * delete send a request through ApiClient tagged with a fresh messageId. The HTTP response only
 * manages the loading view; the actual outcome arrives later as a DeviceResultEvent on the
 * EventBus, matched by that messageId. The fragment registers with the EventBus in onCreateView,
 * unregisters in onDestroyView, and reports renames and deletions to an optional
 * PlugActionCallback.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.codec.CodecHelper;
import com.syvazo.api.ApiClient;
import com.syvazo.model.AddPlugsBuilder;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.PlugsNameChangeEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.LogUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects its arguments to hold a Builder under "data"; every factory below stores one there.
 */
public class ModifyPlugsFragment extends BaseFragment {


    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.modify_plugs_id)
    TextView modifyPlugsId;
    @BindView(R.id.modify_plugs_input)
    EditText modifyPlugsInput;
    private Unbinder unbinder;
    @BindView(R.id.modify_plugs_hint)
    LocalTextView modifyPlugsHint;
    @BindView(R.id.modify_plugs_type)
    LocalTextView modifyPlugsType;
    @BindView(R.id.modify_name_delete)
    LocalCustomButton modifyNameDelete;
    @BindView(R.id.modify_plugs_network)
    LocalTextView modifyPlugsNetwork;
    @BindView(R.id.siren_setting)
    LocalTextView sirenSetting;
    @BindView(R.id.modify_plugs_more_setting)
    LocalTextView modifyPlugsMoreSetting;
    /**
     * Arguments read in initData; isAdd and isOffical decide which request toSave sends.
     */
    private Builder plugsArgs;
    /**
     * Tag of the last request sent. onEventMainThread acts on add, rename and delete results only
     * when their message id equals this, and it stays null until a request is made.
     */
    String messageId;
    /**
     * Plain accessory id: the JSON "id" field for official accessories and the raw argument
     * otherwise. toSave cuts it to four characters when adding a non-official accessory.
     */
    String id;
    /**
     * Siren settings text handed to SirenSettingFragment and to the add request; refreshed by
     * SET_WIRELESS_SIREN_ADVANCED_SETTING events for this id.
     */
    private String sirenData;
    private PlugActionCallback callBack;
    /**
     * JSON with key, id and capability flags, sent with the add request and to the network screen;
     * null when the id argument could not be parsed.
     */
    String ipcData;
    /**
     * Camera data set from outside through setData; toMoreSetting needs it non-null and connected.
     */
    private IPCData data;

    public static ModifyPlugsFragment newInstance(Builder builder) {
        ModifyPlugsFragment fragment = new ModifyPlugsFragment();
        Bundle data = new Bundle();
        data.putParcelable("data", builder);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Add mode for a non-official accessory: the id is kept raw, and the delete button and the
     * network entry are hidden.
     */
    public static ModifyPlugsFragment newAddNotOfficalInstance(String name, String id, String type) {
        Builder builder = new Builder();
        builder.setId(id).setAdd(true).setType(type).setName(name).setOffical(false).setShowDelete(false).setShowwave(false);
        ModifyPlugsFragment fragment = new ModifyPlugsFragment();
        Bundle data = new Bundle();
        data.putParcelable("data", builder);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Same as newAddNotOfficalInstance but in rename mode, so toSave sends a rename instead of an
     * add.
     */
    public static ModifyPlugsFragment newChangeNotOfficalInstance(String name, String id, String type) {
        Builder builder = new Builder();
        builder.setId(id).setAdd(false).setType(type).setName(name).setOffical(false).setShowDelete(false).setShowwave(false);
        ModifyPlugsFragment fragment = new ModifyPlugsFragment();
        Bundle data = new Bundle();
        data.putParcelable("data", builder);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Delete, wave and siren data are left unset on the Builder.
     */
    public static ModifyPlugsFragment newInstance(String name, String id, boolean isAdd, boolean isOffial) {
        Builder builder = new Builder();
        builder.setId(id).setAdd(isAdd).setName(name).setOffical(isOffial);
        ModifyPlugsFragment fragment = new ModifyPlugsFragment();
        Bundle data = new Bundle();
        data.putParcelable("data", builder);
        LogUtils.i("modify", "builder:" + builder);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Passes existing siren settings, so the siren screen and the add request start from them
     * instead of the default string in toSave.
     */
    public static ModifyPlugsFragment newInstance(String name, String id, boolean isAdd, String sirenSettingData, boolean isOffial) {
        Builder builder = new Builder();
        builder.setId(id).setAdd(isAdd).setName(name).setOffical(isOffial).setSirenData(sirenSettingData);
        ModifyPlugsFragment fragment = new ModifyPlugsFragment();
        Bundle data = new Bundle();
        data.putParcelable("data", builder);
        fragment.setArguments(data);
        return fragment;
    }

    public static ModifyPlugsFragment newInstance(String name, String id, boolean isAdd, boolean isShowDelete, boolean isOffial, boolean showWave) {
        Builder builder = new Builder();
        builder.setId(id).setAdd(isAdd).setName(name).setOffical(isOffial).setShowDelete(isShowDelete).setShowwave(showWave);
        ModifyPlugsFragment fragment = new ModifyPlugsFragment();
        Bundle data = new Bundle();
        data.putParcelable("data", builder);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.modify_plugs_layout, container, false);
        // Views must be bound before initData touches them, and the EventBus registration here is
        // undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.modify_plugs_title));
        modifyPlugsInput.setHint(StringResUtils.s(getResources().getString(R.string.modifyaccessoryhint)));
        modifyNameDelete.setLocalText(getResources().getString(R.string.change_permission_delete));

        plugsArgs = getArguments().getParcelable("data");
        i("builder2:" + plugsArgs);
        if (plugsArgs == null) {
            removeSelf();
        }
        String id = plugsArgs.getId();
        boolean isOffical = plugsArgs.isOffical();

        sirenData = plugsArgs.getSirenData();
        if (plugsArgs.isShowDelete()) {
            modifyNameDelete.setVisibility(View.VISIBLE);
        } else {
            modifyNameDelete.setVisibility(View.GONE);
        }

        if (plugsArgs.isShowMoreSetting()) {
            modifyPlugsMoreSetting.setVisibility(View.VISIBLE);
        } else {
            modifyPlugsMoreSetting.setVisibility(View.GONE);
        }
        modifyPlugsMoreSetting.setLocalText(getResources().getString(R.string.modify_plugs_more_setting));

        // Non-official ids, and official ids whose JSON cannot be parsed, stay exactly as given.
        this.id = id;

        // For official accessories the id argument is a JSON object that must hold "id" and may
        // hold a hex capability field "t".
        if (isOffical) {
            try {
                JSONObject object = new JSONObject(id);
                this.id = object.getString("id");
                // Without "t", the argument itself becomes ipcData and its own "wave" flag decides
                // whether the network entry is shown; both branches hide the hint.
                if (TextUtils.isEmpty(JsonUtils.getString(object, "t"))) {
                    ipcData = id;
                    if (object.getInt("wave") == 1 && plugsArgs.isShowwave()) {
                        modifyPlugsNetwork.setLocalText(getResources().getString(R.string.modify_plugs_network));
                        modifyPlugsHint.setVisibility(View.GONE);
                    } else {
                        modifyPlugsNetwork.setVisibility(View.GONE);
                        modifyPlugsHint.setLocalText(getResources().getString(R.string.modify_plugs_hint));
                        modifyPlugsHint.setVisibility(View.GONE);
                    }
                } else {
                    JSONObject newOjb = new JSONObject();
                    newOjb.put("key", JsonUtils.getString(object, "key"));
                    newOjb.put("id", JsonUtils.getString(object, "id"));
                    // The hex "t" value is turned into binary, left-padded to five digits, and
                    // read from the left as move, monitor, talk, wifi and wave. For example "13"
                    // is 19, binary 10011, giving move 1, monitor 0, talk 0, wifi 1, wave 1; "5"
                    // becomes 00101, so only talk and wave are 1. Only the first five characters
                    // are read, so a wider value such as "3F" is read by its five highest bits.
                    String binayString = Integer.toBinaryString(Integer.valueOf(JsonUtils.getString(object, "t"), 16));
                    while (binayString.length() < 5) {
                        binayString = "0" + binayString;
                    }

                    if (binayString.charAt(0) == '1') {
                        newOjb.put("move", 1);
                    } else newOjb.put("move", 0);
                    if (binayString.charAt(1) == '1') {
                        newOjb.put("monitor", 1);
                    } else newOjb.put("monitor", 0);
                    if (binayString.charAt(2) == '1') {
                        newOjb.put("talk", 1);
                    } else newOjb.put("talk", 0);
                    if (binayString.charAt(3) == '1') {
                        newOjb.put("wifi", 1);
                    } else newOjb.put("wifi", 0);

                    if (binayString.charAt(4) == '1') {
                        newOjb.put("wave", 1);
                    } else newOjb.put("wave", 0);

                    // The rebuilt object, not the original argument, becomes ipcData.
                    ipcData = newOjb.toString();

                    if (newOjb.getInt("wave") == 1 && plugsArgs.isShowwave()) {
                        modifyPlugsNetwork.setLocalText(getResources().getString(R.string.modify_plugs_network));
                    } else {
                        modifyPlugsNetwork.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // A malformed JSON argument or a non-hex "t" ends up here: this.id keeps the raw
                // argument, ipcData is cleared and the network entry is hidden.
                e.printStackTrace();
                modifyPlugsNetwork.setVisibility(View.GONE);
                ipcData = null;
            }


            // An id that fails the type check closes the screen with an illegal-ID toast;
            // otherwise the type label comes from UserManager for that id.
            if (checkIsPlugs()) {
                String sType = UserManager.getInstance().getSTypeByID(this.id);
                modifyPlugsType.setLocalText(sType);
            } else {
                showToast(getResources().getString(R.string.illegal_ID));
                removeSelf();
            }
            // Siren settings are offered only for existing sirens, never while adding.
            if (UserManager.getInstance().checkIsSiren(this.id) && !plugsArgs.isAdd()) {
                sirenSetting.setLocalText(getResources().getString(R.string.siren_setting));
                sirenSetting.setVisibility(View.VISIBLE);
            } else {
                sirenSetting.setVisibility(View.GONE);
            }

            modifyPlugsId.setText("ID:" + this.id);
            if (!TextUtils.isEmpty(plugsArgs.getName())) {
                modifyPlugsInput.setText(plugsArgs.getName());
            }

        } else {
            // Non-official accessories show no id, network or siren entries, and their type label
            // comes from the type passed in.
            modifyPlugsNetwork.setVisibility(View.GONE);
            modifyPlugsId.setVisibility(View.GONE);
            sirenSetting.setVisibility(View.GONE);
            modifyPlugsType.setLocalText(UserManager.getInstance().getSType(plugsArgs.getType()));
            if (!TextUtils.isEmpty(plugsArgs.getName())) {
                modifyPlugsInput.setText(plugsArgs.getName());
            }
        }
    }

    /**
     * Decodes id with CodecHelper.str64ToHexStr and accepts it only at 11 or 15 hex characters.
     * The first character must parse as a decimal digit, and characters 1 and 2 must be a type key
     * UserManager knows. For example, an 11-character string starting "3A1" gives pType 3 and key
     * "A1". Any exception, including a hex letter in the first position, yields false.
     */
    public boolean checkIsPlugs() {
        boolean ret = true;
        try {
            String hexStr = CodecHelper.str64ToHexStr(id);
            if (hexStr.length() == 11 || hexStr.length() == 15) {
                String psType = hexStr.substring(1, 3);
                int pType = Integer.parseInt(hexStr.substring(0, 1));
                if (pType < 0 || pType > 9) {
                    ret = false;
                } else {
                    ret = UserManager.getInstance().checkHasKey(psType);
                }
            } else {
                ret = false;
            }
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    @OnClick(R.id.common_bar_close)
    public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @OnClick(R.id.modify_plugs_network)
    public void toNetWork() {
        // Opens the network screen only after the user confirms the hint dialog, passing the plain
        // id and ipcData, which may be null.
        getMainActivity().showToast(getResources().getString(R.string.wave_hint_2), true, new CommonDialogOkListener() {
            @Override
            public void onOkClick() {
                getDelegateActivity().addCommonFragment(ModifyPlugsNetWorkFragment.newInstance(id, false, ipcData, 0));

            }
        });

    }

    @OnClick(R.id.siren_setting)
    public void toSirenSetting() {
        // Uses the latest sirenData, which siren events may have updated since initData.
        getDelegateActivity().addCommonFragment(SirenSettingFragment.newInstance(sirenData, id));
    }

    @OnClick(R.id.modify_plugs_save)
    public void toSave() {

        // An empty name is ignored silently, before any loading view is shown.
        if (TextUtils.isEmpty(modifyPlugsInput.getText())) {
            return;
        }
        showLoadingFragment(0, "");
        // Adds show a plain loading view that the HTTP callback swaps for a timeout view, while
        // renames show the timeout view straight away. Either way the result comes from
        // onEventMainThread.
        if (plugsArgs.isAdd()) {
            messageId = MessageUtils.getMessageId();


            // For official ids decodeID is the hex form; for others it is the full raw id, and id
            // becomes its first four characters. If decoding fails, decodeID stays empty; if the
            // raw id is shorter than four characters, id keeps its value.
            String decodeID = "";
            try {
                if (plugsArgs.isOffical()) {
                    decodeID = CodecHelper.str64ToHexStr(id);
                } else {
                    decodeID = plugsArgs.getId();
                    id = decodeID.substring(0, 4);
                }
            } catch (Exception e) {
                // keep the id unchanged if it cannot be decoded or shortened
            }

            // With no siren data from the arguments or from a siren event, a fixed default string
            // is sent.
            if (TextUtils.isEmpty(sirenData)) {
                sirenData = "0,0,0,1,0,2,1,1,10,10";
            }
            // Collects the user uid, device token, both id forms, ipcData, type, typed name and
            // siren settings into one add request; messageId ties the later ADD_PLUGIN event to
            // it.
            AddPlugsBuilder builder = AddPlugsBuilder.newInstance().setUid(UserManager.getInstance().getUser().getResult().getUid()).setDecodeid(decodeID).setDeviceToken(UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken())
                    .setIpcData(ipcData).setMessageid(messageId).setPlugid(id).setsType(plugsArgs.getType()).setPlugName(modifyPlugsInput.getText().toString())
                    .setSirenSetting(sirenData);

            if (plugsArgs.isOffical()) {
                toAddOfficalPlugin(builder);
            } else {
                toAddNotOfficalPlugin(builder);
            }
        } else {
            showTimeOutLoadinFramgmentWithErrorAlert();
            messageId = MessageUtils.getMessageId();
            if (plugsArgs.isOffical()) {
                toChangeOfficalPluginName();
            } else {
                toChangeOtherPluginName();
            }

        }
    }

    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {
        this.data = data;
    }

    /**
     * Sends the rename for a non-official accessory by id. Success is handled only through the
     * SET_PLUGINDATA event, so onResponse does nothing, while a network failure clears the loading
     * view and shows an error.
     */
    public void toChangeOtherPluginName() {
        Call<StringResponseEntry> call = ApiClient.getApi().getChangeOtherPlugNameCall(UserManager.getInstance().getUser().getResult().getUid(),
                messageId,
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                id,
                modifyPlugsInput.getText().toString()
        );

        if (call != null) {
            call.enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {


                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeLoadingFragment();
                    showErrorToast();
                }
            });
        }
    }

    /**
     * Same flow as toChangeOtherPluginName, sent to the official rename endpoint.
     */
    public void toChangeOfficalPluginName() {
        Call<StringResponseEntry> call = ApiClient.getApi().getChangePlugNameCall(UserManager.getInstance().getUser().getResult().getUid(),
                messageId,
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                id,
                modifyPlugsInput.getText().toString()
        );

        if (call != null) {
            call.enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {


                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeLoadingFragment();
                    showErrorToast();
                }
            });
        }
    }

    /**
     * A response here only means the request got through: the loading view is replaced by the
     * timeout view until the ADD_PLUGIN event arrives. On failure only the loading view is closed,
     * with no error toast.
     */
    public void toAddNotOfficalPlugin(AddPlugsBuilder builder) {
        Call<StringResponseEntry> call = ApiClient.getApi().getAddNotOfficalPlugsCmdCall(
                builder
        );

        if (call != null) {
            call.enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {


                    closeLoadingFragment();
                    showTimeOutLoadinFramgmentWithErrorAlert();


                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeLoadingFragment();
                }
            });
        }
    }

    /**
     * Official counterpart of toAddNotOfficalPlugin, with the same loading-view handoff.
     */
    public void toAddOfficalPlugin(AddPlugsBuilder builder) {
        Call<StringResponseEntry> call = ApiClient.getApi().getAddPlugsCmdCall(
                builder
        );

        if (call != null) {
            call.enqueue(new Callback<StringResponseEntry>() {
                @Override
                public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {


                    closeLoadingFragment();
                    showTimeOutLoadinFramgmentWithErrorAlert();


                }

                @Override
                public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                    closeLoadingFragment();
                }
            });
        }
    }

    @OnClick(R.id.modify_name_delete)
    public void toDeleteItem() {
        // Asks for confirmation first. On OK, a delete request for id is sent under a new
        // messageId and the outcome is awaited as a DELETE_PLUGIN event; a network failure closes
        // the timeout view and shows an error.
        com.syvazo.module.settting.ui.AlertDialog2.createBuilder(getDelegateActivity()).setOk(getResources().getString(R.string.smart_plugs_list_delete_yes)).setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new com.syvazo.module.settting.ui.AlertDialog2.AlertOkListener() {
                    @Override
                    public void onOkClick() {
                        showTimeOutLoadinFramgmentWithErrorAlert();
                        messageId = MessageUtils.getMessageId();
                        ApiClient.getApi().getDeletePlugsCmdCall(UserManager.getInstance().getUser().getResult().getUid(), messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                                id).enqueue(new Callback<StringResponseEntry>() {
                            @Override
                            public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

                            }

                            @Override
                            public void onFailure(Call<StringResponseEntry> call, Throwable t) {
                                closeTimeOutLoadinFramgmentWithErrorAlert();
                                showErrorToast();
                            }
                        });
                    }
                }).preBuilder().show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so events stop reaching the destroyed views;
        // the callback is dropped as well.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (callBack != null) {
            callBack = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Add, rename and delete results count only when they carry the messageId of this screen's
        // last request; results of other requests are ignored here.
        if (event.getMessageId().equals(messageId)) {
            closeTimeOutLoadinFramgmentWithErrorAlert();

            // After an add, every common fragment is removed whatever the status; status -50 gets
            // its own toast, and any other status than 1 gets a generic error.
            if ("ADD_PLUGIN".equals(event.getCmdType())) {
                getDelegateActivity().removeAllCommonFragment();
                if (event.getStatus() != 1) {
                    if (event.getStatus() == -50) {
                        showToast(getResources().getString(R.string.tiggle_has_plug));
                    } else {
                        showErrorToast();
                    }
                }

            } else if ("SET_PLUGINDATA".equals(event.getCmdType())) {
                // On success the new name is read from the result JSON, broadcast as
                // PlugsNameChangeEvent, and passed to the callback after the screen removes
                // itself; a malformed result is only logged.
                if (event.getStatus() == 1) {

                    try {
                        JSONObject object = new JSONObject(event.getReslut());
                        String name = object.getString("plugin_item_name");
                        EventBus.getDefault().post(new PlugsNameChangeEvent(name));
                        removeSelf();
                        if (callBack != null) {
                            callBack.onChangeName(name);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    showErrorToast();
                }
            } else if ("DELETE_PLUGIN".equals(event.getCmdType())) {//删除插座
                if (event.getMessageId().equals(messageId)) {
                    closeTimeOutLoadinFramgmentWithErrorAlert();
                    // Success closes the screen, shows a success message and reports the plain id
                    // to the callback.
                    if (event.getStatus() == 1) {

                        removeSelf();
                        showSuccess();
                        if (callBack != null) {
                            callBack.onDeletePlug(id);
                        }
                    } else {
                        showErrorToast();
                    }
                }
            }
        }

        // Siren setting results are checked without the messageId, so they are seen whichever
        // screen sent them. sirenData changes only when pluginid matches this id, but any failed
        // result shows an error.
        if (event.getCmdType().equals("SET_WIRELESS_SIREN_ADVANCED_SETTING")) {
            if (event.getStatus() == 1) {
                try {
                    JSONObject object = new JSONObject(event.getReslut());
                    String id = object.getString("pluginid");
                    if (this.id.equals(id)) {
                        sirenData = object.getString("plugin_item_wireless_siren_advanced_setting");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showErrorToast();
            }

        }
    }

    @OnClick(R.id.modify_plugs_more_setting)
    public void toMoreSetting() {

        // Requires camera data set through setData and reported as connected; otherwise an offline
        // toast is shown and nothing opens.
        if (data == null || !data.isConnect()) {
            showToast(getDelegateActivity().getResources().getString(R.string.ipc_offline_toast));
            return;
        }
        IpcDetailSetting detailSetting = IpcDetailSetting.newInstance();
        detailSetting.setData(data);
        getDelegateActivity().addCommonFragment(detailSetting);
    }

    public PlugActionCallback getCallBack() {
        return callBack;
    }

    /**
     * onDestroyView clears the callback, so it must be set again for a new view.
     */
    public void setCallBack(PlugActionCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Notified after a successful rename with the new name, and after a successful delete with the
     * plain id.
     */
    public interface PlugActionCallback {
        void onChangeName(String name);

        void onDeletePlug(String id);
    }
}
