package com.google.tagmanager;

import java.util.Map;

/**
 * Interface to execute functions.
 */
public interface FunctionExecutor {

  /**
   * Gives the executor a chance to execute the function.
   *
   * @param functionId id of the function to be executed.
   * @param parameters parameters of the function to be executed.
   */
  public void execute(String functionId, Map<String, Object> parameters);
}
