/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * The GL renderer the SDK hands decoded frames to (YUV420 planar, see writeSample). The stand-in
 * decodes no picture onto the surface: a frame asks the view to draw, and drawing clears it. */
package hsl.p2pipcam.activity;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRender implements GLSurfaceView.Renderer {

    private final GLSurfaceView view;

    public MyRender(GLSurfaceView view) {
        this.view = view;
    }

    /**
     * Called by the SDK for every decoded frame (YUV420 planar: width*height luma bytes, then the
     * two quarter-size chroma planes).
     */
    public void writeSample(byte[] yuv, int width, int height) {
        if (view != null) {
            try {
                view.requestRender();
            } catch (RuntimeException e) {
                // the view has no GL thread (no surface yet): nothing to draw on
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
