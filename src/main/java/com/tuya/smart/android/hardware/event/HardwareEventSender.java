/*
 * Each method wraps its arguments in one event object and passes it to the inherited send. Nothing
 * is returned, so control, getGw and queryGw can report results only through the callback carried
 * inside the event. The other methods announce gateway changes, replies or discovery results and
 * expect no answer.
 */
package com.tuya.smart.android.hardware.event;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.hardware.intranet.api.response.HResponse;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.hardware.model.IGetHgwCallback;
import com.tuya.smart.android.hardware.model.IQueryGWCallback;
import com.tuya.smart.common.HgwBeanList;
import com.tuya.smart.security.device.request.HRequest2;

import java.util.List;

public class HardwareEventSender extends BaseEventSender {
    /**
     * One event carries both the gateway bean and its online state.
     */
    public static void hGwUpdate(HgwBean hGwBean, boolean isOnline) {
        HgwUpdateEventModel hgwUpdateEventModel = new HgwUpdateEventModel();
        hgwUpdateEventModel.setGw(hGwBean);
        hgwUpdateEventModel.setIsOnline(isOnline);
        send(hgwUpdateEventModel);
    }

    /**
     * Wraps a gateway reply whose payload is text; the byte[] overload below builds the same
     * HResponse from raw data instead.
     */
    public static void hGwResponse(String hGwId, String cmd, int flag, int devid, int sn, String content) {
        HgwResponseEventModel hgwResponseEventModel = new HgwResponseEventModel();
        hgwResponseEventModel.setResponse(new HResponse(hGwId, cmd, flag, devid, sn, content));
        send(hgwResponseEventModel);
    }

    public static void hGwResponse(String hGwId, String cmd, int flag, int devid, int sn, byte[] data) {
        HgwResponseEventModel hgwResponseEventModel = new HgwResponseEventModel();
        hgwResponseEventModel.setResponse(new HResponse(hGwId, cmd, flag, devid, sn, data));
        send(hgwResponseEventModel);
    }

    /**
     * The list is sent wrapped in an HgwBeanList rather than an event model like the other
     * methods.
     */
    public static void onDevFind(List<HgwBean> list) {
        HgwBeanList hgwBeanList = new HgwBeanList(list);
        send(hgwBeanList);
    }

    public static void addGw(HgwBean hGwBean) {
        GwAddGwEventModel gwAddGwEventModel = new GwAddGwEventModel(hGwBean);
        send(gwAddGwEventModel);
    }

    /**
     * The callback travels inside the event, so whichever handler takes the event reports success
     * or failure; this method does not wait for either.
     */
    public static void control(HRequest2 hRequest, IControlCallback callback) {
        GwControlEventModel gwControlEventModel = new GwControlEventModel(hRequest, callback);
        send(gwControlEventModel);
    }

    public static void deleteGw(String hGwId) {
        GwDeleteEventModel gwDeleteEventModel = new GwDeleteEventModel(hGwId);
        send(gwDeleteEventModel);
    }

    public static void getGw(String hGwId, IGetHgwCallback iGetHgwCallback) {
        GwGetGwEventModel gwGetGwEventModel = new GwGetGwEventModel(hGwId, iGetHgwCallback);
        send(gwGetGwEventModel);
    }

    public static void queryGw(IQueryGWCallback iQueryGWCallback) {
        GwQueryEventModel gwQueryEventModel = new GwQueryEventModel(iQueryGWCallback);
        send(gwQueryEventModel);
    }

    /**
     * GwTransferModel listens for this event type, and while it reports a closed service, it
     * refuses control, getGw and queryGw.
     */
    public static void devTransferServiceClosed(boolean flag) {
        DevTransferServiceClosedEventModel model = new DevTransferServiceClosedEventModel(flag);
        send(model);
    }
}
