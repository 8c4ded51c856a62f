/*
 * Shows a device status panel: a line chart drawn from Float values passed in through
 * newInstance's argument bundle, plus SIM, power and network text icons. onCreateView binds the
 * views, then runs initData, which sets up the chart, reads the list, builds the chart data and
 * fills the power and network icons from UserManager's multi-data result. It then registers on
 * EventBus, so a language-change event re-localizes the SIM label and network text. The public
 * setters let a host push SIM, status, colour and power state, but they touch bound views and only
 * work between onCreateView and onDestroyView.
 */
package com.syvazo.module.main.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvazo.model.LanguageUpdata;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.DeviceStatusView;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device status panel: a line chart of the values passed to newInstance, plus SIM, power and
 * network icons read from UserManager.
 */
public class DeviceStatusFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Raw list read back from the arguments in initData; initChartData casts each element to
     * Float.
     */
    private ArrayList dataList;
    @BindView(R.id.main_line_chart)
    LineChart mainLineChart;
    @BindView(R.id.device_status_view)
    DeviceStatusView deviceStatusView;

    /**
     * Stores the list under key "data", the same key initData reads. A fragment made any other way
     * has no arguments, and initData would fail on getArguments().
     */
    public static DeviceStatusFragment newInstance(ArrayList list) {
        DeviceStatusFragment deviceStatusFragment = new DeviceStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        deviceStatusFragment.setArguments(bundle);
        return deviceStatusFragment;
    }

    @BindView(R.id.device_status_icon)
    TextView deviceStatusIcon;
    @BindView(R.id.device_power_icon)
    TextView devicePowerIcon;
    @BindView(R.id.device_status_wifi_icon)
    TextView deviceStatusWifiIcon;

    private Unbinder unbinder;
    /**
     * Binding must come before initData because initData uses the bound chart and text views;
     * registration comes last, so no event reaches unbound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.main_device_status_fragment, container, false);
        unbinder=ButterKnife.bind(this,view);
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Unregistering before unbind stops onEventMainThread from running after the bound text view
     * fields have been nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * The icon and colour are chosen from UserManager's getSim(): 1 gives the OK icon and OK
     * colour, 0 gives the empty icon, and any other value gives the error icon, both of those with
     * the bad colour. getMultiDataEntry() and getResult() are not null-checked here, so both must
     * be set before this is called.
     */
    public void setSimStatus(int status) {
        deviceStatusIcon.setText(StringResUtils.getLocalizedString( getResources().getString(R.string.device_status_sim)));
        if (UserManager.getInstance().getMultiDataEntry().getResult().getSim() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_sim_ok);
            deviceStatusIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            deviceStatusIcon.setTextColor(getResources().getColor(R.color.colorDeviceStatusOK));
        } else if (UserManager.getInstance().getMultiDataEntry().getResult().getSim() == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_sim_empty);
            deviceStatusIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            deviceStatusIcon.setTextColor(getResources().getColor(R.color.colorDeviceStatusBad));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_sim_error);
            deviceStatusIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            deviceStatusIcon.setTextColor(getResources().getColor(R.color.colorDeviceStatusBad));
        }

    }

    /**
     * 0 means good, and any other value gives the warning icon and bad colour. It writes the same
     * view and drawable slot as setSimStatus, so whichever of the two runs last decides the icon.
     */
    public void setStatus(int status){
        if(status==0){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_status_good);
            deviceStatusIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            deviceStatusIcon.setTextColor(getResources().getColor(R.color.colorDeviceStatusOK));
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_status_warning);
            deviceStatusIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            deviceStatusIcon.setTextColor(getResources().getColor(R.color.colorDeviceStatusBad));
        }
    }

    /**
     * Each colour setter takes a colour resource id and resolves it through
     * getResources().getColor before passing it to DeviceStatusView; a raw ARGB int is not a valid
     * id, and the lookup would throw Resources.NotFoundException.
     */
    public void setCircleColor(int color){
        deviceStatusView.setCircleColor(getResources().getColor(color));
    }

    public void setSimColor(int color){
        deviceStatusView.setSimColor(getResources().getColor(color));
    }

    public void setBatteryColor(int color){
        deviceStatusView.setBatteryColor(getResources().getColor(color));
    }

    public void setLanColor(int color){
        deviceStatusView.setLanColor(getResources().getColor(color));
    }

    public void setPowerColor(int color){
        deviceStatusView.setPowerColor(getResources().getColor(color));
    }

    public void setWifiColor(int color){
        deviceStatusView.setWifiColor(getResources().getColor(color));
    }

    /**
     * true selects the LAN icon and text, false the Wi-Fi ones. Here the drawable goes in the left
     * slot, unlike the SIM and power icons, which sit on the right.
     */
    public void setIsLan(boolean isLan){
        if(isLan){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_lan_normal);
            deviceStatusWifiIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            deviceStatusWifiIcon.setText(StringResUtils.getLocalizedString( getResources().getString(R.string.ap_step_three_lan)));
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_wifi_normal);
            deviceStatusWifiIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            deviceStatusWifiIcon.setText(StringResUtils.getLocalizedString( getResources().getString(R.string.ap_step_wifi_connect_result_wifi)));

        }


    }
    /**
     * isAcin picks the AC-in icon set or the battery set; the thresholds and text colours are the
     * same for both. Levels of 100 or more are full, 61 to 99 normal, 21 to 60 half, and 20 or
     * less, including negatives, low. For example, 60 gives the half icon in colorDevicePowerLow,
     * and 20 gives the low icon in colorDevicePowerLow2.
     */
    public void setPower(boolean isAcin, int batteryLevel){
        if(isAcin){
            if(batteryLevel>=100){
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_ac_in_full);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.white));
            }else if(batteryLevel>60){
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_ac_in_normal);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.white));

            }else if(batteryLevel>20){
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_ac_in_half);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.colorDevicePowerLow));

            }else{
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_ac_in_low);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.colorDevicePowerLow2));

            }
        }else{
            if(batteryLevel>=100){
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_battery_full);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.white));
            }else if(batteryLevel>60){
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_battery_normal);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.white));
            }else if(batteryLevel>20){
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_battery_half);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.colorDevicePowerLow));
            }else{
                Drawable drawable = getResources().getDrawable(R.drawable.icon_chart_battery_low);
                devicePowerIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                devicePowerIcon.setTextColor(getResources().getColor(R.color.colorDevicePowerLow2));
            }
        }
        // The level is shown unclamped, so 85 reads "85%" and 120 reads "120%".
        devicePowerIcon.setText(String.valueOf(batteryLevel)+"%");

    }
    /**
     * Needs bound views and newInstance arguments, so it must run after ButterKnife.bind in
     * onCreateView. Dragging, scaling and pinch zoom are off, and only tap highlighting stays on.
     */
    @Override
    public void initData() {
        mainLineChart.setOnChartValueSelectedListener(this);
        mainLineChart.setDescription("");
        mainLineChart.setNoDataTextDescription("");

        mainLineChart.setDragEnabled(false);
        mainLineChart.setScaleEnabled(false);
        mainLineChart.setDrawGridBackground(false);
        mainLineChart.setHighlightPerTapEnabled(true);
        mainLineChart.setPinchZoom(false);

        mainLineChart.setDrawBorders(false);

        // White at alpha 12 of 255 gives a faint grid on each axis.
        mainLineChart.getXAxis().setGridColor(Color.argb(12, 255, 255, 255));
        mainLineChart.getAxisLeft().setGridColor(Color.argb(12, 255, 255, 255));
        mainLineChart.getAxisRight().setGridColor(Color.argb(12, 255, 255, 255));

        mainLineChart.getXAxis().setEnabled(true);

        mainLineChart.getXAxis().setDrawLabels(false);
        mainLineChart.getXAxis().setAxisLineColor(Color.TRANSPARENT);

        mainLineChart.getAxisLeft().setEnabled(true);
        // The left axis draws no grid lines, so the horizontal grid comes only from the right axis
        // settings below.
        mainLineChart.getAxisLeft().setDrawGridLines(false);
        mainLineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
        mainLineChart.getAxisLeft().setDrawLabels(false);

        mainLineChart.getAxisRight().setEnabled(true);

        mainLineChart.getAxisRight().setDrawLabels(false);
        mainLineChart.getAxisRight().setAxisLineColor(Color.TRANSPARENT);
        mainLineChart.getLegend().setEnabled(false);

        // The left axis is pinned to 0 to 100, and the dataset depends on it, so values are
        // plotted on that fixed scale.
        mainLineChart.getAxisLeft().setAxisMaxValue(100f);

        mainLineChart.getAxisLeft().setAxisMinValue(0f);

        // The list has to be read before initChartData, which iterates it.
        dataList = getArguments().getParcelableArrayList("data");
        mainLineChart.setMinOffset(0);
        initChartData();

        // These two only change the icons when UserManager already holds a result. The SIM label
        // text is set here, but its icon waits for setSimStatus.
        updatePowerStatus();
        updateLanStatus();
        deviceStatusIcon.setText(StringResUtils.getLocalizedString( getResources().getString(R.string.device_status_sim)));


    }

    /**
     * X labels are the indices as strings, and each Entry takes the value and its index. For
     * example, [12.5, 40.0] gives labels "0", "1" and entries (12.5, 0) and (40.0, 1). An empty
     * list gives an empty dataset.
     */
    private void initChartData() {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < dataList.size(); i++) {

            xVals.add(i + "");
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < dataList.size(); i++) {
            float mult = 0;

            // An element that is not a Float throws ClassCastException, and a null element throws
            // NullPointerException on unboxing.
            mult = (Float) dataList.get(i);

            yVals.add(new Entry(mult, i));
        }

        LineData data;
        // If the chart already holds data, the first dataset's values and the x labels are
        // replaced in place, keeping its styling; otherwise a new styled dataset is built.
        if (mainLineChart.getData() != null &&
                mainLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mainLineChart.getData().getDataSetByIndex(0);
            set1.setYVals(yVals);
            (mainLineChart.getData()).setXVals(xVals);
            (mainLineChart.getData()).notifyDataChanged();
            // Both the data object and the chart must be notified so the chart recomputes its
            // ranges from the new values.
            mainLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // Line, highlight, fill and value text are all transparent, and circles are off, so
            // the dataset itself draws no visible marks.
            set1.setColor(Color.TRANSPARENT);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setFillColor(Color.TRANSPARENT);
            set1.setDrawFilled(false);

            // Only one dataset is added, so it sits at index 0.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.TRANSPARENT);
            data.setValueTextSize(9f);

            // set data
            mainLineChart.setData(data);

        }
    }

    /**
     * Clears the dataset at index 1, puts the tapped entry into it and redraws; the chart data
     * must hold a second dataset for this to run.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        LineDataSet lineDataSet = (LineDataSet) mainLineChart.getData().getDataSetByIndex(1);
        lineDataSet.clear();
        lineDataSet.addEntry(e);

        mainLineChart.invalidate();
    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Skips silently when UserManager has no multi-data result yet; isIscharge selects the AC-in
     * icons.
     */
    private void updatePowerStatus() {
        if(UserManager.getInstance().getMultiDataEntry()!=null&&UserManager.getInstance().getMultiDataEntry().getResult()!=null) {
            setPower(UserManager.getInstance().getMultiDataEntry().getResult().isIscharge(), UserManager.getInstance().getMultiDataEntry().getResult().getBatterylevel());
        }
    }

    /**
     * A nettype of 0 is shown as LAN, and any other value as Wi-Fi.
     */
    private void updateLanStatus(){
        if(UserManager.getInstance().getMultiDataEntry()!=null&&UserManager.getInstance().getMultiDataEntry().getResult()!=null) {
            setIsLan(UserManager.getInstance().getMultiDataEntry().getResult().getNettype()==0);

        }

    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread, so the views can be touched directly. Only
     * the localized texts are refreshed; the power text is a plain number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata updata) {
        deviceStatusIcon.setText(StringResUtils.getLocalizedString( getResources().getString(R.string.device_status_sim)));
        updateLanStatus();
    }
}
