package com.alvanex.api;

public interface LogSink {
    void write(int movieTime, String tag, String message);
}
