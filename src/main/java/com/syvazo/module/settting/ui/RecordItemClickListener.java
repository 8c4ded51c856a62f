/*
 * Opens playback for a tapped record. It marks the row as clicked, stores "1" under the file's
 * name in PreferenceUtils, and starts XiaoHeiRecordPlayActivity with the camera's uid, username
 * and password plus the recording's start bytes and times. It reaches all data through the refresh
 * runnable's fragment, so it sees the lists as they are at click time.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syvazo.model.RecordData;
import com.syvazo.module.settting.XiaoHeiRecordPlayActivity;
import com.syvazo.ui.SectionedItemClickListener;
import com.syvazo.util.PreferenceUtils;
import com.hichip.content.HiChipDefines;

import java.util.ArrayList;

class RecordItemClickListener extends SectionedItemClickListener {
    final RecordListRefreshRunnable refresher;

    RecordItemClickListener(RecordListRefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int section, int item, long id) {
        // Rows whose record has no file are ignored. The file check reads groupedRecords, but the
        // later steps read the adapter's list at the same section and item, so the two lists must
        // line up.
        if (((RecordData) ((ArrayList) this.refresher.fragment.groupedRecords.get(section)).get(item)).getFile() != null) {
            ((RecordData) ((ArrayList) this.refresher.fragment.adapter.getList().get(section)).get(item)).setClick(true);
            // The list is refreshed so that the changed click flag is picked up.
            this.refresher.fragment.adapter.notifyDataSetChanged();
            PreferenceUtils.Put(((RecordData) ((ArrayList) this.refresher.fragment.adapter.getList().get(Integer.valueOf(section))).get(item)).getFile().getName(), "1");
            HiChipDefines.HI_P2P_FILE_INFO file_info = ((RecordData) ((ArrayList) this.refresher.fragment.adapter.getList().get(section)).get(item)).getFile().getFile_info();
            Bundle bundle = new Bundle();
            bundle.putString("pid", this.refresher.fragment.ipcData.getCamera().getUid());
            bundle.putString("user", this.refresher.fragment.ipcData.getCamera().getUsername());
            bundle.putString("password", this.refresher.fragment.ipcData.getCamera().getPassword());
            // st carries the raw start-time bytes from parseContent, while start_time and end_time
            // carry the same moments as milliseconds.
            bundle.putByteArray("st", file_info.sStartTime.parseContent());
            long beginTime = file_info.sStartTime.getTimeInMillis();
            long endTime = file_info.sEndTime.getTimeInMillis();
            // The value passed is end minus start, in milliseconds.
            bundle.putLong("pb_time", endTime - beginTime);
            bundle.putLong("start_time", beginTime);
            bundle.putLong("end_time", endTime);
            Intent intent = new Intent(this.refresher.fragment.getDelegateActivity(), XiaoHeiRecordPlayActivity.class);
            intent.putExtras(bundle);
            this.refresher.fragment.startActivity(intent);
        }
    }

    @Override
    public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
    }
}
