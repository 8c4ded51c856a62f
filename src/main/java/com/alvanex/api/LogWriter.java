package com.alvanex.api;

public interface LogWriter {

    void write(int likeCount, String speakerId, String airPressure);
}
