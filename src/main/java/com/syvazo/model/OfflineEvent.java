/*
 * Declares an empty class, so an instance carries nothing beyond its type.
 */
package com.syvazo.model;

public class OfflineEvent {
}
