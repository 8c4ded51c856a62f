/*
 * Lists the camera's recorded files for a date range: loadRecords sends start and end dates to
 * DeviceSDK.getRecordVideo, and results come back one file per call through recordFileList, the
 * SettingsListener that is registered with BridgeService in onCreate and removed in onDestroy.
 * When the collected count matches the reported total, the list is sorted with
 * RecordFileDateComparator and the adapter refresh is posted to the UI thread.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.syvazo.model.CloseActivityEvent;
import com.syvazo.model.RecordFile;
import com.syvazo.module.settting.adapter.RecordFileAdapter;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import hsl.p2pipcam.activity.BridgeService;
import hsl.p2pipcam.activity.SettingsListener;
import hsl.p2pipcam.nativecaller.DeviceSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordSearchActivity extends Activity implements SettingsListener {

    private TextView commonBarTitle;

    long userId;
    RecordFileAdapter adapter;
    ListView listView;
    List<RecordFile> recordFiles;


    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Calendar calendarStart;
    Calendar calendarEnd;

    /**
     * Four localized labels for the date filter; they are built as field initializers, so
     * StringResUtils is called while the activity is constructed, before onCreate.
     */
    String[] filterOptions = new String[]{StringResUtils.getLocalizedString("today"),
            StringResUtils.getLocalizedString("3 days"),
            StringResUtils.getLocalizedString("a week"),
            StringResUtils.getLocalizedString("long long ago")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_search);
        userId = getIntent().getExtras().getLong("userID");
        BridgeService.registerSettingsListener(this);

        Button navBarLeftBtn = (Button) findViewById(R.id.nav_bar_left_btn);
        navBarLeftBtn.setText(StringResUtils.getLocalizedString("Back"));
        navBarLeftBtn.setOnClickListener(new RecordSearchBackClickListener(this));

        commonBarTitle = (TextView) findViewById(R.id.nav_bar_name_text);
        commonBarTitle.setText(StringResUtils.getLocalizedString("Play Record"));


        Button navBarRightBtn = (Button) findViewById(R.id.nav_bar_right_btn);
        navBarRightBtn.setText(StringResUtils.getLocalizedString("DateFilter"));
        navBarRightBtn.setOnClickListener(new RecordSearchTimeDialogClickListener(this));

        recordFiles = new ArrayList<>();
        // The adapter wraps recordFiles itself, so entries added in recordFileList show up once
        // the adapter is notified.
        adapter = new RecordFileAdapter(RecordSearchActivity.this, android.R.layout.simple_list_item_1, recordFiles);
        listView = (ListView) findViewById(R.id.pull_refresh_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecordSearchItemClickListener(this));

        calendarStart = Calendar.getInstance();
        // calendarEnd refers to the same Calendar object as calendarStart, so a change through
        // either one changes both, and the first query covers only the current day.
        calendarEnd = calendarStart;

        loadRecords();

    }

    /**
     * Calendar.MONTH is zero-based, so one is added: a March date gives MONTH 2 and is sent as 3,
     * while year and day pass through unchanged.
     */
    final void loadRecords() {
        int startYear = calendarStart.get(Calendar.YEAR);
        int startMonth = calendarStart.get(Calendar.MONTH) + 1;
        int startDay = calendarStart.get(Calendar.DAY_OF_MONTH);

        int endYear = calendarEnd.get(Calendar.YEAR);
        int endMonth = calendarEnd.get(Calendar.MONTH) + 1;
        int endDay = calendarEnd.get(Calendar.DAY_OF_MONTH);

        DeviceSDK.getRecordVideo(
                userId,
                startYear, startMonth, startDay,
                endYear, endMonth, endDay
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BridgeService.unRegisterSettingsListener(this);

        EventBus.getDefault().post(new CloseActivityEvent());
    }

    private void sort() {
        // Sorts recordFiles in place; the list view shows the new order only after the adapter is
        // notified.
        Collections.sort(recordFiles, new RecordFileDateComparator(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_record_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void callBack_getParam(long l, long l1, String s) {

    }

    @Override
    public void callBack_setParam(long l, long l1, int i) {

    }

    @Override
    public void recordFileList(long l, int total, String fileName, String date, int size) {
        // Each call appends one file, and the refresh runs only when the list size equals total:
        // with total 3 the third call sorts and notifies, and the first two only append. One entry
        // is added before the check, so total 0 never matches. Sorting runs on the calling thread,
        // and only the adapter refresh goes to the UI thread.
        if (adapter != null) {
            RecordFile recordFile = new RecordFile(fileName, date, size);
            recordFiles.add(recordFile);
            if (total == recordFiles.size()) {
                sort();
                runOnUiThread(new RecordSearchNotifyRunnable(this));
            }
        }
    }


}
