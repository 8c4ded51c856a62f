/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * the React context of the whole application, handed to packages and native modules. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
