package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

/**
 * Views of one sensor row. plugsName binds to security_text; DoorSensorItem toggles the status
 * icon, the open or closed text, and the spinner.
 */
class DoorSensorItem$ViewHolder {

    @BindView(R.id.security_text)
    TextView plugsName;
    @BindView(R.id.plugin_status_icon)
    ImageView pluginStatus;
    @BindView(R.id.door_sensor_is_open)
    LocalTextView doorSensorIsOpen;
    @BindView(R.id.loading_icon)
    ImageView loadingView;

    DoorSensorItem$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
