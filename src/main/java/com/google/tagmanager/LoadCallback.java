/*
 * Callbacks around one load of a value of type T, with three kinds of failure.
 */
package com.google.tagmanager;

interface LoadCallback<T> {
    void onFailure(Failure failure);

    void onSuccess(T t);

    void startLoad();

    public enum Failure {
        NOT_AVAILABLE,
        IO_ERROR,
        SERVER_ERROR
    }
}
