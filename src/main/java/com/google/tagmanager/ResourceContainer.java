/*
 * Read-only holder for a container resource's rules, lists of macro call properties keyed by
 * property name, a version string and a resource format version, created through
 * ResourceContainerBuilder.
 */
package com.google.tagmanager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Immutable container of rules and macro properties.
 */
public class ResourceContainer {
  private final List<Rule> rules;
  private final Map<String, List<FunctionCallProperties>> macros;

  private final String mVersion;

  private final int resourceFormatVersion;

  public static ResourceContainerBuilder newBuilder() {
    return new ResourceContainerBuilder();
  }

  ResourceContainer(List<Rule> rules, Map<String, List<FunctionCallProperties>> macros,
      String mVersion, int resourceFormatVersion) {
    // The collections are wrapped, not copied, so they can't be changed through this object,
    // though the inner lists in the macros map are not wrapped.
    this.rules = Collections.unmodifiableList(rules);
    this.macros = Collections.unmodifiableMap(macros);
    this.mVersion = mVersion;
    this.resourceFormatVersion = resourceFormatVersion;
  }

  public List<Rule> getRules() {
    return rules;
  }

  public String getVersion() {
    return mVersion;
  }

  public int getResourceFormatVersion() {
    return resourceFormatVersion;
  }

  /** Returns NULL if property is not found. */
  public List<FunctionCallProperties> getMacros(String propertyName) {
    // An unknown property name gives null, not an empty list, so callers must check for it.
    return macros.get(propertyName);
  }

  public Map<String, List<FunctionCallProperties>> getAllMacros() {
    return macros;
  }

  @Override
  public String toString() {
    return "Rules: " + getRules() + "  Macros: " + macros;
  }
}
