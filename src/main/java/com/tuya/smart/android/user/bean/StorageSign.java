/*
 * Bean holding a cloud key, a base URI and request headers, whose getUri joins the base and the
 * key.
 */
package com.tuya.smart.android.user.bean;

import com.tuya.smart.android.mvp.bean.IBean;

import java.util.HashMap;

public class StorageSign implements IBean {
    public String cloudkey;
    public String endUri;
    public HashMap<String, String> headers;

    public String getCloudkey() {
        return cloudkey;
    }

    public void setCloudkey(String cloudkey) {
        this.cloudkey = cloudkey;
    }

    public String getEndUri() {
        return endUri;
    }

    public void setEndUri(String endUri) {
        this.endUri = endUri;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Plain concatenation with no separator; for example, endUri "a/" and cloudkey "k" give "a/k",
     * and a null field appears as the text "null".
     */
    public String getUri() {
        return endUri + cloudkey;
    }
}
