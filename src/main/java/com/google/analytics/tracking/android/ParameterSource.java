/*
 * Looks up string values by field name and reports whether a field is supplied.
 */
package com.google.analytics.tracking.android;

interface ParameterSource {
  String getValue(String field);
  
  boolean providesField(String field);
}
