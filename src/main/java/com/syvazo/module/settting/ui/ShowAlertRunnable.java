/*
 * Builds and shows an alert on the fragment whose content is the given string and whose OK button
 * reads "OK".
 */
package com.syvazo.module.settting.ui;

class ShowAlertRunnable implements Runnable{
  final NewIPCFragment fragment;
  private final String str;

  ShowAlertRunnable(NewIPCFragment fragment, String str) {
    this.fragment = fragment;
    this.str = str;
  }

  @Override
  public void run() {
    CustomAlertDialog.createBuilder(fragment).setOk("OK").setContent(str).preBuilder().show();
  }
}
