/* Stand-in for the Alibaba security SDK's secure storage (vendor SDK, not served by any registry; the
 * code names it by its obfuscated name jaq.b): a string store kept in the app's private
 * SharedPreferences. */
package com.alibaba.wireless.security.jaq;

import android.content.Context;
import android.content.SharedPreferences;

public class b {

    private static final String PREFS = "jaq_secure_storage";

    private final SharedPreferences prefs;

    public b(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** The stored value, or null when the key was never stored or was removed. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void removeString(String key) {
        prefs.edit().remove(key).commit();
    }
}
