/*
 * Shows a series of ping samples as a filled line chart and marks one point with a large circle
 * and a marker, first the highest sample and then any point the user taps. The ping list is read
 * from UserManager's stored data when the view is created, again whenever a GetAllDataEvent
 * succeeds, and again whenever a PingUpdataEvent arrives. Each read goes through updateChart,
 * which scales the durations, finds the peak with getMaxValue, and either builds the two data sets
 * or refills the existing ones. Data set 0 holds every sample, and data set 1 holds only the point
 * drawn with the large circle. showMarkerView picks a left- or right-facing marker and fills in
 * its texts, and the LanguageUpdata handler reruns it for the last point shown.
 */
package com.syvazo.module.main.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.PingUpdataEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.ChartMarkerView;
import com.syvazo.user.UserManager;
import com.syvazo.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnChartValueSelectedListener so that taps on the chart reach onValueSelected;
 * initData registers this fragment with the chart.
 */
public class MainLineChartFragment extends BaseFragment implements OnChartValueSelectedListener {

    public static MainLineChartFragment newInstance() {
        return new MainLineChartFragment();
    }

    @BindView(R.id.main_line_chart)
    LineChart mainLineChart;

    private Unbinder unbinder;
    /**
     * Samples currently charted. The x index of each chart entry is its position in this list, and
     * showMarkerView relies on that to fetch the sample's ping time.
     */
    private ArrayList<MultiDataEntry.ResultBean.PingBean> pingList;
    /**
     * Two marker layouts: the left one is used for points with an x index above 5, and the right
     * one for indexes 0 to 5.
     */
    private ChartMarkerView leftMarkerView;
    private ChartMarkerView rightMarkerView;
    /**
     * Last entry passed to showMarkerView, kept so a LanguageUpdata event can refill the marker
     * texts. It is null until a marker has been shown.
     */
    private Entry selectedEntry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.main_line_chart_fragment, container, false);
        // Binding must come before any use of mainLineChart, because ButterKnife assigns that
        // field here.
        unbinder = ButterKnife.bind(this, view);
        // The markers are built before initData because initData calls updateChart, which passes
        // them to showMarkerView as soon as a peak exists.
        rightMarkerView = new ChartMarkerView(getActivity(), R.layout.main_fragment_right_mark_view);
        leftMarkerView = new ChartMarkerView(getActivity(), R.layout.main_fragment_left_mark_view);
        rightMarkerView.setIsRight(true);
        leftMarkerView.setIsRight(false);
        // showMarkerView overwrites these texts whenever a peak is found or a point is tapped.
        rightMarkerView.setTopText("200ms");
        rightMarkerView.setBottomText("before 8 min ");
        leftMarkerView.setTopText("200ms");
        leftMarkerView.setBottomText("before 8 min");
        mainLineChart.setMinOffset(0);
        initData();
        // Registering after initData means no event can reach updateChart before the chart has
        // been configured.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbind. Once unbind has nulled mainLineChart, an event
        // reaching updateChart would dereference null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(GetAllDataEvent event) {
        if (event.isSuccess()) {
            pingList = (ArrayList<MultiDataEntry.ResultBean.PingBean>) UserManager.getInstance().getMultiDataEntry().getResult().getPing();
            updateChart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PingUpdataEvent event) {
        // Rereads the whole ping list from UserManager rather than taking anything from the event,
        // then redraws.
        pingList = (ArrayList<MultiDataEntry.ResultBean.PingBean>) UserManager.getInstance().getMultiDataEntry().getResult().getPing();
        updateChart();
    }

    @Override
    public void initData() {
        mainLineChart.setOnChartValueSelectedListener(this);
        mainLineChart.setDescription("");
        mainLineChart.setNoDataTextDescription(getResources().getString(R.string.main_fragment_viewpager_chart_no_data));

        mainLineChart.setDragEnabled(false);
        mainLineChart.setScaleEnabled(false);
        mainLineChart.setDrawGridBackground(false);

        // Tap highlighting stays on so that onValueSelected fires. Both data sets make their
        // highlight lines transparent, so only the moved circle shows the selection.
        mainLineChart.setHighlightPerTapEnabled(true);

        mainLineChart.setPinchZoom(false);
        mainLineChart.setDrawBorders(false);


        mainLineChart.getXAxis().setGridColor(getResources().getColor(R.color.common_bar_chart_line_color));
        mainLineChart.getAxisLeft().setGridColor(getResources().getColor(R.color.common_bar_chart_line_color));
        mainLineChart.getAxisRight().setGridColor(getResources().getColor(R.color.common_bar_chart_line_color));


        XAxis xAxis = mainLineChart.getXAxis();

        xAxis.setEnabled(true);
        xAxis.setDrawLabels(false);
        xAxis.setAxisLineColor(Color.TRANSPARENT);


        mainLineChart.getAxisLeft().setEnabled(true);
        mainLineChart.getAxisLeft().setDrawGridLines(false);
        mainLineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
        mainLineChart.getAxisLeft().setDrawLabels(false);

        mainLineChart.getAxisRight().setEnabled(true);
        mainLineChart.getAxisRight().setDrawLabels(false);
        mainLineChart.getAxisRight().setAxisLineColor(Color.TRANSPARENT);

        mainLineChart.getLegend().setEnabled(false);
        // The left axis defaults to the range 0 to 100. updateChart raises the maximum to 1.4
        // times the peak whenever there is at least one sample.
        mainLineChart.getAxisLeft().setAxisMaxValue(100);
        mainLineChart.getAxisLeft().setAxisMinValue(0);


        // With no stored data the list is set to empty rather than null, so updateChart still runs
        // and builds empty data sets.
        if (UserManager.getInstance().getMultiDataEntry() == null ||
                UserManager.getInstance().getMultiDataEntry().getResult() == null) {
            pingList = new ArrayList<>();
        } else {
            pingList = (ArrayList<MultiDataEntry.ResultBean.PingBean>) UserManager.getInstance().getMultiDataEntry().getResult().getPing();
        }
        updateChart();

    }

    /**
     * Rebuilds the chart from pingList, indexing both x labels and entries by list position and
     * putting the peak entry alone into data set 1. If data sets already exist they are refilled
     * in place rather than recreated, so the styling set when they were built is kept.
     */
    private void updateChart() {

        // This happens only when a handler read a null ping list; the chart is then left as it
        // was.
        if (pingList == null) {
            return;
        }


        // Labels "0", "1" and so on, one per sample. They are never drawn, but LineData takes one
        // x value per index.
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < (pingList.size()); i++) {
            xVals.add((i) + "");
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int z = 0; z < pingList.size(); z++) {
            // ping duration converted to milliseconds
            yVals.add(new Entry(Float.valueOf(pingList.get(z).getPingduration() / 1000000f), z));
        }
        // Index of the peak, or -1 for an empty list. In the -1 case the axis maximum and the
        // marker keep their previous values.
        final int maxValue = getMaxValue(yVals);
        if (maxValue != -1) {
            entries.add(yVals.get(maxValue));
            // The axis maximum is set 40% above the peak, leaving room above it. For example, a
            // 200 ms peak gives 280, so the peak sits at about 71% of the chart height.
            mainLineChart.getAxisLeft().setAxisMaxValue(entries.get(0).getVal() * 1.4f);
            showMarkerView(yVals.get(maxValue));
        }

        // Existing data was built by the else branch, so index 1 is always the single-point data
        // set.
        if (mainLineChart.getData() != null &&
                mainLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mainLineChart.getData().getDataSetByIndex(0);
            LineDataSet highLightLineDataSet = (LineDataSet) mainLineChart.getData().getDataSetByIndex(1);
            set1.setYVals(yVals);
            highLightLineDataSet.setYVals(entries);
            mainLineChart.getData().setXVals(xVals);
            mainLineChart.getData().notifyDataChanged();
            mainLineChart.notifyDataSetChanged();
            mainLineChart.invalidate();
            // Highlights the peak's x index in data set 1; with an empty list this passes -1.
            mainLineChart.highlightValue(maxValue, 1);

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
            // Starts with only the peak entry, so this set draws just the large circle.
            LineDataSet highLightLineDataSet = new LineDataSet(entries, "DataSet 2");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            set1.setColor(ColorTemplate.getHoloBlue());
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(true);
            // Highlighting stays enabled so that taps are reported, but the highlight lines are
            // transparent.
            set1.setHighLightColor(Color.TRANSPARENT);

            highLightLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            highLightLineDataSet.setColor(ColorTemplate.getHoloBlue());
            highLightLineDataSet.setDrawCircleHole(true);
            highLightLineDataSet.setDrawCircles(true);
            highLightLineDataSet.setCircleColorHole(getResources().getColor(R.color.colorMainLineChartCircleHole));
            highLightLineDataSet.setCircleColor(getResources().getColor(R.color.colorMainLineChartCircleBordar));


            highLightLineDataSet.setLineWidth(1f);
            // A radius of 8.5 with a hole of 7 leaves a ring 1.5 wide in the border colour around
            // the hole colour.
            highLightLineDataSet.setCircleRadius(8.5f);
            highLightLineDataSet.setCircleHoleRadius(7f);
            highLightLineDataSet.setFillAlpha(65);
            highLightLineDataSet.setDrawValues(false);
            highLightLineDataSet.setHighlightEnabled(true);
            highLightLineDataSet.setHighLightColor(Color.TRANSPARENT);


            // drawables only supported on api level 18 and above
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(ColorTemplate.getHoloBlue());
            }

            set1.setDrawFilled(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            dataSets.add(highLightLineDataSet); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            mainLineChart.setData(data);
            // Highlighting after setData marks the peak in data set 1 on the first draw.
            mainLineChart.highlightValue(maxValue, 1);
        }


    }


    /**
     * Returns the index of the largest y value, scanning from the last entry to the first. The
     * comparison is strict, so ties keep the later index; for example, values 5, 9, 9 give 2. A
     * null list gives -1, and so does an empty one, because size - 1 is -1 and the loop never
     * runs.
     */
    public int getMaxValue(ArrayList<Entry> entryBeen) {
        if (entryBeen == null) {
            return -1;
        }
        int max = entryBeen.size() - 1;
        for (int i = entryBeen.size() - 1; i >= 0; i--) {
            max = entryBeen.get(i).getVal() > entryBeen.get(max).getVal() ? i : max;
        }

        return max;
    }

    /**
     * Points with an x index above 5 use the left marker and the first six use the right one.
     * Values above 500 show ">500ms" with the icon; other values are truncated to whole
     * milliseconds, so 230.7 shows "230ms". The bottom text comes from the sample at the same
     * index in pingList, so the entries and the list must stay in step.
     */
    private void showMarkerView(Entry entry) {
        selectedEntry = entry;
        if (entry.getXIndex() > 5) {
            if (entry.getVal() > 500) {
                leftMarkerView.setIcon(true);
                leftMarkerView.setTopText(">500ms");
            } else {
                leftMarkerView.setIcon(false);
                leftMarkerView.setTopText(((int) entry.getVal()) + "ms");
            }
            leftMarkerView.setBottomText(TimeUtils.getTimeText(pingList.get(entry.getXIndex()).getPingtime()));
            mainLineChart.setMarkerView(leftMarkerView);
        } else {
            if (entry.getVal() > 500) {
                rightMarkerView.setIcon(true);
                rightMarkerView.setTopText(">500ms");
            } else {
                rightMarkerView.setIcon(false);
                rightMarkerView.setTopText(((int) entry.getVal()) + "ms");
            }
            rightMarkerView.setBottomText(TimeUtils.getTimeText(pingList.get(entry.getXIndex()).getPingtime()));
            mainLineChart.setMarkerView(rightMarkerView);
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        showMarkerView(e);
        LineData data = mainLineChart.getData();
        LineDataSet set1 = (LineDataSet) data.getDataSetByIndex(1);
        set1.clear();
        set1.addEntry(e);
        mainLineChart.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata event){
        if(selectedEntry != null){
            showMarkerView(selectedEntry);
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
