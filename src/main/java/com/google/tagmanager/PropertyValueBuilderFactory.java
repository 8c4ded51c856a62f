package com.google.tagmanager;

/**
 * Use to create a property value builder.
 */
interface PropertyValueBuilderFactory {
  /**
   * @param defaultValue The default value of the property.
   */
  PropertyValue createPropertyValueBuilder(com.google.analytics.a.a.a.b defaultValue);
}
