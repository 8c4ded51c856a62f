/*
 * Fragment that shows a wheel of caller-supplied items under a title, with a save button.
 * newInstance stores the title, list and starting index in the arguments bundle. onCreateView
 * binds the views, and initData copies those arguments into the title bar and the WheelView. Save
 * reports the selected text and index to the ITimePickerCallBack and removes the fragment, while
 * back closes it without reporting.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.WheelView;

import java.io.Serializable;
import java.util.ArrayList;

public class TimePicker extends BaseFragment {

    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.timer_picker)
    WheelView timerPicker;
    @BindView(R.id.timer_picker_save)
    LocalCustomButton timerPickerSave;
    private String mTitle;
    private Unbinder unbinder;
    private ArrayList dataList;
    private int defaultIndex;
    private ITimePickerCallBack callBack;


    /**
     * The list goes in through putParcelableArrayList, so its elements have to be Parcelable;
     * defaultIndex is passed straight to the wheel's setDefault.
     */
    public static TimePicker newInstance(String title, ArrayList data, int defaultIndex) {
        TimePicker timePicker = new TimePicker();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelableArrayList("data", data);
        bundle.putInt("defaultIndex", defaultIndex);
        timePicker.setArguments(bundle);
        return timePicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.timer_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData writes into the bound views, so it must run after ButterKnife.bind.
        initData();
        return view;
    }

    @Override
    public void initData() {
        mTitle = getArguments().getString("title");
        dataList = getArguments().getParcelableArrayList("data");
        commonBarTitle.setLocalText(mTitle);
        defaultIndex = getArguments().getInt("defaultIndex");
        timerPicker.setData(dataList);
        timerPicker.setDefault(defaultIndex);
        timerPickerSave.setLocalText(getResources().getString(R.string.sos_message_dialog_save));
    }

    public ITimePickerCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ITimePickerCallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once for each created view and matches the bind in onCreateView; a second unbind on
        // the same binding throws.
        unbinder.unbind();
    }

    @OnClick(R.id.timer_picker_save)
    public void toSave() {
        // With no callback set, pressing save does nothing and the fragment stays open.
        if (callBack != null) {
            callBack.getSelect(timerPicker.getSelectedText(), timerPicker.getSelected());
            removeSelf();
        }

    }

    /**
     * Serializable, so an implementation can be stored in a Bundle or other serialized state.
     */
    public interface ITimePickerCallBack extends Serializable {
        void getSelect(String selectedText, int selectedIndex);
    }
}
