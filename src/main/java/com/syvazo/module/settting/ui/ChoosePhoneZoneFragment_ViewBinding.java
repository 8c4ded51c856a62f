package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class ChoosePhoneZoneFragment_ViewBinding implements Unbinder {
    private ChoosePhoneZoneFragment target;

    private View viewCommonBarBack;

    private View viewZoneList;

    public ChoosePhoneZoneFragment_ViewBinding(final ChoosePhoneZoneFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new PhoneZoneCloseClickListener(this, target));
        target.commonBarRight = Utils.findRequiredViewAsType(source, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.choose_phone_zone_listview, "field 'choosePhoneZoneListview' and method 'toResult'");
        target.choosePhoneZoneListview = Utils.castView(view, R.id.choose_phone_zone_listview, "field 'choosePhoneZoneListview'", ListView.class);
        viewZoneList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new PhoneZoneItemClickListener(this, target));
    }

    @Override
    public void unbind() {
        ChoosePhoneZoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarRight = null;
        target.commonBarTitle = null;
        target.choosePhoneZoneListview = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        ((AdapterView<?>) viewZoneList).setOnItemClickListener(null);
        viewZoneList = null;
    }
}
