/*
 * Lists plugins in a RecyclerView dialog, one row each, showing the plugin id and a name. When a
 * plugin has no name, the row shows a generated name built from a localized door window sensor
 * label and the id. The plugin list is held by reference. updateData replaces the list and redraws
 * every row, and RecyclerView creates holders through onCreateViewHolder before binding them by
 * position.
 */
package com.syvazo.module.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvazo.model.UnCloseDoorEntry;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import java.util.ArrayList;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.LocalTextView;

public class ReadyToArmDialogAdapter extends RecyclerView.Adapter<ReadyToArmDialogAdapter.ViewHolder> {
    private ArrayList<UnCloseDoorEntry.ResultBean.PluginsBean> plugins;

    public ReadyToArmDialogAdapter(ArrayList<UnCloseDoorEntry.ResultBean.PluginsBean> plugins) {
        this.plugins = plugins;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params but RecyclerView attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.ready_to_arm_dialog_item, parent, false);

        // Return a new holder instance
        return new ViewHolder(contactView);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.pluginId.setLocalText(plugins.get(position).getId());
        if(TextUtils.isEmpty(plugins.get(position).getName())){
            String bigCategory = StringResUtils.getLocalizedString("Door Window Sensor");
            // Example: for id "12" the label is localized first, joined as label_12, and that
            // whole joined string is then passed through localization again.
            viewHolder.pluginName.setLocalText(StringResUtils.getLocalizedString(bigCategory + "_" + plugins.get(position).getId()));
        } else {
            viewHolder.pluginName.setLocalText(plugins.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read from the current list on every call, so a list replaced by
        // updateData takes effect at the next layout.
        return plugins.size();
    }

    public void updateData(ArrayList<UnCloseDoorEntry.ResultBean.PluginsBean> plugins) {
        this.plugins = plugins;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plugin_name)
        LocalTextView pluginName;
        @BindView(R.id.plugin_id)
        LocalTextView pluginId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
