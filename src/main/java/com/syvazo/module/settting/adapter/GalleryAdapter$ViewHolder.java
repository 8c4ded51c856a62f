package com.syvazo.module.settting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.MyViewFlipper;

/**
 * Views of one ipc_list_gallery_layout row, filled in by ButterKnife when the holder is built.
 */
class GalleryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ipc_view)
    FrameLayout ipcView;
    @BindView(R.id.ipc_preview)
    ImageView ipcPreview;
    @BindView(R.id.ipc_loading)
    ImageView ipcLoading;
    @BindView(R.id.ipc_name)
    TextView ipcName;
    @BindView(R.id.ipc_list_min)
    ImageView ipcListMin;
    @BindView(R.id.ipc_list_more)
    ImageView ipcListMore;
    @BindView(R.id.ipc_list_setting)
    ImageView ipcListSetting;
    @BindView(R.id.ipc_control_main)
    RelativeLayout ipcControlMain;
    @BindView(R.id.ipc_control_quick_control_back)
    ImageView ipcControlQuickControlBack;
    @BindView(R.id.ipc_control_quick_control_title)
    TextView ipcControlQuickControlTitle;
    @BindView(R.id.ipc_control_quick_control_move)
    ImageView ipcControlQuickControlMove;
    @BindView(R.id.ipc_control_quick_control_snapshot)
    ImageView ipcControlQuickControlSnapshot;
    @BindView(R.id.ipc_control_quick_control_listen)
    ImageView ipcControlQuickControlListen;
    @BindView(R.id.ipc_control_quick_control_speak)
    ImageView ipcControlQuickControlSpeak;
    @BindView(R.id.ipc_control_quick_control)
    RelativeLayout ipcControlQuickControl;
    @BindView(R.id.ipc_control_move_layout_back)
    ImageView ipcControlMoveLayoutBack;
    @BindView(R.id.ipc_control_move_layout_title)
    TextView ipcControlMoveLayoutTitle;
    @BindView(R.id.ipc_control_move_left)
    ImageView ipcControlMoveLeft;
    @BindView(R.id.ipc_control_move_up)
    ImageView ipcControlMoveUp;
    @BindView(R.id.ipc_control_move_down)
    ImageView ipcControlMoveDown;
    @BindView(R.id.ipc_control_move_right)
    ImageView ipcControlMoveRight;
    @BindView(R.id.ipc_control_move_zoom_in)
    ImageView ipcControlMoveZoomIn;
    @BindView(R.id.ipc_control_move_zoom_out)
    ImageView ipcControlMoveZoomOut;
    @BindView(R.id.ipc_control_move_layout_new)
    RelativeLayout ipcControlMoveLayoutNew;
    @BindView(R.id.ipc_control_talk_layout_back)
    ImageView ipcControlTalkLayoutBack;
    @BindView(R.id.ipc_control_talk_layout_title)
    TextView ipcControlTalkLayoutTitle;
    @BindView(R.id.ipc_control_talk)
    ImageView ipcControlTalk;
    @BindView(R.id.ipc_control_listen_layout_new)
    RelativeLayout ipcControlListenLayoutNew;
    /**
     * Child 0 is the panel that rows return to whenever they are not streaming.
     */
    @BindView(R.id.ipc_control_flipper)
    MyViewFlipper ipcControlFlipper;
    @BindView(R.id.ipc_full_screen)
    ImageView ipcFullScreen;

    GalleryAdapter$ViewHolder(View itemView) {
        super(itemView);
        // Binding here means every field is set before onBindViewHolder runs. A view id missing
        // from the layout throws at this point.
        ButterKnife.bind(this, itemView);

    }
}
