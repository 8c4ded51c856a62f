package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.WheelView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Exit delay picker: a wheel of delays in seconds plus a switch for the exit delay sound. Save
 * reports both through ITimePickerCallBack and closes the page.
 */
public class TimePicker2 extends BaseFragment {

    /**
     * The delays offered, in seconds.
     */
    static final int[] TIMES = new int[]{0, 10, 20, 30, 40, 50, 60, 90, 120, 150, 180};

    LocalTextView commonBarTitle;
    WheelView timerPicker;
    LocalTextView timerPickerSound;
    IOSSwitch timerPickerSoundSwitch;
    LocalCustomButton timerPickerSave;
    private ITimePickerCallBack callBack;

    /**
     * time is the current delay in seconds; a value not in TIMES starts the wheel at 0.
     */
    public static TimePicker2 newInstance(String title, int time, boolean sound) {
        TimePicker2 timePicker = new TimePicker2();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("time", time);
        bundle.putBoolean("sound", sound);
        timePicker.setArguments(bundle);
        return timePicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.timer_picker2, container, false);
        commonBarTitle = (LocalTextView) view.findViewById(R.id.common_bar_title);
        timerPicker = (WheelView) view.findViewById(R.id.timer_picker);
        timerPickerSound = (LocalTextView) view.findViewById(R.id.timer_picker_sound);
        timerPickerSoundSwitch = (IOSSwitch) view.findViewById(R.id.timer_picker_sound_switch);
        timerPickerSave = (LocalCustomButton) view.findViewById(R.id.timer_picker_save);
        view.findViewById(R.id.common_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClose();
            }
        });
        timerPickerSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSave();
            }
        });
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getArguments().getString("title"));
        timerPickerSound.setLocalText(getResources().getString(R.string.advanced_setting_device_sound));
        timerPickerSave.setLocalText(getResources().getString(R.string.sos_message_dialog_save));
        int time = getArguments().getInt("time");
        ArrayList<String> data = new ArrayList<String>();
        int defaultIndex = 0;
        for (int i = 0; i < TIMES.length; i++) {
            data.add(TIMES[i] + "s");
            if (TIMES[i] == time) {
                defaultIndex = i;
            }
        }
        timerPicker.setData(data);
        timerPicker.setDefault(defaultIndex);
        timerPickerSoundSwitch.setOn(getArguments().getBoolean("sound"));
    }

    public ITimePickerCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ITimePickerCallBack callBack) {
        this.callBack = callBack;
    }

    public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    /**
     * Without a callback or a selection, save neither reports the selection nor closes the page.
     */
    public void toSave() {
        // getSelected is -1 while no wheel item is selected; nothing is reported then.
        int index = timerPicker.getSelected();
        if (callBack != null && index >= 0) {
            callBack.getSelect(TIMES[index], timerPickerSoundSwitch.isOn());
            removeSelf();
        }
    }

    /**
     * Receives the chosen delay in seconds and whether the exit delay sound is on.
     */
    public interface ITimePickerCallBack extends Serializable {
        void getSelect(int time, boolean sound);
    }
}
