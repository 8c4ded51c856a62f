/* Stand-in for ContainerManager of the Google Tag Manager SDK (the tag-manager service; not served
 * by any registry): one instance per process, handed out by getInstance. It opens no containers. */
package com.google.tagmanager;

import android.content.Context;

class ContainerManager implements ContainerInstance {

    private static ContainerManager instance;

    private ContainerManager() {
    }

    static synchronized ContainerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ContainerManager();
        }
        return instance;
    }
}
