/*
 * Lists a camera's recorded video files grouped by age and opens the chosen one for playback. Once
 * the enter animation ends, loadRecords sends a list request over the camera's IO session, and
 * receiveIOCtrlData gathers file entries from each response chunk into fileInfoList. On the chunk
 * flagged as final, the UI thread turns those entries into RecordData via buildRecordData, sort
 * rebuilds the six age sections in groupedRecords, and the adapter is refreshed. The IPCData must
 * be set before the view is created, and the session listener registered in initData is removed on
 * close, back or view destruction.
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

import com.syvazo.model.IPCData;
import com.syvazo.model.RecordData;
import com.syvazo.model.RecordFile;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.XiaoHeiRecordPlayActivity;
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
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.rinfonchan.rinfon_annotations.annotations.Safer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the camera IO session callback so that list responses for this fragment's camera
 * reach receiveIOCtrlData.
 */
public class XiaoHeiRecordListFragment extends BaseFragment implements ICameraIOSessionCallback {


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
     * Read as soon as initData runs from onCreateView, so setIpcData must be called before the
     * fragment is added.
     */
    IPCData ipcData;
    RecordItem adapter;

    public static XiaoHeiRecordListFragment newInstance() {
        return new XiaoHeiRecordListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.record_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText("Play Record");
        // Listens for session responses from this camera; toClose, onBackPressed and onDestroyView
        // each remove the listener again.
        ipcData.getCamera().registerIOSessionListener(this);
    }

    public IPCData getIpcData() {
        return ipcData;
    }

    public void setIpcData(IPCData ipcData) {
        this.ipcData = ipcData;
    }

    /**
     * The sheet's six buttons, in order, are the age ranges that sort puts at section keys 0 to 5,
     * and the pressed index is used as that section number.
     */
    @OnClick(R.id.common_bar_left_icon)
    public void toSeletcTime() {
        ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(),
                getDelegateActivity().getSupportFragmentManager()).
                setTitle(false).
                setCancelButtonTitle(StringResUtils.s(getResources().getString(R.string.device_management_add_cancel))).
                setOtherButtonTitles(StringResUtils.s(getResources().getString(R.string.record_one_hour))
                        , StringResUtils.s(getResources().getString(R.string.record_three_hour))
                        , StringResUtils.s(getResources().getString(R.string.record_six_hour))
                        , StringResUtils.s(getResources().getString(R.string.record_one_day))
                        , StringResUtils.s(getResources().getString(R.string.record_three_day))
                        , StringResUtils.s(getResources().getString(R.string.record_more))
                )
                .setCancelableOnTouchOutside(true).setListener(new ActionSheetListener() {


                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    // Scrolls the list to the section picked in the sheet; each earlier section adds one header row
                    @Safer
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The scroll position is the sum of the earlier section sizes plus a
                        // per-index offset. For example, with sections 0 and 1 holding 2 and 3
                        // rows, index 2 selects 2 + 3 + 1 = 6. After sort every key from 0 to 5
                        // exists and holds at least one entry.
                        if (recordDataList != null && recordDataList.size() > 0) {
                            if (index == 0) {
                                recordListView.setSelection(0);
                            } else if (index == 1) {
                                recordListView.setSelection(groupedRecords.get(0).size());
                            } else if (index == 2) {
                                recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + 1);
                            } else if (index == 3) {
                                recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + groupedRecords.get(2).size() + 2);
                            } else if (index == 4) {
                                recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + groupedRecords.get(2).size() + groupedRecords.get(3).size() + 3);
                            } else if (index == 5) {
                                recordListView.setSelection(groupedRecords.get(0).size() + groupedRecords.get(1).size() + groupedRecords.get(2).size() + groupedRecords.get(3).size() + groupedRecords.get(4).size() + 4);
                            }
                        }
                    }
                }).show();
    }

    /**
     * Shared by loadRecords, for the start instant, and by the comparator in sort, for file dates.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * recordDataList holds the built records. groupedRecords is the same map instance handed to
     * the adapter, so the puts made in sort show up after notifyDataSetChanged.
     */
    ArrayList<RecordData> recordDataList;
    HashMap<Integer, ArrayList<RecordData>> groupedRecords;
    Calendar endTime;
    Calendar startTime;

    /**
     * The list is requested only after the enter animation finishes, not in onCreateView.
     */
    @Override
    public void onFinishAnim() {
        super.onFinishAnim();

        loadRecords();
    }

    /**
     * Resets both collections. It then binds a fresh adapter and sends the list request for the
     * range from startTime to endTime.
     */
    private void loadRecords() {
        recordDataList = new ArrayList<>();
        groupedRecords = new HashMap<>();
        // On the empty list, sort fills all six sections with the placeholder row, so the adapter
        // has its full section layout before any data arrives.
        sort();
        adapter = new RecordItem(getActivity(), groupedRecords);
        recordListView.setAdapter(adapter);
        Date date = new Date();
        endTime = Calendar.getInstance();
        // endTime is now and startTime is a fixed instant from the literal. The literal's
        // single-digit fields still parse, because SimpleDateFormat accepts numeric fields shorter
        // than the pattern width.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        try {
            date = format.parse("2015-1-1 0:0:0");
            calendar.setTime(date);
            startTime = calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 发送读取录像list命令
        showLoadingFragment(0, "");
        // receiveIOCtrlData matches this same command id. The payload carries channel 0, the time
        // range in milliseconds and file type 0.
        ipcData.getCamera().sendIOCtrl(16729, HiChipDefines.HI_P2P_S_PB_LIST_REQ.parseContent(0,//通道号
                startTime.getTimeInMillis(),// 开始时间
                endTime.getTimeInMillis(), // 结束时间
                (byte) 0x00));// 文件类型

    }

    @OnClick(R.id.common_bar_back)
    public void toClose() {
        // Unregisters before removal so that no further responses reach a fragment being torn
        // down.
        ipcData.getCamera().unregisterIOSessionListener(this);
        removeSelf();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false after unregistering, whatever the base class does.
        super.onBackPressed();
        ipcData.getCamera().unregisterIOSessionListener(this);
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ipcData.getCamera().unregisterIOSessionListener(this);
        unbinder.unbind();
    }


    /**
     * Orders recordDataList newest first, then rebuilds all six age sections in groupedRecords
     * from it.
     */
    private void sort() {

        // Compares rhs to lhs, which gives descending dates. If either date fails to parse, the
        // two records compare as equal.
        Collections.sort(recordDataList, new Comparator<RecordData>() {
            @Override
            public int compare(RecordData lhs, RecordData rhs) {

                try {
                    Date date2 = format.parse(lhs.getFile().getDate());
                    return format.parse(rhs.getFile().getDate()).compareTo(date2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        ArrayList<RecordData> now = new ArrayList<>();
        ArrayList<RecordData> hour3Ago = new ArrayList<>();
        ArrayList<RecordData> hour6Ago = new ArrayList<>();
        ArrayList<RecordData> oneDayAgo = new ArrayList<>();
        ArrayList<RecordData> oneDayAfterAgo = new ArrayList<>();
        ArrayList<RecordData> more = new ArrayList<>();
        // Age is measured in whole seconds against one snapshot of the clock. For example, a
        // record 2 hours old is 7200 s, which is not under 3600 but is under 10800, so it lands in
        // hour3Ago at key 1. Future times have a negative age and fall into now.
        long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0; i < recordDataList.size(); i++) {
            if ((currentTimeMillis - recordDataList.get(i).getTime()) / 1000 < 3600)
                now.add(recordDataList.get(i));
            else if ((currentTimeMillis - recordDataList.get(i).getTime()) / 1000 < 3 * 3600)
                hour3Ago.add(recordDataList.get(i));
            else if ((currentTimeMillis - recordDataList.get(i).getTime()) / 1000 < 6 * 3600)
                hour6Ago.add(recordDataList.get(i));
            else if ((currentTimeMillis - recordDataList.get(i).getTime()) / 1000 < 24 * 3600)
                oneDayAgo.add(recordDataList.get(i));
            else if ((currentTimeMillis - recordDataList.get(i).getTime()) / 1000 < 3 * 24 * 3600)
                oneDayAfterAgo.add(recordDataList.get(i));
            else
                more.add(recordDataList.get(i));
        }
        // One placeholder instance with a null file is added to every empty section. The item
        // click handler returns early on it.
        RecordData recordData =new RecordData();
        recordData.setFile(null);
        if (now.size() <= 0) {
            now.add(recordData);
        }
        if (hour3Ago.size() <= 0) {
            hour3Ago.add(recordData);

        }
        if (hour6Ago.size() <= 0) {
            hour6Ago.add(recordData);

        }
        if (oneDayAgo.size() <= 0) {
            oneDayAgo.add(recordData);

        }
        if (oneDayAfterAgo.size() <= 0) {
            oneDayAfterAgo.add(recordData);

        }
        if (more.size() <= 0) {
            more.add(recordData);

        }

        // The keys match the action sheet indices in toSeletcTime and the section numbers passed
        // to the item click listener.
        groupedRecords.put(0, now);
        groupedRecords.put(1, hour3Ago);
        groupedRecords.put(2, hour6Ago);
        groupedRecords.put(3, oneDayAgo);
        groupedRecords.put(4, oneDayAfterAgo);
        groupedRecords.put(5, more);
    }

    /**
     * Collects parsed entries across all response chunks. It is appended in receiveIOCtrlData and
     * read by buildRecordData inside the UI runnable, and loadRecords does not clear it.
     */
    private List<HiChipDefines.HI_P2P_FILE_INFO> fileInfoList = Collections.synchronizedList(new ArrayList<HiChipDefines.HI_P2P_FILE_INFO>());
    /**
     * Running sum of per-chunk entry counts, used only for the log line.
     */
    int total = 0;

    /**
     * Responses from other cameras, and other command ids, are ignored.
     */
    @Override
    public void receiveIOCtrlData(HiCamera camera, int command, byte[] data, int result) {
        if (camera != ipcData.getCamera()) return;
        switch (command) {
            case 16729:

                if (result == 0) {
                    // Each chunk has a 12-byte header: byte 8 marks the final chunk and byte 9
                    // gives this chunk's entry count. Both are signed bytes, so the loop runs only
                    // for positive counts.
                    if (data.length < 12) return;
                    byte u8IsAll = data[8];
                    byte u8FileNum = data[9];
                    total += u8FileNum;
                    // Entries are read when the chunk carries any. The list is built on the final
                    // chunk, even one with zero entries.
                    if (u8FileNum > 0) {
                        for (int i = 0; i < u8FileNum; i++) {
                            // 每个list的字节数
                            int p2pFileInfoBytes = HiChipDefines.HI_P2P_FILE_INFO.sizeof();
                            byte[] bs_record = new byte[24];
                            // Entries are laid out back to back after the header, so entry i
                            // starts at 12 + i × sizeof. Reading stops at the first entry whose 24
                            // bytes would run past the end of data.
                            int offset = p2pFileInfoBytes * i + 12;
                            if (offset < 0 || offset > data.length - bs_record.length) {
                                break;
                            }
                            // 取出每个list的字节存入
                            System.arraycopy(data, offset, bs_record, 0, bs_record.length);
                            HiChipDefines.HI_P2P_FILE_INFO record = new HiChipDefines.HI_P2P_FILE_INFO(bs_record);
                            fileInfoList.add(record);
                        }
                    }
                    // Only a final chunk, flag value 1, triggers building the records and
                    // refreshing the list.
                    if (u8IsAll == 1) {
                            //结束
                            // sort() rebuilds the sections from the full list, and only then is
                            // the adapter notified, all on the UI thread.
                            getMainActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // buildRecordData must run before sort, because sort groups
                                    // whatever recordDataList holds at that moment.
                                    buildRecordData();
                                    sort();
                                    i("total:" + total);
                                    adapter.notifyDataSetChanged();
                                    closeTimeOutLoadinFramgmentWithErrorAlert();
                                    // The listener is attached only once the list is filled, so
                                    // taps on placeholder-only sections before then do nothing.
                                    recordListView.setOnItemClickListener(new SectionedOnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                                            if (groupedRecords.get(section).get(position).getFile()==null)
                                                return;
                                            // Marks the row as viewed right away. The SaveSP call
                                            // keyed by file name lets buildRecordData restore the
                                            // mark on a later load.
                                            adapter.getList().get(section).get(position).setClick(true);

                                            adapter.notifyDataSetChanged();
                                            CacheStore.SaveSP(adapter.getList().get(section).get(position).getFile().getName(),"1");
                                            HiChipDefines.HI_P2P_FILE_INFO file_info = adapter.getList().get(section).get(position).getFile().getFile_info();
                                            Bundle bundle = new Bundle();
                                            // Gives the playback activity the camera credentials,
                                            // the raw start-time bytes and the millisecond bounds.
                                            // pb_time is the duration, for example 1000 to 61000
                                            // gives 60000.
                                            bundle.putString("pid", ipcData.getCamera().getUid());
                                            bundle.putString("user", ipcData.getCamera().getUsername());
                                            bundle.putString("password", ipcData.getCamera().getPassword());
                                            bundle.putByteArray("st", file_info.sStartTime.parseContent());// 取录像文件的开始时间
                                            long start = file_info.sStartTime.getTimeInMillis();
                                            long end = file_info.sEndTime.getTimeInMillis();
                                            bundle.putLong("pb_time", end - start);
                                            bundle.putLong("start_time", start);// 录像文件开始时间
                                            bundle.putLong("end_time", end);// 录像文件结束时间
                                            Intent intent = new Intent(getDelegateActivity(), XiaoHeiRecordPlayActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {

                                        }
                                    });
                                }
                            });
                        }
                }
                break;
        }

    }

    /**
     * Wraps each collected file entry in a RecordData and appends it to recordDataList. The
     * entry's start-time text serves as both the date and part of the name.
     */
    private void buildRecordData() {
        for (int i = 0; i < fileInfoList.size(); i++) {
            RecordData recordData = new RecordData();
            recordData.setClick(false);
            recordData.setHeader(false);
            // The name combines a fixed prefix, the start-time text and the entry size. It is the
            // key under which viewed state is stored.
            RecordFile recordFile = new RecordFile("recodeFile" + fileInfoList.get(i).sStartTime.toString() + HiChipDefines.HI_P2P_FILE_INFO.sizeof(),
                    fileInfoList.get(i).sStartTime.toString(),
                    HiChipDefines.HI_P2P_FILE_INFO.sizeof());

            try {
                // If the start-time text does not match the pattern, setTime is skipped and the
                // record keeps its default time.
                recordData.setTime(TimeUtils.stringToLong(fileInfoList.get(i).sStartTime.toString(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            recordFile.setFile_info(fileInfoList.get(i));
            recordData.setFile(recordFile);
            // A stored key means the file was opened earlier from the click handler.
            if (CacheStore.SpExists(recordData.getFile().getName())) {
                recordData.setClick(true);
            }
            recordDataList.add(recordData);
        }


    }

    /**
     * Session state changes are ignored on this screen.
     */
    @Override
    public void receiveSessionState(HiCamera camera, int state) {

    }
}
