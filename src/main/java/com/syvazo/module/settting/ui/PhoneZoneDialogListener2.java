/*
 * Callbacks for the phone zone dialog's OK button and for taps on its zone field.
 */
package com.syvazo.module.settting.ui;

public interface PhoneZoneDialogListener2 {
  void onOkClick(PhoneZoneDialog dialog, String zone);

  void onPhoneZoneClick(PhoneZoneDialog dialog);
}
