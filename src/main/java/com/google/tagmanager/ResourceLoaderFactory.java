package com.google.tagmanager;

/**
 * Used to create resource loaders.
 */
interface ResourceLoaderFactory {

  /**
   * Creates a resource loader given a resource spec.
   */
  ResourceLoader createResourceLoader(ResourceSpec spec);
}
