/* Stand-in for the Tuya cloud SDK (not served by any registry): a product (device model) as the cloud describes it. */
package com.tuya.smart.sdk.bean;

public class ProductBean {
    private final String id;

    public ProductBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
