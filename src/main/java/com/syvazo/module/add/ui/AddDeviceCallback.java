/*
 * Handles the server's reply to an add-device request made from WelcomeFragment. A status-1 reply
 * with no uid adds the device to the signed-in user's local device list, saves the user and
 * switches the app to that device. A status-1 reply that carries a uid instead asks the fragment
 * to log in with the returned uid and password. Any other reply ends in the generic error toast,
 * and a failure closes the loading view before its toast, with three failure statuses getting
 * their own messages.
 */
package com.syvazo.module.add.ui;

import android.text.TextUtils;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.AddDeviceEntry;
import com.syvazo.model.LoginResponse;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddDeviceCallback implements Callback<AddDeviceEntry>{
    final WelcomeFragment fragment;

    AddDeviceCallback(WelcomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AddDeviceEntry> call, Response<AddDeviceEntry> response) {

        AddDeviceEntry data = response.body();
        if (data != null && data.getStatus() == 1) {
            fragment.getMainActivity().smoothToHome();
            if (TextUtils.isEmpty(data.getResult().getUid())) {
                //直接添加
                List<LoginResponse.ResultBean.DeviceBean> list;
                // The device list is created and attached to the user when absent, so the later
                // add through getDevice() and the size read from list refer to one list object.
                if (UserManager.getInstance().getUser().getResult().getDevice() != null) {
                    list = UserManager.getInstance().getUser().getResult().getDevice();
                } else {
                    list = new ArrayList<>();
                    UserManager.getInstance().getUser().getResult().setDevice(list);
                }
                //查询设备是否存在
                for (int i = 0; i < list.size(); i++) {
                    if (data.getResult().getDeviceid().equals(list.get(i).getDeviceid())) {
                        list.remove(i);
                        break;
                    }
                }

                LoginResponse.ResultBean.DeviceBean deviceBean = new LoginResponse.ResultBean.DeviceBean();
                deviceBean.setName(data.getResult().getDevicename());
                deviceBean.setDeviceid(data.getResult().getDeviceid());
                deviceBean.setTime(System.currentTimeMillis());
                UserManager.getInstance().getUser().getResult().getDevice().add(deviceBean);

                UserManager.getInstance().saveUser();

                UserManager.getInstance().setAlias(UserManager.getInstance().getUser().getResult().getUid());
                fragment.removeSelf();
                fragment.getDelegateActivity().removeAllCommonFragment();
                // The new entry is last, so size minus one is its index. For example, three
                // devices with one matching removed leave two, the add makes three, and index 2 is
                // stored.
                PreferenceUtils.Put("current_device", list.size() - 1);
                fragment.getMainActivity().toChangeDeviceById(deviceBean.getDeviceid());

            } else {
                //先登录再添加
                fragment.toLogin(data.getResult().getUid(), data.getResult().getPassword());

            }
        } else {
            fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<AddDeviceEntry> call, Throwable t) {
        // The loading view is closed before any message, whatever kind of failure arrived.
        fragment.closeLoadingFragment();

        // QR code error statuses
        if(t instanceof NetWorkException){

            NetWorkException netException = (NetWorkException)t;

            // Each of these three statuses has its own string resource. Other NetWorkException
            // statuses and all other throwables share the generic error toast.
            if (netException.getStatus() == -26) {
                fragment.showToast(fragment.getResources().getString(R.string.qr_expired));
            } else if (netException.getStatus() == -28) {
                fragment.showToast(fragment.getResources().getString(R.string.qr_been_bind));
            } else if (netException.getStatus() == -27) {
                fragment.showToast(fragment.getResources().getString(R.string.qr_been_used));
            } else {

                fragment.showErrorToast();
            }

        }else{
            fragment.showErrorToast();
        }


    }
}
