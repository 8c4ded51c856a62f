/*
 * Lets the user rename an accessory, or name one being added, and send the result to the server.
 * It also offers delete, network, extra settings and siren actions, depending on flags in the
 * Builder passed through newInstance. initData fills the views from that Builder, and toSave picks
 * one of three server calls, storing a fresh messageId first. Replies come back as
 * DeviceResultEvent posts on EventBus, and onEventMainThread matches them by that messageId before
 * closing the loading dialog or the screen. Plugin status and siren broadcasts are matched instead
 * by the sendid or pluginid in the Builder's JSON data.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.api.ApiClient;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.IPCData;
import com.syvazo.model.IPCDialogEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.syvazo.animation.AnimationBuilder;
import com.syvazo.animation.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyASKPlugsFragment extends BaseFragment {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;

    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;

    @BindView(R.id.modify_plugs_input)
    EditText modifyPlugsInput;

    @BindView(R.id.modify_plugs_type)
    LocalTextView modifyPlugsType;

    @BindView(R.id.modify_name_delete)
    LocalCustomButton modifyNameDelete;

    @BindView(R.id.modify_plugs_network)
    LocalTextView modifyPlugsNetwork;

    @BindView(R.id.modify_plugs_hint)
    LocalTextView modifyPlugsHint;

    @BindView(R.id.modify_plugs_id)
    TextView modifyPlugsId;

    @BindView(R.id.modify_plugs_more_setting)
    LocalTextView modifyPlugsMoreSetting;

    @BindView(R.id.plugin_status_hint)
    LocalTextView pluginStatusHint;

    @BindView(R.id.siren_setting)
    LocalTextView sirenSetting;

    @BindView(R.id.siren_help)
    LocalTextView sirenHelp;

    @BindView(R.id.siren_test)
    LocalCustomButton sirenTest;

    @BindView(R.id.siren_test_layout)
    RelativeLayout sirenTestLayout;

    /**
     * Parameters read from the arguments in initData; its getData() JSON string is re-parsed each
     * time it is needed, and it is replaced in place after packing or after a siren update.
     */
    Builder plugParams;

    private Unbinder unbinder;

    /**
     * Id of the latest request sent by toSave; onEventMainThread handles only the replies whose
     * messageId equals it.
     */
    String messageId;

    /**
     * Countdown length in seconds for the siren test: it sets the animation duration (5 × 1000 ms)
     * and the size of the value array.
     */
    int TIME_OUT = 5;

    /**
     * Stores the Builder as a Parcelable under "data"; initData reads it back from the same key,
     * so both must use the same key.
     */
    public static ModifyASKPlugsFragment newInstance(Builder data) {
        ModifyASKPlugsFragment fragment = new ModifyASKPlugsFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before initData runs because initData writes to them, and the EventBus
        // registration is undone in onDestroyView.
        View view = inflater.inflate(R.layout.modify_plugs_layout, container, false);

        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        commonBarTitle.setLocalText(getResources().getString(R.string.modify_plugs_title));
        modifyPlugsInput.setHint(StringResUtils.getLocalizedString(getResources().getString(R.string.modifyaccessoryhint)));
        modifyNameDelete.setLocalText(getResources().getString(R.string.change_permission_delete));
        plugParams = getArguments().getParcelable("data");
        sirenHelp.setLocalText(getResources().getString(R.string.siren_help));
        sirenTest.setLocalText(getResources().getString(R.string.siren_test));

        // A missing Builder closes the fragment at once, before any field that needs it is read.
        if (plugParams == null) {
            removeSelf();
            return;
        }
        String id = plugParams.getId();
        plugParams.isOffical();
        if (plugParams.isShowDelete()) {
            modifyNameDelete.setVisibility(View.VISIBLE);
        } else {
            modifyNameDelete.setVisibility(View.GONE);
        }

        // The network entry shows when either flag is set, and the AP wording wins when both are
        // set.
        if (plugParams.isShowAp() || plugParams.isShowwave()) {
            if (plugParams.isShowAp()) {
                modifyPlugsNetwork.setLocalText(getResources().getString(R.string.modify_plugs_network_ap));

            } else {
                modifyPlugsNetwork.setLocalText(getResources().getString(R.string.modify_plugs_network));

            }
            modifyPlugsNetwork.setVisibility(View.VISIBLE);

        } else {
            modifyPlugsNetwork.setVisibility(View.GONE);
        }


        if (plugParams.isShowMoreSetting()) {
            modifyPlugsMoreSetting.setVisibility(View.VISIBLE);
        } else {
            modifyPlugsMoreSetting.setVisibility(View.GONE);
        }
        modifyPlugsMoreSetting.setLocalText(getResources().getString(R.string.modify_plugs_more_setting));


        if (plugParams.isShowSiren()) {
            sirenSetting.setLocalText(getResources().getString(R.string.siren_setting));
            sirenSetting.setVisibility(View.VISIBLE);
        } else {
            sirenSetting.setVisibility(View.GONE);
        }

        if (plugParams.isShowSirenTest()) {
            sirenTestLayout.setVisibility(View.VISIBLE);
        } else {
            sirenTestLayout.setVisibility(View.GONE);
        }


        try {
            JSONObject data = new JSONObject(plugParams.getData());
            String type = "";
            // The id needs at least two characters here, because an 'I' in the second position
            // marks a camera: its type label is looked up with the fixed key "1F", while other
            // devices use the "stype" from their JSON data.
            if ("I".equals(String.valueOf(id.charAt(1)))) {
                type = UserManager.getInstance().getASKNameByBSType("1F");
            } else {
                type = UserManager.getInstance().getASKNameByBSType(JsonUtils.getString(data, "stype"));
            }
            modifyPlugsType.setLocalText(type);

            // A stored name takes priority; an existing device without one gets "<type>_<id>". A
            // device being added with no name keeps an empty input, so toSave does nothing until
            // the user types one.
            if (!TextUtils.isEmpty(plugParams.getName())) {
                modifyPlugsInput.setText(plugParams.getName());
            } else {
                if (!plugParams.isAdd()) {
                    modifyPlugsInput.setText(StringResUtils.getLocalizedString(type) + "_" + plugParams.getId());
                }

            }
            if (type.equals("1C")) {
                modifyPlugsInput.setText(getMainActivity().getResources().getString(R.string.door_sensor_modify_view));
            }

        } catch
                (JSONException e) {
        }

        // Offline takes priority over low power when both flags are set.
        if (plugParams.isOffline() || plugParams.isLowPower()) {
            pluginStatusHint.setVisibility(View.VISIBLE);
            if (plugParams.isOffline()) {
                pluginStatusHint.setLocalText(getResources().getString(R.string.plugin_offline_hint));
            } else {
                pluginStatusHint.setLocalText(getResources().getString(R.string.plugin_lowpower_hint));
            }
        } else {
            pluginStatusHint.setVisibility(View.GONE);

        }

        modifyPlugsId.setText("ID:" + id);


    }


    /**
     * Camera data supplied from outside through setData; toMoreSetting skips a null value, while
     * toNetWork reads its key directly.
     */
    private IPCData data;

    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {
        this.data = data;
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        // A camera that is still being added needs the confirm dialog before leaving; the two
        // listeners handle its buttons. Any other device closes straight away.
        if ("I".equals(String.valueOf(plugParams.getId().charAt(1))) && plugParams.isAdd()) {
            getDelegateActivity().showToast(getResources().getString(R.string.ipc_ap_exit),
                    getResources().getString(R.string.ipc_ap_add),
                    getResources().getString(R.string.ipc_ap_cancel),
                    new ModifyPlugsConfirmListener(this),
                    new ModifyPlugsNoopClickListener(this));

        } else {
            removeSelf();
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press so that toClose decides whether the fragment
        // closes.
        toClose();
        return true;
    }

    @OnClick(R.id.common_bar_left_icon)
    public void toSave() {
        // An empty name sends nothing and shows no loading dialog.
        if (TextUtils.isEmpty(modifyPlugsInput.getText())) {
            return;
        }
        // The loading dialog stays up until onEventMainThread receives a reply whose messageId
        // matches.
        showTimeOutLoadinFramgmentWithErrorAlert();
        if ("I".equals(String.valueOf(plugParams.getId().charAt(1)))) {
            // ipc
            messageId = MessageUtils.getMessageId();
            try {
                JSONObject temp = new JSONObject(plugParams.getData());
                temp.put("name", modifyPlugsInput.getText().toString());
                // The name is merged into a copy of the camera JSON, and "HDmode" defaults to true
                // only when the key is absent, so an existing value is kept.
                if (!JsonUtils.has(temp, "HDmode")) {
                    temp.put("HDmode", true);
                }
                ApiClient.getApi().getAddIpcCall(temp, messageId, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken())
                        .enqueue(new ModifyPlugsSaveCallback(this));

            } catch (JSONException e) {
            }


        } else {
            // When a non-camera device is being added, the full JSON is sent with the name put
            // inside it. Siren types "21" and "22" first have their separate fields packed into
            // "advancesetting".
            if (plugParams.isAdd()) {
                messageId = MessageUtils.getMessageId();
                try {
                    JSONObject tempCommand = new JSONObject(plugParams.getData());
                    tempCommand.put("name", modifyPlugsInput.getText().toString());
                    if (JsonUtils.getString(tempCommand, "stype").equals("21") || JsonUtils.getString(tempCommand, "stype").equals("22")) {
                        packAdvanceSetting(tempCommand);
                    }
                    // The packed JSON is stored back into plugParams, so the call below and later
                    // reads see it; if parsing failed, the call still sends the unmodified data.
                    plugParams.setData(tempCommand);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ApiClient.getApi().getAddNewASKPluginCall(UserManager.getInstance().getUser().getResult().getUid()
                        , UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), messageId, plugParams.getData()).enqueue(new ModifyPlugsFailureCallback(this));
            } else {
                showTimeOutLoadinFramgmentWithErrorAlert();
                messageId = MessageUtils.getMessageId();
                // Renaming an existing device sends the original data unchanged and passes the new
                // name as its own argument.
                ApiClient.getApi().getASKPluginModifyCall(messageId, plugParams.getData(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), modifyPlugsInput.getText().toString(), UserManager.getInstance().getUser().getResult().getUid()).enqueue(new ModifyPlugsErrorOnlyCallback(this));
            }

        }
    }

    // Packs the separate siren fields into the three hex bytes of "advancesetting"
    private void packAdvanceSetting(JSONObject jsonObject) {
        // The three tone flags become one binary digit each, in the order disarm, home-arm, arm;
        // sos_time follows them as five binary digits.
        int bit0 = 0;
        int bit1 = 0;
        int bit2 = 0;
        String bit3to7 = "";
        int bit0_1 = 0;
        int bit2_3 = 0;
        int bit4_5 = 0;

        if (JsonUtils.getBoolean(jsonObject, "disarm_tone")) {
            //撤防语音
            bit0 = 1;
        }
        if (JsonUtils.getBoolean(jsonObject, "homearm_tone")) {
            //居家布防提示音
            bit1 = 1;
        }
        if (JsonUtils.getBoolean(jsonObject, "arm_tone")) {
            //布防提示音
            bit2 = 1;
        }
        int sos_time = JsonUtils.getInt(jsonObject, "sos_time");

        int disarm_light = JsonUtils.getInt(jsonObject, "disarm_light");
        //撤防灯光

        int sos_light = JsonUtils.getInt(jsonObject, "sos_light");
        //报警灯光

        int homearm_light = JsonUtils.getInt(jsonObject, "homearm_light");
        //居家布防灯光

        int arm_light = JsonUtils.getInt(jsonObject, "arm_light");
        //布防灯光

        int prompt_volume = JsonUtils.getInt(jsonObject, "prompt_volume");
        //提示音音量

        int alarm_volume = JsonUtils.getInt(jsonObject, "alarm_volume");
        //报警音量

        bit3to7 = Integer.toBinaryString(sos_time);
        // Left-pads sos_time to five binary digits, e.g. 3 becomes "00011". Values above 31 are
        // not masked, so their digits make the first field wider than eight bits.
        if (bit3to7.length() < 5) {
            int add = 5 - bit3to7.length();
            for (int i = 0; i < add; i++) {
                bit3to7 = "0" + bit3to7;
            }
        }

        bit0_1 = bit0;
        bit2_3 = bit1;
        bit4_5 = bit2;

        // Worked example: disarm on, home-arm off, arm on and sos_time 3 give "10100011", which is
        // parsed as base 2 into 163 and written in lowercase hex as "a3".
        String bit_0 = Integer.toBinaryString(bit0_1) + Integer.toBinaryString(bit2_3) + Integer.toBinaryString(bit4_5) + bit3to7;
        String bitString_0 = Integer.toHexString(Integer.valueOf(bit_0, 2));
        // Pads single-digit hex to two characters, e.g. 5 becomes "05", so each field is always at
        // least two digits.
        if (bitString_0.length() < 2) {
            bitString_0 = "0" + bitString_0;
        }

        // The four light values are joined as the string forms that ByteUtils.intToByte returns
        // and then parsed as base 2. The concatenation must therefore consist only of 0s and 1s,
        // or Integer.valueOf throws NumberFormatException, which is not caught here.
        String bit_1 = String.valueOf(ByteUtils.intToByte(disarm_light)) + ByteUtils.intToByte(sos_light)
                + ByteUtils.intToByte(homearm_light) + ByteUtils.intToByte(arm_light);
        String bitString_1 = Integer.toHexString(Integer.valueOf(bit_1, 2));
        if (bitString_1.length() < 2) {
            bitString_1 = "0" + bitString_1;
        }
        // The two volume values fill the high part of the third field, and "0000" fills the low
        // four bits.
        String bit_2 = String.valueOf(ByteUtils.intToByte(prompt_volume)) + ByteUtils.intToByte(alarm_volume) + "0000";
        String bitString_2 = Integer.toHexString(Integer.valueOf(bit_2, 2));
        if (bitString_2.length() < 2) {
            bitString_2 = "0" + bitString_2;
        }
        // Produces three comma-separated hex fields, for example "a3,xx,yy".
        String totalstr = bitString_0 + "," + bitString_1 + "," + bitString_2;
        try {
            jsonObject.put("advancesetting", totalstr);
            // The individual fields are removed after packing, so the request carries only the
            // packed "advancesetting".
            jsonObject.remove("disarm_tone");
            jsonObject.remove("homearm_tone");
            jsonObject.remove("arm_tone");
            jsonObject.remove("sos_time");
            jsonObject.remove("disarm_light");
            jsonObject.remove("sos_light");
            jsonObject.remove("homearm_light");
            jsonObject.remove("arm_light");
            jsonObject.remove("prompt_volume");
            jsonObject.remove("alarm_volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.siren_setting)
    public void toSirenSetting() {
        try {
            JSONObject temp = new JSONObject(plugParams.getData());
            // Siren types "21" and "22" pass their sendid and a fixed true. Other types pass the
            // plugin id and their own "lighteffect" flag. Each receives the current
            // "advancesetting", which a SET_NEWASKSIRENDATA event can have refreshed.
            if ("21".equals(JsonUtils.getString(temp, "stype")) || "22".equals(JsonUtils.getString(temp, "stype"))) {
                getDelegateActivity().addCommonFragment(SirenSettingFragment.newInstance(
                        JsonUtils.getString(temp, "advancesetting"),
                        JsonUtils.getString(temp, "sendid"),
                        JsonUtils.getString(temp, "stype"),
                        true));
            } else {

                getDelegateActivity().addCommonFragment(SirenSettingFragment.newInstance(
                        JsonUtils.getString(temp, "advancesetting"),
                        plugParams.getId(),
                        JsonUtils.getString(temp, "stype"),
                        JsonUtils.getBoolean(temp, "lighteffect")));
            }

        } catch (JSONException e) {
        }


    }

    @OnClick(R.id.modify_name_delete)
    public void toDeleteItem() {
        // Only the OK button gets a listener, so the delete request is left to
        // DeletePlugConfirmListener and cancelling just dismisses the dialog.
        CustomAlertDialog.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new DeletePlugConfirmListener(this))
                .preBuilder()
                .show();

    }

    @OnClick(R.id.modify_plugs_network)
    public void toNetWork() {
        // Needs data to have been set through setData, since its key is read without a null check.
        getDelegateActivity().addCommonFragment(ApStepIpcFragment.newInstance(data.getKey(), plugParams.isAdd()));
    }

    @OnClick(R.id.modify_plugs_more_setting)
    public void toMoreSetting() {

        if (data != null) {
            // Status 3 is passed on as an IPCDialogEvent; a disconnected camera only gets a toast;
            // otherwise the detail screen opens with the same IPCData.
            if (data.getStatue() == 3) {
                EventBus.getDefault().post(new IPCDialogEvent(data));
            } else if (!data.isConnect()) {
                showToast(getDelegateActivity().getResources().getString(R.string.ipc_offline_toast));
            } else {
                IpcDetailSetting fragment = IpcDetailSetting.newInstance();
                fragment.setData(data);
                getDelegateActivity().addCommonFragment(fragment);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops events from reaching views that are about to be unbound. The
        // animator is cancelled so it no longer updates the siren button after unbinding.
        EventBus.getDefault().unregister(this);
        if (animator != null) {
            animator.cancel();
        }
        unbinder.unbind();
        if (callBack != null) {
            callBack = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceResultEvent event) {
        // Handles replies to this fragment's own request: the loading dialog closes for any
        // status. ADD_NEWASKPLUGIN closes the screen on status 1, and on -50 also shows a toast;
        // any other status leaves the screen open.
        if (event.getMessageId().equals(messageId)) {
            closeTimeOutLoadinFramgmentWithErrorAlert();
            if ("ADD_NEWASKPLUGIN".equals(event.getCmdType())) {
                if (event.getStatus() == 1) {
                    removeSelf();
                } else if (event.getStatus() == -50) {
                    removeSelf();
                    showToast(getResources().getString(R.string.tiggle_has_plug));
                }
            } else if ("SET_NEWASKPLUGINDATA".equals(event.getCmdType())) {
                // A successful rename closes the screen and passes the message index and the new
                // name to the callback, if one is set.
                if (event.getStatus() == 1) {
                    removeSelf();
                    if (callBack != null) {
                        callBack.onChangeName(plugParams.getMessageIndex(), modifyPlugsInput.getText().toString());
                    }
                }
            }
        }

        // Status broadcasts are handled whatever their messageId. Online and offline events match
        // by "sendid", and power events by "pluginid". When the hint is cleared it is set to
        // INVISIBLE, so it keeps its layout space, whereas initData set it to GONE.
        if ("PLUGIN_OFFLINE".equals(event.getCmdType()) || "PLUGIN_ONLINE".equals(event.getCmdType())) {

            try {
                JSONObject data = new JSONObject(event.getReslut());
                JSONObject object = new JSONObject(plugParams.getData());
                String senid = JsonUtils.getString(data, "sendid");
                if (JsonUtils.getString(object, "sendid").equals(senid)) {
                    if ("PLUGIN_OFFLINE".equals(event.getCmdType())) {
                        pluginStatusHint.setLocalText(getResources().getString(R.string.plugin_offline_hint));
                        pluginStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        pluginStatusHint.setVisibility(View.INVISIBLE);
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("EVENT_LOWERPOWER".equals(event.getCmdType()) || "EVENT_FULLPOWER".equals(event.getCmdType())) {
            try {
                JSONObject data = new JSONObject(event.getReslut());
                JSONObject object = new JSONObject(plugParams.getData());
                String senid = JsonUtils.getString(data, "pluginid");
                if (JsonUtils.getString(object, "pluginid").equals(senid)) {
                    if ("EVENT_LOWERPOWER".equals(event.getCmdType())) {
                        pluginStatusHint.setLocalText(getResources().getString(R.string.plugin_lowpower_hint));
                        pluginStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        pluginStatusHint.setVisibility(View.INVISIBLE);
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event.getCmdType().equals("SET_NEWASKSIRENDATA")) {
            if (event.getStatus() == 1) {
                try {
                    JSONObject datacom = new JSONObject(event.getReslut());
                    String sendId = datacom.getString("sendid");
                    JSONObject object = new JSONObject(plugParams.getData());
                    if (sendId.equals(JsonUtils.getString(object, "sendid"))) {
                        object.put("advancesetting", JsonUtils.getString(datacom, "advancesetting"));
                    }
                    plugParams.setData(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }
    }


    @OnClick(R.id.siren_test)
    public void toTestSiren() {
        // The button stays unclickable from here on; the start and stop listeners are given the
        // fragment for the countdown.
        sirenTest.setClickable(false);
        float[] value = new float[TIME_OUT];

        // Fills the array with 1 to TIME_OUT, e.g. {1,2,3,4,5}, which is the sequence the custom
        // updater animates over the 5000 ms run.
        for (int i = 1; i <= TIME_OUT; i++) {
            value[i - 1] = i;
        }

        // The animator is built only once and then restarted on each test, so later tests reuse
        // the same listeners and values.
        if (animator == null) {
            animator = ViewAnimator.animate(sirenTest)
                    .duration(TIME_OUT * 1000)
                    .interpolator(new LinearInterpolator())
                    .custom(new SirenTestCountdownUpdater(this), value)
                    .onStart(new SirenTestStartListener(this))
                    .onStop(new SirenTestStopListener(this));
        }

        animator.start();
        // The test request is sent with the plugin's sendid. If the JSON fails to parse, the
        // countdown still runs but no request is sent.
        try {
            String sendid = JsonUtils.getString(new JSONObject(plugParams.getData()), "sendid");
            ApiClient.getApi().getTestSirenCall(UserManager.getInstance().getUser().getResult().getUid()
                    , sendid, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new ModifyPlugsNoopCallback(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.siren_help)
    public void toShowSirenTestHelp() {
        // An information dialog with only an OK button and no listener.
        CustomAlertDialog.createBuilder(getMainActivity()).setOk(getResources().getString(R.string.
                know_it)).setContent(getResources().getString(R.string.siren_help_msg)).preBuilder().show();
    }

    /**
     * Created lazily by toTestSiren and cancelled in onDestroyView.
     */
    AnimationBuilder animator;

    /**
     * Receives the new name after a successful SET_NEWASKPLUGINDATA reply; onDestroyView sets it
     * to null.
     */
    PluginCallback callBack;

    public PluginCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(PluginCallback callBack) {
        this.callBack = callBack;
    }


}
