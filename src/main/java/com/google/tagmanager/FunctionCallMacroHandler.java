package com.google.tagmanager;

import java.util.Map;

/**
 * Supplies values for function call macros by macro name.
 */
public interface FunctionCallMacroHandler {

  /**
   * Returns the value for the function call macro.
   *
   * @param macroName The name of the macro
   * @param parameters the parameters for the macro
   * @return an Object or a list of Objects representing the value for the macro
   */
  public Object getValue(String macroName, Map<String, Object> parameters);
}
