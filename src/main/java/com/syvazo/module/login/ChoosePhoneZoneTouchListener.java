/*
 * Passes touches on a view to the phone login fragment: only a finger lift opens the phone zone
 * chooser, and every touch event is consumed.
 */
package com.syvazo.module.login;

import android.view.MotionEvent;
import android.view.View;

class ChoosePhoneZoneTouchListener implements View.OnTouchListener {
  final PhoneLoginFragment fragment;

  ChoosePhoneZoneTouchListener(PhoneLoginFragment target){
    fragment=target;
  }

  @Override
  public boolean onTouch(View p,MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_UP:
        fragment.toChoosePhoneZone();
    }
    return true;
  }
}
