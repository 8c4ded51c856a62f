/*
 * Lists a device's recorded video files in six sections by age and opens a chosen file for
 * playback. onCreateView binds the views and registers the fragment with BridgeService. After the
 * entry animation, loadRecords resets the state and asks DeviceSDK for the files from 2015-01-01
 * to today. Each file arrives in its own recordFileList call; when the collected count reaches
 * listCount, sort orders the files newest first and rebuilds groupedRecords, and the adapter is
 * refreshed on the UI thread. The records list and the groupedRecords map are shared by the
 * callback, sort, the adapter and the jump menu.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.RecordData;
import com.syvazo.model.RecordFile;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.RecordItem;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.ui.HeaderListView;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SectionedOnItemClickListener;
import com.syvazo.util.CacheStore;
import com.syvazo.util.TimeUtils;
import com.syvazo.util.StringResUtils;

import com.rinfonchan.rinfon_annotations.annotations.Safer;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.activity.SettingsListener;
import hsl.p2pipcam.nativecaller.DeviceSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Implementing SettingsListener lets BridgeService deliver file entries to recordFileList while
 * the fragment is registered.
 */
public class RecordListFragment extends BaseFragment implements SettingsListener {

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.common_bar_left_icon)
    ImageView commonBarLeftIcon;
    @BindView(R.id.record_list_view)
    HeaderListView recordListView;

    private Unbinder unbinder;
    /**
     * Built over groupedRecords in loadRecords; sort later replaces the lists inside that same
     * map, not the map itself, and notifyDataSetChanged then redraws them.
     */
    RecordItem recordAdapter;
    long userId;
    /**
     * Flat list of every file reported in the current load; the completion check compares its size
     * with listCount, so loadRecords empties it before each request.
     */
    ArrayList<RecordData> records;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Calendar startCalendar;
    Calendar endCalendar;
    /**
     * Keys 0 to 5 are the sections for under 1 hour, under 3 hours, under 6 hours, under 1 day,
     * under 3 days, and older; sort leaves at least one entry in each list.
     */
    HashMap<Integer, ArrayList<RecordData>> groupedRecords;

    /**
     * The user id is stored in the arguments under "mUserId", and initData reads it back from
     * there.
     */
    public static RecordListFragment newInstance(long mUserId) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        args.putLong("mUserId", mUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.record_list_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The loading view shown here is closed in recordFileList, either on an empty result or
        // after the last entry.
        showBlueTimeOutLoadinFramgment();
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.video_file));
        userId = getArguments().getLong("mUserId");
        // Registration routes recordFileList calls to this fragment; onDestroyView removes it.
        BridgeService.registerSettingsListener(this);
    }

    /**
     * Offers six age ranges; choosing one scrolls the list to the start of that range's section.
     */
    @OnClick(R.id.common_bar_left_icon)
    public void toSeletcTime() {
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(),
                getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.s(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(StringResUtils.s(getResources().getString(R.string.record_one_hour)),
                        StringResUtils.s(getResources().getString(R.string.record_three_hour)),
                        StringResUtils.s(getResources().getString(R.string.record_six_hour)),
                        StringResUtils.s(getResources().getString(R.string.record_one_day)),
                        StringResUtils.s(getResources().getString(R.string.record_three_day)),
                        StringResUtils.s(getResources().getString(R.string.record_more)))
                .setCancelableOnTouchOutside(true).setListener(new ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

            }

            @Override
            @Safer
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // A non-empty records list means loadRecords already ran sort, so groupedRecords
                // holds all six keys before any get below.
                if (records != null && records.size() > 0){
                    if (index == 0){
                        recordListView.setSelection(0);
                    }else if (index == 1){
                        // Each earlier section adds its row count, and an empty section counts 1
                        // because of its placeholder; e.g. four files in section 0 select position
                        // 4.
                        recordListView.setSelection(groupedRecords.get(0).size());
                    }else if (index == 2){
                        // From here on, one less than the number of earlier sections is added as
                        // well; e.g. sections of 3 and 2 rows select 3 + 2 + 1 = 6.
                        recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + 1);
                    }else if (index == 3){
                        recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + groupedRecords.get(2).size() + 2);
                    }else if (index == 4){
                        recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + groupedRecords.get(2).size()+ groupedRecords.get(3).size()+ 3);
                    }else if (index == 5){
                        recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + groupedRecords.get(2).size()+ groupedRecords.get(3).size()+ groupedRecords.get(4).size() + 4);
                    }
                }
            }
        }).show();
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        // The list is requested only after the entry animation has finished.
        loadRecords();
    }

    /**
     * Resets both collections, fills the adapter with placeholder sections, then sends the
     * date-range request.
     */
    private void loadRecords() {

        Date date = new Date();

        records = new ArrayList<>();
        groupedRecords = new HashMap<>();

        // Sorting an empty list yields six lists holding one placeholder each, so the adapter has
        // every section before any result arrives.
        sort();

        recordAdapter = new RecordItem(getActivity(), groupedRecords);
        recordListView.setAdapter(recordAdapter);

        // The end of the range is the current day.
        endCalendar = Calendar.getInstance();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        try {
            // The start is fixed at midnight on 2015-01-01; numeric fields parse with fewer digits
            // than the pattern shows.
            calendar.setTime(dateFormat.parse("2015-1-1 0:0:0"));
            startCalendar = calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int _start_year = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; January becomes 1.
        int _start_month = startCalendar.get(Calendar.MONTH) + 1;
        int _start_day = startCalendar.get(Calendar.DAY_OF_MONTH);
        int _end_year = endCalendar.get(Calendar.YEAR);
        int _end_month = endCalendar.get(Calendar.MONTH) + 1;
        int _end_day = endCalendar.get(Calendar.DAY_OF_MONTH);

        // The request carries only year, month and day, so both bounds are whole days.
        DeviceSDK.getRecordVideo(userId, _start_year, _start_month, _start_day, _end_year, _end_month, _end_day);
    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment is unregistered before the views are unbound.
        BridgeService.unRegisterSettingsListener(this);
        unbinder.unbind();
    }

    @Override
    public void callBack_setParam(long deviceID, long paramID, int result) {

    }

    @Override
    public void callBack_getParam(long deviceID, long paramID, String strParam) {

    }

    /**
     * Called once per file, with listCount giving the total; a listCount of zero or less means
     * there are no files.
     */
    @Override
    public void recordFileList(long low, final int listCount, final String strFileName, String date, final int recordType) {

        if (listCount <= 0) {
            closeLoadingFragment();
            // Regrouping the empty list leaves a placeholder in every section; the refresh is
            // posted because notifyDataSetChanged must run on the UI thread.
            sort();
            getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordAdapter.notifyDataSetChanged();
                }
            });
            return;
        }

        final RecordData recordData = new RecordData();
        // The click flag marks a file as already viewed; it becomes true when CacheStore holds a
        // key equal to the file name, which the item click below writes.
        recordData.setClick(false);
        recordData.setHeader(false);
        RecordFile recordFile = new RecordFile(strFileName, date, recordType);
        try {
            // The record time is parsed from date with the yyyy-MM-dd HH:mm:ss pattern. If
            // parsing fails, setTime is skipped.
            recordData.setTime(TimeUtils.stringToLong(date, "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        recordData.setFile(recordFile);
        if (CacheStore.SpExists(recordData.getFile().getName())) {
            recordData.setClick(true);
        }
        records.add(recordData);
        // Completion is reached when the collected count equals listCount; e.g. with listCount 5,
        // the fifth call sorts and installs the click handler.
        if (listCount == records.size()) {
            sort();
            getDelegateActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordAdapter.notifyDataSetChanged();
                    // The item click handler is attached only after the full list has arrived.
                    recordListView.setOnItemClickListener(new SectionedOnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                            // Placeholder rows have a null file, so a click on one does nothing.
                            if (groupedRecords.get(section).get(position).getFile() == null)
                                return;
                            // The row is marked as viewed in the adapter, and the file name is
                            // saved with "1" so later loads mark it again.
                            recordAdapter.getList().get(section).get(position).setClick(true);
                            recordAdapter.notifyDataSetChanged();
                            CacheStore.SaveSP(recordAdapter.getList().get(section).get(position).getFile().getName(), "1");
                            RecordFile filePath = groupedRecords.get(section).get(position).getFile();
                            // Playback receives the file name, file size and user id.
                            Bundle bundle = new Bundle();
                            bundle.putString("fileName", filePath.getName());
                            bundle.putInt("fileSize", filePath.getSize());
                            bundle.putLong("userID", userId);
                            Intent it = new Intent(getDelegateActivity(), RecordPlayActivity.class);
                            it.putExtras(bundle);
                            startActivity(it);
                        }

                        @Override
                        public void onSectionClick(AdapterView<?> adapterView, View view, int position, long id) {

                        }
                    });

                    closeLoadingFragment();
                }
            });
        }
    }

    /**
     * Orders records newest first, then buckets them by age into groupedRecords.
     */
    private void sort() {
        Collections.sort(records, new Comparator<RecordData>() {
            @Override
            public int compare(RecordData lhs, RecordData rhs) {
                Date date1 = null;
                try {
                    // If either date string fails to parse, the comparator returns 0 and the pair
                    // is treated as equal.
                    date1 = dateFormat.parse(lhs.getFile().getDate());
                    Date date2 = dateFormat.parse(rhs.getFile().getDate());
                    // The arguments are reversed, so later dates sort first.
                    return date2.compareTo(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        // Every age is measured from this one timestamp, so all records share the same reference
        // time.
        long currentTime = System.currentTimeMillis();
        ArrayList<RecordData> sectionParationOne = new ArrayList<>();
        ArrayList<RecordData> sectionParationTwo = new ArrayList<>();
        ArrayList<RecordData> sectionParationThree = new ArrayList<>();
        ArrayList<RecordData> sectionParationFour = new ArrayList<>();
        ArrayList<RecordData> sectionParationFive = new ArrayList<>();
        ArrayList<RecordData> sectionParationSix = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {

            // Age in seconds is (now minus record time) / 1000; e.g. a file 2 hours old gives
            // 7200, which fails the check against 3600 and passes 10800, so it goes to section
            // two.
            if ((currentTime - records.get(i).getTime()) / 1000 < 60 * 60) {//1小时
                sectionParationOne.add(records.get(i));
            } else if ((currentTime - records.get(i).getTime()) / 1000 < 60 * 60 * 3) {//3小时
                sectionParationTwo.add(records.get(i));
            } else if ((currentTime - records.get(i).getTime()) / 1000 < 60 * 60 * 6) {//6小时
                sectionParationThree.add(records.get(i));
            } else if ((currentTime - records.get(i).getTime()) / 1000 < 60 * 60 * 24) {//1天
                sectionParationFour.add(records.get(i));
            } else if ((currentTime - records.get(i).getTime()) / 1000 < 60 * 60 * 24 * 3) {//3天
                sectionParationFive.add(records.get(i));
            } else {
                sectionParationSix.add(records.get(i));
            }
        }

        // A single placeholder with a null file is shared by every empty section; the click
        // handler skips rows like it.
        RecordData recordData = new RecordData();
        recordData.setFile(null);

        if (sectionParationOne.size() <=0){
            sectionParationOne.add(recordData);
        }

        if (sectionParationTwo.size() <=0){
            sectionParationTwo.add(recordData);
        }

        if (sectionParationThree.size() <=0){
            sectionParationThree.add(recordData);
        }

        if (sectionParationFour.size() <=0){
            sectionParationFour.add(recordData);
        }

        if (sectionParationFive.size() <=0){
            sectionParationFive.add(recordData);
        }

        if (sectionParationSix.size() <=0){
            sectionParationSix.add(recordData);
        }

        // Putting keys 0 to 5 again replaces the lists in the map that the adapter was built with.
        groupedRecords.put(0, sectionParationOne);
        groupedRecords.put(1, sectionParationTwo);
        groupedRecords.put(2, sectionParationThree);
        groupedRecords.put(3, sectionParationFour);
        groupedRecords.put(4, sectionParationFive);
        groupedRecords.put(5, sectionParationSix);
    }
}
