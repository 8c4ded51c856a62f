/* Replacement for AndPermission 2's Action (the library's missing pieces are not served by any
 * registry): the callback a permission request answers with, given the permissions concerned. */
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
