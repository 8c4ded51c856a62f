package com.google.analytics.tracking.android;

/**
 * Interface which converts reported uncaught exceptions to a description string.
 * 
 */
public interface ExceptionParser {

  /**
   * Returns an exceptionDescription for an uncaught exception on the specified thread.
   * 
   * @param thread the name of the thread which experienced the exception.
   * @param throwable the uncaught exception that was thrown by the thread.
   */
  String getDescription(String thread, Throwable throwable);

}
