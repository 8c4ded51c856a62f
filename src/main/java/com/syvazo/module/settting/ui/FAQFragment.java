/*
 * Lets the user pick security questions: each of three rows opens an action sheet of preset
 * options when a touch on it ends. initData fills one option list and points all three option
 * fields at it. FAQOptionCallback handles the choice and receives the touched view and the options
 * that were shown.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;

import java.util.ArrayList;

public class FAQFragment extends BaseFragment {

    private Unbinder unbinder;


    @BindView(R.id.common_bar_title)
    TextView commonBarTitle;

    private ArrayList<String> firstOptions = new ArrayList<>();
    private ArrayList<String> secondOptions = new ArrayList<>();
    private ArrayList<String> thirdOptions = new ArrayList<>();

    public static FAQFragment newInstance() {
        FAQFragment fragment = new FAQFragment();
        return fragment;
    }

    public FAQFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.faq_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // This sets the host activity's theme, not just this fragment's, and it happens before any
        // action sheet is built.
        getDelegateActivity().setTheme(R.style.ActionSheetStyleiOS7);
        initData();
        return mView;
    }

    @Override
    public void initData() {
        commonBarTitle.setText(getResources().getString(R.string.faq_layout_title));
        firstOptions.add("选择预设安全问题");
        firstOptions.add("我的生日");
        firstOptions.add("我妈的生日");
        firstOptions.add("我爸的生日");
        firstOptions.add("我舅的生日");
        // Both assignments share the first list object, so the three rows always show the same
        // options.
        secondOptions = firstOptions;
        thirdOptions = firstOptions;
    }

    @OnTouch({R.id.faq_setting_first, R.id.faq_setting_second, R.id.faq_setting_third})
    public boolean toSelectFirst(View v, MotionEvent event) {
        // Only ACTION_UP opens a sheet. Returning true for every event consumes the whole gesture,
        // so the rows get no other touch or click handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String[] options = null;
            if (v.getId() == R.id.faq_setting_first) {
                options = firstOptions.toArray(new String[firstOptions.size()]);
            } else if (v.getId() == R.id.faq_setting_second) {
                options = secondOptions.toArray(new String[secondOptions.size()]);
            } else {
                // Any other bound view, which here means faq_setting_third, uses the third list.
                options = thirdOptions.toArray(new String[thirdOptions.size()]);
            }
            ActionSheet.createBuilder(getDelegateActivity().getApplicationContext(), getDelegateActivity().getSupportFragmentManager())
                    .setTitle(true)
                    .setCancelButtonTitle(getResources().getString(R.string.device_management_add_cancel))
                    .setOtherButtonTitles(options)
                    .setCancelableOnTouchOutside(true)
                    .setListener(new FAQOptionCallback(this, v, options))
                    .show();
        }
        return true;
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        getDelegateActivity().removeCommonFragmentAndData(this, true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
