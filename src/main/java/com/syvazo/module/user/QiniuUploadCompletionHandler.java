/*
 * Receives the Qiniu SDK's upload result. On an OK ResponseInfo it passes the returned JSON and
 * the local avatar path to the fragment's uploadAvatarWithKey. Otherwise it closes the loading
 * overlay and, while the fragment is attached, shows the fixed failure toast.
 */
package com.syvazo.module.user;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class QiniuUploadCompletionHandler implements UpCompletionHandler {
    private final String avatarPath;
    final UserZoneFragment fragment;

    QiniuUploadCompletionHandler(UserZoneFragment userzonefragment, String s) {
        this.fragment = userzonefragment;
        avatarPath = s;
    }

    public void complete(String s, ResponseInfo responseinfo, JSONObject jsonobject) {
        if (responseinfo.isOK()) {
            fragment.uploadAvatarWithKey(jsonobject, avatarPath);
            return;
        } else {
            fragment.closeLoadingFragment();
            if (fragment.isAdded()) {
                fragment.showToast("\u4E0A\u4F20\u5934\u50CF\u5931\u8D25");
                return;
            }
        }
    }
}
