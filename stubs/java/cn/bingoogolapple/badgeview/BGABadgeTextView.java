// Stand-in for the not-served BGABadgeView library: a TextView that can draw a red badge in its
// top right corner, either a small dot or a rounded label with a short text (e.g. "99+").
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class BGABadgeTextView extends TextView {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowBadge;
    /** null shows the dot. */
    private String mBadgeText;

    public BGABadgeTextView(Context context) {
        this(context, null);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint.setTextAlign(Paint.Align.CENTER);
        // In this stub the badge is fixed at 10sp text and, in onDraw, is red with white text at
        // the top right, and attrs only reach TextView; the BGABadgeView library reads these from
        // badge_ XML attributes.
        mBadgePaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void showCirclePointBadge() {
        showTextBadge(null);
    }

    public void showTextBadge(String badgeText) {
        mBadgeText = badgeText;
        mShowBadge = true;
        invalidate();
    }

    public void hiddenBadge() {
        mShowBadge = false;
        invalidate();
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowBadge) return;
        float density = getResources().getDisplayMetrics().density;
        float height = mBadgeText == null ? 8 * density : 16 * density;
        float width = mBadgeText == null ? height : Math.max(height, mBadgePaint.measureText(mBadgeText) + 8 * density);
        float right = getScrollX() + getWidth(), top = getScrollY();
        RectF badge = new RectF(right - width, top, right, top + height);
        mBadgePaint.setColor(Color.RED);
        canvas.drawRoundRect(badge, height / 2, height / 2, mBadgePaint);
        if (mBadgeText != null) {
            mBadgePaint.setColor(Color.WHITE);
            canvas.drawText(mBadgeText, badge.centerX(), badge.centerY() - (mBadgePaint.descent() + mBadgePaint.ascent()) / 2, mBadgePaint);
        }
    }
}
