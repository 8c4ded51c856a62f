/*
 * Drives the screen for adding a wireless accessory: the user picks a device type from parallel
 * lists, then either learns a sensor through a LAN WebSocket to the gateway or joins a Wi-Fi plug
 * or bulb through the Tuya activator. On the learning path, a background observable is subscribed
 * and a socket is opened whose onOpen hands sending to a single-thread executor; onMessage then
 * counts the text replies, and two matching ids mark success. For official plugins the reply is
 * turned into a hex type id encoded by ByteUtils. The Tuya path is a small state machine kept in
 * tuyaStep and hasWifi, drawn by changeTuyaDialog and moved by the dialog's OK, cancel and
 * title-icon clicks plus Wi-Fi change events. State such as plugId, secondPlugId, wsMessageCount
 * and currentIndex is shared between the UI thread and network callbacks, and onDestroyView tears
 * down the HTTP client, executor, event bus registration and activator.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.CloseAllDeviceEvent;
import com.syvazo.model.WifiChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.TiggleDeviceAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.AppUtils;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is itself the listener for both the Tuya activator and the OkHttp WebSocket, so
 * those callbacks arrive on this object; WebSocket callbacks come from OkHttp's own threads, which
 * is why UI changes inside them go through runOnUiThread.
 */
public class TiggleDeviceFragment extends BaseFragment implements ITuyaSmartActivatorListener, WebSocketListener {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.tiggle_device_icon)
    ImageView tiggleDeviceIcon;
    @BindView(R.id.tiggle_device_hint)
    LocalTextView tiggleDeviceHint;
    @BindView(R.id.tiggle_device_select)
    TextView tiggleDeviceSelect;
    @BindView(R.id.tiggle_device_scan)
    LocalCustomButton tiggleDeviceScan;
    @BindView(R.id.tiggle_device_cancel)
    LocalCustomButton tiggleDeviceCancel;
    @BindView(R.id.tiggle_device_background)
    RelativeLayout tiggleDeviceBackground;
    @BindView(R.id.tiggle_device_offical_hint)
    LocalTextView tiggleDeviceOfficalHint;
    @BindView(R.id.tiggle_device_offical_hint2)
    LocalTextView tiggleDeviceOfficalHint2;
    @BindView(R.id.tiggle_device_offical_select)
    TextView tiggleDeviceOfficalSelect;

    /**
     * Created lazily on the first opening of the type popup; null until then.
     */
    TiggleDeviceAdapter typeAdapter;
    PopupWindow typePopupWindow;
    /**
     * popupContentView and popupListView are one view pair shared by both popup windows; each
     * opening rebinds the list's adapter and click listener, so only one popup may show at a time,
     * which the two toSelect methods enforce by dismissing the other first.
     */
    private View popupContentView;
    private ListView popupListView;
    /**
     * Index into every parallel list (typeCodes, iconUrls, typeNames, bigTypeCodes, tiggleHints,
     * tiggleHelpHints); -1 makes toScan do nothing, and any other value must be below the current
     * list length, 13 for the official set and 9 for the other set.
     */
    int currentIndex = 0;
    /**
     * True selects index 0 of officalNames and false index 1; when false, toScan sends a Wireless
     * Siren to the two-step learning path.
     */
    boolean isOfficalPlugin = true;

    /**
     * A single thread, so work handed over from onOpen runs one task at a time and off OkHttp's
     * callback thread; it is shut down in onDestroyView, after which it accepts no tasks.
     */
    private final ExecutorService networkExecutor = Executors.newSingleThreadExecutor();
    /**
     * A read timeout of zero disables the timeout, so an idle WebSocket waiting for the user to
     * trigger a sensor is not dropped; the dispatcher's executor is shut down in onDestroyView, so
     * the client takes no new calls afterwards.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();
    /**
     * One dialog shared by every flow; each scan or Tuya start replaces it, and the failure
     * handlers check it for null before dismissing.
     */
    TiggleDialog tiggleDialog;
    /**
     * Current WebSocket call, cancelled and replaced on each openWebSocket so at most one call
     * from this fragment is pending.
     */
    WebSocketCall webSocketCall;
    String typeId = "";
    /**
     * True only during the two-step siren learning, where onMessage copies the second reply into
     * plugId so the two ids compare equal.
     */
    private boolean isOtherSiren = false;
    private Unbinder unbinder;
    private TiggleDeviceAdapter officalAdapter;
    /**
     * First and second ids reported by the gateway; each scan start clears both to "", and success
     * requires them equal and non-empty.
     */
    private String plugId;
    private String secondPlugId;
    /**
     * Built from the gateway address on the first startWebSocket call and reused for later scans
     * in this fragment.
     */
    private Request request;

    /**
     * Marker code given to the Wi-Fi plug and bulb entries, which toScan sends down the Tuya path,
     * where neither typeCodes nor bigTypeCodes is read.
     */
    private String noValueMarker = "-1";
    /**
     * subscribeOn runs TiggleDeviceSubscribe on the computation scheduler and observeOn delivers
     * on the main thread; onCreateView wraps this so any subscription ends when the view is
     * destroyed.
     */
    Observable<String> scanObservable = Observable.create(new TiggleDeviceSubscribe(this)).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread());
    /**
     * These six lists are parallel: entry i of each describes the same device type, so a new type
     * must be added to all of them at the same position, or currentIndex will pair a name with the
     * wrong code, icon or hint.
     */
    ArrayList<String> typeNames = new ArrayList<>();
    ArrayList<String> officalNames = new ArrayList<>();
    ArrayList<String> typeCodes = new ArrayList<>();
    private ArrayList<String> bigTypeCodes = new ArrayList<>();
    ArrayList<String> iconUrls = new ArrayList<>();
    ArrayList<String> tiggleHints = new ArrayList<>();
    ArrayList<String> tiggleHelpHints = new ArrayList<>();
    /**
     * Number of id replies in the current scan: 1 marks the first id, 2 the second; errors reset
     * it to 0, and the two-step siren presets it to 1 so its first reply counts as the second.
     */
    int wsMessageCount = 0;
    /**
     * Sockets opened but not yet closed or failed; onFailure uses it to tell a cancelled open
     * socket from a connection that never opened.
     */
    private final AtomicInteger openSockets = new AtomicInteger();
    /**
     * Set from the connectivity check at each Tuya start or refresh; while false, OK opens the
     * system Wi-Fi settings and cancel closes the dialog whatever tuyaStep holds.
     */
    private boolean hasWifi = true;

    /**
     * Cleared by any WebSocket message or failure and by the two-step siren start; set again when
     * a single-step scan or Tuya flow starts.
     */
    boolean isScanning = true;

    /**
     * Takes no arguments, so the fragment reads nothing from a Bundle.
     */
    public static TiggleDeviceFragment newInstance() {
        TiggleDeviceFragment fragment = new TiggleDeviceFragment();
        return fragment;
    }

    static {
        // Fills the two static join-point parts before any instance can call getTypeId or
        // getStypeWithSpecialRule, which pass them to Factory.makeJP.
        initAspectJoinPoints();
    }

    private static void initAspectJoinPoints() {
        // The factory records this source name and class; each static part describes a method
        // taking one String parameter named msg and returning String, one for getTypeId and one
        // for getStypeWithSpecialRule.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TiggleDeviceFragment.java", TiggleDeviceFragment.class);
        typeIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTypeId", "com.syvazo.module.settting.ui.TiggleDeviceFragment", "java.lang.String", "msg", "", "java.lang.String"), 997);
        stypeRuleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStypeWithSpecialRule", "com.syvazo.module.settting.ui.TiggleDeviceFragment", "java.lang.String", "msg", "", "java.lang.String"), 1003);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.tiggle_device_layout, container, false);
        // Binding must come before initData, which writes to the bound views; the Unbinder is
        // released in onDestroyView.
        this.unbinder = ButterKnife.bind(this, contentView);
        // Composing here ties scan subscriptions to this view, so a scan still running when the
        // view is destroyed is unsubscribed.
        scanObservable = scanObservable.compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        initData();
        LayoutInflater inflater2 = (LayoutInflater) getDelegateActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because it becomes the content of a PopupWindow rather than
        // part of this layout.
        popupContentView = inflater2.inflate(R.layout.tiggle_device_list, null);
        popupListView = (ListView) popupContentView.findViewById(R.id.tiggle_device_list);
        // Pairs with the unregister in onDestroyView; the WifiChangeEvent and CloseAllDeviceEvent
        // handlers only run while registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        return contentView;
    }

    /**
     * Called from onCreateView after binding; sets labels from string resources, adds the two
     * official choices and loads the official type lists.
     */
    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.tiggle_deivce_title));
        tiggleDeviceScan.setLocalText(getResources().getString(R.string.tiggle_device_next));
        tiggleDeviceCancel.setLocalText(getResources().getString(R.string.Cancel));
        tiggleDeviceHint.setLocalText(getResources().getString(R.string.tiggle_device_type_brand));
        tiggleDeviceOfficalHint.setLocalText(getResources().getString(R.string.tiggle_device_hint_brand));
        tiggleDeviceOfficalHint2.setLocalText(getResources().getString(R.string.tiggle_device_hint_2));
        // officalNames holds two choices in a fixed order, index 0 official and index 1 not, which
        // the isOfficalPlugin text below relies on.
        officalNames.add(getResources().getString(R.string.offical_plugin));
        officalNames.add(getResources().getString(R.string.not_offical_plugin));


        // The official set is loaded first, so a fresh screen starts with 13 types and
        // currentIndex 0, the door window sensor.
        initOfficalPluginData();

    }


    /**
     * Replaces the parallel lists with the nine types for other plugins: no Smart Plug, RFID Tag
     * or Wi-Fi entries, a different PIR icon and hints, and keypad big type "1" instead of "7".
     * Every list is cleared first, so switching sets does not append duplicates. Unlike
     * initOfficalPluginData it does not refresh the selected-type text, and currentIndex must stay
     * below nine.
     */
    public void initOtherPluginData() {
        typeCodes.clear();
        iconUrls.clear();
        typeNames.clear();
        bigTypeCodes.clear();

        tiggleHints.clear();
        tiggleHelpHints.clear();

        // Codes in the same order as typeNames; pickTypeCode reads them for the Remote Controller
        // entry.
        typeCodes.add("0B");
        typeCodes.add("09");
        typeCodes.add("05");
        typeCodes.add("06");
        typeCodes.add("07");
        typeCodes.add("01");
        typeCodes.add("0E");
        typeCodes.add("1B");
        typeCodes.add("14");

        iconUrls.add("assets://apng/animation_trigger_doorsensor.png");
        iconUrls.add("assets://apng/animation_trigger_pir_sensor_chuango.png");
        iconUrls.add("assets://apng/animation_trigger_smoke_tem_censor.png");
        iconUrls.add("assets://apng/animation_trigger_shake_doorsensor.png");
        iconUrls.add("assets://apng/animation_trigger_urgentbtn.png");
        iconUrls.add("assets://apng/animation_trigger_remote_control.png");
        iconUrls.add("assets://apng/animation_trigger_watersensor.png");
        iconUrls.add("assets://apng/animation_trigger_keypad.png");
        iconUrls.add("assets://apng/animation_trigger_outdoor_siren_chuango.png");

        typeNames.add("Door Window Sensor");
        typeNames.add("PIR Sensor");
        typeNames.add("Smoke Sensor");
        typeNames.add("Vibration Sensor");
        // Panic Button and Remote Controller use the static name fields because
        // getBigTypeWithSpecialControl and pickTypeCode compare against those same fields.
        typeNames.add(panicButtonName);
        typeNames.add(remoteControllerName);
        typeNames.add("Liquid Sensor");
        typeNames.add("Wireless Keypad");
        typeNames.add("Wireless Siren");

        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("1");
        bigTypeCodes.add("0");
        bigTypeCodes.add("1");
        bigTypeCodes.add("4");

        tiggleHints.add(getResources().getString(R.string.door_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.chuangao_pir_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.smoke_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.vibration_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.panic_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.remote_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.liquid_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.wireless_tiggle_hint_1));
        // The other-brand siren uses the same string for its hint and its help hint.
        tiggleHints.add(getResources().getString(R.string.wireless_siren_tiggle_hint_other));

        tiggleHelpHints.add(getResources().getString(R.string.door_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.chuangao_pir_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.smoke_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.vibration_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.panic_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.remote_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.liquid_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.wireless_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.wireless_siren_tiggle_hint_other));
    }

    /**
     * Returns the part after the first underscore, for example "A_B_C" gives "B"; a value with no
     * underscore throws ArrayIndexOutOfBoundsException. The fragment and join-point parameters are
     * not read.
     */
    static final String splitSecondSegment(TiggleDeviceFragment cont, String originValue, org.aspectj.lang.JoinPoint proceedingJoinPoint) {
        return originValue.split("_")[1];
    }

    /**
     * Clears the parallel lists, loads the 13 official types (Smart Plug, RFID Tag and the Wi-Fi
     * plug and bulb included), then shows the name at currentIndex.
     */
    public void initOfficalPluginData() {
        typeCodes.clear();
        iconUrls.clear();
        typeNames.clear();
        bigTypeCodes.clear();

        tiggleHints.clear();
        tiggleHelpHints.clear();

        typeCodes.add("0B");
        typeCodes.add("09");
        typeCodes.add("05");
        typeCodes.add("06");
        typeCodes.add("07");
        typeCodes.add("01");
        typeCodes.add("0E");
        typeCodes.add("1B");
        typeCodes.add("14");
        typeCodes.add("15");
        typeCodes.add("37");
        // The last two entries are the Wi-Fi plug and bulb, which have no code here.
        typeCodes.add(noValueMarker);
        typeCodes.add(noValueMarker);

        iconUrls.add("assets://apng/animation_trigger_doorsensor.png");
        iconUrls.add("assets://apng/animation_trigger_pir.png");
        iconUrls.add("assets://apng/animation_trigger_smoke_tem_censor.png");
        iconUrls.add("assets://apng/animation_trigger_shake_doorsensor.png");
        iconUrls.add("assets://apng/animation_trigger_urgentbtn.png");
        iconUrls.add("assets://apng/animation_trigger_remote_control.png");
        iconUrls.add("assets://apng/animation_trigger_watersensor.png");
        iconUrls.add("assets://apng/animation_trigger_keypad.png");
        iconUrls.add("assets://apng/animation_trigger_siren.png");
        iconUrls.add("assets://apng/animation_trigger_switch.png");
        iconUrls.add("assets://apng/animation_trigger_rfid.png");
        iconUrls.add("assets://apng/animation_add_tuya_accessory.png");
        iconUrls.add("assets://apng/animation_add_tuya_accessory_bulb.png");

        typeNames.add("Door Window Sensor");
        typeNames.add("PIR Sensor");
        typeNames.add("Smoke Sensor");
        typeNames.add("Vibration Sensor");
        typeNames.add(panicButtonName);
        typeNames.add(remoteControllerName);
        typeNames.add("Liquid Sensor");
        typeNames.add("Wireless Keypad");
        typeNames.add("Wireless Siren");
        typeNames.add("Smart Plug");
        typeNames.add("RFID Tag");
        typeNames.add("WIFI Plug");
        typeNames.add("WIFI Bulb");

        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("0");
        bigTypeCodes.add("1");
        bigTypeCodes.add("0");
        bigTypeCodes.add("7");
        bigTypeCodes.add("4");
        bigTypeCodes.add("3");
        bigTypeCodes.add("1");
        bigTypeCodes.add(noValueMarker);
        bigTypeCodes.add(noValueMarker);

        tiggleHints.add(getResources().getString(R.string.door_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.pir_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.smoke_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.vibration_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.panic_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.remote_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.liquid_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.wireless_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.wireless_siren_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.smart_plug_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.rfid_tiggle_hint_1));
        tiggleHints.add(getResources().getString(R.string.tuya_switch_tiggle_hint));
        tiggleHints.add(getResources().getString(R.string.tuya_light_tiggle_hint));

        tiggleHelpHints.add(getResources().getString(R.string.door_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.pir_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.smoke_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.vibration_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.panic_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.remote_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.liquid_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.wireless_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.wireless_siren_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.smart_plug_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.rfid_tiggle_hint_2));
        tiggleHelpHints.add(getResources().getString(R.string.tuya_switch_tiggle_hint_help));
        tiggleHelpHints.add(getResources().getString(R.string.tuya_light_tiggle_hint_help));


        // Reads typeNames at currentIndex, so currentIndex must already be valid for the 13-entry
        // list.
        tiggleDeviceSelect.setText(StringResUtils.getLocalizedString(typeNames.get(currentIndex)));

        // The official/other selector and its hint start hidden; the selector text below is still
        // kept in step with isOfficalPlugin.
        tiggleDeviceOfficalSelect.setVisibility(View.GONE);
        tiggleDeviceOfficalHint.setVisibility(View.GONE);

        if (isOfficalPlugin) {
            tiggleDeviceOfficalSelect.setText(StringResUtils.getLocalizedString(officalNames.get(0)));
        } else {
            tiggleDeviceOfficalSelect.setText(StringResUtils.getLocalizedString(officalNames.get(1)));
        }
    }

    /**
     * Toggles the official/other popup. The window is built once, sized to the type selector's
     * width, and reuses the shared popup content; each call reattaches the official adapter and
     * OfficialPluginSelectListener before showing.
     */
    @OnClick(R.id.tiggle_device_offical_select)
    public void toSelectOffical() {
        if (officalPopupWindow == null) {
            officalAdapter = new TiggleDeviceAdapter(getDelegateActivity(), officalNames);
            officalPopupWindow = new PopupWindow(popupContentView,
                    tiggleDeviceSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            officalPopupWindow.setClippingEnabled(false);
        }
        popupListView.setOnItemClickListener(new OfficialPluginSelectListener(this));
        popupListView.setAdapter(officalAdapter);
        //Custom the height of ListView
        if (officalAdapter.getCount() > 4) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    tiggleDeviceSelect.getWidth(),
                    getResources().getDimensionPixelOffset(R.dimen.group_list_item_height) * 4);
            popupListView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    tiggleDeviceSelect.getWidth(),
                    (officalAdapter.getCount() * getResources().getDimensionPixelOffset(R.dimen
                            .group_list_item_height)));
            popupListView.setLayoutParams(layoutParams);
        }
        // Closing the type popup first keeps the shared list view from being shown in two windows.
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
        // A second tap while open closes it; when shown it sits 10 px below the selector without
        // focus, so outside taps are not taken by the popup and closeWindow dismisses it when the
        // background is tapped.
        if (officalPopupWindow.isShowing()) {
            officalPopupWindow.dismiss();
        } else {
            officalPopupWindow.setFocusable(false);
            officalPopupWindow.setOutsideTouchable(false);
            officalPopupWindow.showAsDropDown(tiggleDeviceOfficalSelect, 0, 10);
        }
    }

    /**
     * Same toggle for the type list, using typeAdapter and OtherPluginSelectListener; with the 13
     * official types the list is 4 rows high and scrolls.
     */
    @OnClick(R.id.tiggle_device_select)
    public void toSelectType() {
        if (typePopupWindow == null) {
            typeAdapter = new TiggleDeviceAdapter(getDelegateActivity(), typeNames);
            typePopupWindow = new PopupWindow(popupContentView,
                    tiggleDeviceSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopupWindow.setClippingEnabled(false);
        }
        popupListView.setOnItemClickListener(new OtherPluginSelectListener(this));
        popupListView.setAdapter(typeAdapter);
        //Custom the height of ListView
        if (typeAdapter.getCount() > 4) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    tiggleDeviceSelect.getWidth(),
                    getResources().getDimensionPixelOffset(R.dimen.group_list_item_height) * 4);
            popupListView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    tiggleDeviceSelect.getWidth(),
                    (typeAdapter.getCount() * getResources().getDimensionPixelOffset(R.dimen
                            .group_list_item_height)));
            popupListView.setLayoutParams(layoutParams);
        }
        if (officalPopupWindow != null && officalPopupWindow.isShowing()) {
            officalPopupWindow.dismiss();
        }
        if (typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        } else {
            typePopupWindow.setFocusable(false);
            typePopupWindow.setOutsideTouchable(false);
            typePopupWindow.showAsDropDown(tiggleDeviceSelect, 0, 10);
        }
    }

    /**
     * Official/other popup, null until first opened; toSelectType and closeWindow check it for
     * null before use.
     */
    PopupWindow officalPopupWindow;

    /**
     * Both popups are checked because either one may be the one showing.
     */
    @OnClick(R.id.tiggle_device_background)
    public void closeWindow() {
        if (typePopupWindow != null && typePopupWindow.isShowing()) {
            typePopupWindow.dismiss();
        }
        if (officalPopupWindow != null && officalPopupWindow.isShowing()) {
            officalPopupWindow.dismiss();
        }
    }

    /**
     * Routes by the selected type name, in this order: a Wireless Siren while isOfficalPlugin is
     * false goes to the two-step learning, WIFI Plug and WIFI Bulb go to the Tuya flow, and every
     * other type goes to the single-step scan. Matching uses the English literals in typeNames, so
     * renaming an entry changes its route. Example: index 8 of the official set is "Wireless
     * Siren" with isOfficalPlugin true, so it falls through to toScanPlugin.
     */
    @OnClick(R.id.tiggle_device_scan)
    public void toScan() {
        if (currentIndex == -1) {
            return;
        }
        if (isOfficalPlugin == false && typeNames.get(currentIndex).toString().equals("Wireless Siren")) {
            toScanOtherSirenPlugin();
        } else if (typeNames.get(currentIndex).toString().equals("WIFI Plug") || typeNames.get(currentIndex).toString().equals("WIFI Bulb")) {
            startTuyaFlow();
        } else {
            toScanPlugin();
        }
    }

    /**
     * Starts the two-step learning without subscribing the scan; OK reads Next at full opacity and
     * LearnStepTwoDialogListener handles it.
     */
    public void toScanOtherSirenPlugin() {
        plugId = "";
        secondPlugId = "";
        isOtherSiren = true;
        isScanning = false;
        String next = getResources().getString(R.string.Next);
        String title = getResources().getString(R.string.learn_step_1);
        // Presetting the count to 1 makes the first reply count as 2: onMessage stores it in
        // secondPlugId and, since isOtherSiren is true, also in plugId, so showScanResult finds
        // the ids equal.
        wsMessageCount = 1;
        tiggleDialog = TiggleDialog.createBuilder(getDelegateActivity()).setAutoDismiss(false).setCancel(getResources().getString(R.string.Cancel)).setOk
                (next).setTitle(title).setTiggleHint(tiggleHints.get(currentIndex)).setIconUrl(iconUrls.get(currentIndex)).setOKListener(new LearnStepTwoDialogListener(this)).preBuilder();
        tiggleDialog.setOkTextAlpha(1F);
        tiggleDialog.show();
    }

    /**
     * Starts a single-step scan: clears the ids, subscribes the scan observable and shows a dialog
     * whose OK text is the loading label at half opacity until a result arrives.
     */
    public void toScanPlugin() {
        plugId = "";
        secondPlugId = "";
        isOtherSiren = false;
        isScanning = true;
        String loading = getResources().getString(R.string.tiggle_loading);
        String title = getResources().getString(R.string.learn_step_1);
        scanObservable.subscribe();
        tiggleDialog = TiggleDialog.createBuilder(getDelegateActivity()).setAutoDismiss(false).setCancel(getResources().getString(R.string.Cancel)).setOk
                (loading).setTitle(title).setTiggleHint(tiggleHints.get(currentIndex)).setIconUrl(iconUrls.get(currentIndex)).setOKListener(new LearnStepDialogListener(this)).preBuilder();
        tiggleDialog.setOkTextAlpha(0.5F);
        tiggleDialog.show();
    }

    final String startWebSocket() {
        if (request == null) {
            String url = "ws://" + UserManager.getInstance().getMultiDataEntry().getResult().getIpaddr() + ":" + ServerConfig.hostLanPort + "/ws";
            request = new Request.Builder()
                    .url(url)
                    .build();
        }
        openWebSocket();
        return "";
    }


    /**
     * Cancelling the previous call first keeps one socket live; if it was open, the cancel arrives
     * as onFailure with openSockets above zero, which only decrements the counter. enqueue
     * connects in the background and reports to this fragment's onOpen, onMessage, onFailure and
     * onClose.
     */
    private void openWebSocket() {
        if (webSocketCall != null) {
            webSocketCall.cancel();
        }
        webSocketCall = WebSocketCall.create(client, request);
        webSocketCall.enqueue(this);
    }

    /**
     * The back arrow and Cancel both ask for confirmation; CloseWindowListener handles the OK.
     */
    @OnClick({R.id.common_bar_back, R.id.tiggle_device_cancel})
    public void close() {
        CustomAlertDialog.createBuilder(getDelegateActivity()).setOk("OK").setContent(getResources().getString(R.string.learn_step_cancel)).setOKListener(new CloseWindowListener(this)).setCancel(getResources().getString(R.string.Cancel)).preBuilder().show();
    }

    /**
     * Returning true consumes the back key, so default navigation does not happen; the toast
     * carries RemoveSelfListener instead.
     */
    @Override
    public boolean onBackPressed() {
        getDelegateActivity().showToast(getResources().getString(R.string.learn_step_cancel), new RemoveSelfListener(this));
        return true;
    }


    /**
     * Views are unbound, then every OkHttp call is cancelled and the dispatcher's executor shut
     * down, followed by the pair-sending executor, the event bus registration and any Tuya
     * activator; both executors accept no new tasks afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        client.dispatcher().cancelAll();
        client.dispatcher().executorService().shutdown();
        networkExecutor.shutdown();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (tuyaActivator != null) {
            tuyaActivator.stop();
            tuyaActivator.onDestroy();
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The socket is counted before sending, so a later cancel of it is recognised in
        // onFailure; TriggerPairSender does the sending on networkExecutor.
        openSockets.incrementAndGet();
        networkExecutor.execute(new TriggerPairSender(this, webSocket));
    }

    @Override
    public void onFailure(IOException e, Response response) {
        // An open socket fails when this screen cancels it (next scan, end of learning, leaving);
        // only a socket that could not connect, while the screen is shown, fails the scan.
        if (openSockets.get() > 0) {
            openSockets.decrementAndGet();
            return;
        }
        // getResources and getDelegateActivity need an attached fragment, so a failure arriving
        // after removal is dropped.
        if (!isAdded()) {
            return;
        }
        // Moves the screen to its failure state on the UI thread, shows the fail toast, closes the
        // dialog and resets the reply count so the next scan starts from zero.
        getDelegateActivity().runOnUiThread(new FailedLearnStateRunnable(this));
        showToast(getResources().getString(R.string.learn_step_fail));
        if (tiggleDialog != null) {
            tiggleDialog.dismiss();
        }
        wsMessageCount = 0;
        isScanning = false;
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        // Only text frames are read; any frame, even a binary one, clears isScanning at the end.
        if (message.contentType() == WebSocket.TEXT) {
            String value = message.string();
            // "-50" shows the tiggle_has_plug message and ends the scan; "-1" is handled as a
            // failed learning.
            if (value.equals("-50")) {
                showToast(getResources().getString(R.string.tiggle_has_plug));
                if (tiggleDialog != null) {
                    tiggleDialog.dismiss();
                }
                wsMessageCount = 0;
            } else if (value.equals("-1")) {
                getDelegateActivity().runOnUiThread(new FailedLearnStateRunnable(this));
                // Picks the failure message by network: quotes are stripped from the phone's SSID
                // and both sides lowercased before comparing with the gateway's SSID. Example:
                // "\"HomeNet\"" becomes "homenet" and matches a stored "HOMENET", giving the plain
                // failure toast; a mismatch or a null SSID goes to showErrorToast.
                String ssid = AppUtils.getWIFISSID(getDelegateActivity());
                if (ssid != null && ssid.replace("\"", "").toLowerCase().equals(UserManager.getInstance().getMultiDataEntry().getResult().getSsid().toLowerCase())) {
                    showToast(getResources().getString(R.string.learn_step_fail));
                } else {
                    showErrorToast();
                }
                if (tiggleDialog != null) {
                    tiggleDialog.dismiss();
                }
                wsMessageCount = 0;
            } else {
                // Any other text is an id: the first reply goes to plugId and the second to
                // secondPlugId; third and later replies change neither id but are still logged and
                // passed to TiggleDeviceStepRunnable. With isOtherSiren the second reply also
                // replaces plugId, so the two match.
                wsMessageCount++;
                if (wsMessageCount == 1) {
                    plugId = value;
                } else if (wsMessageCount == 2) {
                    secondPlugId = value;
                    if (isOtherSiren) {
                        plugId = secondPlugId;
                    }
                }
                logInfo(value);
                getDelegateActivity().runOnUiThread(new TiggleDeviceStepRunnable(this, value));
            }
        }
        isScanning = false;
    }

    /**
     * Fails when the two ids differ or the second is still empty, otherwise succeeds with typeId
     * set to the reply itself and an empty type id shown. Example: "A_B" then "A_B" succeeds;
     * "A_B" then "A_C" fails. tiggleDialog must be set when this runs.
     */
    final void showScanResult(String value) {
        if (!secondPlugId.equals(plugId) || TextUtils.isEmpty(secondPlugId)) {
            tiggleDialog.setTitleString(getResources().getString(R.string.learn_step_2));
            tiggleDialog.setOkText("");
            tiggleDialog.setOkTextAlpha(1F);
            tiggleDialog.setContent(getResources().getString(R.string.learn_step_fail));
            tiggleDialog.setApng("assets://apng/animation_failed.png", 1);
            tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 60), DensityUtil.dip2px(getDelegateActivity(), 60),
                    DensityUtil.dip2px(getDelegateActivity(), 80), DensityUtil.dip2px(getDelegateActivity(), 70));
        } else {
            tiggleDialog.setTitleString(getResources().getString(R.string.learn_step_2));
            tiggleDialog.setOkText(getResources().getString(R.string.Next));
            tiggleDialog.setOkTextAlpha(1F);

            typeId = value;
            tiggleDialog.setContent(getResources().getString(R.string.tiggle_success));
            tiggleDialog.setApng("assets://apng/animation_succeed.png", 1);
            tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 60), DensityUtil.dip2px(getDelegateActivity(), 60),
                    DensityUtil.dip2px(getDelegateActivity(), 80), DensityUtil.dip2px(getDelegateActivity(), 70));
            tiggleDialog.setTypeName(StringResUtils.getLocalizedString(typeNames.get(currentIndex)));
            tiggleDialog.setTypeID("");
        }
    }


    /**
     * Same id check as showScanResult, but on success assembles the device's type id from the
     * reply and encodes it; an exception during encoding shows the failure layout instead.
     */
    public void toDoWithOfficalPlugin(String value) {
        if (!secondPlugId.equals(plugId) || TextUtils.isEmpty(secondPlugId)) {
            tiggleDialog.setTitleString(getResources().getString(R.string.learn_step_2));
            tiggleDialog.setOkText("");
            tiggleDialog.setOkTextAlpha(1F);
            tiggleDialog.setContent(getResources().getString(R.string.learn_step_fail));
            tiggleDialog.setApng("assets://apng/animation_failed.png", 1);
            tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 60), DensityUtil.dip2px(getDelegateActivity(), 60),
                    DensityUtil.dip2px(getDelegateActivity(), 80), DensityUtil.dip2px(getDelegateActivity(), 70));

        } else {
            tiggleDialog.setTitleString(getResources().getString(R.string.learn_step_2));
            tiggleDialog.setOkText(getResources().getString(R.string.Next));
            tiggleDialog.setOkTextAlpha(1F);

            // The id is the big type code followed by the results of getStypeWithSpecialRule and
            // getTypeId; for the default door window sensor it starts with "0".
            typeId = getBigTypeWithSpecialControl(value) + getStypeWithSpecialRule(value) + getTypeId(value);

            // Ids shorter than 11 characters get "FFFF" appended: 7 characters become 11 and 10
            // become 14, while 11 or more stay as they are.
            if (typeId.length() < 11) {
                typeId = typeId + "FFFF";
            }
            try {
                // If hexStrToStr64 throws, the catch repeats the failure layout and typeId keeps
                // the unencoded hex string.
                typeId = ByteUtils.hexStrToStr64(typeId);
                tiggleDialog.setContent(getResources().getString(R.string.tiggle_success));
                tiggleDialog.setApng("assets://apng/animation_succeed.png", 1);
                tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 60), DensityUtil.dip2px
                        (getDelegateActivity(), 60), DensityUtil.dip2px(getDelegateActivity(), 80), DensityUtil
                        .dip2px(getDelegateActivity(), 70));
                tiggleDialog.setTypeName(StringResUtils.getLocalizedString(typeNames.get(currentIndex)));
                tiggleDialog.setTypeID(typeId);
            } catch (Exception e) {
                tiggleDialog.setTitleString(getResources().getString(R.string.learn_step_2));
                tiggleDialog.setOkText("");
                tiggleDialog.setOkTextAlpha(1F);
                tiggleDialog.setContent(getResources().getString(R.string.learn_step_fail));
                tiggleDialog.setApng("assets://apng/animation_failed.png", 1);
                tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 60), DensityUtil.dip2px
                        (getDelegateActivity(), 60), DensityUtil.dip2px(getDelegateActivity(), 80), DensityUtil
                        .dip2px(getDelegateActivity(), 70));
            }

        }
    }

    /**
     * Splits the reply on underscores and returns bigTypeCodes at currentIndex, except that a
     * Panic Button whose first field is "30" gets "8". Example: "30_x" on Panic Button gives "8",
     * "31_x" gives "0".
     */
    public String getBigTypeWithSpecialControl(String value) {
        String[] values = value.split("_");
        if (panicButtonName.equals(typeNames.get(currentIndex)) &&
                values[0].equals("30")) {
            return "8";
        } else {
            return bigTypeCodes.get(currentIndex);
        }
    }


    /**
     * Builds a join point for this call from the static part set in the static block, packs the
     * fragment, the reply and that join point into a three-element array for
     * TiggleDeviceFragmentAspectCallA, and returns SaferAspect's weaveJoinPoint result cast to
     * String.
     */
    public String getTypeId(String value) {
        org.aspectj.lang.JoinPoint linkClosureAndJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(typeIdJoinPoint, this, this, value);

        com.quatetia.annotations.runtime.SaferAspect aspectOf = com.quatetia.annotations.runtime.SaferAspect.aspectOf();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = value;
        objArr[2] = linkClosureAndJoinPoint;
        return (String) aspectOf.weaveJoinPoint(new TiggleDeviceFragmentAspectCallA(objArr).linkClosureAndJoinPoint(69648));
    }

    /**
     * Same wrapping as getTypeId, using the second static part and
     * TiggleDeviceFragmentAspectCallB.
     */
    public String getStypeWithSpecialRule(String value) {
        org.aspectj.lang.JoinPoint linkClosureAndJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(stypeRuleJoinPoint, this, this, value);

        com.quatetia.annotations.runtime.SaferAspect aspectOf = com.quatetia.annotations.runtime.SaferAspect.aspectOf();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = value;
        objArr[2] = linkClosureAndJoinPoint;
        return (String) aspectOf.weaveJoinPoint(new TiggleDeviceFragmentAspectCallB(objArr).linkClosureAndJoinPoint(69648));
    }


    /**
     * Returns the first underscore field of the reply, except for Remote Controller, whose code
     * comes from typeCodes at currentIndex. Example: "0E_5" on Liquid Sensor gives "0E"; on Remote
     * Controller the result is "01" whatever the reply. The join point is not read.
     */
    static final String pickTypeCode(TiggleDeviceFragment cont, String source, org.aspectj.lang.JoinPoint proceedingJoinPoint) {
        String[] fields = source.split("_");
        if (remoteControllerName.equals(cont.typeNames.get(cont.currentIndex))) {
            return cont.typeCodes.get(cont.currentIndex);
        }
        return fields[0];
    }


    /**
     * Pongs need no handling.
     */
    @Override
    public void onPong(okio.Buffer payload) {

    }

    /**
     * Pairs with the increment in onOpen for sockets that close normally.
     */
    @Override
    public void onClose(int code, String reason) {
        openSockets.decrementAndGet();
    }

    /**
     * Both are set once in the static block.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart typeIdJoinPoint;
    private static org.aspectj.lang.JoinPoint.StaticPart stypeRuleJoinPoint;
    /**
     * These names are both list entries and comparison keys, so one change updates both sides.
     */
    private static String remoteControllerName = "Remote Controller";
    private static String panicButtonName = "Panic Button";


    //----------------------------------------涂鸦Wifi接入设备部分----------------------------------------
    ITuyaActivator tuyaActivator;
    /**
     * Current Tuya dialog step; NO_WIFI is drawn but never stored here, because hasWifi covers
     * that case.
     */
    TiggleDeviceStep tuyaStep = TiggleDeviceStep.STEP_ONE;
    /**
     * True once a Tuya dialog has been shown and until closeTuyaDialog; closeTuyaDialog and
     * refreshTuyaNetState act only while it is set.
     */
    private boolean tuyaDialogShowing = false;

    /**
     * Builds the Tuya dialog with the selected type's hint and icon and its OK, title-icon and
     * window-focus listeners, then draws STEP_ONE when Wi-Fi is connected or NO_WIFI otherwise; in
     * the no-Wi-Fi case tuyaStep keeps its previous value.
     */
    private void startTuyaFlow() {
        plugId = "";
        secondPlugId = "";
        isOtherSiren = false;
        isScanning = true;
        String loading = getResources().getString(R.string.tiggle_loading);
        String title = StringResUtils.getLocalizedString(getResources().getString(R.string.add_tuya_title));
        tiggleDialog = TiggleDialog.createBuilder(getDelegateActivity()).setAutoDismiss(false).setCancel(getResources().getString(R.string.Cancel)).setOk
                (loading).setTitle(title).setTiggleHint(tiggleHints.get(currentIndex)).setIconUrl(iconUrls.get(currentIndex)).isTuya(true).setOKListener(new TiggleDeviceDialogListener(this)).setTitleIconListener(new TiggleDeviceTitleIconListener(this)).preBuilder();
        tiggleDialog.setOnWindowFocusChangedListener(new TiggleDeviceWindowFocusListener(this));
        tiggleDialog.show();
        if (AppUtils.isConnectedWifi(getDelegateActivity())) {
            //有网
            hasWifi = true;
            tuyaStep = TiggleDeviceStep.STEP_ONE;
            changeTuyaDialog(tuyaStep);
        } else {
            //无网
            hasWifi = false;
            changeTuyaDialog(TiggleDeviceStep.NO_WIFI);
        }
        // Set only after the first drawing; refreshTuyaNetState does nothing before this.
        tuyaDialogShowing = true;
    }

    /******************************************涂鸦配网对话框各个状态逻辑梳理**************************************************/
    // 涂鸦配网对话框存在以下几种状态：
    // 1：无Wifi，点击OK弹出系统Wifi设置界面
    // 2：STEP 1，点击OK进入下一步的STEP 2：连接Wifi
    // 3：STEP 1，点击帮助按钮进入使用帮助界面，点击OK返回STEP 1
    // 4：STEP 2：连接Wifi，点击OK进行配网
    // 5：STEP 2：连接Wifi，点击返回进入STEP 1
    // 6：ERROR：网络异常错误页面，点击OK进入STEP 1
    private void changeTuyaDialog(TiggleDeviceStep step) {
        // Only redraws the dialog for the given step: title icon, static icon, Wi-Fi form,
        // animation, texts and buttons. It never changes tuyaStep, so callers set the step first
        // when it should persist.
        Logger.d(TAG, "changeTuyaDialog:" + step);
        switch (step) {
            case NO_WIFI:
                tiggleDialog.setTitleIconVisibility(false);
                tiggleDialog.setContent(getResources().getString(R.string.add_tuya_no_wifi));
                tiggleDialog.setStaticIcon(R.drawable.icon_trigger_tuya_change_wifi);
                tiggleDialog.setStaticIconVisibility(true);
                tiggleDialog.setLayoutWifiVisibility(false);
                tiggleDialog.setMIconVisibility(false);
                tiggleDialog.setOkText(getResources().getString(R.string.add_tuya_to_setwifi));
                tiggleDialog.setCanCelText(getResources().getString(R.string.cancel));
                tiggleDialog.setOKVisibility(true);
                tiggleDialog.setCancelVisibility(true);
                break;
            case FAIL:
                tiggleDialog.setTitleIconVisibility(false);
                tiggleDialog.setContent(getResources().getString(R.string.add_tuya_fail));
                tiggleDialog.setStaticIcon(R.drawable.animation_login_error);
                tiggleDialog.setStaticIconVisibility(true);
                tiggleDialog.setLayoutWifiVisibility(false);
                tiggleDialog.setMIconVisibility(false);
                tiggleDialog.setOkText(getResources().getString(R.string.add_tuya_add_again));
                tiggleDialog.setCanCelText(getResources().getString(R.string.Cancel));
                tiggleDialog.setOKVisibility(true);
                tiggleDialog.setCancelVisibility(true);
                break;
            case STEP_ONE:
                tiggleDialog.setTitleIconVisibility(true);
                tiggleDialog.setTitleIconRes(R.drawable.icon_trigger_tuya_help);
                tiggleDialog.setStaticIconVisibility(false);
                tiggleDialog.setLayoutWifiVisibility(false);
                tiggleDialog.setMIconVisibility(false);
                // Plug and bulb differ only in hint text and animation; any type other than WIFI
                // Plug gets the bulb content here.
                if (typeNames.get(currentIndex).equals("WIFI Plug")) {
                    tiggleDialog.setContent(getResources().getString(R.string.tuya_switch_tiggle_hint));
                    tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 122), DensityUtil.dip2px
                            (getDelegateActivity(), 122), DensityUtil.dip2px(getDelegateActivity(), 10), DensityUtil
                            .dip2px(getDelegateActivity(), 0));
                    tiggleDialog.setApng("assets://apng/animation_add_tuya_accessory.png", Integer.MAX_VALUE - 1);
                } else {
                    tiggleDialog.setContent(getResources().getString(R.string.tuya_light_tiggle_hint));
                    tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 122), DensityUtil.dip2px
                            (getDelegateActivity(), 122), DensityUtil.dip2px(getDelegateActivity(), 10), DensityUtil
                            .dip2px(getDelegateActivity(), 0));
                    tiggleDialog.setApng("assets://apng/animation_add_tuya_accessory_bulb.png", Integer.MAX_VALUE - 1);
                }
                // The animation view is hidden above and shown again once its size and content are
                // set.
                tiggleDialog.setMIconVisibility(true);
                tiggleDialog.setOkText(getResources().getString(R.string.Next));
                tiggleDialog.setCanCelText(getResources().getString(R.string.Cancel));
                tiggleDialog.setOKVisibility(true);
                tiggleDialog.setCancelVisibility(true);
                break;
            case HELP:
                tiggleDialog.setTitleIconVisibility(false);
                tiggleDialog.setStaticIconVisibility(false);
                tiggleDialog.setLayoutWifiVisibility(false);
                tiggleDialog.setMIconVisibility(false);
                if (typeNames.get(currentIndex).equals("WIFI Plug")) {
                    tiggleDialog.setContent(getResources().getString(R.string.tuya_switch_tiggle_hint_help));
                    tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 210), DensityUtil.dip2px
                            (getDelegateActivity(), 122), DensityUtil.dip2px(getDelegateActivity(), 10), DensityUtil
                            .dip2px(getDelegateActivity(), 0));
                    tiggleDialog.setApng("assets://apng/animation_trigger_tuya_switch.png", Integer.MAX_VALUE - 1);
                } else {
                    tiggleDialog.setContent(getResources().getString(R.string.tuya_light_tiggle_hint_help));
                    tiggleDialog.setApngSize(DensityUtil.dip2px(getDelegateActivity(), 74), DensityUtil.dip2px
                            (getDelegateActivity(), 111), DensityUtil.dip2px(getDelegateActivity(), 10), DensityUtil
                            .dip2px(getDelegateActivity(), 0));
                    tiggleDialog.setApng("assets://apng/animation_trigger_tuya_bulb.png", Integer.MAX_VALUE - 1);
                }
                tiggleDialog.setMIconVisibility(true);
                // In HELP the only button is cancel, labelled OK; tuyaCancelClick returns to
                // STEP_ONE from it.
                tiggleDialog.setCanCelText(getResources().getString(R.string.ok));
                tiggleDialog.setOKVisibility(false);
                tiggleDialog.setCancelVisibility(true);
                break;
            case STEP_TWO_NO_PWD:
                tiggleDialog.setTitleIconVisibility(true);
                // Here the title icon acts as the save action (see tuyaTitleIconClick) and the OK
                // button is hidden.
                tiggleDialog.setTitleIconRes(R.drawable.btn_define_setting_select);
                tiggleDialog.setContent("");
                tiggleDialog.setStaticIconVisibility(false);
                tiggleDialog.setLayoutWifiVisibility(true);
                tiggleDialog.setMIconVisibility(false);
                // 当前Wifi若是记住的Wifi则填入记住的密码
                String ssid = WiFiUtil.getCurrentSSID(getDelegateActivity());
                tiggleDialog.setTuyaEditWifiSsid(ssid);
                // The stored password is filled in only when the current SSID equals the
                // remembered one; otherwise the field is cleared so another network's password is
                // not shown.
                if (ssid.equals(PreferenceUtils.SGet("remember_wifi"))) {
                    tiggleDialog.setTuyaEditWifiPassword(PreferenceUtils.SGet("remember_wifi_password"));
                } else {
                    tiggleDialog.setTuyaEditWifiPassword("");
                }
                tiggleDialog.resetPwdInvisible();
                tiggleDialog.setHasNoPwdSSIDClickListener(new TiggleDeviceWifiSettingsListener(this));
                tiggleDialog.setCanCelText(getResources().getString(R.string.Back));
                tiggleDialog.setOKVisibility(false);
                tiggleDialog.setCancelVisibility(true);
                break;
            case STEP_TWO_HAS_PWD:
                tiggleDialog.setTitleIconVisibility(false);
                tiggleDialog.setContent("");
                // Offers the current network with its remembered password: Confirm submits it and
                // the cancel button switches to entering another network.
                tiggleDialog.setConnectionWifi(WiFiUtil.getCurrentSSID(getDelegateActivity()));
                tiggleDialog.setStaticIcon(R.drawable.icon_trigger_tuya_use_follow_wifi);
                tiggleDialog.setStaticIconVisibility(true);
                tiggleDialog.setLayoutWifiVisibility(false);
                tiggleDialog.setMIconVisibility(false);
                tiggleDialog.setOkText(getResources().getString(R.string.Confirm));
                tiggleDialog.setCanCelText(getResources().getString(R.string.add_tuya_other_wifi));
                tiggleDialog.setOKVisibility(true);
                tiggleDialog.setCancelVisibility(true);
                break;
        }
    }

    /**
     * Handles OK by step: without Wi-Fi it opens the system Wi-Fi settings; STEP_ONE moves to the
     * remembered or manual Wi-Fi step; STEP_TWO_HAS_PWD submits the remembered credentials; FAIL
     * rechecks Wi-Fi and restarts at STEP_ONE or shows NO_WIFI. HELP and the password form hide
     * OK, so they need no case.
     */
    public void tuyaOkClick() {
        Logger.d(TAG, "click dialog's ok btn");
        if (!hasWifi) {
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            return;
        }
        switch (tuyaStep) {
            case STEP_ONE:
                // Example: with "remember_wifi" equal to the current SSID, OK leads to
                // STEP_TWO_HAS_PWD; any other SSID, or nothing stored, leads to the password form.
                if (isCurrentWifiRemembered()) {
                    tuyaStep = TiggleDeviceStep.STEP_TWO_HAS_PWD;
                    changeTuyaDialog(tuyaStep);
                } else {
                    tuyaStep = TiggleDeviceStep.STEP_TWO_NO_PWD;
                    changeTuyaDialog(tuyaStep);
                }
                break;
            case STEP_TWO_HAS_PWD:
                //选择记住的wifi
                toAddTuya(PreferenceUtils.SGet("remember_wifi"), PreferenceUtils.SGet("remember_wifi_password"));
                break;
            case FAIL:
                //点击Again进入STEP1
                if (AppUtils.isConnectedWifi(getDelegateActivity())) {
                    //有网
                    hasWifi = true;
                    tuyaStep = TiggleDeviceStep.STEP_ONE;
                    changeTuyaDialog(tuyaStep);
                } else {
                    //无网
                    hasWifi = false;
                    changeTuyaDialog(TiggleDeviceStep.NO_WIFI);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancel by step: without Wi-Fi, or in STEP_ONE or FAIL, the dialog closes; the password form
     * goes back to STEP_ONE, the remembered-network step goes to the password form, and HELP
     * returns to STEP_ONE.
     */
    public void tuyaCancelClick() {
        Logger.d(TAG, "click dialog's cancel btn");
        if (!hasWifi) {
            closeTuyaDialog();
            return;
        }
        switch (tuyaStep) {
            case STEP_ONE:
                closeTuyaDialog();
                break;
            case FAIL:
                closeTuyaDialog();
                break;
            case STEP_TWO_NO_PWD:
                tuyaStep = TiggleDeviceStep.STEP_ONE;
                changeTuyaDialog(tuyaStep);
                break;
            case STEP_TWO_HAS_PWD:
                tuyaStep = TiggleDeviceStep.STEP_TWO_NO_PWD;
                changeTuyaDialog(tuyaStep);
                break;
            case HELP:
                tuyaStep = TiggleDeviceStep.STEP_ONE;
                changeTuyaDialog(tuyaStep);
                break;
            default:
                break;
        }
    }

    /**
     * The title icon means help in STEP_ONE and save in the password form; other steps ignore it.
     */
    public void tuyaTitleIconClick() {
        Logger.d(TAG, "click dialog's help btn");
        switch (tuyaStep) {
            case STEP_ONE:
                tuyaStep = TiggleDeviceStep.HELP;
                changeTuyaDialog(tuyaStep);
                break;
            case STEP_TWO_NO_PWD:
                // Save
                if (TextUtils.isEmpty(tiggleDialog.getTuyaEditWifiPassword()) || tiggleDialog.getTuyaEditWifiPassword
                        ().equals(""))
                    return;
                // 添加 密码记忆逻辑
                if (tiggleDialog.getTuyaWifiIsRemember()) {
                    // An empty password returns above without saving; here a checked remember box
                    // stores SSID and password for next time, and an unchecked one removes both,
                    // so isCurrentWifiRemembered stops matching.
                    PreferenceUtils.SPut("remember_wifi", tiggleDialog.getTuyaEditWifiSsid());
                    PreferenceUtils.SPut("remember_wifi_password", tiggleDialog.getTuyaEditWifiPassword());
                } else {
                    PreferenceUtils.Delete("remember_wifi");
                    PreferenceUtils.Delete("remember_wifi_password");
                }
                // Uses the typed values rather than the stored ones, so joining works even when
                // remembering is off.
                toAddTuya(tiggleDialog.getTuyaEditWifiSsid(), tiggleDialog.getTuyaEditWifiPassword());
                break;
            default:
                break;

        }
    }

    /**
     * True only when the current SSID equals the stored "remember_wifi" value exactly, case
     * included.
     */
    private boolean isCurrentWifiRemembered() {
        String ssid = WiFiUtil.getCurrentSSID(getDelegateActivity());
        if (ssid.equals(PreferenceUtils.SGet("remember_wifi"))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Delivered on the main thread, so the dialog can be redrawn directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(WifiChangeEvent event) {
        refreshTuyaNetState();
    }

    /**
     * Dismisses only after a Tuya dialog was shown and clears the flag, so a second call does
     * nothing.
     */
    public void closeTuyaDialog() {
        if (tiggleDialog != null && tuyaDialogShowing) {
            tuyaDialogShowing = false;
            tiggleDialog.dismiss();
        }
    }

    /**
     * Re-reads connectivity while the Tuya dialog is open: no Wi-Fi draws NO_WIFI; with Wi-Fi,
     * only the two Wi-Fi steps are redrawn, picking the remembered or manual form again for the
     * network now connected. Called from the Wi-Fi change event, onResume and window focus
     * changes.
     */
    final void refreshTuyaNetState() {
        Logger.d(TAG, "checkNetForTuya");
        if (tiggleDialog == null || !tuyaDialogShowing) {
            return;
        }
        Logger.d(TAG, "net is change");
        if (!AppUtils.isConnectedWifi(getDelegateActivity())) {
            //无网
            Logger.d(TAG, "net is change is no wifi");
            hasWifi = false;
            changeTuyaDialog(TiggleDeviceStep.NO_WIFI);
        } else {
            hasWifi = true;
            Logger.d(TAG, "net is change is have wifi");
            if (tuyaStep == TiggleDeviceStep.STEP_TWO_HAS_PWD || tuyaStep == TiggleDeviceStep.STEP_TWO_NO_PWD) {
                if (isCurrentWifiRemembered()) {
                    tuyaStep = TiggleDeviceStep.STEP_TWO_HAS_PWD;
                } else {
                    tuyaStep = TiggleDeviceStep.STEP_TWO_NO_PWD;
                }
                changeTuyaDialog(tuyaStep);
            }
        }
    }

    @Override
    public void onStart() {
        Logger.d(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.d(TAG, "onResume");
        // Rechecks Wi-Fi on return, for example from the system Wi-Fi settings opened by
        // tuyaOkClick.
        refreshTuyaNetState();
        super.onResume();
    }

    @Override
    public void onStop() {
        Logger.d(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        Logger.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.d(TAG, "onWindowFocusChanged");
        // Focus comes back after system screens or dialogs close, so Wi-Fi is checked again here
        // too.
        refreshTuyaNetState();
    }

    /**
     * Closes the Tuya dialog, shows loading, then asks Tuya for an activator token;
     * TiggleDeviceTokenCallback receives the SSID and password for the next step.
     */
    public void toAddTuya(String ssid, String password) {
        Logger.d(TAG, "toAddTuya:ssid_" + ssid);
        closeTuyaDialog();
        showLoadingFragment(1);
        TuyaActivator.getInstance().getActivatorToken(new TiggleDeviceTokenCallback(this, ssid, password));
    }

    /**
     * Activator failure: hides loading, shows the failure dialog if this screen is on top, and
     * stops the activator; tuyaActivator must already be set, as stop is called without a null
     * check.
     */
    @Override
    public void onError(String errorCode, String errorMsg) {
        Logger.d(TAG, "onError");
        closeLoadingFragment();
        tuyaScanFail();
        tuyaActivator.stop();
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        Logger.d(TAG, "onActiveSuccess");
        // Looks the device up again by id in TuyaUser's device list and uses that bean for the
        // name, id and product id below.
        DeviceBean d = TuyaUser.getDeviceInstance().getDev(deviceBean.getDevId());
        if (isActiveDevice(d)) {
            closeLoadingFragment();
            logInfo(d.getName());
            // This screen is removed before ModifyTuyaFragment is added, which receives the device
            // id, add mode without delete, and a type picked by product id.
            removeSelf();
            Builder builder = new Builder().setId(d.getDevId()).setAdd(true).setShowDelete(false);
            for (int i = 0; i < ServerConfig.tuyaPlugProductIds.length; i++) {
                if (ServerConfig.tuyaPlugProductIds[i].equals(d.getProductId())) {
                    builder.setType("smart_plugin");
                    break;
                }
            }
            // The light list is checked after the plug list, so a product id found in both ends up
            // as "light"; one found in neither leaves the type unset on the builder.
            for (int i = 0; i < ServerConfig.tuyaLightProductIds.length; i++) {
                if (ServerConfig.tuyaLightProductIds[i].equals(d.getProductId())) {
                    builder.setType("light");
                    break;
                }
            }
            getMainActivity().addCommonFragment(ModifyTuyaFragment.newInstance(builder));
        } else {
            TuyaDevice device = new TuyaDevice(d.getDevId());
            device.removeDevice(new TiggleDeviceDeviceCallback(this, device));
        }
    }

    private boolean isActiveDevice(DeviceBean deviceBean) {
        return true;
    }

    /**
     * Progress steps are only logged; "device_find" and "device_bind_success" need no action.
     */
    @Override
    public void onStep(String step, Object data) {
        Logger.d(TAG, "onStep");
        switch (step) {
            case "device_find":
                break;
            case "device_bind_success":
                break;
        }
    }

    public void tuyaScanFail() {
        // The failure dialog appears only when this fragment is on top, so a failure after the
        // user left does not pop up over another screen. It also forgets the remembered network,
        // so the next attempt asks for the password again.
        if (getDelegateActivity().isFragmentInTop("TiggleDeviceFragment")){
            PreferenceUtils.Delete("remember_wifi");
            PreferenceUtils.Delete("remember_wifi_password");
            Logger.d(TAG,"增加涂鸦失败");
            plugId = "";
            secondPlugId = "";
            isOtherSiren = false;
            isScanning = true;
            String loading = getResources().getString(R.string.tiggle_loading);
            String title = StringResUtils.getLocalizedString(getResources().getString(R.string.add_tuya_title));
            // A fresh dialog is built with its own listener classes, and the step is stored as
            // FAIL before drawing, so OK restarts at STEP_ONE and cancel closes.
            tiggleDialog = TiggleDialog.createBuilder(getDelegateActivity()).setAutoDismiss(false).setCancel(getResources().getString(R.string.Cancel))
                    .setOk(loading).setTitle(title).setTiggleHint(tiggleHints.get(currentIndex)).setIconUrl(iconUrls
                            .get(currentIndex)).isTuya(true).setOKListener(new TiggleDeviceDialogCallback(this)).setTitleIconListener
                            (new TitleIconClickListener(this)).preBuilder();
            tiggleDialog.setOnWindowFocusChangedListener(new WindowFocusListener(this));
            tiggleDialog.show();
            tuyaDialogShowing = true;
            tuyaStep = TiggleDeviceStep.FAIL;
            changeTuyaDialog(tuyaStep);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(CloseAllDeviceEvent ev) {
        Logger.d(TAG, "onEventMainThread(CloseAllDeviceEvent ev): maybe 有人报警");
        // An external close-all event dismisses whichever dialog is open, scan or Tuya.
        if (tiggleDialog != null) {
            tiggleDialog.dismiss();
        }
    }
}
