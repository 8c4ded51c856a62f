/*
 * Opening preferences; ContainerOpener maps PREFER_FRESH to network loading and the other to
 * saved.
 */
package com.google.tagmanager;

public enum ContainerOpener$OpenType {
    PREFER_NON_DEFAULT,
    PREFER_FRESH
}
