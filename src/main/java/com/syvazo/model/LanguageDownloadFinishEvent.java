/*
 * Marker object with no fields; its type alone is the signal it carries.
 */
package com.syvazo.model;

public class LanguageDownloadFinishEvent {
    public LanguageDownloadFinishEvent() {
    }
}
