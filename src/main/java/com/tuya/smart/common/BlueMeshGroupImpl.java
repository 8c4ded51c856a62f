/*
 * Exposes a single mesh group, identified by groupId, by forwarding each operation to a GroupModel
 * built for that same id, so all network work and callbacks happen in the model. Renaming wraps
 * the caller's callback; listing devices, dismissing the group and adding or removing devices pass
 * the caller's callback straight through. onDestroy hands cleanup to the model.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IGroupDevCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshGroup;

public class BlueMeshGroupImpl implements ITuyaBlueMeshGroup {
    private final GroupModel delegate;
    private final long groupId;

    public BlueMeshGroupImpl(long groupId) {
        this.delegate = new GroupModel(groupId);
        this.groupId = groupId;
    }


    @Override
    public void getGroupDevList(IGroupDevCallback listener) {
        delegate.queryBlueMeshDevices(listener);
    }

    @Override
    public void renameGroup(String name, final IResultCallback callback) {
        // Wraps the caller's callback so that a null callback is allowed: success and error are
        // forwarded only when a callback was passed.
        delegate.editGroupName(name, (IControlCallback) new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void dismissGroup(IResultCallback resultCallback) {
        delegate.dismissGroup(resultCallback);
    }

    @Override
    public void addDevice(String devId, IResultCallback resultCallback) {
        delegate.addDeviceToGroup(devId, resultCallback);
    }

    @Override
    public void removeDevice(String devId, IResultCallback resultCallback) {
        delegate.removeDeviceFromGroup(devId, resultCallback);
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }
}
