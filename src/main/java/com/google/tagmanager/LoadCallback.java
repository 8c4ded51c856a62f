package com.google.tagmanager;

/**
 * Receives the result of loading a T, or the reason it failed.
 */
interface LoadCallback<T> {
    void onFailure(LoadCallback$Failure failure);

    void onSuccess(T t);

    void startLoad();
}
