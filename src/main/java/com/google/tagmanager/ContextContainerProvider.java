package com.google.tagmanager;

import android.content.Context;

/**
 * A Container instance provider that get the Container from the factory method
 * with a given context.
 *
 */
class ContextContainerProvider implements ContainerInstanceProvider {

  final Context context;

  ContextContainerProvider(Context context) {
    this.context = context;
  }

  /**
   * Each call asks ContainerManager for the instance tied to the stored context.
   */
  @Override
  public ContainerInstance get() {
    return ContainerManager.getInstance(context);
  }

}
