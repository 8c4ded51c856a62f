/*
 * Resolves a function call macro by looking up the handler that the container holds for the macro
 * name and passing it the name and parameters.
 */
package com.google.tagmanager;

import java.util.Map;

class FunctionCallMacroEvaluator implements FunctionCallMacroEvaluatorBase {

  final Container container;

  FunctionCallMacroEvaluator(Container container) {
    this.container = container;
  }

  @Override
  public Object evaluate(String macroName, Map<String, Object> parameters) {
    FunctionCallMacroHandler functionCallMacroHandler =
        container.getFunctionCallMacroHandler(macroName);
    // A macro with no handler evaluates to null rather than throwing.
    return (functionCallMacroHandler == null)
        ? null
        : functionCallMacroHandler.getValue(macroName, parameters);
  }
}
