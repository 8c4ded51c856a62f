package com.syvazo.module.settting.ui;

import android.opengl.GLSurfaceView;

import hsl.p2pipcam.activity.MyRender;

/**
 * Live-view renderer for the P2P cameras. Besides drawing, it tells its listener when the first
 * frame arrived (initComplete) and hands over the next frame after setTakePicture(true)
 * (takePicture), as YUV420 planar bytes.
 */
public class PreviewRenderer extends MyRender {

    public interface Listener {
        void initComplete(int width, int height, int format);

        void takePicture(byte[] frame, int width, int height);
    }

    private Listener listener;
    private boolean started;
    private boolean takePicture;

    public PreviewRenderer(GLSurfaceView view) {
        super(view);
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
        started = false;
    }

    public synchronized void unregisterListener() {
        listener = null;
    }

    public synchronized void setTakePicture(boolean takePicture) {
        this.takePicture = takePicture;
    }

    @Override
    public void writeSample(byte[] yuv, int width, int height) {
        super.writeSample(yuv, width, height);
        Listener l;
        boolean first;
        boolean picture;
        synchronized (this) {
            l = listener;
            first = !started;
            started = true;
            picture = takePicture;
            takePicture = false;
        }
        if (l == null) {
            return;
        }
        if (first) {
            l.initComplete(width, height, 0);
        }
        if (picture) {
            l.takePicture(yuv.clone(), width, height);
        }
    }
}
