/* Stand-in for the Container class of the Google Tag Manager SDK (the tag-manager service; not
 * served by any registry): only its two nested enums, which the refresh listener and loaders name. The
 * container runtime itself (rules, macros, loading) is not here. */
package com.google.tagmanager;

public class Container {

    /** Where a refresh loads from. */
    public enum RefreshType {
        SAVED,
        NETWORK
    }

    /** Why a refresh failed. */
    public enum RefreshFailure {
        NO_SAVED_CONTAINER,
        IO_ERROR,
        NO_NETWORK,
        NETWORK_ERROR,
        SERVER_ERROR,
        UNKNOWN_ERROR
    }

    Container() {
    }
}
