/*
 * Debounced click handler that holds the given view binding and login fragment and asks that
 * fragment to close when the bound view is clicked.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCloseClickListener extends DebouncingOnClickListener {
  private final LoginFragment fragment;

  LoginCloseClickListener(LoginFragment_ViewBinding binding, LoginFragment target){
    this.binding= binding;
    fragment=target;
  }
  final LoginFragment_ViewBinding binding;

  @Override
  public void doClick(View p) {
    fragment.close();
  }
}
