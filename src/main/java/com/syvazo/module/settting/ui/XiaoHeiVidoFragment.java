/*
 * Shows a camera's video settings screen, with a motion detection switch and an entry to its
 * recording list. The switch starts in the state read from the IPCData motion parameters. Toggling
 * it writes the new enable flag and the SD recording flag into the shared parameter objects and
 * sends both to the camera. Tapping play or the motion row opens XiaoHeiRecordListFragment with
 * the same IPCData, so setData must be called before the view is created.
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

public class XiaoHeiVidoFragment extends BaseFragment {


    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.ipc_setting_nor)
    ImageView ipcSettingNor;
    @BindView(R.id.ipc_status)
    TextView ipcStatus;
    @BindView(R.id.ipc_motion_switch)
    IOSSwitch ipcMotionSwitch;
    @BindView(R.id.ipc_motion_text)
    LocalTextView ipcMotionText;
    @BindView(R.id.play_video)
    LocalTextView playVideo;
    @BindView(R.id.ipc_motion)
    RelativeLayout ipcMotion;
    @BindView(R.id.advanced_setting_sos_setting_line)
    View advancedSettingSosSettingLine;
    @BindView(R.id.device_management_safe_layout)
    RelativeLayout deviceManagementSafeLayout;
    private Unbinder unbinder;
    /**
     * Dereferenced in initData and in the switch listener, and set to null in onDestroyView.
     */
    IPCData data;

    public static XiaoHeiVidoFragment newInstance() {
        return new XiaoHeiVidoFragment();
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
        // With no motion parameters loaded, the switch keeps its default state and toggling it
        // sends nothing.
        if (data.getMdparam() != null) {
            ipcMotionSwitch.setOn(data.getMdparam().struArea.u32Enable == 1);
        }
        ipcMotionSwitch.setOnSwitchStateChangeListener(new IOSSwitch.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean on) {
                if (data.getMdparam() == null)
                    return;
                // 20738 sends the motion detection parameters, 20744 the alarm parameters
                if (on) {
                    // Both commands carry the edited shared objects, so anything else holding this
                    // IPCData sees the updated flags too.
                    data.getMdparam().struArea.u32Enable = 1;
                    data.getCamera().sendIOCtrl(20738, data.getMdparam().parseContent());
                    // The alarm update goes only when alarm parameters exist; the motion update is
                    // sent regardless.
                    if (data.getAlarmParam() != null) {
                        data.getAlarmParam().u32SDRec = 1;
                        data.getCamera().sendIOCtrl(20744, data.getAlarmParam().parseContent());
                    }
                } else {
                    data.getMdparam().struArea.u32Enable = 0;
                    data.getCamera().sendIOCtrl(20738, data.getMdparam().parseContent());
                    if (data.getAlarmParam() != null) {
                        data.getAlarmParam().u32SDRec = 0;
                        data.getCamera().sendIOCtrl(20744, data.getAlarmParam().parseContent());

                    }
                }

            }
        });
    }

    /**
     * Both the play label and the whole motion row open the record list fragment.
     */
    @OnClick({R.id.play_video, R.id.ipc_motion})
    public void toDetail(){
        XiaoHeiRecordListFragment fragment = XiaoHeiRecordListFragment.newInstance();
        // Passed before the fragment is added, because that fragment's initData needs the IPCData
        // during view creation.
        fragment.setIpcData(data);
        getDelegateActivity().addCommonFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops the reference after unbinding, so the switch listener must not fire once the view
        // is gone.
        data = null;
    }
}
