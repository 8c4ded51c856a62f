/*
 * Lists the Wi-Fi networks a camera can see and lets the user pick one. When the view is created,
 * initData puts an adapter over ssidList on the list view, registers this fragment for the
 * camera's IO replies and sends request 16645 with an empty payload; the right bar button sends it
 * again. Each reply is moved to the UI thread and parsed into SSID strings in ssidList and SWifiAp
 * records in wifi_list, and then the list is refreshed. setIpcData must be called before the view
 * is created, and onDestroyView removes the listener.
 */
package com.syvazo.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.syvazo.model.IPCData;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.adapter.TimePhoneZoneAdapter;
import com.syvazo.nova.R;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines.SWifiAp;
import com.hichip.control.HiCamera;
import com.hichip.tools.Packet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WifiListFragment extends BaseFragment implements ICameraIOSessionCallback{
    @BindView(R.id.common_bar_title)
    LocalTextView commonBarTitle;
    @BindView(R.id.choose_phone_zone_listview)
    ListView choosePhoneZoneListview;
    @BindView(R.id.common_bar_back)
    ImageView commonBarBack;
    @BindView(R.id.common_bar_right)
    ImageView commonBarRight;
    private Unbinder unbinder;
    IPCData ipcData;
    private ArrayList<String> ssidList = new ArrayList<>();
    TimePhoneZoneAdapter adapter;

    /**
     * Same as the two-argument form with isAdd false.
     */
    public static WifiListFragment newInstance(boolean isCanClose) {
        return newInstance(isCanClose, false);
    }
    /**
     * The flags travel in the arguments bundle; initData reads isCanClose back from it.
     */
    public static WifiListFragment newInstance(boolean isCanClose,boolean isAdd) {
        WifiListFragment instance = new WifiListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanClose", isCanClose);
        bundle.putBoolean("isAdd", isAdd);
        instance.setArguments(bundle);
        return instance;
    }
    boolean canClose = false;

    /**
     * Synchronized list of parsed records, rebuilt on each reply alongside ssidList.
     */
    List<SWifiAp> wifi_list = Collections.synchronizedList(new ArrayList<SWifiAp>());
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.time_zone_layout, container, false);
        // Views must be bound before initData, which uses them.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public IPCData getIpcData() {
		return ipcData;
	}

	public void setIpcData(IPCData ipcData) {
		this.ipcData = ipcData;
	}

	@Override
    public void initData() {
        commonBarTitle.setLocalText(getResources().getString(R.string.wifi_list));
        // This list object stays for the fragment's life: replies clear and refill it in place
        // instead of replacing it.
        ssidList = new ArrayList<>();
        adapter = new TimePhoneZoneAdapter(getActivity(),ssidList);
        choosePhoneZoneListview.setAdapter(adapter);
        // Relies on arguments set by newInstance; the flag drives both the back button and
        // onBackPressed.
        canClose = getArguments().getBoolean("isCanClose");
        if (canClose)
            commonBarBack.setVisibility(View.VISIBLE);
        else
        	commonBarBack.setVisibility(View.GONE);
        commonBarRight.setImageResource(R.drawable.btn_userpage_refresh);
        
        // Set after ButterKnife.bind, so this listener replaces the one the binding attached to
        // the list.
        choosePhoneZoneListview.setOnItemClickListener(new WifiListItemClickListener(this));
        // The loading indicator is shown before the request goes out.
        showTimeOutLoadinFramgmentWithErrorAlert();
        ipcData.getCamera().registerIOSessionListener(this);
        // request the list of Wi-Fi access points seen by the camera
        ipcData.getCamera().sendIOCtrl(16645, new byte[0]);
    }

    @OnItemClick(R.id.choose_phone_zone_listview)
    public void toResult(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped SSID in the adapter and enables the right bar button.
        adapter.setIndex(ssidList.get(position));
        adapter.notifyDataSetChanged();
        commonBarRight.setAlpha(1.F);
        commonBarRight.setEnabled(true);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the fragment was created with isCanClose false.
        return !canClose;
    }

    @OnClick(R.id.common_bar_back)
    public void close() {

        // The back button only opens a dialog; what happens next depends on the listener the
        // dialog calls.
        getDelegateActivity().showToast(getResources().getString(R.string.ipc_ap_exit), getResources().getString(R.string.ipc_ap_add), getResources().getString(R.string.ipc_ap_cancel), new WifiListOkClickListener(this), new WifiListEmptyClickListener(this));

    }

    @OnClick(R.id.common_bar_right)
    public void toSave() {
        showTimeOutLoadinFramgmentWithErrorAlert();
        ipcData.getCamera().sendIOCtrl(16645, new byte[0]);
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	unbinder.unbind();
    	// Unregisters so that replies stop reaching a fragment whose views are unbound.
    	ipcData.getCamera().unregisterIOSessionListener(this);
    }


	@Override
	public void receiveSessionState(HiCamera camera, int state) {

	}

	@Override
	public void receiveIOCtrlData(final HiCamera camera, final int type, final byte[] data,
			final int result) {
		// Replies come on the camera's IO thread, and ssidList backs the list view: the reply is
		// read on the UI thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					receiveIOCtrlData(camera, type, data, result);
				}
			});
			return;
		}
		// Replies from other cameras, failed replies and other command types are ignored.
		if (camera == ipcData.getCamera() && result == 0) {
		      if (type == 16645) {
		            // The count is a 4-byte little-endian int at the start; a reply shorter than 4
		            // bytes counts as zero.
		            int wifi_num = data.length >= 4 ? Packet.byteArrayToInt_Little(data, 0) : 0;
		            int length = SWifiAp.getTotalSize();
		            // Both lists are emptied before parsing, so a reply with no entries clears the
		            // shown list.
		            wifi_list.clear();
		            ssidList.clear();
		            if (wifi_num > 0 && data.length >= 40) {
		                for (int i = 0; i < wifi_num; i++) {
		                    // Record i starts at i * length + 4 and needs 36 bytes from there, 32
		                    // for the SSID plus 4 single bytes. The long arithmetic keeps a large
		                    // count from overflowing, and parsing stops at the first record that
		                    // doesn't fit, keeping the earlier ones.
		                    if ((long) i * length + 4 + 32 + 4 > data.length) {
		                        break;
		                    }
		                    byte[] ssidBytes = new byte[32];
		                    System.arraycopy(data, i * length + 4, ssidBytes, 0, 32);

		                    // For record 2, the SSID starts at 2 * length + 4 and the signal byte
		                    // is at 2 * length + 36, followed by security, channel and mode.
		                    byte btSignal = data[i * length + 4 + 32];
		                    byte btSafe = data[i * length + 4 + 32 + 1];
		                    byte btChannel = data[i * length + 4 + 32 + 2];

		                    byte btMode = data[i * length + 4 + 32 + 3];

		                    // The display string and the record come from the same 32 bytes, so
		                    // positions in ssidList and wifi_list match.
		                    ssidList.add(Packet.getString(ssidBytes));

		                    wifi_list.add(new SWifiAp(ssidBytes, btSignal, btSafe, btChannel, btMode));

		                }
		            }
		            
		        

                  // Already on the UI thread, so the adapter refresh runs at once.
                  getActivity().runOnUiThread(new WifiListRefreshTask(this));
		            
		        }
		    }
	}

}
