/*
 * RecyclerView holder for a section header row. It looks up the header_item_text view once at
 * construction so that binding can reuse mTitle.
 */
package com.syvazo.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class MainSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public LocalTextView mTitle;

    public MainSectionHeaderViewHolder(View itemView) {
        super(itemView);
        mTitle = (LocalTextView) itemView.findViewById(R.id.header_item_text);
    }
}
