/*
 * Shared login-side behaviour for models: logging out through UserBusiness and the bookkeeping
 * done after a successful login. Subclasses must assign mUserBusiness before logout is called,
 * since nothing here sets it.
 */
package com.tuya.smart.android.user.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business.ResultListener;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.user.business.UserBusiness;

public abstract class BaseLoginModel extends BaseModel implements ILogin {

    protected UserBusiness mUserBusiness;

    public BaseLoginModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    @Override
    public void logout(final ILogoutCallback callback) {
        mUserBusiness.logout(new ResultListener<ResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ResultBean resultBean, String s) {
                // callback may be null; both result paths then skip notification.
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ResultBean resultBean, String s) {
                // Local user data and device state are cleared as soon as the request completes,
                // before resultBean.isSuccess() decides which callback method runs.
                TuyaSmartUserManager.getInstance().removeUser();

                TuyaSmartDevice.getInstance().onDestroy();

                if (callback != null) {
                    if (resultBean.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Starts the timestamp manager, then persists the user, then calls
     * TuyaSmartDevice.getInstance() with its result discarded, so that call runs only for what
     * getInstance does on access.
     */
    public void loginSuccess(User user) {
        TimeStampManager.instance().onCreated();
        TuyaSmartUserManager.getInstance().saveUser(user);
        TuyaSmartDevice.getInstance();
    }
}
