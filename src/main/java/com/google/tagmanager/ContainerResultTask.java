/*
 * Runnable that hands one stored resource to its ContainerLoader through handleResource, so that
 * handoff can be queued on an executor or thread.
 */
package com.google.tagmanager;

import com.google.tagmanager.resource.ContainerResource;

/**
 * Passes a resource to the container.
 */
class ContainerResultTask implements Runnable {
  final ContainerLoader container;
  final ContainerResource resource;

  ContainerResultTask(ContainerLoader container, ContainerResource resource) {
    this.container = container;
    this.resource = resource;
  }

  @Override
  public void run() {
    container.handleResource(resource);
  }
}
