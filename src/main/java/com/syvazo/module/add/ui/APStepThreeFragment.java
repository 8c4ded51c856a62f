/*
 * Lists the Wi-Fi networks a device reported, plus a final localized "other" entry, and lets the
 * user either pick one to enter its password or switch to LAN setup. The network list arrives
 * serialized in the arguments. initData turns it into the wifiNames strings shown by WifiAdapter,
 * and item clicks map a position back into that list. While the fragment is entered, or after its
 * transition animation ends, a 10-second interval drives WifiRefreshSubscriber on the main thread.
 * Pausing or destroying the view cancels that interval, along with any request held in
 * refreshCall.
 */
package com.syvazo.module.add.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvazo.model.DeviceWifiList;
import com.syvazo.model.RefreshDeviceWifiList;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.WifiAdapter;
import com.syvazo.nova.R;
import com.syvazo.ui.InnerListview;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class APStepThreeFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.ap_step_three_icon)
    ImageView apStepThreeIcon;
    @BindView(R.id.ap_step_three_lan)
    LocalTextView apStepThreeLan;
    @BindView(R.id.ap_step_three_wifi)
    InnerListview apStepThreeWifi;
    @BindView(R.id.ap_step_back)
    LocalCustomButton apStepBack;
    @BindView(R.id.ap_step_three_lan_hint)
    LocalTextView apStepThreeLanHint;
    @BindView(R.id.ap_step_three_wifi_hint)
    LocalTextView apStepThreeWifiHint;
    @BindView(R.id.ap_step_wifi_refresh)
    ImageView apStepWifiRefresh;

    /**
     * Kept so that the password screen and the LAN screen both receive the same list this screen
     * was built from.
     */
    private DeviceWifiList wifiList;
    WifiAdapter wifiAdapter;
    /**
     * An index in this list is the same as a row position in the list view, and the other entry is
     * always last.
     */
    ArrayList<String> wifiNames = new ArrayList<>();
    Call<RefreshDeviceWifiList> refreshCall;

    private Subscription refreshSubscription;

    Animation rotateAnimation;
    LinearInterpolator interpolator;

    private int mMode;


    /**
     * The arguments carry the mode, the serialized list and the flag; initData reads the mode and
     * the list back.
     */
    public static APStepThreeFragment newInstance(int mode,DeviceWifiList wifiList,boolean isNeedToSelectNetWork) {
        APStepThreeFragment fragment = new APStepThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putSerializable("data", wifiList);
        bundle.putBoolean("isNeedToSelectNetWork",isNeedToSelectNetWork);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.ap_step_three_layout, container, false);

        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    @OnItemClick(R.id.ap_step_three_wifi)
    public void toSetWifiPassword(final int pos) {

        // The final flag is true only when the tapped entry equals the localized other label. For
        // a device that reports two networks, the list holds three entries and position 2 gives
        // true. A reported network whose name equals that label would also give true.
        getDelegateActivity().addCommonFragment(APStepThreeWifiPassFragment.newInstance(mMode,wifiNames.get(pos),wifiList,
                        wifiNames.get(pos).equals(StringResUtils.getLocalizedString(getResources().getString(R.string.wifi_other)))));
    }

    @Override
    public void initData() {
        apStepBack.setLocalText(getResources().getString(R.string.Back));
        apStepThreeLan.setLocalText(getResources().getString(R.string.ap_step_three_lan));
        apStepThreeLanHint.setLocalText(getResources().getString(R.string.ap_step_three_lan_text));
        apStepThreeWifiHint.setLocalText(getResources().getString(R.string.ap_step_three_wifi_text));
        mMode=getArguments().getInt("mode");
        // The height is the display height in pixels. The icon is shown only on displays taller
        // than 1920: it is hidden at 1920 and shown at 2340.
        if (getDelegateActivity().getWindowManager().getDefaultDisplay().getHeight() > 1920) {
            apStepThreeIcon.setVisibility(View.VISIBLE);
        } else
            apStepThreeIcon.setVisibility(View.GONE);
        wifiList = (DeviceWifiList) getArguments().getSerializable("data");
        if (wifiList != null) {

            // An empty reported list adds nothing here, which leaves only the other entry added
            // below.
            if (wifiList.getResult().getWifi_list().size() > 0) {

                for (int i = 0; i < wifiList.getResult().getWifi_list().size(); i++) {
                    wifiNames.add(wifiList.getResult().getWifi_list().get(i).toString());
                }

            }
        }

        // This entry is appended after the reported networks, so it is always the last row and
        // toSetWifiPassword can recognise it by its text.
        wifiNames.add(StringResUtils.getLocalizedString(getResources().getString(R.string.wifi_other)));

        wifiAdapter = new WifiAdapter(getDelegateActivity(), wifiNames);

        apStepThreeWifi.setAdapter(wifiAdapter);


        rotateAnimation = AnimationUtils.loadAnimation(getDelegateActivity(), R.anim.rotation);
        interpolator = new LinearInterpolator();

    }

    public void toStartRefresh() {
        // Any earlier subscription is cancelled first. Both onEnterFragment and onFinishAnim call
        // this method, and without the cancel two intervals would poll in parallel.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        // interval emits at once and then every 10 seconds on a background scheduler; observeOn
        // moves each tick to the main thread before the subscriber receives it.
        refreshSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiRefreshSubscriber(this));
    }

    public void toStopRefresh() {
        if (refreshSubscription != null) {
            if (!refreshSubscription.isUnsubscribed()) {
                refreshSubscription.unsubscribe();
            }
        }
       // Cancelling the held call also stops a refresh request that is already in flight, not just
       // future ticks.
       if (refreshCall!=null){
           refreshCall.cancel();
       }
    }

    @OnClick(R.id.ap_step_three_lan)
    public void toChooseLan() {
        getDelegateActivity().addCommonFragment(APStepThreeLanFragment.newInstance(mMode,wifiList,true));
    }


    @OnClick(R.id.ap_step_back)
    public void toBack() {
        removeSelf();
    }

    @Override
    public void onFinishAnim() {
        super.onFinishAnim();
        toStartRefresh();
    }


    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        toStartRefresh();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        toStopRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops polling and any held request once the view is destroyed, after the bound fields
        // have been cleared.
        toStopRefresh();
    }
}
