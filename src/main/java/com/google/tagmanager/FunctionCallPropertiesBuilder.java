/*
 * Collects properties and an optional push-after-evaluate value through chained calls, then builds
 * a FunctionCallProperties from them.
 */
package com.google.tagmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to create an immutable FunctionCallProperties.
 */
public class FunctionCallPropertiesBuilder {
  private final Map<String, com.google.analytics.a.a.a.b> properties =
      new HashMap<String, com.google.analytics.a.a.a.b>();
  private com.google.analytics.a.a.a.b pushAfterEvaluate;

  FunctionCallPropertiesBuilder () {}

  public FunctionCallPropertiesBuilder addProperty(String key, com.google.analytics.a.a.a.b value) {
    // A later addProperty with the same key replaces the earlier value.
    this.properties.put(key, value);
    return this;
  }

  public FunctionCallPropertiesBuilder setPushAfterEvaluate(
      com.google.analytics.a.a.a.b pushAfterEvaluate) {
    this.pushAfterEvaluate = pushAfterEvaluate;
    return this;
  }

  public FunctionCallProperties build() {
    // The builder's own map is passed rather than a copy, so each built object shares it with the
    // builder and with anything built later.
    return new FunctionCallProperties(this.properties, this.pushAfterEvaluate);
  }
}
