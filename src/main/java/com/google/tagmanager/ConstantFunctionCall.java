/*
 * Implements the constant function, whose evaluation returns the argument supplied under the value
 * key unchanged; because the result depends only on its inputs, it reports itself as cacheable.
 */
package com.google.tagmanager;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.containertag.common.Key;

import java.util.Map;

class ConstantFunctionCall extends BaseFunction {
  private static final String ID = FunctionType.CONSTANT.toString();
  private static final String VALUE = Key.VALUE.toString();

  public static String getFunctionId() {
    return ID;
  }

  public ConstantFunctionCall() {
    super(ID, VALUE);
  }

  public static String getValueKey() {
    return VALUE;
  }

  @Override
  public boolean isCacheable() {
    return true;
  }

  @Override
  public com.google.analytics.a.a.a.b evaluate(
      Map<String, com.google.analytics.a.a.a.b> parameters) {
    // Returns null when the parameters hold no value entry.
    return parameters.get(VALUE);
  }
}
