/*
 * Time picker callback that saves the chosen exit delay. On selection it shows loading and sends a
 * SET_EXITDELAY request with the user id, device token, a new message id and the picked value.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.List;

class ExitDelaySelectCallback implements TimePicker.ITimePickerCallBack {

    final AdvancedSettingFragment fragment;
    private final List timeList;

    ExitDelaySelectCallback(AdvancedSettingFragment advancedSettingFragment, List list) {
        fragment = advancedSettingFragment;
        timeList = list;
    }

    @Override
    public void getSelect(String s, int i) {
        fragment.showLoadingFragment(1);
        // i indexes the list given at construction, whose entries are cast to Integer; the label s
        // is not sent. SaveSettingCallback receives this object, not the fragment.
        ApiClient.getApi().getChangeSirenTimeCall(UserManager.getInstance().getUser().getResult().getUid(),
                UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                MessageUtils.getMessageId(), "SET_EXITDELAY", (Integer) timeList.get(i)).enqueue(new SaveSettingCallback(this));
    }
}
