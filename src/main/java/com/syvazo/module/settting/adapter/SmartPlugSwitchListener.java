/*
 * Reacts to a plug row's switch. It updates the row's status text, alpha and icon at once, then
 * sends the plug id with status 1 for on or 0 for off. The request carries the current user's uid
 * and device token. SmartPlugSwitchCallback later records the new state in plugList or moves the
 * switch back.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.api.ApiClient;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.nova.R;
import com.syvazo.ui.OnStateSwitchedListener;
import com.syvazo.user.UserManager;

import retrofit2.Call;

class SmartPlugSwitchListener implements OnStateSwitchedListener {
    final SmartPlugsItem item;
    private final SmartPlugsItem.ViewHolder holder;
    private final int position;
    SmartPlugSwitchListener(SmartPlugsItem smartPlugsItem, SmartPlugsItem.ViewHolder viewHolder, int i) {

        item = smartPlugsItem;
              holder = viewHolder;
        position = i;

    }

    @Override
    public void onStateSwitched(boolean isOn) {
        int status = 0;
        if (isOn) {
            status = 1;
        }
        // The row shows the new state while the call is pending. plugList keeps the old value
        // until the reply, so a failure can restore the switch from it.
        if (isOn) {
            holder.smartPlugitemStatusText.setLocalText(item.mActivity.getResources().getString(R.string.smart_plugs_on));
            holder.smartPlugitemStatusText.setAlpha(1.0f);
            holder.smartPlugitemStatus.setImageResource(R.drawable.icon_switch_list_on);
        } else {
            holder.smartPlugitemStatusText.setLocalText(item.mActivity.getResources().getString(R.string.smart_plugs_off));
            holder.smartPlugitemStatusText.setAlpha(0.5f);
            holder.smartPlugitemStatus.setImageResource(R.drawable.icon_switch_list_off);
        }
        Call<StringResponseEntry> call = ApiClient.getApi().getSmartPlugsStatusChangeCall(UserManager.getInstance().getUser().getResult().getUid(),
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                item.plugList.get(position).getPlugId(), status);

        // enqueue runs the call asynchronously. The callback gets the same position, isOn and
        // holder captured here.
        call.enqueue(new SmartPlugSwitchCallback(this, position, isOn, holder));
    }
}
