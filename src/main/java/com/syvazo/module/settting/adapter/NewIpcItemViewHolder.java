/*
 * Holds the views of one list row so an adapter finds them once per inflated row and reuses them.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

class NewIpcItemViewHolder {

    @BindView(R.id.ipc_item_icon)
    ImageView ipcItemIcon;
    @BindView(R.id.ipc_item_name)
    LocalTextView ipcItemName;
    @BindView(R.id.ipc_item_nor)
    ImageView ipcItemNor;
    @BindView(R.id.plugitem_line)
    View plugitemLine;
    @BindView(R.id.ipc_item_video)
    LocalTextView ipcItemVideo;
    @BindView(R.id.ipc_item_status)
    LocalTextView ipcItemStatus;
    @BindView(R.id.ipc_item_video_nor)
    ImageView ipcItemVideoNor;

    @BindView(R.id.ipc_item_play)
    ImageView ipcItemPlay;

    NewIpcItemViewHolder(View view) {
        // ButterKnife looks up the matching _ViewBinding class, which throws if any annotated id
        // is missing from this view.
        ButterKnife.bind(this, view);
    }
}
