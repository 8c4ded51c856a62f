/*
 * RecyclerView holder for one main-section item row. It resolves the icon, name, background and
 * color-change button views once at construction, so binding code can use the public fields
 * directly.
 */
package com.syvazo.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvazo.nova.R;

public class MainSectionItemViewHolder extends RecyclerView.ViewHolder{

        public ImageView mIcon;
        public TextView mName;
        public RelativeLayout mBackground;
        public ImageView btnColorChange;

        public MainSectionItemViewHolder(View itemView) {
            super(itemView);
            // The casts require the layout's views to be of these types or their subclasses, or
            // construction throws ClassCastException; an id missing from the layout leaves its
            // field null.
            mIcon = (ImageView) itemView.findViewById(R.id.main_section_icon);
            mName = (TextView) itemView.findViewById(R.id.main_section_name);
            mBackground = (RelativeLayout) itemView.findViewById(R.id.background);
            btnColorChange = (ImageView) itemView.findViewById(R.id.btn_color_change);
        }
    }
