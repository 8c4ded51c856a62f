/* Replacement for BadgeView's QBadgeView (the library is not served by any registry): only the
 * members this app calls. A badge drawn over a target view (in the target's overlay, so the layout is
 * left as it is): a negative number shows a plain dot, a positive one a count, 0 or hide() nothing. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable badgeDrawable = new BadgeDrawable();
    private int badgeNumber = 0;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        badgePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11f));
    }

    /** Shows the badge over target from now on (and no longer over a previous target). */
    public QBadgeView bindTarget(View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(badgeDrawable);
            this.target.removeOnLayoutChangeListener(badgeDrawable);
        }
        this.target = target;
        if (target != null) {
            badgeDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(badgeDrawable);
            target.addOnLayoutChangeListener(badgeDrawable);
        }
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        badgePaint.setColor(color);
        badgeDrawable.invalidateSelf();
        return this;
    }

    /** Corner of the target the badge sits in, e.g. Gravity.END | Gravity.TOP. */
    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        badgeDrawable.invalidateSelf();
        return this;
    }

    /** Moves the badge in from its corner; in dp when isDpValue, else in px. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        badgeDrawable.invalidateSelf();
        return this;
    }

    /** Negative: a dot without a number; 0: no badge; positive: the number ("99+" above 99). */
    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        badgeDrawable.invalidateSelf();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** Hides the badge (animate is accepted; the badge just disappears). */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void drawBadge(Canvas canvas, int width, int height) {
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber < 0 ? null : (badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
        float radius = text == null ? dp(4f) : Math.max(dp(8f), textPaint.measureText(text) / 2f + dp(4f));
        int layoutDirection = target == null ? View.LAYOUT_DIRECTION_LTR : target.getLayoutDirection();
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx;
        if (horizontal == Gravity.LEFT) {
            cx = offsetX + radius;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            cx = width / 2f;
        } else {
            cx = width - offsetX - radius;
        }
        float cy;
        if (vertical == Gravity.BOTTOM) {
            cy = height - offsetY - radius;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            cy = height / 2f;
        } else {
            cy = offsetY + radius;
        }
        canvas.drawCircle(cx, cy, radius, badgePaint);
        if (text != null) {
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }

    /** Draws the badge in the target's overlay and follows the target's size. */
    private class BadgeDrawable extends Drawable implements View.OnLayoutChangeListener {

        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds().width(), getBounds().height());
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            setBounds(0, 0, right - left, bottom - top);
            invalidateSelf();
        }

        @Override
        public void setAlpha(int alpha) {
            badgePaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            badgePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
