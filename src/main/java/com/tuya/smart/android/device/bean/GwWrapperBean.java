/*
 * Groups a gateway's cloud record, its local-network record and its sub-device wrappers keyed by
 * string. Online state and the gateway id draw on both records. The gateway counts as online if
 * either record reports it, and the cloud record's id takes priority over the local one.
 */
package com.tuya.smart.android.device.bean;

import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.mvp.bean.IBean;
import com.tuya.smart.security.hardware.enums.ActiveEnum;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class GwWrapperBean implements IBean {
    public GwBean gwBean;
    public HgwBean hgwBean;
    public Map<String, DevWrapperBean> devMap = new HashMap<>();

    public GwBean getGwBean() {
        return gwBean;
    }

    public void setGwBean(GwBean gwBean) {
        this.gwBean = gwBean;
    }

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public Map<String, DevWrapperBean> getDevMap() {
        return devMap;
    }

    public void setDevMap(Map<String, DevWrapperBean> devMap) {
        this.devMap = devMap;
    }

    public boolean isOnline() {
        return isIntranetControl() || isCloudOnline();
    }

    /**
     * True only when a local record exists and its active value equals the activated type's value.
     */
    public boolean isIntranetControl() {
        return hgwBean != null && ActiveEnum.ACTIVED.getType() == hgwBean.getActive();
    }

    public boolean isCloudOnline() {
        return gwBean != null && gwBean.getIsOnline();
    }

    public String getGwId() {
        // Uses the cloud record's id when that record is present, otherwise falls back to the
        // local record, and returns null when neither is set.
        return gwBean == null ? hgwBean == null ? null : hgwBean.getGwId() : gwBean.getGwId();
    }

    public boolean isEncrypt() {
        return hgwBean != null && hgwBean.isEncrypt();
    }

}
