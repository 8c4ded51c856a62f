/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * The view a HiCamera shows its video in. The stand-in decodes no video, so it sets no GL renderer;
 * onPause/onResume reach GLSurfaceView only once a renderer has been set. */
package com.hichip.control;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class HiGLMonitor extends GLSurfaceView {

    private boolean hasRenderer;

    public HiGLMonitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        hasRenderer = true;
    }

    @Override
    public void onPause() {
        if (hasRenderer) {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        if (hasRenderer) {
            super.onResume();
        }
    }
}
