/* Stand-in for the JPush SDK's TagAliasCallback (JPush is an outside push service, not served by any
 * registry): the answer to JPushInterface.setAlias. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias was set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
