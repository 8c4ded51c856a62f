/*
 * Draws grid lines over a GridView after its children are drawn. The column count is estimated
 * from the first child's width. Each visible cell then gets a right line, a bottom line or both,
 * depending on where it sits. Empty slots in a short last row get extra vertical lines.
 */
package com.syvazo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.syvazo.nova.R;

public class LineGridView extends GridView{

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no child or a zero-width child the column count is unknown, so nothing is drawn; a
        // 1080 px grid with 360 px cells gives 3 columns.
        View mChild = getChildAt(0);
        if (mChild == null || mChild.getWidth() == 0) {
            return;
        }
        int column = getWidth() / mChild.getWidth();//column的个数
        if (column == 0) {
            return;
        }
        int childCount = getChildCount();
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getContext().getResources().getColor(R.color.colorDeviceSettingLine));
        for (int i = 0; i < childCount; i++)
        {
            View cellView = getChildAt(i);
            // Cells that end a row get only a bottom line. With 7 children in 3 columns, indices 2
            // and 5 land here, index 6 takes the next branch, and the rest get both lines.
            if ((i + 1) % column == 0)
            {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), mPaint);
            } else if ((i + 1) > (childCount - (childCount % column)))
            {
                canvas.drawLine(cellView.getRight(), cellView.getTop(),
                        cellView.getRight(), cellView.getBottom(), mPaint);
            } else
            {
                canvas.drawLine(cellView.getRight(), cellView.getTop(),
                        cellView.getRight(), cellView.getBottom(), mPaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), mPaint);
            }
        }
        if (childCount % column != 0)
        {
            // For 7 children in 3 columns this runs twice: once at the last cell's right edge and
            // once a cell width beyond it.
            for (int j = 0; j < (column - childCount % column); j++)
            {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j,
                        lastView.getTop(), lastView.getRight() + lastView.getWidth()*j,
                        lastView.getBottom(), mPaint);
            }
        }
    }
}
