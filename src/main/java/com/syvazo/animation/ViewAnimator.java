package com.syvazo.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private List<AnimationBuilder> animationBuilders = new ArrayList<>();
    private long duration = 3000; // default duration
    private long startDelay = 0;
    private Interpolator interpolator = null;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    
    AnimationStartCallback startListener; 
    OnStopListener stopListener;
    
    AnimatorSet animatorSet;

    /**
     * View whose measure will be taken into account.
     * When a view is waiting for height, it means its measure will be changed after layout displayed.
     */
    View preDrawView = null;

    /**
     * Pre-draw listener registered on preDrawView while waiting for its height.
     */
    PreDrawListener preDrawListener = null;

    /**
     * Used to record parent ViewAnimator
     */
    ViewAnimator parent = null;

    /**
     * Used to record child ViewAnimator
     */
    ViewAnimator child = null;

    /**
     * Start animating view(s)
     */
    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    /**
     * Start animating view(s) after previous animation ends.
     */
    public AnimationBuilder thenAnimate(View... views) {
        child = new ViewAnimator();
        child.parent = this;
        return child.addAnimationBuilder(views);
    }

    /**
     * Sub method of animate and thenAnimate
     */
    public AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder animationBuilder = new AnimationBuilder(this, views);
        animationBuilders.add(animationBuilder);
        return animationBuilder;
    }

    protected AnimatorSet buildAnimatorSet() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : animationBuilders) {
            List<Animator> animatorList = builder.createAnimators();
            //apply single interpolator
            if (builder.getSingleInterpolator() != null) {
                for (Animator animator : animatorList) {
                    animator.setInterpolator(builder.getSingleInterpolator());
                }
            }
            animators.addAll(animatorList);
        }

        for (AnimationBuilder builder : animationBuilders) {
            if (builder.isWaitForHeight()) {
                preDrawView = builder.getView();
                break;
            }
        }

        //apply repeat count/mode
        for (Animator animator : animators) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        animatorSet.addListener(new AnimatorEventListener(this));
        
        return animatorSet;
    }

    /**
     * Start the animations
     */
    public ViewAnimator start() {
        if (parent != null) {//If you call start() on child ViewAnimator, it will be transferred to parent.
            parent.start();
            return this;
        }

        animatorSet = buildAnimatorSet();

        if (preDrawView != null) {
            preDrawListener = new PreDrawListener(this);
            preDrawView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        } else {
            animatorSet.start();
        }
        
        return this;
    }
    
    public void cancel() {
        if (preDrawView != null && preDrawListener != null) {
            preDrawView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        if(animatorSet != null)
            animatorSet.cancel();
        if (child != null) {
            child.cancel();
            child = null;
        }
    }

    /**
     * Set the whole duration for animations
     *
     * @param duration in ms
     */
    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Set start delay for whole animator set
     */
    public ViewAnimator startDelay(long delay){
        this.startDelay = delay;
        return this;
    }

    /**
     * Set the repeat count for all animations
     *
     * @param repeatCount use ObjectAnimator.INFINITE to get a infinite repeat
     */
    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /**
     * Set repeat mode for all animations
     *
     * @param repeatMode use ValueAnimator.REVERSE to get a forth and back effect
     */
    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator onStart(AnimationStartCallback listener) {
        this.startListener = listener;
        return this;
    }

    public ViewAnimator onStop(OnStopListener listener) {
        this.stopListener = listener;
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }
}
