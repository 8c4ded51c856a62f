/*
 * Receives playback events from a VoicePlayer on behalf of WaveFragment; only the end of playback
 * leads to any action.
 */
package com.syvazo.module.settting.ui;

import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

class WavePlayerListener implements VoicePlayerListener {
    final WaveFragment fragment;

    WavePlayerListener(WaveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The start of playback needs no action.
     */
    @Override
    public void onPlayStart(VoicePlayer voicePlayer) {
    }

    @Override
    public void onPlayEnd(VoicePlayer voicePlayer) {
        // The end of playback is handed to the fragment's stopWaveAnimation.
        fragment.stopWaveAnimation();
    }
}
