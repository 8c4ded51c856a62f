package com.google.tagmanager;

import java.util.Collections;
import java.util.Map;

/**
 * The properties of a function call.
 * This is immutable with the exception of any properties marked cacheable, which are allowed to
 * be updated in the class.
 */
public class FunctionCallProperties {
  /**
   * Held as given, not copied. The builder passes its own map, so changes made there later show up
   * here.
   */
  private final Map<String, com.google.analytics.a.a.a.b> properties;

  private final com.google.analytics.a.a.a.b pushAfterEvaluate;

  public static FunctionCallPropertiesBuilder newBuilder() {
    return new FunctionCallPropertiesBuilder();
  }

  FunctionCallProperties(Map<String, com.google.analytics.a.a.a.b> properties,
      com.google.analytics.a.a.a.b pushAfterEvaluateProperty) {
    this.properties = properties;
    this.pushAfterEvaluate = pushAfterEvaluateProperty;
  }

  /**
   * @param key The name of the property to update.
   * @param value The value to give the given property, should be cacheable.
   */
  public void updateCacheableProperty(String key, com.google.analytics.a.a.a.b value) {
    // Writes straight into the shared map, so views from getProperties see the change. No check
    // here that the key is cacheable.
    this.properties.put(key, value);
  }

  /**
   * @return The immutable collection of properties.
   */
  public Map<String, com.google.analytics.a.a.a.b> getProperties() {
    // A read-only view, not a copy. It reflects later updateCacheableProperty calls.
    return Collections.unmodifiableMap(properties);
  }

  public com.google.analytics.a.a.a.b getPushAfterEvaluate() {
    return this.pushAfterEvaluate;
  }

  @Override
  public String toString() {
    return "Properties: " + getProperties() + " pushAfterEvaluate: " + this.pushAfterEvaluate;
  }
}
