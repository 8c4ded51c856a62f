/*
 * Holds a list of HgwBean objects exactly as passed to the constructor and returns that same
 * reference from its getter.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.intranet.bean.HgwBean;

import java.util.List;

public class HgwBeanList {

  private final List<HgwBean> hgwBeans;

  public HgwBeanList(List<HgwBean> hgwBeans) {
    this.hgwBeans = hgwBeans;
  }

  public List<HgwBean> getHgwBeans() {
    return this.hgwBeans;
  }
}
