/*
 * Shows live camera video on a GL surface and turns touches into camera control. onTouch routes
 * single-finger events to a GestureDetector, whose onFling sends pan-tilt commands to the camera
 * given by setCamera. When state is 0, two-finger moves act as pinch zoom that resizes the view
 * through its layout params. With any other state only single-finger gestures are passed on, and
 * onFling then scrolls without sending commands. The hosting context must be an Activity: the
 * constructors read screen metrics from it, and zoomOut and setView use it.
 */
package com.syvazo.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvazo.util.DensityUtil;
import com.hichip.base.HiLog;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.hichip.control.HiGLMonitor;

public class MyLiveViewGLMonitor extends HiGLMonitor implements GestureDetector.OnGestureListener,
        android.view.View.OnTouchListener {
    private long lastFlingTime = 0;
    private HiCamera camera = null;

    public int getTouchMove() {
        return touchMove;
    }

    public void setTouchMove(int touchMove) {
        this.touchMove = touchMove;
    }

    private int touchMove;

    /**
     * 矩阵
     */
    Matrix matrix = new Matrix();

    public int getState() {
        return state;
    }


    public void setState(int state) {
        this.state = state;
    }

    /**
     * State 0 enables pinch zoom and camera commands from flings; any other value limits touch
     * handling to single-finger gestures without commands.
     */
    private int state = 0;

    /**
     * Both constructors do the same setup; the cast to Activity throws ClassCastException for any
     * other kind of context.
     */
    public MyLiveViewGLMonitor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, this);
        // Goes through the parent class's setOnTouchListener; the following call on this runs the
        // override below, which only stores the listener in touchListener.
        super.setOnTouchListener(this);
        this.setOnTouchListener(this);
        this.setFocusable(true);
        this.setClickable(true);
        this.setLongClickable(true);
        activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 竖屏时高度固定为200dp
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenHeight = DensityUtil.dip2px(context, 200f);
        }
    }

    public MyLiveViewGLMonitor(Context context) {
        super(context, null);
        mGestureDetector = new GestureDetector(context, this);
        super.setOnTouchListener(this);
        this.setOnTouchListener(this);
        this.setFocusable(true);
        this.setClickable(true);
        this.setLongClickable(true);
        activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // 竖屏时高度固定为200dp
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenHeight = DensityUtil.dip2px(context, 200f);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private GestureDetector mGestureDetector;
    private float downRawX = 0;
    private float downRawY = 0;
    private float lastRawX = 0;
    private float lastRawY = 0;
    private int flingSpeed = 20;
    double scale = 0.0;

    /**
     * Returns the GestureDetector's result for single-finger events and true for multi-finger
     * ones, including those that change nothing.
     */
    @Override
    @SuppressLint("WrongCall")
    public boolean onTouch(View v, MotionEvent event) {

        boolean scrollBool = true;
        int touchcount = event.getPointerCount();
        HiLog.e("mMonitor.state=" + state);

        if (state == 0) {
            // 一个手指滑动是控制摄像机
            if (touchcount == 1) {
                HiLog.e("mMonitor.mGestureDetector");
                scrollBool = mGestureDetector.onTouchEvent(event);
                // 多个手指放大和缩小
            } else {

                // With two or more pointers ACTION_DOWN does not occur, so in practice the
                // pointer-down case records the starting spacing that later moves compare against.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        HiLog.e("mMonitor.ACTION_DOWN");
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        lastRawX = downRawX;
                        lastRawY = downRawY;

                        if (event.getPointerCount() >= 2) {
                            isZoom = true;
                            previousSpacing = spacing(event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchX = event.getX();
                        touchY = event.getY();
                        if (event.getPointerCount() >= 2) {
                            isZoom = true;
                            currentSpacing = spacing(event);// 2个手指放大的距离
                            Log.i("123", "iszoom = " + isZoom);
                            // A 10-pixel dead band: previousSpacing moves only when a step fires,
                            // so slow spreads accumulate. Example: previous 200 and current 215
                            // give +15, so the view grows and 215 becomes the new base; 205 would
                            // do nothing.
                            if (currentSpacing - previousSpacing > 10f) {
                                Log.d("123", "放大！！！");
                                zoomIn(this);
                                previousSpacing = currentSpacing;
                            } else if (currentSpacing - previousSpacing < -10f) {
                                Log.d("123", "缩小！！！");
                                zoomOut(this);
                                previousSpacing = currentSpacing;
                            }
                        }
                        break;
                }
            }

        } else if (state != 0) {
            if (touchcount == 1) {
                HiLog.e("mMonitor.mGestureDetector");
                scrollBool = mGestureDetector.onTouchEvent(event);
            }
        }
        return scrollBool;
    }


    /**
     * 屏幕宽度单位（像素）
     */
    public float screenWidth;
    /**
     * 屏幕高度单位（像素）
     */
    public float screenHeight;

    /**
     * 活动对象
     */
    private Activity activity;

    public void saveMatrix(int l, int b, int w, int h) {
        left = l;
        bottom = b;
        width = w;
        height = h;
    }

    public int left;
    public int bottom;
    public int width;
    public int height;

    /**
     * Switches the window to fullscreen without layout limits, then enlarges viewWidth and
     * viewHeight by 100 px on each call, starting from the screen size the first time. Example: on
     * a 1080x1920 screen the first call gives 1180x2020 and a second gives 1280x2120.
     */
    public void setView() {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These locals shadow the fields, so the fields keep the values set in the constructor,
        // including the 200dp portrait height.
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;
        if (viewWidth == 0) {
            viewWidth = screenWidth;
            viewHeight = screenHeight;
        }
        viewWidth += 100;
        viewHeight += 100;
    }

    float viewWidth;
    float viewHeight;

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Acts only when a camera is set and more than 500 ms have passed since the last handled
     * fling. The scroll happens in every state, the command only in state 0. The faster velocity
     * axis must also have more than 50 px of travel: leftward passes 2, rightward 1, upward 4 and
     * downward 3 to parseContent, each with the same command code.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (camera != null) {
            // 防止频繁发送
            long curTime = System.currentTimeMillis();
            if (curTime - lastFlingTime > 500) {
                lastFlingTime = curTime;

                // Scrolls the view's content by the raw fling velocities, used directly as pixel
                // offsets.
                this.scrollTo((int) velocityX, (int) velocityY);
                this.invalidate();

                HiLog.e("onFling");
                if (state == 0) {
                    // Example: start x 300, end x 200, velocities -1200 and 100. The travel of 100
                    // exceeds 50 and the horizontal speed dominates, so this leftward branch
                    // fires.
                    if (e1.getX() - e2.getX() > 50
                            && Math.abs(velocityX) > Math.abs(velocityY)) {
                        camera.sendIOCtrl(
                                33025,
                                HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(
                                        0, 2, 1, (short) 50, (short) 50));
                    } else if (e2.getX() - e1.getX() > 50
                            && Math.abs(velocityX) > Math.abs(velocityY)) {
                        camera.sendIOCtrl(
                                33025,
                                HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(
                                        0, 1, 1, (short) 50, (short) 50));
                    } else if (e1.getY() - e2.getY() > 50
                            && Math.abs(velocityY) > Math.abs(velocityX)) {
                        camera.sendIOCtrl(
                                33025,
                                HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(
                                        0, 4, 1, (short) 50, (short) 50));
                    } else if (e2.getY() - e1.getY() > 50
                            && Math.abs(velocityY) > Math.abs(velocityX)) {
                        camera.sendIOCtrl(
                                33025,
                                HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(
                                        0, 3, 1, (short) 50, (short) 50));
                    }
                }

            }

        }
        return false;
    }

    public void setCamera(HiCamera camera) {
        this.camera = camera;
    }

    View.OnTouchListener touchListener;

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    float touchX;
    float touchY;
    int zoomBaseWidth;
    int zoomBaseHeight;

    // 当屏幕上有两个手指的时候可以缩放，此处定义一个float变量，用来作为两个手指之间的距离的基数
    private float previousSpacing;
    private float currentSpacing;
    // 定义一个boolean变量，用来判断是否为缩放手势
    private boolean isZoom;

    // 计算两个手指之间的距离
    private float spacing(MotionEvent event) {
        // Euclidean distance between the first two pointers; for example (0,0) and (30,40) give
        // 50. If reading the second pointer throws, x and y stay 0 and 0 is returned.
        float x = 0, y = 0;
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Grows the layout size by 10 percent of the current size per step, so 500x300 becomes
     * 550x330. The parent must use FrameLayout params or the cast throws. zoomBaseWidth and
     * zoomBaseHeight record the size seen before the first zoom.
     */
    private void zoomIn(GLSurfaceView view) {
        // MonitorView的基数为开始默认的地方
        FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) view.getLayoutParams();
        if (zoomBaseWidth == 0) {
            zoomBaseWidth = view.getWidth();
            zoomBaseHeight = view.getHeight();
        }

        params.width = (int) (view.getWidth() * 1.1);
        params.height = (int) (view.getHeight() * 1.1);
        view.setLayoutParams(params);
    }

    private void zoomOut(GLSurfaceView view) {
        // The resize is left to ResizeLiveViewRunnable, run on the UI thread through the host
        // activity.
        activity.runOnUiThread(new ResizeLiveViewRunnable(this, view));
    }

}
