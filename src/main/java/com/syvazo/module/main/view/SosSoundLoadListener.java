package com.syvazo.module.main.view;

import android.media.SoundPool;

/**
 * SoundPool load listener that starts playback as soon as a sound has loaded.
 */
class SosSoundLoadListener implements SoundPool.OnLoadCompleteListener {
  final SOSFragment fragment;

  SosSoundLoadListener(SOSFragment fragmentParam) {
    this.fragment = fragmentParam;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    // The arguments are sound 1, full left and right volume, priority 0, 999999999 repeats and
    // normal rate. The returned stream ID, zero on failure, is stored on the fragment.
    fragment.id = fragment.soundPool.play(1, 1, 1, 0, 999999999, 1f);
  }
}
