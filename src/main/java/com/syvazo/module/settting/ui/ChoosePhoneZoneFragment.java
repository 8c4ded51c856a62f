package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvazo.model.PhoneZoneCloseEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * List of country calling codes. A picked row goes back through IChoosePhoneZoneCallBack as code
 * and name (callers join them as "code name"). Opened from the phone-zone dialog, closing without a
 * pick posts PhoneZoneCloseEvent with the zone it was opened with, so the dialog comes back.
 */
public class ChoosePhoneZoneFragment extends BaseFragment {

    /**
     * Parallel tables: the name at index i belongs to the code at index i.
     */
    public static final String[] phoneZoneCodes = new String[]{
            "+86", "+852", "+853", "+886", "+1", "+1", "+44", "+33", "+49", "+39", "+34", "+351",
            "+31", "+32", "+41", "+43", "+45", "+46", "+47", "+358", "+353", "+48", "+420", "+36",
            "+30", "+90", "+7", "+380", "+972", "+971", "+966", "+20", "+27", "+234", "+254", "+91",
            "+92", "+880", "+94", "+66", "+84", "+60", "+65", "+62", "+63", "+81", "+82", "+61",
            "+64", "+52", "+55", "+54", "+56", "+57", "+51", "+58"};
    public static final String[] phoneZoneNames = new String[]{
            "China", "Hong Kong", "Macau", "Taiwan", "United States", "Canada", "United Kingdom", "France",
            "Germany", "Italy", "Spain", "Portugal", "Netherlands", "Belgium", "Switzerland", "Austria",
            "Denmark", "Sweden", "Norway", "Finland", "Ireland", "Poland", "Czech Republic", "Hungary",
            "Greece", "Turkey", "Russia", "Ukraine", "Israel", "United Arab Emirates", "Saudi Arabia",
            "Egypt", "South Africa", "Nigeria", "Kenya", "India", "Pakistan", "Bangladesh", "Sri Lanka",
            "Thailand", "Vietnam", "Malaysia", "Singapore", "Indonesia", "Philippines", "Japan",
            "South Korea", "Australia", "New Zealand", "Mexico", "Brazil", "Argentina", "Chile",
            "Colombia", "Peru", "Venezuela"};
    /**
     * Joins a code and its name in the "code name" form that callers split on the first space.
     */
    public static final String zoneSeparator = " ";

    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.choose_phone_zone_listview)
    ListView choosePhoneZoneListview;
    private Unbinder unbinder;
    private IChoosePhoneZoneCallBack callBack;
    private String defaultZone;
    private boolean fromDialog;

    public static ChoosePhoneZoneFragment newInstance(String defaultZone) {
        return newInstance(defaultZone, false);
    }

    /**
     * fromDialog is true when the phone-zone dialog opened this screen and waits for it to close.
     */
    public static ChoosePhoneZoneFragment newInstance(String defaultZone, boolean fromDialog) {
        ChoosePhoneZoneFragment fragment = new ChoosePhoneZoneFragment();
        Bundle args = new Bundle();
        args.putString("defaultZone", defaultZone);
        args.putBoolean("fromDialog", fromDialog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.time_zone_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        defaultZone = getArguments().getString("defaultZone");
        fromDialog = getArguments().getBoolean("fromDialog");
        commonBarTitle.setLocalText(getResources().getString(R.string.change_phone_zone_hint));
        commonBarRight.setVisibility(View.GONE);
        ArrayList<String> zones = new ArrayList<String>();
        int current = -1;
        for (int i = 0; i < phoneZoneCodes.length; i++) {
            String zone = phoneZoneCodes[i] + zoneSeparator + phoneZoneNames[i];
            if (current < 0 && zone.equals(defaultZone)) {
                current = i;
            }
            zones.add(zone);
        }
        choosePhoneZoneListview.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.choose_phone_zone_item,
                R.id.choose_phone_zone_text, zones));
        choosePhoneZoneListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (current >= 0) {
            choosePhoneZoneListview.setItemChecked(current, true);
            choosePhoneZoneListview.setSelection(current);
        }
    }

    public IChoosePhoneZoneCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(IChoosePhoneZoneCallBack callBack) {
        this.callBack = callBack;
    }

    @OnItemClick(R.id.choose_phone_zone_listview)
    public void toResult(AdapterView<?> adapterView, View view, int position, long id) {
        if (callBack != null) {
            callBack.onResult(phoneZoneCodes[position], phoneZoneNames[position]);
        }
        removeSelf();
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        if (fromDialog) {
            EventBus.getDefault().post(new PhoneZoneCloseEvent(defaultZone));
        }
        removeSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        callBack = null;
    }

    /**
     * Receives the picked calling code (e.g. "+86") and its country name (e.g. "China").
     */
    public interface IChoosePhoneZoneCallBack {
        void onResult(String zone, String name);
    }
}
