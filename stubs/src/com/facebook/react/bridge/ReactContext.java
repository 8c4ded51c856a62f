/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * an Android context that also reaches the JavaScript side. With no JavaScript engine, a
 * JavaScript module is a proxy that logs each call and drops it. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactContext extends ContextWrapper {

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        InvocationHandler dropCall = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return jsInterface.getSimpleName() + " (no JavaScript engine)";
                    }
                }
                Log.i("ReactNative", "no JavaScript engine, call dropped: " + jsInterface.getSimpleName() + "."
                        + method.getName() + (args == null ? "()" : Arrays.toString(args)));
                return null;
            }
        };
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, dropCall));
    }
}
