/*
 * Turns touches on the player's view into camera and view actions. A one-finger swipe of more than
 * 150 pixels on a view no wider than the display sends a move, and a two-finger pinch zooms the
 * player in steps of more than 10 pixels of finger spacing. Swipes on a wider or pinched view pan
 * it by 150 pixels. Gesture state lives in CameraPlayer fields that ACTION_DOWN resets,
 * ACTION_MOVE updates and ACTION_UP reads. Swipes act only once the player is marked connected,
 * but pinch zoom does not wait for that.
 */
package com.syvazo.player;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class PlayerTouchListener implements View.OnTouchListener {
    final CameraPlayer player;
    /**
     * A reused buffer that is refilled with the current display size on every release.
     */
    private final DisplayMetrics metrics;
    private final GLSurfaceView view;

    PlayerTouchListener(CameraPlayer player, DisplayMetrics met, GLSurfaceView v) {
        super();
        this.player = player;
        this.metrics = met;
        this.view = v;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only down, extra finger down, up and move are handled. Other actions, including extra
        // fingers going up, are ignored but still consumed.
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:                      //第一个手指按下
                // Swipe distances on release are measured from the start point of the gesture.
                player.downX = event.getX();
                player.downY = event.getY();
                player.moveX = event.getX();
                player.moveY = event.getY();
                player.pinching = false;
                // A down with two pointers starts a pinch at the current finger spacing.
                if (event.getPointerCount() >= 2) {
                    player.pinching = true;
                    player.startSpacing = player.spacing(event);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // startSpacing is the baseline against which ACTION_MOVE measures the change in
                // spacing.
                if (event.getPointerCount() >= 2) {
                    player.pinching = true;
                    player.startSpacing = player.spacing(event);
                }
                break;

            case MotionEvent.ACTION_UP:                        //最后的手指抬起
                // The display size is read at release time, so a changed display size is picked
                // up.
                player.mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;

                // Before connected is set, a release does nothing.
                if (player.connected) {
                    // A non-pinch gesture on a view no wider than the display moves the camera.
                    // Otherwise the gesture pans the view.
                    if (!player.pinching && view.getWidth() <= width) {
                        // 未缩放时滑动控制云台转动
                        if (player.moveX - player.downX > 0.0f && Math.abs(player.moveX - player.downX) > 150.0f) {
                            // Horizontal travel is tested before vertical, so a swipe of +200 x
                            // and +300 y sends 4 and never 0. Travel of exactly 150 pixels does
                            // nothing.
                            player.move(4);


                        } else if (player.moveX - player.downX < 0.0f && Math.abs(player.moveX - player.downX) > 150.0f) {
                            player.move(6);

                        } else if (player.moveY - player.downY > 0.0f && Math.abs(player.moveY - player.downY) > 150.0f) {
                            player.move(0);

                        } else if (player.moveY - player.downY < 0.0f && Math.abs(player.moveY - player.downY) > 150.0f) {
                            player.move(2);

                        }
                    } else {
                        // Panning uses a lower 50-pixel threshold. It shifts the view by a fixed
                        // 150 pixels on one axis only, whatever the swipe length.
                        if (player.moveX - player.downX > 0.0f && Math.abs(player.moveX - player.downX) > 50.0f) {
                            view.setX(view.getX() + 150);


                        } else if (player.moveX - player.downX < 0.0f && Math.abs(player.moveX - player.downX) > 50.0f) {
                            view.setX(view.getX() - 150);


                        } else if (player.moveY - player.downY > 0.0f && Math.abs(player.moveY - player.downY) > 50.0f) {
                            view.setY(view.getY() + 150);


                        } else if (player.moveY - player.downY < 0.0f && Math.abs(player.moveY - player.downY) > 50.0f) {
                            view.setY(view.getY() - 150);
                        }

                        // A view narrower than the display is reset to full display width at 4:3
                        // and placed at 0,0. On a 1080x1920 display it becomes 1080x810.
                        if (view.getWidth() < width) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                            lp.width = width;
                            lp.height = width * 3 / 4;
                            view.setLayoutParams(lp);
                            view.setX(0);
                            view.setY(0);

                        } else if (view.getWidth() > width * 4) {
                            // A view wider than four display widths is cut back to display height
                            // at 4:3, keeping its position. Integer division runs first, so for
                            // height 1920 this gives 1920/3*4 = 2560.
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                            lp.height = height;
                            lp.width = height / 3 * 4;
                            view.setLayoutParams(lp);

                        }

                        // The view snaps back to 0,0 when it drifts too far: left edge past 3/4 of
                        // the width, right edge left of 1/4, top below 3/5 of the height, or
                        // bottom above 1/4. On a 1080-wide display, an x of 900 exceeds 810 and
                        // resets.
                        if (view.getX() > width * 3 / 4 || (view.getX() + view.getWidth()) < width * 1 / 4 ||
                                view.getY() > height * 3 / 5 || (view.getY() + view.getHeight()) < height * 1 / 4) {
                            view.setX(0);
                            view.setY(0);


                        }
                        // pinching is cleared here and again when the next gesture starts.
                        player.pinching = false;


                        Log.i("123", "iszoom = " + player.pinching);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // ACTION_UP reads the current x and y as the end point.
                player.moveX = event.getX();
                player.moveY = event.getY();

                // Each zoom step resets the baseline, so a step fires every time the spacing
                // changes by more than 10 pixels. For example, spacing going from 200 to 215 calls
                // zoomOut and makes 215 the new baseline.
                if (event.getPointerCount() >= 2) {
                    player.pinching = true;
                    player.currentSpacing = player.spacing(event);

                    Log.i("123", "iszoom = " + player.pinching);
                    if (player.currentSpacing - player.startSpacing > 10.0f) {
                        Log.d("123", "放大！！！");
                        player.zoomOut();
                        player.startSpacing = player.currentSpacing;
                    } else if (player.currentSpacing - player.startSpacing < -10.0f) {
                        Log.d("123", "缩小！！！");
                        player.zoomIn();
                        player.startSpacing = player.currentSpacing;
                    }

                }
                break;

        }

        // Returning true for ACTION_DOWN makes Android deliver the later move and up events of the
        // gesture to this listener.
        return true;
    }
}
