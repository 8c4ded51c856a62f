/*
 * A custom-drawn on/off switch whose look depends on three rates between 0 and 1. innerContentRate
 * scales an inner rounded rectangle about the center. thumbExpandRate widens the thumb from its
 * minimum to its maximum width. thumbMoveRate slides the thumb and blends the background from the
 * off color to the tint. ObjectAnimators drive these rates, and each setter invalidates the view.
 * setOn animates to the new state, and touches go to a GestureDetector. On release or cancel the
 * view commits targetOn to isOn and notifies the listener when the value differs from wasOn.
 * onDraw uses sizes computed in onMeasure, so it needs a prior measure pass.
 */
package com.syvazo.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.syvazo.nova.R;
import com.syvazo.tls.Styleables;

public class IOSSwitch extends View {

	private Paint mPaint;
	private RectF tmpRect;

	private RectF innerContentRect;
	private RectF thumbDrawRect;

	/**
	 * 0 draws the thumb at minThumbWidth and 1 at maxThumbWidth.
	 */
	float thumbExpandRate;
	/**
	 * 0 puts the thumb at the left edge inside the stroke, 1 at the right edge; also the blend
	 * rate for the background.
	 */
	float thumbMoveRate;
	/**
	 * 1 draws the inner rectangle at full inset size and 0 collapses it to the center point.
	 */
	float innerContentRate = 1.0f;

	/**
	 * Size of the inner rectangle at full scale: the view inset by strokeWidth on every side.
	 */
	private float contentWidth;
	private float contentHeight;
	float centerX;
	private float centerY;
	private float cornerRadius;
	private int width;
	private int height;

	/**
	 * Equal to the inner height, so a thumb at rest is as wide as it is tall.
	 */
	private float minThumbWidth;
	private float maxThumbWidth;

	private int currentBackgroundColor;

	private int strokeWidth;
	private int backgroundColor;
	private int tintColor;
	private int thumbTintColor;
	private int foregroundColor = 0xFFEFEFEF;

	OnStateSwitchedListener switchStateListener;

	ObjectAnimator thumbExpandAnimator;
	ObjectAnimator thumbMoveAnimator;
	ObjectAnimator innerBoundAnimator;

	/**
	 * isOn is the committed state. targetOn is the state a touch or setOn is heading to, and it
	 * picks the thumb bitmap. wasOn is compared with isOn on release to decide whether to notify.
	 */
	boolean isOn = false;
	boolean targetOn;
	boolean wasOn;

	private GestureDetector mGestureDetector;

	public IOSSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IOSSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Grey default in case the attributes set no color.
		currentBackgroundColor = backgroundColor = 0xFFCCCCCC;

		readAttributes(context, attrs);
	}

	public IOSSwitch(Context context) {
		this(context, null);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Attributes are read by index 0 to 4, so the order of Styleables.IOSSwitch must match
		// these indices.
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleables.IOSSwitch);
		tintColor = a.getColor(0, 0xFF00FF00);
		thumbTintColor = a.getColor(2, 0xFFFFFFFF);
		backgroundColor = a.getColor(1, 0xFFFFFFFF);
		foregroundColor = a.getColor(1, 0xFFFFFFFF);
		strokeWidth = a
				.getDimensionPixelOffset(
						3,
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 1.5f, context
										.getResources().getDisplayMetrics()));
		isOn = a.getBoolean(4, false);
		// All three start equal, so no notification fires before the state changes.
		wasOn = targetOn = isOn;
		// 处于开启状态的初始绘制
		if (isOn) {
			thumbMoveRate = 1.f;
			innerContentRate = 0.f;
		}
		// 处于关闭状态的初始绘制
		else {
			thumbMoveRate = 0.f;
			innerContentRate = 1.f;
		}
		// The TypedArray must not be used after recycle, so every attribute is read above.
		a.recycle();

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tmpRect = new RectF();

		innerContentRect = new RectF();
		thumbDrawRect = new RectF();

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// innerContentRate
		innerBoundAnimator = ObjectAnimator.ofFloat(this,
                new InnerContentRateProperty(this, Float.class, "innerbound"), innerContentRate, 1.f);
		// The start values are replaced by setFloatValues before each start, so an animation
		// begins from the current rate.
		innerBoundAnimator.setDuration(300);
		innerBoundAnimator.setInterpolator(new DecelerateInterpolator());

		// thumbExpandRate
		thumbExpandAnimator = ObjectAnimator.ofFloat(this,
                new ThumbExpandRateProperty(this, Float.class, "thumbExpand"), thumbExpandRate, 1.f);
		thumbExpandAnimator.setDuration(300);
		thumbExpandAnimator.setInterpolator(new DecelerateInterpolator());

		// thumbMoveRate
		thumbMoveAnimator = ObjectAnimator.ofFloat(this,
                new ThumbMoveRateProperty(this, Float.class, "thumbMove"), thumbMoveRate, 1.f);
		thumbMoveAnimator.setDuration(300);
		thumbMoveAnimator.setInterpolator(new DecelerateInterpolator());

		mGestureDetector = new GestureDetector(context,
				new SwitchGestureListener(this));
		// With long press disabled, a held finger does not trigger a long-press callback.
		mGestureDetector.setIsLongpressEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		// Keeps height at least half the width. Example: width 100 and height 40 become height 50.
		if ((float) height / width < 0.5f) {
			height = (int) (width * 0.5);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.getMode(heightMeasureSpec));
			super.setMeasuredDimension(MeasureSpec.makeMeasureSpec(width,
                            MeasureSpec.getMode(widthMeasureSpec)),
                    heightMeasureSpec
			);
		}

		this.centerX = width * 0.5f;
		this.centerY = height * 0.5f;
		// Half the height makes the ends of the outer track fully round.
		this.cornerRadius = centerY;

		innerContentRect.left = strokeWidth;
		innerContentRect.top = strokeWidth;
		innerContentRect.right = width - strokeWidth;
		innerContentRect.bottom = height - strokeWidth;
		contentWidth = innerContentRect.width();
		contentHeight = innerContentRect.height();

		thumbDrawRect.left = strokeWidth;
		thumbDrawRect.top = strokeWidth;
		thumbDrawRect.right = width - strokeWidth;
		thumbDrawRect.bottom = height - strokeWidth;
		minThumbWidth = thumbDrawRect.height();
		maxThumbWidth = width * 0.7f;
		// Caps the expanded thumb at 1.25 times its resting width. Example: width 100, height 50,
		// stroke 2 give min 46; 70 exceeds 57.5, so max is 57.5.
		if (maxThumbWidth > minThumbWidth * 1.25f)
			maxThumbWidth = minThumbWidth * 1.25f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false; // 是否处理事件
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_CANCEL: // 取消事件, 开始恢复原始状态
			case MotionEvent.ACTION_UP: // 抬起事件, 开始恢复原始状态
				// Unless the target is on, the inner rectangle grows back to full size.
				if (!targetOn) {
					innerBoundAnimator.setFloatValues(innerContentRate, 1.f);
					innerBoundAnimator.start();
				}

				// The thumb shrinks back to its resting width on every release or cancel.
				thumbExpandAnimator.setFloatValues(thumbExpandRate, 0.f);
				thumbExpandAnimator.start();

				isOn = targetOn;

				if (switchStateListener != null && isOn != wasOn) {
					switchStateListener.onStateSwitched(isOn);
				}
				break;
			}

			// The gesture detector's return value decides whether the view consumes the event, and
			// so whether later events of the gesture reach it.
			flag = mGestureDetector.onTouchEvent(event);
		}

		return flag;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The inner rectangle is rebuilt about the center on every frame. Example: contentWidth 96
		// at rate 0.5 spans centerX ± 24.
		float halfAvailableWidth = contentWidth * 0.5f * innerContentRate;
		float halfAvailableHeight = contentHeight * 0.5f * innerContentRate;
		innerContentRect.left = centerX - halfAvailableWidth;
		innerContentRect.top = centerY - halfAvailableHeight;
		innerContentRect.right = centerX + halfAvailableWidth;
		innerContentRect.bottom = centerY + halfAvailableHeight;

		float thumbWidth = minThumbWidth + (maxThumbWidth - minThumbWidth)
				* thumbExpandRate;
		boolean onLeft = thumbDrawRect.left + thumbDrawRect.width() * 0.5f < centerX;

		if (onLeft) {
			thumbDrawRect.left = thumbDrawRect.right - thumbWidth;
		} else {
			thumbDrawRect.right = thumbDrawRect.left + thumbWidth;
		}

		float rectWidth = thumbDrawRect.width();
		// Travel is the width minus thumb and both strokes. Example: width 100, stroke 2, thumb 46
		// and rate 0.5 give offset 25, so left is 27.
		float centerOffset = thumbMoveRate * (width - rectWidth - strokeWidth
				- strokeWidth);
		thumbDrawRect.left = strokeWidth + centerOffset;
		thumbDrawRect.right = thumbDrawRect.left + rectWidth;

		currentBackgroundColor = blendColor(thumbMoveRate, backgroundColor,
				tintColor);

		mPaint.setColor(currentBackgroundColor);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		drawRoundedRect(0, 0, width, height, cornerRadius, canvas, mPaint);

		mPaint.setColor(foregroundColor);

		// A corner radius of half its height draws the inner rectangle as a pill.
		canvas.drawRoundRect(innerContentRect, innerContentRect.height() * 0.5f,
                innerContentRect.height() * 0.5f, mPaint);
		Bitmap bitmap = null;
		// The bitmap follows targetOn, so the image shows the destination state while the thumb is
		// still moving.
		if (targetOn) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.btn_setting_on);
		} else {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.btn_setting_off);
		}

		// The whole bitmap is scaled into thumbDrawRect, so it stretches as the thumb widens.
		canvas.drawBitmap(bitmap, null, thumbDrawRect, null);
	}

	/**
	 * Interpolates each RGB channel linearly and truncates; input alpha is ignored and the result
	 * is opaque. Example: 0xFFCCCCCC to 0xFF00FF00 at 0.5 gives 0xFF66E566.
	 */
	private int blendColor(float rate, int color1, int color2) {
		int a = 255;
		
		int r1 = (color1>>16)&0xFF;
		int g1 = (color1>>8)&0xFF;
		int b1 = color1&0xFF;
		
		int r2 = (color2>>16)&0xFF;
		int g2 = (color2>>8)&0xFF;
		int b2 = color2&0xFF;
		
		int nr = r1 + (int)((r2-r1) * rate);
		int ng = g1 + (int)((g2-g1) * rate);
		int nb = b1 + (int)((b2-b1) * rate);
		
		int color = (a<<24) | (nr<<16) | (ng<<8) | nb;
		return color;
	}
	
	private void drawRoundedRect(float left, float top, float right,
			float bottom, float radius, Canvas canvas, Paint paint) {
		tmpRect.set(left, top, right, bottom);
		canvas.drawRoundRect(tmpRect, radius, radius, paint);
	}

	public void setOnSwitchStateChangeListener(
			OnStateSwitchedListener onSwitchStateChange) {
		this.switchStateListener = onSwitchStateChange;
	}

	public interface OnSwitchStateChangeListener extends OnStateSwitchedListener {
	}

	public void setOffColor(int colorPoweroff) {
		backgroundColor = colorPoweroff;
		// Off, foreground and current colors all become the same value, which shows on the next
		// draw.
		foregroundColor = backgroundColor = currentBackgroundColor = colorPoweroff;
	}

	public int getTintColor() {
		return tintColor;
	}

	public void setTintColor(int tintColor) {
		this.tintColor = tintColor;
	}

	public int getThumbTintColor() {
		return thumbTintColor;
	}

	public void setThumbTintColor(int thumbTintColor) {
		this.thumbTintColor = thumbTintColor;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public boolean isOn() {
		return isOn;
	}

	public void setOn(boolean isOn) {
		// Runs only on a real change and animates without notifying switchStateListener.
		if (this.isOn != isOn) {
			this.isOn = isOn;

			targetOn = isOn;
			if (this.isOn) {
				// Turning on collapses the inner rectangle and slides the thumb right; turning off
				// does the reverse.
				innerBoundAnimator.setFloatValues(innerContentRate, 0.f);
				innerBoundAnimator.start();

				thumbMoveAnimator.setFloatValues(thumbMoveRate, 1.f);
				thumbMoveAnimator.start();
			} else {
				innerBoundAnimator.setFloatValues(innerContentRate, 1.f);
				innerBoundAnimator.start();

				thumbMoveAnimator.setFloatValues(thumbMoveRate, 0.f);
				thumbMoveAnimator.start();
			}

			// In both directions the thumb returns to its resting width.
			thumbExpandAnimator.setFloatValues(thumbExpandRate, 0.f);
			thumbExpandAnimator.start();
		}
	}

	final float getInnerContentRate() {
		return innerContentRate;
	}

	/**
	 * Each setter invalidates, so every change, including each animator frame, is redrawn.
	 */
	final void setInnerContentRate(float innerContentRate) {
		this.innerContentRate = innerContentRate;
		invalidate();
	}

	final float getThumbExpandRate() {
		return thumbExpandRate;
	}

	final void setThumbExpandRate(float thumbExpandRate) {
		this.thumbExpandRate = thumbExpandRate;
		invalidate();
	}

	final float getThumbMoveRate() {
		return thumbMoveRate;
	}

	final void setThumbMoveRate(float thumbMoveRate) {
		this.thumbMoveRate = thumbMoveRate;
		invalidate();
	}
}
