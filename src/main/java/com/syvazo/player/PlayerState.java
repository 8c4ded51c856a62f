package com.syvazo.player;

/**
 * Shared state of the media being played. XiaoHeiRecordPlayActivity stops moving its progress bars
 * while mediaState is 3.
 */
public class PlayerState {

    public static int mediaState;
}
