/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * a view manager for views without React children. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
