/*
 * Connects DefineHomeArmFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the back, confirm and entry-delay views to toBack, toSave and toTimerPicker. The
 * constructor does every lookup at once and unbind reverses them, after which the fragment's view
 * fields are null.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.HeaderListView;

public class DefineHomeArmFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private DefineHomeArmFragment target;

    /**
     * The three clickable views are kept separately so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View commonBarBackView;
    private View confirmView;
    private View entryDelayTimeView;

    public DefineHomeArmFragment_ViewBinding(final DefineHomeArmFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description string when the id is absent from the
        // layout, so a missing view fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toBack'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        commonBarBackView = view;
        // DebouncingOnClickListener suppresses a click that follows another before the main thread
        // has run again, which keeps a quick double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBack();
            }
        });
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.definehomearmDescription = Utils.findRequiredViewAsType(source, R.id.definehomearm_description, "field 'definehomearmDescription'", LocalTextView.class);
        target.definehomearListview = Utils.findRequiredViewAsType(source, R.id.definehomear_listview, "field 'definehomearListview'", HeaderListView.class);
        view = Utils.findRequiredView(source, R.id.definehomearm_confirm, "field 'definehomearmConfirm' and method 'toSave'");
        target.definehomearmConfirm = Utils.castView(view, R.id.definehomearm_confirm, "field 'definehomearmConfirm'", LocalCustomButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSave();
            }
        });
        target.entryDelayText = Utils.findRequiredViewAsType(source, R.id.entry_delay_text, "field 'entryDelayText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.entry_delay_time, "field 'entryDelayTime' and method 'toTimerPicker'");
        target.entryDelayTime = Utils.castView(view, R.id.entry_delay_time, "field 'entryDelayTime'", RelativeLayout.class);
        entryDelayTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTimerPicker();
            }
        });
        target.definehomearmHint = Utils.findRequiredViewAsType(source, R.id.definehomearm_hint, "field 'definehomearmHint'", LocalTextView.class);
    }

    @Override
    public void unbind() {
        DefineHomeArmFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first; the listeners are then removed through the saved views, because
        // the target's fields no longer reach them.
        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.definehomearmDescription = null;
        target.definehomearListview = null;
        target.definehomearmConfirm = null;
        target.entryDelayText = null;
        target.entryDelayTime = null;
        target.definehomearmHint = null;

        // Removing the listeners drops the views' references to the fragment.
        commonBarBackView.setOnClickListener(null);
        commonBarBackView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        entryDelayTimeView.setOnClickListener(null);
        entryDelayTimeView = null;
    }
}
