package com.cyverel.mixiong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyverel.mixiong.R;

/**
 * TabLayout whose indicator is a short bar under the middle of the tab, drawn by this class and
 * slid between tabs by redrawIndicator (called from the pager's onPageScrolled). The design
 * library's own full-width indicator is switched off.
 */
public class SlidingTabLayout extends TabLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorHeight;
    private int mPosition;
    private float mPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectedTabIndicatorHeight(0);
        mPaint.setColor(getResources().getColor(R.color.mb_f04637));
        mIndicatorHeight = 3 * getResources().getDisplayMetrics().density;
    }

    /**
     * @param position       the page scrolled from
     * @param positionOffset 0..1 towards the next page
     */
    public void redrawIndicator(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ViewGroup strip = (ViewGroup) getChildAt(0);
        if (strip == null || mPosition >= strip.getChildCount()) {
            return;
        }
        View tab = strip.getChildAt(mPosition);
        float left = tab.getLeft(), right = tab.getRight();
        if (mPositionOffset > 0 && mPosition + 1 < strip.getChildCount()) {
            View next = strip.getChildAt(mPosition + 1);
            left += (next.getLeft() - left) * mPositionOffset;
            right += (next.getRight() - right) * mPositionOffset;
        }
        // The bar is a third of the tab wide, centred.
        float third = (right - left) / 3;
        canvas.drawRect(strip.getLeft() + left + third, getHeight() - mIndicatorHeight,
                strip.getLeft() + right - third, getHeight(), mPaint);
    }
}
