/*
 * Declares a public interface with no members, so implementing it requires nothing.
 */
package com.google.analytics.a.a.a;

public interface a_2 {
}
