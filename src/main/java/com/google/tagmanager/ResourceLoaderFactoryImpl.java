/*
 * Builds a new ResourceLoader for each spec, passing it the Android context and data layer from
 * the shared ManagerContext.
 */
package com.google.tagmanager;

class ResourceLoaderFactoryImpl implements ResourceLoaderFactory {
  final ManagerContext factory;

  ResourceLoaderFactoryImpl(ManagerContext factory) {
    this.factory = factory;
  }

  @Override
  public ResourceLoader createResourceLoader(ResourceSpec resourceSpec) {
    return new ResourceLoader(
        this.factory.mContext, this.factory.dataLayer, resourceSpec);
  }

}
