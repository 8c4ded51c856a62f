package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;

class IPCThumbnailAdapter$ViewHolder {
    @BindView(R.id.ipc_thumbnail_imageview)
    ImageView ipcThumbnailImageview;
    /**
     * The id is spelled ipc_thumbnail_namw and must match the layout exactly as written.
     */
    @BindView(R.id.ipc_thumbnail_namw)
    TextView ipcThumbnailName;

    IPCThumbnailAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
