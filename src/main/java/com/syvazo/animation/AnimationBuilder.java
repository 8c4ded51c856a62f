package com.syvazo.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the property animations of one group of views for a ViewAnimator. The chain setters
 * (duration, interpolator, repeat, listeners) apply to the whole ViewAnimator.
 */
public class AnimationBuilder {

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animatorList = new ArrayList<>();

    public AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    /**
     * One ObjectAnimator per view on the named float property.
     */
    private AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animatorList.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder pivotX(float pivotX) {
        for (View view : views) {
            view.setPivotX(pivotX);
        }
        return this;
    }

    public AnimationBuilder pivotY(float pivotY) {
        for (View view : views) {
            view.setPivotY(pivotY);
        }
        return this;
    }

    /**
     * Blinks twice: fully visible, hidden, visible, hidden, visible.
     */
    public AnimationBuilder flash() {
        return alpha(1f, 0f, 1f, 0f, 1f);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1f, 0f);
    }

    public AnimationBuilder slideLeftIn(float width) {
        return translationX(-width, 0f).alpha(0f, 1f);
    }

    public AnimationBuilder slideLeftOut(float width) {
        return translationX(0f, -width).alpha(1f, 0f);
    }

    public AnimationBuilder slideRightIn(float width) {
        return translationX(width, 0f).alpha(0f, 1f);
    }

    public AnimationBuilder slideRightOut(float width) {
        return translationX(0f, width).alpha(1f, 0f);
    }

    /**
     * Slides the views down from above their own top edge while fading them in. The height is
     * read on every frame, so a view that was just made visible slides by its laid-out height.
     */
    public AnimationBuilder slideTop() {
        for (final View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (Float) animation.getAnimatedValue();
                    view.setTranslationY(-view.getHeight() * (1f - fraction));
                    view.setAlpha(fraction);
                }
            });
            animatorList.add(animator);
        }
        return this;
    }

    /**
     * Animates a float through the given values and hands each frame's value to the updater,
     * once per view.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> AnimationBuilder custom(final ProgressTextUpdater<V> updater, float... values) {
        for (final View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    updater.update((V) view, (Float) animation.getAnimatedValue());
                }
            });
            animatorList.add(animator);
        }
        return this;
    }

    /**
     * Animates further views in the same ViewAnimator, together with these.
     */
    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        viewAnimator.repeatCount(repeatCount);
        return this;
    }

    public AnimationBuilder repeatMode(int repeatMode) {
        viewAnimator.repeatMode(repeatMode);
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator(interpolator);
        return this;
    }

    public AnimationBuilder onStart(AnimationStartCallback startListener) {
        viewAnimator.onStart(startListener);
        return this;
    }

    public AnimationBuilder onStop(OnStopListener stopListener) {
        viewAnimator.onStop(stopListener);
        return this;
    }

    public ViewAnimator start() {
        viewAnimator.start();
        return viewAnimator;
    }

    public void cancel() {
        viewAnimator.cancel();
    }

    /**
     * Fresh copies on every start, so a restarted ViewAnimator never shares animators with the
     * set it ran before.
     */
    protected List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        for (Animator animator : animatorList) {
            animators.add(animator.clone());
        }
        return animators;
    }

    /**
     * No caller sets an interpolator for one group alone: the ViewAnimator's one applies.
     */
    public Interpolator getSingleInterpolator() {
        return null;
    }

    /**
     * No caller defers a start until layout: the set starts at once.
     */
    public boolean isWaitForHeight() {
        return false;
    }

    public View getView() {
        return views[0];
    }
}
