package com.google.tagmanager;

/***
 * An interface for providing ContainerInstance.
 *
 */
public interface ContainerInstanceProvider {
  /**
   * Supplies a ContainerInstance on demand; implementations decide where it comes from.
   */
  public ContainerInstance get();
}
