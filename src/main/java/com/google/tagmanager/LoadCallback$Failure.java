package com.google.tagmanager;

/**
 * Reason given to LoadCallback.onFailure when a load does not succeed.
 */
public enum LoadCallback$Failure {
    NOT_AVAILABLE,
    IO_ERROR,
    SERVER_ERROR
}
