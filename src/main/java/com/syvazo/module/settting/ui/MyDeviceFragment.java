/*
 * Shows the user's devices in a swipeable list of header rows and device rows, built from the user
 * data held by UserManager. Taps on rows, the adapter's current-device callback and swipe-menu
 * items open dialogs or action sheets. Their listener objects get this fragment and a row
 * position, and this class has package-level methods that run the rename and delete requests.
 * Those requests are held in fields so onDestroyView can cancel them. The "isNotShowCurrentDevice"
 * argument lists every device under a single header and stops both the back button and the back
 * key from leaving the screen.
 */
package com.syvazo.module.settting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.api.ApiClient;
import com.syvazo.model.DeviceListData;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.add.ui.WelcomeFragment;
import com.syvazo.module.settting.adapter.MyDeviceListAdapter.OnCurrentDeviceClickListener;
import com.syvazo.module.settting.adapter.MyDeviceListAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

import retrofit2.Call;

public class MyDeviceFragment extends BaseFragment implements OnCurrentDeviceClickListener {
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    /**
     * Holds every row the adapter shows, headers included, so a position from a click or a
     * listener indexes straight into this list; buildDeviceList replaces it each time it runs.
     */
    ArrayList<DeviceListData> deviceList;
    MyDeviceListAdapter deviceAdapter;
    @BindView(R.id.my_device_listview)
    SwipeMenuListView myDeviceListview;
    /**
     * Kept so onDestroyView can cancel a delete request that is still running.
     */
    private Call<StringResponseEntry> deleteCall;
    private Unbinder unbinder;

    private Call<StringResponseEntry> changeNameCall;

    public static MyDeviceFragment newInstance() {
        return new MyDeviceFragment();
    }

    /**
     * Passing true makes buildDeviceList skip the current-device section, close() do nothing, and
     * onBackPressed consume the back key.
     */
    public static MyDeviceFragment newInstance(boolean isNotShowCurrentDevice) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNotShowCurrentDevice", isNotShowCurrentDevice);
        MyDeviceFragment fragment = new MyDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.my_device_layout, container, false);
        // The views must be bound before initData, because initData at once writes to
        // commonBarTitle and myDeviceListview.
        unbinder = ButterKnife.bind(this, view);
        getDelegateActivity().setTheme(R.style.ActionSheetStyleiOS7);
        initData();
        return view;
    }

    @Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.my_device_text));
        MyDeviceSwipeMenuCreator creator1 = new MyDeviceSwipeMenuCreator(this);

// set creator
        myDeviceListview.setMenuCreator(creator1);
        // Menus open only on a left swipe, and the bounce interpolator animates them closed.
        myDeviceListview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        myDeviceListview.setCloseInterpolator(new BounceInterpolator());
        myDeviceListview.setOnMenuItemClickListener(new MyDeviceSwipeMenuItemClickListener(this));
        buildDeviceList();
    }

    /**
     * Deletion starts only after the OK button; the confirm listener is given this fragment and
     * the row position.
     */
    final void showDeleteConfirm(final int position) {
        CustomAlertDialog.createBuilder(getDelegateActivity())
                .setOk(getResources().getString(R.string.smart_plugs_list_delete_yes))
                .setCancel(getResources().getString(R.string.smart_plugs_list_delete_no))
                .setContent(getResources().getString(R.string.smart_plugs_list_delete_confirm))
                .setOKListener(new MyDeviceDeleteConfirm(this, position))
                .preBuilder().show();
    }

    /**
     * Example without the flag, three devices A, B, C and current device B: rows are [current
     * header, B (selected), other header, A, C]. With only one device, just [current header, B].
     * With the flag the result is [other header, A, B, C] and no row is selected.
     */
    void buildDeviceList() {
        deviceList = new ArrayList<>();
        if (getArguments() != null && getArguments().getBoolean("isNotShowCurrentDevice")) {
            DeviceListData header2 = new DeviceListData();
            header2.setName(getResources().getString(R.string.my_device_other)).setSelect(false).setHeader(true);
            deviceList.add(header2);
            for (int i = 0; i < UserManager.getInstance().getUser().getResult().getDevice().size(); i++) {
                DeviceListData data = new DeviceListData();
                data.setName(UserManager.getInstance().getUser().getResult().getDevice().get(i).getName()).
                        setId(UserManager.getInstance().getUser().getResult().getDevice().get(i).getDeviceid())
                        .setSelect(false).setHeader(false);
                deviceList.add(data);
            }
        } else {
            DeviceListData header = new DeviceListData();
            header.setName(getResources().getString(R.string.my_device_current)).setSelect(false).setHeader(true);
            DeviceListData device = new DeviceListData();
            device.setName(UserManager.getInstance().getCurrentDevice().getName())
                    .setId(UserManager.getInstance().getCurrentDeviceId()).setSelect(true).setHeader(false);
            deviceList.add(header);
            deviceList.add(device);
            // The "other" section is added only when there is more than one device, so a sole
            // device never shows an empty second header.
            if (UserManager.getInstance().getUser().getResult().getDevice().size() > 1) {
                DeviceListData header2 = new DeviceListData();
                header2.setName(getResources().getString(R.string.my_device_other)).setSelect(false).setHeader(true);
                deviceList.add(header2);
                for (int i = 0; i < UserManager.getInstance().getUser().getResult().getDevice().size(); i++) {
                    // Every entry whose id equals the current device's id is skipped, so the
                    // current device shows up only in the top section.
                    if (!UserManager.getInstance().getUser().getResult().getDevice().get(i).getDeviceid()
                            .equals(UserManager.getInstance().getCurrentDevice().getDeviceid())) {
                        DeviceListData data = new DeviceListData();
                        data.setName(UserManager.getInstance().getUser().getResult().getDevice().get(i).getName()).
                                setId(UserManager.getInstance().getUser().getResult().getDevice().get(i).getDeviceid())
                                .setSelect(false).setHeader(false);
                        deviceList.add(data);
                    }
                }
            }
        }
        // A fresh adapter is made each time, so calling this again redraws the whole list from the
        // latest user data.
        deviceAdapter = new MyDeviceListAdapter(getActivity(), deviceList);
        deviceAdapter.setCallBack(this);
        myDeviceListview.setAdapter(deviceAdapter);
    }

    @OnClick(R.id.common_bar_back)
    public void close() {
        // With the flag set, the back button is ignored and the fragment stays open.
        if (getArguments() == null || !getArguments().getBoolean("isNotShowCurrentDevice")) {
            getDelegateActivity().removeCommonFragmentAndData(this, true);
        }
    }

    @OnItemClick(R.id.my_device_listview)
    public void toAction(AdapterView<?> parent, View view, final int position, long id) {
        // Header rows do nothing. The selected row gets a two-option sheet without "change
        // device". Other rows get a three-option sheet whose first option switches device.
        if (!deviceList.get(position).isHeader()) {
            if (!deviceList.get(position).isSelect()) {
                ActionSheet.createBuilder(getDelegateActivity(), getDelegateActivity().getSupportFragmentManager())
                        .setTitle(false)
                        .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                        .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.my_device_change_device)),
                                StringResUtils.getLocalizedString(getResources().getString(R.string.change_device_name_title)),
                                StringResUtils.getLocalizedString(getResources().getString(R.string.my_device_delete_device)))
                        .setCancelableOnTouchOutside(true).setListener(new MyDeviceMoreDialogListener(this, position)).show();
            } else {
                ActionSheet.createBuilder(getDelegateActivity(), getDelegateActivity().getSupportFragmentManager())
                        .setTitle(false)
                        .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                        .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.change_device_name_title)),
                                StringResUtils.getLocalizedString(getResources().getString(R.string.my_device_delete_device)))
                        .setCancelableOnTouchOutside(true).setListener(new MyDeviceSelectedDialogListener(this, position)).show();
            }
        }
    }

    @OnClick(R.id.common_bar_add)
    public void toAddDevice() {
        getDelegateActivity().addCommonFragment(WelcomeFragment.newInstance(true));
    }

    final void changeDeviceName(final int position, String name) {
        // The id is read from deviceList at call time, so position must still point at the same
        // row. The callback gets position and name to apply the result.
        changeNameCall = ApiClient.getApi().getChangeDeviceNameCall(deviceList.get(position).getId(), name);
        changeNameCall.enqueue(new ChangeNameCallback(this, position, name));
    }

    final void deleteDevice(final int position) {
        // The loading overlay is shown before the request is queued; hiding it is left to the
        // callback.
        showTimeOutLoadinFramgment();
        deleteCall = ApiClient.getApi().getDeleteDeviceCall(deviceList.get(position).getId());
        deleteCall.enqueue(new MyDeviceDeleteCallback(this, position));
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back key, so this screen cannot be left by pressing back.
        if (getArguments() != null && getArguments().getBoolean("isNotShowCurrentDevice")) {
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled so their callbacks do not act on a fragment whose views
        // are gone; unbinding follows.
        if (deleteCall != null)
            deleteCall.cancel();
        if (changeNameCall != null)
            changeNameCall.cancel();
        unbinder.unbind();
    }

    @Override
    public void onCurrentDeviceClick(final int position) {
        ActionSheet.createBuilder(getDelegateActivity(), getDelegateActivity().getSupportFragmentManager())
                .setTitle(false)
                .setCancelButtonTitle(StringResUtils.getLocalizedString(getResources().getString(R.string.device_management_add_cancel)))
                .setOtherButtonTitles(StringResUtils.getLocalizedString(getResources().getString(R.string.change_device_name_title)),
                        StringResUtils.getLocalizedString(getResources().getString(R.string.my_device_delete_device)))
                .setCancelableOnTouchOutside(true).setListener(new MyDeviceSelectedDialogListener(this, position)).show();
    }

}
