package com.syvazo.plugin;

import com.syvazo.ui.WheelView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.ArrayList;

/**
 * React Native view manager that shows the app's WheelView in plug-in screens. Props: "data" (the
 * rows, as strings) and "selectedIndex". When a scroll ends, a "topChange" event carries the row
 * index as "value" and its text as "data" (WheelPickerSelectListener).
 */
public class WheelPickerManager extends SimpleViewManager<WheelView> {

    public static final String WHEELPICKER_NAME = "RNWheelPicker";

    @Override
    public String getName() {
        return WHEELPICKER_NAME;
    }

    @Override
    protected WheelView createViewInstance(ThemedReactContext reactContext) {
        WheelView wheelView = new WheelView(reactContext);
        wheelView.setOnSelectListener(new WheelPickerSelectListener(reactContext, wheelView));
        return wheelView;
    }

    @ReactProp(name = "data")
    public void setData(WheelView view, ReadableArray data) {
        ArrayList<String> rows = new ArrayList<String>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                rows.add(data.getString(i));
            }
        }
        view.resetData(rows);
    }

    @ReactProp(name = "selectedIndex")
    public void setSelectedIndex(WheelView view, int index) {
        view.setDefault(index);
    }
}
