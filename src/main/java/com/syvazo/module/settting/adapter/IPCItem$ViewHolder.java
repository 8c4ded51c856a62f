package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.RoundRectImageview;

/**
 * Holds the row's child views so each inflated row looks them up once, not on every getView call.
 */
class IPCItem$ViewHolder {
    @BindView(R.id.ipc_snapshot)
    RoundRectImageview ipcSnapshot;
    @BindView(R.id.ipc_name)
    TextView ipcName;
    @BindView(R.id.ipc_description)
    TextView ipcDescription;
    @BindView(R.id.ipc_edit)
    ImageView ipcEdit;
    @BindView(R.id.ipc_line)
    View ipcLine;

    IPCItem$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
