/*
 * Shows and edits the state of one Tuya light whose id comes from the fragment arguments. initData
 * fills the labels, loads the DeviceBean, registers the fragment as the device's IDevListener and
 * renders the current data points through refreshLightState. The device callbacks re-run that
 * render whenever data points or status change. The click handlers here only send JSON data points
 * with publishDps, and publishLightSettings builds one from the slider positions. The data points
 * used are "1" (a boolean switch), "2" (a mode string, "colour" or "white"), "3" (white
 * brightness) and "5" (the colour string).
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.MessageUtils;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaLightSettingagment extends BaseFragment implements IDevListener {
    private Unbinder unbinder;
    private TuyaDevice tuyaDevice;
    private DeviceBean deviceBean;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.tuya_light_preview)
    ImageView tuyaLightPreview;
    @BindView(R.id.tuya_light_status)
    LocalTextView tuyaLightStatus;
    @BindView(R.id.tuya_light_name)
    LocalTextView tuyaLightName;
    @BindView(R.id.tuya_light_color_hint)
    LocalTextView tuyaLightColorHint;
    @BindView(R.id.tuya_light_color_seekbar)
    SeekBar tuyaLightColorSeekbar;
    @BindView(R.id.tuya_light_saturation_hint)
    LocalTextView tuyaLightSaturationHint;
    @BindView(R.id.tuya_light_saturation_seekbar)
    SeekBar tuyaLightSaturationSeekbar;
    @BindView(R.id.tuya_light_color_mode)
    LocalCustomButton tuyaLightColorMode;
    @BindView(R.id.tuya_light_white_mode)
    LocalCustomButton tuyaLightWhiteMode;
    @BindView(R.id.tuya_btn_layout)
    LinearLayout tuyaBtnLayout;
    @BindView(R.id.tuya_light_saturation_progress)
    LocalTextView tuyaLightSaturationProgress;
    @BindView(R.id.tuya_light_brightness_hint)
    LocalTextView tuyaLightBrightnessHint;
    @BindView(R.id.tuya_light_brightness_seekbar)
    SeekBar tuyaLightBrightnessSeekbar;
    @BindView(R.id.tuya_light_brightness_progress)
    LocalTextView tuyaLightBrightnessProgress;
    @BindView(R.id.tuya_color_seekbar_layout)
    RelativeLayout tuyaColorSeekbarLayout;
    @BindView(R.id.tuya_light_option_layout)
    LinearLayout tuyaLightOptionLayout;
    @BindView(R.id.tuya_light_saturation_layout)
    RelativeLayout tuyaLightSaturationLayout;
    private GradientDrawable previewBackground;
    /**
     * When true, the next colour or white render leaves the sliders where they are instead of
     * copying device values into them, then clears itself. Each publish, and each off or offline
     * render, resets it to false.
     */
    private boolean ignoreNextUpdate = false;

    /**
     * The id is stored under "id" and read twice by initData, so the fragment must be created
     * here: without arguments getArguments() is null and initData fails.
     */
    public static TuyaLightSettingagment newInstance(String id) {
        TuyaLightSettingagment fragment = new TuyaLightSettingagment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tuya_light_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs after ButterKnife.bind because it writes to the bound fields; calling it
        // earlier would hit null views.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.tuya_color_light_setting));
        tuyaLightColorMode.setLocalText(getResources().getString(R.string.tuya_light_color_mode));
        tuyaLightWhiteMode.setLocalText(getResources().getString(R.string.tuya_light_white_mode));
        tuyaLightColorHint.setLocalText(getResources().getString(R.string.tuya_light_color_hint));
        tuyaLightSaturationHint.setLocalText(getResources().getString(R.string.tuya_light_saturation_hint));
        tuyaLightBrightnessHint.setLocalText(getResources().getString(R.string.tuya_light_brightness_hint));
        // Both the cached DeviceBean and the TuyaDevice handle come from the same id. The bean
        // supplies the name and online flag, while data-point values are read fresh from getDps at
        // each use.
        deviceBean = TuyaUser.getDeviceInstance().getDev(getArguments().getString("id"));
        tuyaDevice = new TuyaDevice(getArguments().getString("id"));
        // From here on the device callbacks below may call refreshLightState; onDestroyView
        // releases this handle.
        tuyaDevice.registerDevListener(this);
        tuyaLightName.setLocalText(deviceBean.getName());
        i("" + TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("5"));
        // The preview's layout background must be a GradientDrawable or this cast throws; its fill
        // colour later shows the light's RGB.
        previewBackground = (GradientDrawable) tuyaLightPreview.getBackground();

        // Maxima are set before refreshLightState so device values above the SeekBar default of
        // 100, such as hue 240 or saturation 200, are not clamped. Hue spans 0-360 and the two
        // byte fields span 0-255.
        tuyaLightColorSeekbar.setMax(360);
        tuyaLightSaturationSeekbar.setMax(255);
        tuyaLightBrightnessSeekbar.setMax(255);
        refreshLightState();
        // Listeners are attached only after the first refresh, so the initial setProgress calls
        // run with no listener attached.
        tuyaLightColorSeekbar.setOnSeekBarChangeListener(new TuyaLightSettingSeekBarListener(this));
        tuyaLightSaturationSeekbar.setOnSeekBarChangeListener(new TuyaLightSaturationSeekListener(this));
        tuyaLightBrightnessSeekbar.setOnSeekBarChangeListener(new TuyaLightBrightnessSeekListener(this));
    }

    /**
     * Builds the data point for the current mode from the slider positions and sends it.
     * HSVToColor wants saturation and value as fractions, so progress 255 becomes 1.0 and 128
     * about 0.502, while hue passes through as degrees.
     */
    final void publishLightSettings() {
        i("toSetColor");
        float sat = (float) (tuyaLightSaturationSeekbar.getProgress() * 1.0 / 255);
        float val = (float) (tuyaLightBrightnessSeekbar.getProgress() * 1.0 / 255);
        // The branch follows the mode currently held in data point "2"; any value other than
        // "colour" takes the white-mode path.
        if ("colour".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("2"))) {
            // RRGGBB, then hue (4 hex digits), saturation and brightness (2 hex digits each)
            String code = String.format("%06X", 0xFFFFFF & Color.HSVToColor(new float[]{tuyaLightColorSeekbar.getProgress(), sat, val}));
            // Masking drops the alpha byte so %06X yields exactly six digits. Example: hue 120,
            // saturation 255 and brightness 255 give colour 0xFF00FF00 and code "00FF00". Then the
            // lowercase hex "78", "ff" and "ff" from toHexString are widened by addZeroForNum.
            code += MessageUtils.addZeroForNum(Integer.toHexString(tuyaLightColorSeekbar.getProgress()), 4);
            code += MessageUtils.addZeroForNum(Integer.toHexString(tuyaLightSaturationSeekbar.getProgress()), 2);
            code += MessageUtils.addZeroForNum(Integer.toHexString(0 + tuyaLightBrightnessSeekbar.getProgress()), 2);
            i(code);
            // The colour string is sent as a JSON string under key "5". refreshLightState reads it
            // back by character position, so the field widths must stay 6+4+2+2.
            String code2 = "{\"5\": \"" + code + "\"}";
            ignoreNextUpdate = false;
            tuyaDevice.publishDps(code2, new TuyaLightSettingCallback(this));
        } else {
            // White mode sends brightness as a bare JSON number under "3", e.g. progress 200 gives
            // {"3":200}; hue and saturation are not sent.
            String code2 = "{\"3\":" + (0 + tuyaLightBrightnessSeekbar.getProgress()) + "}";
            ignoreNextUpdate = false;
            tuyaDevice.publishDps(code2, new LightSettingCallback(this));
        }
    }

    /**
     * Renders the screen from the online flag and data points in priority order: offline, switched
     * off, colour mode, white mode. The first two hide both control layouts and make the preview
     * fill transparent.
     */
    private void refreshLightState() {
        if (!deviceBean.getIsOnline()) {
            tuyaLightPreview.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_offline);
            tuyaLightStatus.setLocalText(getResources().getString(R.string.tuya_plugin_offline));
            tuyaLightOptionLayout.setVisibility(View.GONE);
            tuyaBtnLayout.setVisibility(View.GONE);
            previewBackground.setColor(ContextCompat.getColor(getDelegateActivity(), R.color.transparent));
            ignoreNextUpdate = false;
        } else {
            // Data point "1" is unboxed as a boolean, so a missing or non-Boolean value throws
            // here.
            boolean onOff = (boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1");
            if (!onOff) {
                tuyaLightPreview.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_off);
                tuyaLightStatus.setLocalText(getResources().getString(R.string.smart_plugin_off));
                tuyaLightOptionLayout.setVisibility(View.GONE);
                tuyaBtnLayout.setVisibility(View.GONE);
                previewBackground.setColor(ContextCompat.getColor(getDelegateActivity(), R.color.transparent));
                ignoreNextUpdate = false;
            } else {
                tuyaLightStatus.setLocalText(getResources().getString(R.string.smart_plugin_on));
                if ("colour".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("2"))) {
                    tuyaLightPreview.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_on);
                    tuyaColorSeekbarLayout.setVisibility(View.VISIBLE);
                    tuyaLightSaturationLayout.setVisibility(View.VISIBLE);
                    setSelectedModeStyle(tuyaLightColorMode);
                    setUnselectedModeStyle(tuyaLightWhiteMode);
                    // The colour string must hold at least 14 characters. Shorter input throws
                    // from substring, and a bad RGB part throws from Color.parseColor. The preview
                    // fill is updated even when the slider updates are skipped.
                    String color = (String) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("5");
                    String rgbCode = color.substring(0, 6);
                    tuyaLightOptionLayout.setVisibility(View.VISIBLE);
                    tuyaBtnLayout.setVisibility(View.VISIBLE);
                    previewBackground.setColor(Color.parseColor("#" + rgbCode));
                    if (!ignoreNextUpdate) {
                        // Example: "00ff000078ffff" gives hue 0x78 = 120, saturation 255 and
                        // brightness 255. The percentages truncate, so 128 shows 50% (128/255*100
                        // = 50.2).
                        int hue = Integer.valueOf(color.substring(6, 10), 16);
                        tuyaLightColorSeekbar.setProgress(hue);
                        int sat = Integer.valueOf(color.substring(10, 12), 16);
                        tuyaLightSaturationSeekbar.setProgress(sat);
                        tuyaLightSaturationProgress.setLocalText((int) (sat * 1.0 / 255 * 100) + "%");
                        int value = Integer.valueOf(color.substring(12, 14), 16);
                        tuyaLightBrightnessSeekbar.setProgress(value);
                        tuyaLightBrightnessProgress.setLocalText((int) (value * 1.0 / 255 * 100) + "%");
                    } else {
                        ignoreNextUpdate = false;
                    }
                } else {
                    tuyaLightPreview.setImageResource(R.drawable.icon_plugin_setting_white_bulb_tuya_on);
                    // The hue row is made INVISIBLE, keeping its space, while the saturation row
                    // is GONE.
                    tuyaColorSeekbarLayout.setVisibility(View.INVISIBLE);
                    tuyaLightSaturationLayout.setVisibility(View.GONE);
                    tuyaLightOptionLayout.setVisibility(View.VISIBLE);
                    tuyaBtnLayout.setVisibility(View.VISIBLE);
                    setUnselectedModeStyle(tuyaLightColorMode);
                    setSelectedModeStyle(tuyaLightWhiteMode);

                    previewBackground.setColor(ContextCompat.getColor(getDelegateActivity(), R.color.transparent));
                    if (!ignoreNextUpdate) {
                        // Data point "3" is unboxed as an int; a missing or non-Integer value
                        // throws.
                        int value = (int) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("3") + 0;
                        tuyaLightBrightnessSeekbar.setProgress(value);
                        tuyaLightBrightnessProgress.setLocalText((int) (value * 1.0 / 255 * 100) + "%");
                    } else {
                        ignoreNextUpdate = false;
                    }
                }
            }
        }
    }

    /**
     * Selected and unselected styles are applied in pairs so that one mode button looks active.
     * Fill, press and stroke colours are passed as resource ids, while the text colour is passed
     * as a resolved colour.
     */
    private void setSelectedModeStyle(LocalCustomButton localCustomButton) {
        localCustomButton.setPressedColor(R.color.colorTuyaBtn);
        localCustomButton.setNormalColor(R.color.colorTuyaBtn);
        localCustomButton.setStrokeColor(R.color.colorTuyaBtn);
        localCustomButton.setTextColor(ContextCompat.getColor(getDelegateActivity(), R.color.colorTuyaBtnText));
    }

    private void setUnselectedModeStyle(LocalCustomButton localCustomButton) {
        localCustomButton.setPressedColor(R.color.transparent);
        localCustomButton.setNormalColor(R.color.transparent);
        localCustomButton.setStrokeColor(R.color.colorTuyaBtn2);
        localCustomButton.setTextColor(ContextCompat.getColor(getDelegateActivity(), R.color.colorTuyaBtn2));
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @OnClick(R.id.tuya_light_name)
    public void toChangeName() {
        // Opens the rename screen for this device as a light, with delete shown. When the device
        // later reports new info, onDevInfoUpdate refreshes the shown name.
        getMainActivity().addCommonFragment(ModifyTuyaFragment.newInstance(new Builder().setId(deviceBean.getDevId()).setAdd(false).setType("light").setName(deviceBean.getName()).setShowDelete(true)));
    }

    @OnClick(R.id.tuya_light_color_mode)
    public void toColorMode() {
        // Only the mode data point is sent. Button styles and slider rows change only in
        // refreshLightState, which runs from initData and the device callbacks.
        tuyaDevice.publishDps("{\"2\": \"colour\"}", new LightSettingCallback(this));
    }

    @OnClick(R.id.tuya_light_white_mode)
    public void toWhiteMode() {
        tuyaDevice.publishDps("{\"2\": \"white\"}", new LightSettingCallback(this));
    }

    @OnClick(R.id.tuya_light_preview)
    public void tiggerLight() {
        // Sends the opposite of the current switch value, e.g. true becomes {"1": false}; the same
        // unboxing rule as in refreshLightState applies.
        String status = (boolean) (TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1")) ? "{\"1\": false}" : "{\"1\": true}";
        tuyaDevice.publishDps(status, new LightSettingCallback(this));
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initData created the handle.
        // unbinder.unbind() then clears all bound views and throws if called a second time.
        super.onDestroyView();
        if (tuyaDevice != null) {
            tuyaDevice.onDestroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onDpUpdate(String s, String s1) {
        refreshLightState();
    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {
        // A status change is handled the same way, since refreshLightState checks the online flag
        // first.
        refreshLightState();
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @Override
    public void onDevInfoUpdate(String s) {
        // The name is re-read from the device list by the reported id and copied into the cached
        // bean, so a later rename screen starts from it.
        deviceBean.setName(TuyaUser.getDeviceInstance().getDev(s).getName());
        tuyaLightName.setLocalText(deviceBean.getName());
    }
}
