/*
 * Abstract presenter base that stores an optional gateway listener for subclasses to notify.
 */
package com.tuya.smart.security.device.link;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

public abstract class BaseECSearch extends BasePresenter {

    /**
     * Null until setActiveGWListener is called, so subclasses must check it before calling it.
     */
    protected ActiveGWListener activeGWListener;

    public BaseECSearch(Context activity) {
        super(activity);
    }

    public void setActiveGWListener(ActiveGWListener activeGWListener) {
        this.activeGWListener = activeGWListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called with the id of a gateway that the search found active.
     */
    public interface ActiveGWListener {
        void onGatewayFound(String gwId);
    }
}
