/*
 * Caches ProductBean objects for the whole process, keyed by product id, and creates the single
 * instance lazily through double-checked locking on a volatile field.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.ProductBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductCache {
    private static volatile ProductCache instance;

    private Map<String, ProductBean> products = new ConcurrentHashMap<>();

    public static ProductCache getInstance() {
        if (instance == null) {
            synchronized (ProductCache.class) {
                if (instance == null) {
                    instance = new ProductCache();
                }
            }
        }
        return instance;
    }

    private ProductCache() {
    }

    public void setProducts(List<ProductBean> productBeans) {
        replaceProducts(productBeans);
    }

    /**
     * Entries are first gathered in a HashMap, where a repeated id keeps the later bean, and then
     * added with putAll. Products absent from the list therefore stay cached until clearProducts
     * runs.
     */
    public void replaceProducts(List<ProductBean> list) {
        HashMap<String, ProductBean> collections = new HashMap<>();
        for (ProductBean productBean : list) {
            collections.put(productBean.getId(), productBean);
        }
        putAllProducts(collections);
    }

    private void putAllProducts(HashMap<String, ProductBean> collections) {
        products.putAll(collections);
    }

    public ProductBean getProduct(String productId) {
        return products.get(productId);
    }

    public void clearProducts() {
        products.clear();
    }
}
