/*
 * Holds a single process-wide listener that answers whether a gateway in a mesh is locally online.
 * getLocalOnline asks it and returns false when none is registered.
 */
package com.tuya.smart.security.device.mesh;

public class TuyaBlueMeshLocalStatusAdapter {

    private MeshLocalStatusListener localStatusListener;

    TuyaBlueMeshLocalStatusAdapter() {
    }

    public static TuyaBlueMeshLocalStatusAdapter getInstance() {
        return TuyaBlueMeshLocalStatusAdapter.Holder.meshLocalAdapter;
    }

    public boolean getLocalOnline(String gwId, String meshId) {
        if (localStatusListener != null) {
            return localStatusListener.getMeshDeviceLocalStatus(gwId, meshId);
        }
        return false;
    }

    public void registerMeshLocalStatusListener(MeshLocalStatusListener statusListener) {
        // Registering replaces any earlier listener.
        this.localStatusListener = statusListener;
    }

    public void unregisterMeshLocalStatusListener(MeshLocalStatusListener statusListener) {
        // Clears the listener whatever argument is passed.
        localStatusListener = null;
    }

    private static class Holder {
        private static final TuyaBlueMeshLocalStatusAdapter meshLocalAdapter = new TuyaBlueMeshLocalStatusAdapter();
    }
}
