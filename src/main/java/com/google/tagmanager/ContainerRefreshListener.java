package com.google.tagmanager;

/**
 * A listener for refresh lifecycle events.
 */
public interface ContainerRefreshListener {

  /**
   * This method is called when a refresh of the specified type begins.
   */
  public void containerRefreshBegin(Container container, Container.RefreshType refreshType);

  /**
   * This method is called when a refresh of the specified type succeeds.
   */
  public void containerRefreshSuccess(Container container, Container.RefreshType refreshType);

  /**
   * This method is called when a refresh of the specified type fails.
   */
  public void containerRefreshFailure(Container container, Container.RefreshType refreshType,
      Container.RefreshFailure refreshFailure);
}
