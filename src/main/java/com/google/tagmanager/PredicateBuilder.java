package com.google.tagmanager;

/**
 * Used to build a predicate.
 */
interface PredicateBuilder {
  /**
   * Add a function result to the predicate.
   * @param value The result of a predicate function.
   */
  void setFunctionResult(com.google.analytics.a.a.a.b value);

  /** Creates a builder for the resolved property with the given name. */
  PropertyValueBuilderFactory createResolvedPropertyBuilder(String propertyName);
}
