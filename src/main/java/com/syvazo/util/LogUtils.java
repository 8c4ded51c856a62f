package com.syvazo.util;

/**
 * Short name for {@link Logger} used by some screens.
 */
public class LogUtils extends Logger {
}
