/*
 * Settings screen for one IP camera, whose IPCData must be set through setData before the view is
 * created. initData sets the motion switch from motion_armed in the camera's alarm parameter JSON.
 * Each toggle updates that same JSON object and sends it with NativeCaller.SetParam on a single
 * background thread. The play and status rows open RecordListFragment for the camera's user id.
 * The executor lives as long as the fragment and is shut down in onDestroy.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvazo.model.IPCData;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

import hsl.p2pipcam.nativecaller.NativeCaller;

import org.json.JSONException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HslVidoFragment extends BaseFragment {


    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.device_management_safe_layout)
    RelativeLayout deviceManagementSafeLayout;
    @BindView(R.id.ipc_motion_text)
    LocalTextView ipcMotionText;
    @BindView(R.id.ipc_motion_switch)
    IOSSwitch ipcMotionSwitch;
    @BindView(R.id.ipc_motion)
    RelativeLayout ipcMotion;
    @BindView(R.id.advanced_setting_sos_setting_line)
    View advancedSettingSosSettingLine;
    @BindView(R.id.play_video)
    LocalTextView playVideo;
    @BindView(R.id.ipc_status)
    TextView ipcStatus;
    @BindView(R.id.ipc_setting_nor)
    ImageView ipcSettingNor;
    private Unbinder unbinder;
    /**
     * initData and the handlers dereference this, so it must be set before onCreateView runs.
     */
    IPCData data;
    /**
     * A single thread runs the toggles one at a time in the order they were made, and it is the
     * only thread that changes the alarm JSON after setup.
     */
    private final ExecutorService motionExecutor = Executors.newSingleThreadExecutor();


    public static HslVidoFragment newInstance() {
        return new HslVidoFragment();
    }

    public IPCData getData() {
        return data;
    }

    public void setData(IPCData data) {
        this.data = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ipc_video_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @OnClick(R.id.common_bar_back)
    public void toClose() {
        removeSelf();
    }


    @Override
    public void initData() {
        super.initData();
        commonBarTitle.setLocalText(getResources().getString(R.string.ipc_video));
        ipcMotionText.setLocalText(getResources().getString(R.string.motion_detect));
        playVideo.setLocalText(getResources().getString(R.string.play_record));
        try {
            // A value of 1 turns the switch on, and any other value turns it off. If the key is
            // missing, JSONException leaves the switch in its default state.
            ipcMotionSwitch.setOn(data.getAlarmParamJSONObject().getInt("motion_armed") == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ipcMotionSwitch.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean isChecked) {

                // SetParam runs off the main thread, on one background thread that handles
                // toggles in order.
                motionExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isChecked) {
                                // Writes into the object that data holds, so the stored parameters
                                // always reflect the last toggle that ran.
                                data.getAlarmParamJSONObject().put("motion_armed", 1);
                            } else {
                                data.getAlarmParamJSONObject().put("motion_armed", 0);
                            }
                            // Sets all 21 schedule keys, three slots for each of the seven days,
                            // to -1 in every request, whichever way the switch moved.
                            data.getAlarmParamJSONObject().put("schedule_fri_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_fri_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_fri_2", -1);
                            data.getAlarmParamJSONObject().put("schedule_mon_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_mon_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_mon_2", -1);
                            data.getAlarmParamJSONObject().put("schedule_sat_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_sat_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_sat_2", -1);
                            data.getAlarmParamJSONObject().put("schedule_sun_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_sun_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_sun_2", -1);
                            data.getAlarmParamJSONObject().put("schedule_thu_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_thu_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_thu_2", -1);
                            data.getAlarmParamJSONObject().put("schedule_tue_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_tue_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_tue_2", -1);
                            data.getAlarmParamJSONObject().put("schedule_wed_0", -1);
                            data.getAlarmParamJSONObject().put("schedule_wed_1", -1);
                            data.getAlarmParamJSONObject().put("schedule_wed_2", -1);
                            // Sends the whole parameter object as a JSON string with 8215 as the
                            // parameter code. Any failure is only printed, and the switch keeps
                            // its new position.
                            NativeCaller.SetParam(data.getUserid(), 8215, data.getAlarmParamJSONObject().toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }


    @OnClick({R.id.play_video, R.id.ipc_status})
    public void toDetail() {
        // Opens the recordings for this camera's user id on top of this fragment.
        getDelegateActivity().addCommonFragment(RecordListFragment.newInstance(data.getUserid()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // data is kept with the fragment, so a recreated view can read it again.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A toggle already queued still runs, but the executor accepts no new tasks after this.
        motionExecutor.shutdown();
    }
}
