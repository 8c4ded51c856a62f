/* Replacement for AndPermission 2's options step (the library's missing pieces are not served by any
 * registry): only the member the app calls. */
package com.yanzhenjie.permission;

import com.yanzhenjie.permission.source.Source;

public class Options {

    private final Source source;

    Options(Source source) {
        this.source = source;
    }

    /** A request for runtime (dangerous) permissions. */
    public PermissionRequest runtime() {
        return new PermissionRequest(source);
    }
}
