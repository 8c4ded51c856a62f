/*
 * Drives a brightness screen for one device. It reads the device's cached dp values through the
 * device SDK and shows the on/off state and the brightness on a vertical seek bar with a floating
 * percentage label. It publishes new dp values when the user releases the bar or taps the switch
 * button. initData must run after ButterKnife binding because it configures the bound views, and
 * it picks one of two dp key sets from the product id. Dp and status callbacks and the
 * switch-change event lead into updateStatus or changeSwitchStatus, which re-read the cached dps
 * each time.
 */
package com.syvazo.module.settting.ui;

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
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.VerticalSeekBar;
import com.syvazo.util.Logger;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TuyaWhiteModeFragment extends BaseFragment implements IDevListener {
    private Unbinder unbinder;
    /**
     * Both bounds are only defaults and are overwritten in initData. For the special product the
     * range is 10 to 1000, otherwise 25 to 255, since 255/10 truncates to 25.
     */
    private int maxBrightness = 255;
    private int minBrightness = 255 / 10;//起始亮度不应小于0，不同的设备应该单独设置
    private TuyaDevice tuyaDevice;
    private DeviceBean deviceBean;
    /**
     * Selects the dp keys: the special product uses 20 for the switch, 21 for the mode and 22 for
     * the brightness, and other devices use 1, 2 and 3.
     */
    private boolean isSpecialModel = false;

    /**
     * The device id is stored under "id", and initData reads it twice to look up the bean and to
     * create the device handle.
     */
    public static TuyaWhiteModeFragment newInstance(String devId) {
        TuyaWhiteModeFragment mFragment = new TuyaWhiteModeFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("id", devId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tuya_white_mode_setting_layout, container, false);
        // Binding comes before initData because initData sets listeners and the maximum on the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView");
        super.onDestroyView();
        // Listeners are removed before unbind nulls the views, so late device callbacks or events
        // do not touch views that are gone.
        EventBus.getDefault().unregister(this);
        if (tuyaDevice != null)
            tuyaDevice.unRegisterDevListener();
        unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        deviceBean = TuyaUser.getDeviceInstance().getDev(getArguments().getString("id"));
        tuyaDevice = new TuyaDevice(getArguments().getString("id"));
        tuyaDevice.registerDevListener(this);

        // The result is cached in isSpecialModel, which isSwitchOn, isWhiteMode and readBrightness
        // use for every later read.
        isSpecialModel = deviceBean.getProductId().equals("dik6z7of4nailf94");
        maxBrightness = isSpecialModel? 1000:255;
        minBrightness = isSpecialModel?10:(255/10);//起始亮度不应小于0，不同的设备应该单独设置
        seekBar.setMax(maxBrightness);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Logger.d(TAG, "onProgressChanged");
                // The bar has no minimum of its own, so values below the floor are pushed back up.
                // Setting the progress here calls this listener again with the floor value, which
                // then takes the else branch. Example: with max 1000 and min 10, progress 5
                // becomes 10 and the label shows 10*1.0/1000*100 = 1%.
                if (progress < minBrightness) {
                    seekBar.setProgress(minBrightness);
                    tvSeekBarPercent.setText((int) (minBrightness * 1.0 / maxBrightness * 100) + "%");
                } else {
                    tvSeekBarPercent.setText((int) (progress * 1.0 / maxBrightness * 100) + "%");
                }
                updatePercentPosition();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.d(TAG, "onStartTrackingTouch");
            }

            // A release also sends ACTION_UP to the touch listener below, which calls
            // publishBrightness as well.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.d(TAG, "onStopTrackingTouch");
                publishBrightness();
            }
        });
        // Returning false lets the seek bar still handle the touch itself, so dragging keeps
        // working.
        seekBar.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_UP) {
                publishBrightness();
            }
            return false;
        });
        // Posting defers the label placement until after layout, when getHeight returns the real
        // size instead of 0.
        seekBar.post(() -> {
            updatePercentPosition();
        });
        // Only the alpha changes while the button is pressed. Returning false lets the click still
        // reach toChangeSwitch through the binding.
        btnTuyaSwitch.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    btnTuyaSwitch.setAlpha(0.7f);
                    break;
                case MotionEvent.ACTION_UP:
                    btnTuyaSwitch.setAlpha(1f);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    btnTuyaSwitch.setAlpha(1f);
                    break;
            }
            return false;
        });
        updateStatus();
    }

    @Override
    public void onDpUpdate(String s, String s1) {
        Logger.d(TAG, "onDpUpdate");
        updateStatus();
    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {
        Logger.d(TAG, "onStatusChanged");
        updateStatus();
    }

    @Override
    public void onDevInfoUpdate(String s) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.seekBar)
    VerticalSeekBar seekBar;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.img_btn_left)
    ImageView imgBtnLeft;
    @BindView(R.id.text_btn_switch)
    LocalTextView textBtnSwitch;
    @BindView(R.id.btn_tuya_switch)
    RelativeLayout btnTuyaSwitch;
    @BindView(R.id.tv_seekBar_percent)
    TextView tvSeekBarPercent;

    /**
     * Both branches read the on/off state again from the cached dps. When off, the bar is disabled
     * and faded so brightness cannot be changed.
     */
    public void changeSwitchStatus() {
        if (isSwitchOn()) {
            textBtnSwitch.setLocalText(getResources().getString(R.string.smart_plugin_on));
            imgBtnLeft.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_on);
            btnTuyaSwitch.setBackground(getResources().getDrawable(R.drawable.tuya_btn_rectangle));
            seekBar.setEnabled(true);
            seekBar.setAlpha(1f);
            tvSeekBarPercent.setAlpha(1f);
        } else {
            textBtnSwitch.setLocalText(getResources().getString(R.string.smart_plugin_off));
            imgBtnLeft.setImageResource(R.drawable.icon_plugin_setting_bulb_tuya_off);
            btnTuyaSwitch.setBackground(getResources().getDrawable(R.drawable.tuya_btn_rectangle_off));
            seekBar.setEnabled(false);
            seekBar.setAlpha(0.5f);
            tvSeekBarPercent.setAlpha(0.5f);
        }

    }

    @Subscribe
    public void onEventMainThread(TuyaLightSwitchChangeEvent event) {
        changeSwitchStatus();


    }

    void publishBrightness() {
        i("toSetColor");
        if (deviceBean == null) {
            return;
        }
        logStatus();
        // This branch reads key 20 directly, the same switch key that isSwitchOn uses for this
        // product. A brightness is sent only when the light is on and in white mode.
        if(deviceBean.getProductId().equals("dik6z7of4nailf94")){
            if (!(Boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("20")) {
                return;
            }

            if ("white".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("21"))) {
                i("toSetColor--is white");
                // The dp sent is the raw progress value. Example: progress 500 gives {"22":500}.
                // The callbacks ignore the result, and the bar changes again only through a later
                // dp report.
                String dps = "{\"22\":" + (0 + seekBar.getProgress()) + "}";
                tuyaDevice.publishDps(dps, new IControlCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String s, String s1) {

                    }
                });
            }
        }else{
            // Other devices use the shared helpers, which read keys 1 and 2.
            if (!isSwitchOn()) {
                return;
            }

            if (isWhiteMode()) {
                i("toSetColor--is white");
                String dps = "{\"3\":" + (0 + seekBar.getProgress()) + "}";
                tuyaDevice.publishDps(dps, new IControlCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String s, String s1) {

                    }
                });
            }
        }

    }

    @OnClick(R.id.btn_tuya_switch)
    public void toChangeSwitch() {
        Logger.d(TAG, "toChangeSwitch");
        String dps;

        // Turning on also sets the mode key to white, so the brightness this screen publishes
        // afterwards passes the white-mode check in publishBrightness.
        if(isSpecialModel){
            if (isSwitchOn()) {
                dps = "{\"20\": false}";
            } else {
                dps = "{\"20\": true , \"21\": \"white\"}";
            }
        }else{
            if (isSwitchOn()) {

                dps = "{\"1\": false}";
            } else {

                dps = "{\"1\": true , \"2\": \"white\"}";
            }
        }

        Logger.d(TAG, "toChangeSwitch:dps__" + dps);

        // The switch appearance is not changed here. It follows only when a later dp or status
        // callback runs updateStatus and reads the new cached value.
        tuyaDevice.publishDps(dps, new IControlCallback() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "toChangeSwitch:onSuccess");
                logStatus();
            }

            @Override
            public void onError(String s, String s1) {
            }
        });
        logStatus();

    }

    private void updateStatus() {
        Logger.d(TAG, "updataStatus");

        logStatus();

        // When the device is offline nothing is refreshed, so the views keep whatever state they
        // last showed.
        if (!deviceBean.getIsOnline()) {
            return;
        }

        if (!isSwitchOn()) {
            Logger.d(TAG, "IsOff");
        }
        changeSwitchStatus();


        Logger.d(TAG, "IsOn");


        if (!isWhiteMode()) {

            Logger.d(TAG, "IsColor");
        }

        Logger.d(TAG, "IsWhite");


        // Setting the progress can run the seek bar listener, which clamps values below the
        // minimum and moves the label. The text is set here as well, so the label is correct even
        // when the progress does not change. Example: 128 of 255 shows 50%.
        int mBrightness = readBrightness();
        seekBar.setProgress(mBrightness);
        tvSeekBarPercent.setText((int) (mBrightness * 1.0 / maxBrightness * 100) + "%");
        updatePercentPosition();

    }

    void logStatus() {

        Logger.d(TAG, " 在线状态：" + deviceBean.getIsOnline() + " 开关状态：" + isSwitchOn() + " 模式：" + isWhiteMode());
    }


    // Keeps the percentage label aligned with the current thumb position of the vertical seek bar
    void updatePercentPosition() {

        // Multiplying before dividing keeps integer division from truncating the ratio to 0.
        // Example: progress 255, height 500 and paddings of 20 each give 255*460/255 = 460 pixels
        // of travel.
        int present = (seekBar.getProgress() * (seekBar.getHeight() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())) / maxBrightness;
        RelativeLayout.LayoutParams pt = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
        RelativeLayout.LayoutParams ptu = (RelativeLayout.LayoutParams) imgUp.getLayoutParams();

        RelativeLayout.LayoutParams ptt = (RelativeLayout.LayoutParams) tvSeekBarPercent.getLayoutParams();
        // The top margin measures from the bar's top edge down by the untravelled height, 500-460
        // = 40 in the example. It adds the layout margins and the height of the up icon, then
        // subtracts the label height so the label's bottom lines up with the thumb.
        ptt.setMargins(ptt.leftMargin, seekBar.getHeight() - present + pt.topMargin + ptu.topMargin + imgUp.getHeight() - tvSeekBarPercent.getHeight(), ptt.rightMargin, ptt.bottomMargin);
        tvSeekBarPercent.setLayoutParams(ptt);
        tvSeekBarPercent.invalidate();
        tvSeekBarPercent.setVisibility(View.VISIBLE);
    }


    /**
     * The cached dp value is cast to Boolean and unboxed, so it must be present and boolean.
     */
    private boolean isSwitchOn() {
        if(isSpecialModel){
            return (Boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("20");
        }else{
            return (Boolean) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("1");
        }

    }

    private boolean isWhiteMode() {
        if(isSpecialModel){
            return "white".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("21"));
        }else{
            return "white".equals(TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("2"));
        }

    }

    /**
     * The cached dp must be an Integer. Adding it to 0 unboxes it to an int for setProgress.
     */
    private int readBrightness() {
        if(isSpecialModel){
            return 0 + (Integer) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("22");
        }else{
            return 0 + (Integer) TuyaUser.getDeviceInstance().getDps(deviceBean.getDevId()).get("3");
        }

    }
}
