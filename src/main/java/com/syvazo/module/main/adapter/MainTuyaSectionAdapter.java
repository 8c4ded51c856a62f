/*
 * Renders one titled section of the main device grid and turns taps on its cells into device
 * commands. Binding fills each cell from a TuyaItem, pads the grid with blank cells, and attaches
 * listener objects that call back into handleItemClick or open the edit screen. A switch command
 * first sets the item to a loading type and starts a spinning icon. It then arms a 20-second
 * timeout on a new Handler and sends the request. Callbacks and the timeout later set the item's
 * type and redraw its icon, reading and writing the shared items list and holder.
 */
package com.syvazo.module.main.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.syvazo.api.ApiClient;
import com.syvazo.http.DeviceCmdTask;
import com.syvazo.http.TaskQueue;
import com.syvazo.model.AddAccessoryEvent;
import com.syvazo.model.MainSectionHeaderViewHolder;
import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.model.SetSOSEvent;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.model.TuyaItem;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.main.view.MainMiddleFragment;
import com.syvazo.module.settting.ui.IPCListFragment;
import com.syvazo.nova.R;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.util.MessageUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.tuya.smart.sdk.TuyaDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import retrofit2.Call;

public class MainTuyaSectionAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.Section {
    ArrayList<TuyaItem> items;
    MainActivity activity;
    String title;
    /**
     * Optional listener for the color button. It is null until setOnClickBtnColorChangeListener is
     * called, and ColorChangeClickListener checks for null before using it.
     */
    ItemClickListener colorChangeListener;


    public MainTuyaSectionAdapter(MainActivity activity, String title, ArrayList<TuyaItem> items) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.main_section_item)
                .headerResourceId(R.layout.main_header_item)
                .build());
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    @Override
    public int getContentItemsTotal() {
        // pad the count up to a full row
        return items.size() % MainMiddleFragment.spanCount == 0 ? items.size() : items.size() + (MainMiddleFragment.spanCount - items.size() % 3);

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // return a custom instance of ViewHolder for the items of this section
        return new MainSectionItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MainSectionItemViewHolder itemHolder = (MainSectionItemViewHolder) holder;

        // Positions at or past items.size() are the blank cells added by getContentItemsTotal.
        if (position >= items.size()) {
            itemHolder.mName.setVisibility(View.INVISIBLE);
            itemHolder.mIcon.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.mName.setVisibility(View.VISIBLE);
            itemHolder.mIcon.setVisibility(View.VISIBLE);
            String deviceName = "";
            // Items without a name are labelled with their localized type name from UserManager,
            // an underscore and the id, so unnamed devices of one type stay distinguishable.
            if (TextUtils.isEmpty(items.get(position).getName())) {
                deviceName = UserManager.getInstance().getSTypeByID(items.get(position).getId());
                deviceName = StringResUtils.getLocalizedString(deviceName) + "_" + items.get(position).getId();
            } else {
                deviceName = StringResUtils.getLocalizedString(items.get(position).getName());
            }
            itemHolder.mName.setText(deviceName);
            itemHolder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(items.get(position).getType()));

            // Rebinding a cell whose plug command is still pending restarts the spin. Other cells
            // clear any animation left on a recycled icon view.
            if (items.get(position).getType() == TuyaItem.SMARTPLUGIN_LOADING) {
                Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotation);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                itemHolder.mIcon.startAnimation(operatingAnim);
            } else {
                itemHolder.mIcon.clearAnimation();
            }

            // A long press on the icon or background opens the edit screen, while plain taps on
            // either go to handleItemClick.
            itemHolder.mIcon.setOnLongClickListener(new IconLongClickListener(this));

            itemHolder.mBackground.setOnLongClickListener(new OpenEditLongClickListener(this));

            itemHolder.mBackground.setOnClickListener(new BackgroundClickListener(this, position, itemHolder));


            itemHolder.mIcon.setOnClickListener(new IconClickListener(this, position, itemHolder));

            // The color button is shown only for the section titled exactly "WIFI Bulb" and only
            // when the permission from UserManager equals 30. Otherwise GONE removes its space.
            if (title.equals("WIFI Bulb") && UserManager.getInstance().getMultiDataEntry().getResult().getPermission() == 30) {
                itemHolder.btnColorChange.setVisibility(View.VISIBLE);
                itemHolder.btnColorChange.setOnClickListener(new ColorChangeClickListener(this, position));
            } else {
                itemHolder.btnColorChange.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Dispatches a tap by item kind. Tuya items go to handleTuyaItem and return early, so the
     * checks below only see non-Tuya items. IPC opens the camera list once the permissions are
     * held, SOS asks for setup or queues a command, ADDACCESSORY posts an event, and types 0 and 1
     * send a plug command.
     */
    final void handleItemClick(final int position, final MainSectionItemViewHolder itemHolder) {
        if (items.get(position).isTuya()) {
            handleTuyaItem(position, itemHolder);
            return;
        }

        if (items.get(position).getType() == TuyaItem.IPC) {

            // Write permission is checked only when AppUtils.isMarshmallow() is true, while read
            // storage and record audio are always checked. Any missing permission leads to the
            // request instead of opening the list.
            if ((AppUtils.isMarshmallow()
                    && android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                activity.setNotNeedToLogin(true);
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                };
                // Activity.requestPermissions exists only from API 23, hence the SDK guard; below
                // it nothing is requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestPermissions(permissions, 1);
                }
            } else {
                activity.addCommonFragment(IPCListFragment.newInstance());
            }
        } else if (items.get(position).getType() == TuyaItem.SOS) {
            // Without the device text setting, a SetSOSEvent is posted instead of sending. With
            // it, the SOS task is queued only when activity.isArm() is false.
            if (!UserManager.getInstance().getMultiDataEntry().getResult().isHasdevicetextset()) {
                EventBus.getDefault().post(new SetSOSEvent());
            } else {
                if (!activity.isArm()) {
                    // Each command gets a new id from MessageUtils before it is queued in
                    // TaskQueue.
                    String id = MessageUtils.getMessageId();
                    DeviceCmdTask deviceCmdTask = new DeviceCmdTask(id, "TASK_SOS");
                    TaskQueue.getInstance().addTask(deviceCmdTask);
                }
            }
        } else if (items.get(position).getType() == TuyaItem.ADDACCESSORY) {
            EventBus.getDefault().post(new AddAccessoryEvent());
        } else if (isSwitchType(items.get(position).getType())) {
            sendSmartPlugCommand(position, itemHolder);
        }
    }

    /**
     * Flips a non-Tuya plug. The requested state is the opposite of the current one:
     * SMARTPLUGIN_OFF asks for 1, and any other type asks for 0. Marking the item
     * SMARTPLUGIN_LOADING before the request blocks repeat taps and tells SmartPlugTimeoutRunnable
     * the item is not yet settled.
     */
    private void sendSmartPlugCommand(final int position, final MainSectionItemViewHolder itemHolder) {

        // already waiting for a previous command
        if (items.get(position).getType() == TuyaItem.SMARTPLUGIN_LOADING) {
            return;
        }

        int switchon = 0;
        if (items.get(position).getType() == TuyaItem.SMARTPLUGIN_OFF) {
            switchon = 1;
        }
        items.get(position).setType(TuyaItem.SMARTPLUGIN_LOADING);
        itemHolder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(items.get(position).getType()));
        Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        itemHolder.mIcon.startAnimation(operatingAnim);

        int finalSwitchon = switchon;
        // A fresh Handler is created per command on the calling thread's Looper.
        // SmartPlugStatusCallback can then cancel this command's timeout with
        // removeCallbacksAndMessages(null) without touching others. After 20000 ms the runnable
        // restores the earlier type if the item is still loading.
        Handler handler = new Handler();
        handler.postDelayed(new SmartPlugTimeoutRunnable(this, position, finalSwitchon, itemHolder), 20000);

        // The request carries the user's uid, the device token, the item id and the requested
        // state. On failure the callback cancels the timeout and restores the earlier type.
        Call<StringResponseEntry> call = ApiClient.getApi().getSmartPlugsStatusChangeCall(UserManager.getInstance().getUser().getResult().getUid(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), items.get(position).getId(), switchon);
        call.enqueue(new SmartPlugStatusCallback(this, handler, finalSwitchon, position, itemHolder));

    }

    /**
     * Types 0 and 1 are the values routed to sendSmartPlugCommand.
     */
    private boolean isSwitchType(int type) {
        return type == 0 || type == 1;
    }

    /**
     * Offline Tuya items, and items still waiting for a command (type 13), ignore taps.
     */
    private void handleTuyaItem(final int position, final MainSectionItemViewHolder itemHolder) {
        if (!items.get(position).isTuyaOffline() && items.get(position).getType() != TuyaItem.TUYA_SMARTPLUGIN_LOADING) {
            // Smart plugs and other Tuya devices take separate paths, each with its own target
            // types and callback class.
            if (items.get(position).isTuyaSmartPlugin()) {
                toggleTuyaSmartPlugin(position, itemHolder);
            } else {
                toggleTuyaDevice(position, itemHolder);
            }
        }
    }

    /**
     * Chooses the target type and dp payload from the current state. TUYA_SMARTPLUGIN_ON gives
     * type 12 with data point 1 set false; anything else gives type 11 with it set true. The item
     * is marked TUYA_SMARTPLUGIN_LOADING, so handleTuyaItem ignores further taps until its type
     * changes again.
     */
    private void toggleTuyaSmartPlugin(final int position, final MainSectionItemViewHolder itemHolder) {
        int type = 11;
        String command = "{\"1\": true}";
        // The timeout holds this TuyaItem object itself rather than its position.
        final TuyaItem tuyaItem = items.get(position);
        if (items.get(position).getType() == TuyaItem.TUYA_SMARTPLUGIN_ON) {
            type = 12;
            command = "{\"1\": false}";
        }
        TuyaDevice tuyaDevice = new TuyaDevice(items.get(position).getId());
        items.get(position).setType(TuyaItem.TUYA_SMARTPLUGIN_LOADING);
        itemHolder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(items.get(position).getType()));
        Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        itemHolder.mIcon.startAnimation(operatingAnim);

        Handler handler = new Handler();
        handler.postDelayed(new TuyaSmartPlugTimeoutRunnable(this, tuyaItem, type, itemHolder), 20000);

        // publishDps sends the JSON payload to the device. The callback receives the holder,
        // device, position, target type and the handler holding the pending timeout.
        tuyaDevice.publishDps(command, new DeviceControlCallback(this, itemHolder, tuyaDevice, position, type, handler));
    }

    /**
     * Follows the same flow as toggleTuyaSmartPlugin for other Tuya devices. LIGHT_ON targets type
     * 5 with data point 1 false, anything else targets type 4 with it true, and the loading type
     * is again TUYA_SMARTPLUGIN_LOADING.
     */
    private void toggleTuyaDevice(final int position, final MainSectionItemViewHolder itemHolder) {

        int type = 4;
        String command = "{\"1\": true}";
        final TuyaItem tuyaItem = items.get(position);
        if (items.get(position).getType() == TuyaItem.LIGHT_ON) {
            type = 5;
            command = "{\"1\": false}";
        }

        TuyaDevice tuyaDevice = new TuyaDevice(items.get(position).getId());
        items.get(position).setType(TuyaItem.TUYA_SMARTPLUGIN_LOADING);
        itemHolder.mIcon.setImageResource(UserManager.getInstance().getMainIconByType(items.get(position).getType()));
        Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        itemHolder.mIcon.startAnimation(operatingAnim);

        Handler handler = new Handler();
        // On success TuyaDeviceControlCallback sets the target type and cancels this timeout. On
        // error it only stops the spinner, leaving this timeout to change the type after 20000 ms.
        handler.postDelayed(new TuyaDeviceTimeoutTask(this, tuyaItem, type, position, itemHolder), 20000);
        tuyaDevice.publishDps(command, new TuyaDeviceControlCallback(this, itemHolder, tuyaDevice, position, type, handler));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MainSectionHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MainSectionHeaderViewHolder headerHolder = (MainSectionHeaderViewHolder) holder;
        headerHolder.mTitle.setLocalText(title);
    }

    /**
     * Replaces any previous listener. Bound cells read the field at tap time, so the new listener
     * applies without rebinding.
     */
    public void setOnClickBtnColorChangeListener(ItemClickListener listener) {
        Logger.d("TuyaPluginGridItem", "setOnClickBtnColorChangeListener0");
        this.colorChangeListener = listener;
    }
}
