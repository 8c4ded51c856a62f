/*
 * Wires a TimeZoneFragment's views and handlers. The constructor looks up the title text, the list
 * and the two bar buttons in the given root view and stores them in the fragment's fields. It then
 * attaches listeners that send list item clicks to toResult, back clicks to close and right-bar
 * clicks to toSave. unbind may run once; it clears the fragment's fields and every listener set
 * here.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class TimeZoneFragment_ViewBinding implements Unbinder {
    private TimeZoneFragment target;

    /**
     * The views that received listeners are kept here so unbind can detach them after the
     * fragment's own fields are nulled.
     */
    private View viewChoosePhoneZoneListview;
    private View viewCommonBarBack;
    private View viewCommonBarRight;

    public TimeZoneFragment_ViewBinding(final TimeZoneFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        // findRequiredView throws if the id is absent from the layout, and the message names both
        // the field and the handler bound to this view.
        view = Utils.findRequiredView(source, R.id.choose_phone_zone_listview, "field 'choosePhoneZoneListview' and method 'toResult'");
        target.choosePhoneZoneListview = Utils.castView(view, R.id.choose_phone_zone_listview, "field 'choosePhoneZoneListview'", ListView.class);
        viewChoosePhoneZoneListview = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.toResult(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap on back calls close once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'toSave'");
        target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
        viewCommonBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSave();
            }
        });
    }

    @Override
    public void unbind() {
        TimeZoneFragment target = this.target;
        // Because target is nulled first, a second unbind call hits this check and throws instead
        // of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.choosePhoneZoneListview = null;
        target.commonBarBack = null;
        target.commonBarRight = null;

        ((AdapterView<?>) viewChoosePhoneZoneListview).setOnItemClickListener(null);
        viewChoosePhoneZoneListview = null;
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewCommonBarRight.setOnClickListener(null);
        viewCommonBarRight = null;
    }
}
