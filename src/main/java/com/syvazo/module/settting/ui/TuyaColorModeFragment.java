/*
 * Lets the user switch a colour bulb on or off and set its colour and brightness with a colour
 * wheel and a seek bar. Each resume reads the device by the id given to newInstance, chooses one
 * of two data-point layouts from its product id, sets the brightness range and listeners, and
 * paints the UI from the device's data points. User actions become JSON data-point strings
 * published through TuyaDevice, and two of the IDevListener callbacks re-run refreshStatus.
 * lastRemoteColor and colorMatchesRemote let refreshStatus skip repainting when the reported
 * colour matches the one last sent.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.TuyaLightSwitchChangeEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.ColorWheelView;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.Logger;
import com.syvazo.util.MessageUtils;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;

public class TuyaColorModeFragment extends BaseFragment implements IDevListener {

    private Unbinder unbinder;

    public static String TAG = "TuyaColorModeFragment";
    @BindView(R.id.colorPickerView)
    ColorWheelView colorPickerView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.img_btn_left)
    ImageView imgBtnLeft;
    @BindView(R.id.text_btn_switch)
    LocalTextView textBtnSwitch;
    @BindView(R.id.btn_tuya_switch)
    RelativeLayout btnTuyaSwitch;

    /**
     * A new instance is created on every initData call and registered as this fragment's listener,
     * and onPause unregisters it.
     */
    private TuyaDevice tuyaDevice;
    private DeviceBean deviceBean;

    private int maxProgress = 255;
    private int minProgress = 25;//亮度最小值

    //是否是新协议设备
    private boolean useNewProtocol = false;

    //当前本地输入模块的颜色（rgb）
    int selectedColor;

    //上次设置的颜色
    private int lastRemoteColor = 0;

    //远程颜色转换到本地后 是否与上次设置的颜色一致
    private boolean colorMatchesRemote = false;

    public static TuyaColorModeFragment newInstance(String deviceId) {
        TuyaColorModeFragment fragment = new TuyaColorModeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.tuya_color_mode_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not once, so the device object, its listeners and the UI
        // state are rebuilt each time the fragment returns.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG, "onDestroyView");
        if (tuyaDevice != null) tuyaDevice.unRegisterDevListener();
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

        //初始化设备
        deviceBean = TuyaUser.getDeviceInstance().getDev(getArguments().getString("id"));
        tuyaDevice = new TuyaDevice(getArguments().getString("id"));
        tuyaDevice.registerDevListener(this);
        // The product id alone decides the layout. New-protocol devices use dps 20 (switch), 21
        // (mode) and 24 (colour string), and others use 1, 2 and 5. Every later read and write
        // branches on this flag.
        useNewProtocol = deviceBean.getProductId().equals("dik6z7of4nailf94");
        // The new protocol uses a brightness scale of 0–1000 with a floor of 10, the old one 0–255
        // with a floor of 25, and the seek bar max follows.
        if (useNewProtocol) {
            minProgress = 10;
            maxProgress = 1000;
        } else {
            minProgress = 25;
            maxProgress = 255;
        }

        //seekBar 最大值
        seekBar.setMax(maxProgress);
        //开关
        btnTuyaSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnTuyaSwitch.setAlpha(0.7f);
                        break;
                    case MotionEvent.ACTION_UP:
                        //点击事件在up
                        btnTuyaSwitch.setAlpha(1f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        btnTuyaSwitch.setAlpha(1f);
                        break;
                }
                // Returning false leaves the event unconsumed, so the press only dims the button
                // and the click still reaches toChangeSwitch.
                return false;
            }
        });
        //seekBar事件
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger.d(TAG, "点击了seekBar, progress is " + progress);
                //控制seekBar 的最小亮度
                if (progress < minProgress) {
                    seekBar.setProgress(minProgress);
                    tvSeekBarPercent.setText((int) ((minProgress * 1.0d / maxProgress) * 100) + "%");
                } else {
                    // The label is progress over maxProgress, truncated to an int: 500 of 1000
                    // gives 50%, and 128 of 255 also gives 50%.
                    tvSeekBarPercent.setText((int) (((progress) * 1.0d / maxProgress) * 100) + "%");
                }
                updateSeekBarPosition();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.d(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.d(TAG, "onStopTrackingTouch");
                //调节亮度时 同步上下
                colorPickerView.setMask(seekBar.getProgress());
                //调节亮度时 发送当前颜色
                setColor(selectedColor);
            }
        });
        //布局完成后更新百分比位置
        seekBar.post(new Runnable() {
            // Before layout, getWidth() returns 0, so the label position is computed again once
            // the seek bar has been measured.
            @Override
            public void run() {
                updateSeekBarPosition();
            }
        });
        //调节颜色（不处理事件）
        colorPickerView.setCallBack(new ColorWheelView.OnColorChangeListener() {
            @Override
            public void onChange(int color, boolean fromUser) {
                selectedColor = color;
            }
        });
        colorPickerView.setPreviewInvisibleWhiteNoTouch(true);
        //调节颜色（事件在up）
        colorPickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Publishing only on ACTION_UP gives one command per gesture. Returning false
                // keeps the wheel's own touch handling running, and that handling updates
                // selectedColor through the callback above.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setColor(colorPickerView.getColor());
                }
                return false;
            }
        });
        //刷新状态
        refreshStatus();

    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        Logger.d(TAG, "onDpUpdate");
        refreshStatus();
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        Logger.d(TAG, "onStatusChanged");
        refreshStatus();
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }

    @OnClick(R.id.btn_tuya_switch)
    public void toChangeSwitch() {
        Logger.d(TAG, "toChangeSwitch:");
        // Turning the bulb on also sets the mode dp to "colour". The UI is not toggled here; it
        // changes only when refreshStatus or changeSwitchStatus later reads the switch dp.
        String dps = "";
        if (useNewProtocol) {
            if (isSwitchOn()) {
                dps = "{\"20\": false}";
            } else {
                dps = "{\"20\": true , \"21\": \"colour\"}";
            }
        } else {
            if (isSwitchOn()) {
                dps = "{\"1\": false}";
            } else {
                dps = "{\"1\": true , \"2\": \"colour\"}";
            }
        }
        Logger.d(TAG, "toChangeSwitch:" + "dps__" + dps);
        tuyaDevice.publishDps(dps, new IControlCallback() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "toChangeSwitch:" + "onSuccess");
            }

            @Override
            public void onError(String s, String s1) {
            }
        });
    }

    /**
     * When the switch is off, the wheel and slider are disabled and drawn at half opacity.
     */
    public void changeSwitchStatus() {
        if (isSwitchOn()) {
            textBtnSwitch.setLocalText(getResources().getString(R.string.smart_plugin_on));
            imgBtnLeft.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_on);
            btnTuyaSwitch.setBackground(getResources().getDrawable(R.drawable.tuya_btn_rectangle));
            colorPickerView.setEnabled(true);
            seekBar.setEnabled(true);
            colorPickerView.setAlpha(1.0f);
            tvSeekBarPercent.setAlpha(1.0f);
            seekBar.setAlpha(1.0f);
        } else {
            textBtnSwitch.setLocalText(getResources().getString(R.string.smart_plugin_off));
            imgBtnLeft.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_off);
            btnTuyaSwitch.setBackground(getResources().getDrawable(R.drawable.tuya_btn_rectangle_off));
            seekBar.setEnabled(false);
            colorPickerView.setEnabled(false);
            colorPickerView.setAlpha(0.5f);
            tvSeekBarPercent.setAlpha(0.5f);
            seekBar.setAlpha(0.5f);
        }
    }


    @Subscribe
    public void onEventMainThread(TuyaLightSwitchChangeEvent event) {
        changeSwitchStatus();
    }

    @BindView(R.id.tv_seekBar_percent)
    TextView tvSeekBarPercent;


    /**
     * Publishes only when deviceBean exists, the switch dp is on and the mode dp is "colour"; in
     * any other state it returns without sending. The encoded colour comes from selectedColor and
     * the seek bar progress.
     */
    void setColor(int color) {
        if (deviceBean == null) {
            return;
        }
        log("toSetColor, color is" + color);
        log("toSetColor, colorPickerView.getMask()" + colorPickerView.getMask());
        logStatus();
        //如果灯泡处于关闭状态，则不设置颜色
        if (!isSwitchOn()) {
            return;
        }
        String dps = "";
        if (isColourMode()) {
            if (useNewProtocol) {
                //21 colour  24 hsv+亮度
                lastRemoteColor = selectedColor;
                float[] hsbResults = new float[3];
                android.graphics.Color.colorToHSV(selectedColor, hsbResults);
                log("hsbH:" + hsbResults[0] + " hsbS:" + hsbResults[1] + " hsbB:" + hsbResults[2]);
                log("changeColorToRemote-转换后的颜色：" + color);
                log("hsbH:" + hsbResults[0] + " hsbS:" + hsbResults[1] + " hsbB:" + hsbResults[2]);
                // Dp 24 holds three 4-hex-digit fields: hue in degrees, saturation × 1000, and
                // seek bar progress. The readers slice it at 0, 4, 8 and 12. Example: hue 30,
                // saturation 1.0 and progress 500 give 001e + 03e8 + 01f4.
                String red = MessageUtils.addZeroForNum(Integer.toHexString((int) hsbResults[0]), 4);
                String green = MessageUtils.addZeroForNum(Integer.toHexString((int) (hsbResults[1] * 1000)), 4);
                String blue = red + green;
                String white = MessageUtils.addZeroForNum(Integer.toHexString(seekBar.getProgress()), 4);
                dps = blue + white;
                log(dps);
                dps = "{\"24\": \"" + dps + "\"}";
            } else {
                //5 rgb+hsv
                //将本地颜色转换成遥控器颜色
                int remoteColor = convertColorToRemote();
                log("toSetColor, 转换后color is" + remoteColor);
                float[] hsbResults = color2hsb(remoteColor);
                log("hsbH:" + hsbResults[0] + " hsbS:" + hsbResults[1] + " hsbB:" + hsbResults[2]);
                //固定红绿蓝颜色代表的值
                String red = String.format("%06X", remoteColor & 0xFFFFFF);
                //色相
                String green = MessageUtils.addZeroForNum(Integer.toHexString((int) hsbResults[0]), 4);
                String blue = red + green;
                //饱和度
                String white = MessageUtils.addZeroForNum(Integer.toHexString(100), 2);
                //亮度
                String mask = MessageUtils.addZeroForNum(Integer.toHexString(colorPickerView.getMask() + 0), 2);

                dps = blue + white + mask;
                log(dps);
                dps = "{\"5\": \"" + dps + "\"}";
            }
            tuyaDevice.publishDps(dps, new IControlCallback() {
                @Override
                public void onSuccess() {
                    Logger.d(TAG, "toSetColor onSuccess");
                }

                @Override
                public void onError(String s, String s1) {
                }
            });

        }
    }


    /**
     * 颜色转换为hsb
     */
    public static float[] color2hsb(int color) {
        return rgb2hsb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }

    /**
     * Returns {hue 0–360, saturation 0–1, brightness 0–1} from channels in the range 0–255.
     * Example: (255, 128, 0) has max 255 and min 0, so brightness and saturation are 1.0; the red
     * branch with g ≥ b gives hue = 128·60/255 ≈ 30.1.
     */
    public static float[] rgb2hsb(int r, int g, int b) {
        int[] values = {r, g, b};
        Arrays.sort(values);
        int maxColor = values[2];
        int minColor = values[0];
        //亮度
        float b1 = maxColor / 255.0f;
        //色相
        float h1 = 0.0f;
        //饱和度
        float s1 = maxColor == 0 ? 0.0f : (maxColor - minColor) / (float) maxColor;
        // Ties go to the first matching branch, so when red equals the maximum a red formula is
        // used even if green or blue is equally large.
        if (maxColor == r && g >= b) {
            h1 = 0.0f + (g - b) * 60.0f / (maxColor - minColor);
        } else if (maxColor == r && g < b) {
            // Adding 360 keeps the hue positive when blue exceeds green: (255, 0, 128) gives −30.1
            // + 360 ≈ 329.9.
            h1 = (g - b) * 60.0f / (maxColor - minColor) + 360.0f;
        } else if (maxColor == g) {
            h1 = (b - r) * 60.0f / (maxColor - minColor) + 120.0f;
        } else if (maxColor == b) {
            h1 = (r - g) * 60.0f / (maxColor - minColor) + 240.0f;
        }
        float[] hsbResults = new float[]{h1, s1, b1};
        return hsbResults;
    }

    private void refreshStatus() {
        Logger.d(TAG, "updataStatus");
        logStatus();

        if (!deviceBean.getIsOnline()) {
        }

        if (!isSwitchOn()) {
            Logger.d(TAG, "IsOff");
        }
        changeSwitchStatus();

        Logger.d(TAG, "IsOn");
        if (isColourMode()) {
            Logger.d(TAG, " IsWhite");
        }
        Logger.d(TAG, "IsColor");

        // This call must come before the colorMatchesRemote test, because readColorFromDps is what
        // updates that flag.
        int color = readColorFromDps();
        //颜色与上次设置的颜色一致时不刷新色盘和亮度条
        if (!colorMatchesRemote) {
            colorPickerView.setColor(color);
            int progress = readBrightnessFromDps();
            seekBar.setProgress(progress);
            //同步亮度
            colorPickerView.setMask(seekBar.getProgress());
            tvSeekBarPercent.setText((int) ((progress * 1.0 / maxProgress) * 100) + "%");
            updateSeekBarPosition();
            selectedColor = color;
        }
    }

    private void logStatus() {
        Logger.d(TAG, " 在线状态：" + deviceBean.getIsOnline() + " 开关状态：" + isSwitchOn() + " 模式：" + isColourMode());
    }

    /**
     * 更新seekBar百分比
     */
    void updateSeekBarPosition() {
        // Places the percent label over the thumb: the offset is the track width without padding ×
        // progress / maxProgress, added to the seek bar's left margin. Example: width 600 with 20
        // px padding on each side and progress 128 of 255 give 560 × 128 / 255 = 281 px.
        int progress = seekBar.getProgress();
        int seekBarWidth = seekBar.getWidth();
        int paddingLeft = seekBar.getPaddingLeft();
        int paddingRight = seekBar.getPaddingRight();
        int scaledWidth = seekBarWidth - paddingLeft - paddingRight;
        //计算百分比文字的偏移量
        int per = scaledWidth * progress / maxProgress;
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
        RelativeLayout.LayoutParams seekTextParam = (RelativeLayout.LayoutParams) tvSeekBarPercent.getLayoutParams();
        seekTextParam.setMargins(param.leftMargin + per, seekTextParam.topMargin, seekTextParam.rightMargin, seekTextParam.bottomMargin);
        tvSeekBarPercent.setLayoutParams(seekTextParam);
        tvSeekBarPercent.invalidate();
        tvSeekBarPercent.setVisibility(View.VISIBLE);
    }


    /**
     * 将本地色盘上的颜色转化成实际灯泡上的远程色彩信息
     */
    private int convertColorToRemote() {
        log("changeColorToRemote-转换前的颜色：" + selectedColor);
        // Sets lastRemoteColor to the full-brightness wheel colour, which is the form
        // convertColorToLocal compares against.
        lastRemoteColor = selectedColor;
        float[] hsbResults = color2hsb(selectedColor);
        log("hsbH:" + hsbResults[0] + " hsbS:" + hsbResults[1] + " hsbB:" + hsbResults[2]);
        // Example: progress 128 of 255 gives light ≈ 0.50, so orange at hue 30 is sent at about
        // half value.
        float light = (float) (seekBar.getProgress() * 1.0 / maxProgress);
        int convertColor = Color.HSVToColor(new float[]{hsbResults[0], hsbResults[1], light});
        log("changeColorToRemote-转换后的颜色：" + convertColor);
        return convertColor;
    }


    /**
     * 将远程灯泡上的色彩信息转化为本地色盘的颜色
     */
    private int convertColorToLocal(int color) {
        log("changeColorToLocal-转换前的颜色：" + color);
        float[] hsbResults = color2hsb(color);
        log("hsbH:" + hsbResults[0] + " hsbS:" + hsbResults[1] + " hsbB:" + hsbResults[2]);
        int mask = maxProgress;
        // Forcing value to 1 gives the full-brightness colour the wheel shows; brightness reaches
        // the slider separately.
        int convertColor = Color.HSVToColor(new float[]{hsbResults[0], hsbResults[1], 1});
        log("changeColorToLocal-转换后的颜色：" + convertColor);
        // This is the only place colorMatchesRemote is set, and refreshStatus reads it right after
        // this call.
        if (convertColor == lastRemoteColor) {
            colorMatchesRemote = true;
        } else {
            colorMatchesRemote = false;
        }
        return convertColor;
    }

    private boolean isSwitchOn() {
        // The dp value is cast and unboxed to boolean, so the switch dp must be present and hold a
        // Boolean.
        if (useNewProtocol) {
            //20开关
            return (boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("20");
        } else {
            //1开关
            return (boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1");
        }

    }

    private boolean isColourMode() {
        if (useNewProtocol) {
            return "colour".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("21"));
        } else {
            return "colour".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("2"));
        }

    }

    /**
     * 本地色盘获取颜色
     *
     * @return 本地rgb值
     */
    private int readColorFromDps() {
        String value;
        String colorStr;
        if (useNewProtocol) {
            //21 colour  24 hsv+亮度
            value = (String) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("24");
            // Reads dp 24 as hue, saturation/1000 and value/1000: 001e03e801f4 gives hue 30,
            // saturation 1.0 and value 0.5.
            int color = Color.HSVToColor(new float[]{Integer.valueOf(value.substring(0, 4), 16), Integer.valueOf(value.substring(4, 8), 16) / 1000.0f, Integer.valueOf(value.substring(8, 12), 16) / 1000f});
            // toHexString keeps the alpha byte, so parseColor receives an #AARRGGBB string.
            return convertColorToLocal(Color.parseColor("#" + Integer.toHexString(color)));
        } else {
            //兼容老协议
            value = (String) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("5");
            log("整个值为：" + value);
            colorStr = value.substring(0, 6);
            int light = Integer.valueOf(value.substring(12, 14), 16);
            return convertColorToLocal(Color.parseColor("#" + colorStr));
        }

    }

    /**
     * 从dps读取亮度
     */
    private int readBrightnessFromDps() {
        if (useNewProtocol) {
            String value = (String) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("24");
            // The third 4-hex field is on the seek bar's 0–1000 scale: 01f4 gives 500.
            return Integer.valueOf(value.substring(8, 12), 16) + 0;
        }
        String value = (String) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("5");
        // Characters 12–14 of dp 5 are the slot setColor fills from the wheel mask: 80 gives 128.
        return Integer.valueOf(value.substring(12, 14), 16);
    }
}
