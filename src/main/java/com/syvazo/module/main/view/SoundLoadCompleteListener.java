/*
 * Load listener whose callback body is empty, so a finished load that reaches it starts no
 * playback and changes no state.
 */
package com.syvazo.module.main.view;

import android.media.SoundPool;

class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
  final MainMiddleFragment fragment;

  SoundLoadCompleteListener(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

  }
}
