package com.syvazo.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

/**
 * Layout for a list that can be pulled down to refresh and pulled up to load more. Its children
 * are, in order, the refresh header, the pullable content and the load-more footer; with fewer
 * than three children it lays them out like a plain RelativeLayout and never pulls.
 * States: 0 idle, 1 release to refresh, 2 refreshing, 3 release to load, 4 loading, 5 done.
 */
public class PullToRefreshLayout extends RelativeLayout {

    static final int INIT = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;
    static final int RELEASE_TO_LOAD = 3;
    static final int LOADING = 4;
    static final int DONE = 5;

    /** Finger movement is divided by this, so the content moves slower than the finger. */
    private static final float PULL_RATIO = 2f;
    /** How long the done state stays on screen when hiding is delayed, in ms. */
    private static final long DONE_DELAY = 1000;

    int state = INIT;
    float pullDownY = 0;
    float pullUpY = 0;
    float refreshDist = 200;
    float loadmoreDist = 200;
    float moveSpeed = 8;
    boolean isTouch = false;

    private RefreshListener refreshListener;
    private LoadStateListener stateListener;
    private boolean showLoadText = true;
    private boolean delayHide = false;
    private boolean measured = false;
    private float lastY;

    private View refreshView;
    private View pullableView;
    private View loadmoreView;
    View refreshingView;
    View loadingView;
    private TextView refreshStateText;
    private TextView loadStateText;

    final Handler updateHandler = new PullAnimHandler(this);
    final PullAnimTimer timer = new PullAnimTimer(this, updateHandler);
    private final Handler loadDoneHandler = new LoadDoneHandler(this);

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshStatusListener(LoadStateListener listener) {
        stateListener = listener;
    }

    /** The header and footer state texts stay hidden. */
    public void notShowLoadText() {
        showLoadText = false;
        if (refreshStateText != null) {
            refreshStateText.setVisibility(View.GONE);
        }
        if (loadStateText != null) {
            loadStateText.setVisibility(View.GONE);
        }
    }

    /** The header and footer state texts are shown again. */
    public void showLoadText() {
        showLoadText = true;
        if (refreshStateText != null) {
            refreshStateText.setVisibility(View.VISIBLE);
        }
        if (loadStateText != null) {
            loadStateText.setVisibility(View.VISIBLE);
        }
    }

    /** When true, the next finish keeps the done state on screen for a moment before hiding. */
    public void setDelayHide(boolean delayHide) {
        this.delayHide = delayHide;
    }

    /** Ends a load-more; result 0 is success, anything else a failure. */
    public void loadmoreFinish(int result) {
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
        }
        if (stateListener != null) {
            stateListener.onFinish(result);
        }
        finish(loadDoneHandler);
    }

    /** Shows the done state, then slides the content back: at once, or after a moment. */
    private void finish(Handler doneHandler) {
        if (delayHide) {
            doneHandler.sendEmptyMessageDelayed(0, DONE_DELAY);
        } else {
            changeState(DONE);
            hide();
        }
    }

    /** Slides the pulled content back, one step every 5 ms (see PullAnimHandler). */
    void hide() {
        if (pullDownY == 0 && pullUpY == 0) {
            // Nothing is pulled: there is nothing to slide back.
            if (state != REFRESHING && state != LOADING) {
                changeState(INIT);
            }
            return;
        }
        timer.schedule(5);
    }

    void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                setStateText("");
                if (stateListener != null) {
                    stateListener.onInit();
                }
                break;
            case RELEASE_TO_REFRESH:
            case RELEASE_TO_LOAD:
                setStateText(StringResUtils.getLocalizedString(getResources().getString(R.string.release_to_load)));
                if (stateListener != null) {
                    stateListener.onStart();
                }
                break;
            case REFRESHING:
            case LOADING:
                View spinner = state == REFRESHING ? refreshingView : loadingView;
                if (spinner != null) {
                    spinner.setVisibility(View.VISIBLE);
                    Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
                    rotation.setInterpolator(new LinearInterpolator());
                    spinner.startAnimation(rotation);
                }
                setStateText(StringResUtils.getLocalizedString(getResources().getString(R.string.loading)));
                if (stateListener != null) {
                    stateListener.onDoing();
                }
                break;
            case DONE:
                setStateText("");
                if (stateListener != null) {
                    stateListener.onStop();
                }
                break;
        }
    }

    private void setStateText(String text) {
        if (!showLoadText) {
            return;
        }
        if (refreshStateText != null) {
            refreshStateText.setText(text);
        }
        if (loadStateText != null) {
            loadStateText.setText(text);
        }
    }

    private boolean canPullDown() {
        return pullableView instanceof PullableView && ((PullableView) pullableView).canPullDown();
    }

    private boolean canPullUp() {
        return pullableView instanceof PullableView && ((PullableView) pullableView).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pullableView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                isTouch = true;
                timer.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) / PULL_RATIO;
                lastY = ev.getY();
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown() && state != LOADING)) {
                    pullDownY = Math.max(0, Math.min(getMeasuredHeight(), pullDownY + dy));
                    if (state == INIT && pullDownY > refreshDist) {
                        changeState(RELEASE_TO_REFRESH);
                    } else if (state == RELEASE_TO_REFRESH && pullDownY <= refreshDist) {
                        changeState(INIT);
                    }
                    requestLayout();
                } else if (pullUpY < 0 || (dy < 0 && canPullUp() && state != REFRESHING)) {
                    pullUpY = Math.min(0, Math.max(-getMeasuredHeight(), pullUpY + dy));
                    if (state == INIT && -pullUpY > loadmoreDist) {
                        changeState(RELEASE_TO_LOAD);
                    } else if (state == RELEASE_TO_LOAD && -pullUpY <= loadmoreDist) {
                        changeState(INIT);
                    }
                    requestLayout();
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    // While pulling, the content gets no move: it must not scroll or click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (refreshListener != null) {
                        refreshListener.onLoadMore(this);
                    }
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    hide();
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() < 3) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        if (!measured) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            loadmoreView = getChildAt(2);
            refreshingView = refreshView.findViewById(R.id.loading_icon);
            loadingView = loadmoreView.findViewById(R.id.loading_icon_2);
            refreshStateText = (TextView) refreshView.findViewById(R.id.state_tv);
            loadStateText = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
            if (!showLoadText) {
                notShowLoadText();
            }
            measured = true;
        }
        refreshDist = Math.max(1, refreshView.getMeasuredHeight());
        loadmoreDist = Math.max(1, loadmoreView.getMeasuredHeight());
        int offset = (int) (pullDownY + pullUpY);
        int width = r - l;
        refreshView.layout(0, offset - refreshView.getMeasuredHeight(), refreshView.getMeasuredWidth(), offset);
        pullableView.layout(0, offset, pullableView.getMeasuredWidth(), offset + pullableView.getMeasuredHeight());
        loadmoreView.layout(0, offset + pullableView.getMeasuredHeight(), Math.min(width, loadmoreView.getMeasuredWidth()),
                offset + pullableView.getMeasuredHeight() + loadmoreView.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
