/* Replacement for AndPermission 2's Source (the library's missing pieces are not served by any
 * registry): what a permission request runs from (an activity, a fragment or a plain context); the
 * tree holds its three kinds. */
package com.yanzhenjie.permission.source;

import android.content.Context;
import android.content.Intent;

public abstract class Source {

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

    public abstract boolean isShowRationalePermission(String permission);
}
