// Stand-in for the not-served SmartRefreshLayout library: a layout wrapping one content view (its
// first child). Pulling down while the content is at its top (or autoRefresh) starts a refresh,
// pulling up while it is at its end starts a load-more; a spinning arc is drawn in the gap the pull
// opens until the matching finish call. Both API spellings the app calls are offered.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    /** Pull distance (px) that starts a refresh or a load-more; also where the content rests meanwhile. */
    private final int mTrigger;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true, mNoMoreData, mRefreshing, mLoading, mDragging, mPullDown;
    private float mDownX, mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.GRAY);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** Starts a refresh at once, as if the user had pulled down, and calls the refresh listener. */
    public void autoRefresh() {
        mRefreshing = true;
        settle();
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        settle();
    }

    public void finishLoadMore() {
        mLoading = false;
        settle();
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    public void finishLoadmore() {
        finishLoadMore();
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** Ends the load-more and blocks further ones until resetNoMoreData. */
    public void finishLoadmoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Moves the content to where the current state wants it: open above/below while busy, else closed. */
    private void settle() {
        View content = content();
        if (content != null) {
            content.animate().translationY(mRefreshing ? mTrigger : mLoading ? -mTrigger : 0).setDuration(200).start();
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View content = content();
        if (content == null || mRefreshing || mLoading) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            float dy = e.getY() - mDownY;
            if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(e.getX() - mDownX)) {
                float x = mDownX - content.getLeft(), y = mDownY - content.getTop() - content.getTranslationY();
                mPullDown = dy > 0;
                mDragging = mPullDown ? !canScroll(content, -1, x, y) : canLoadMore() && !canScroll(content, 1, x, y);
                if (mDragging) mDownY = e.getY();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View content = content();
        if (content == null || mRefreshing || mLoading) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mPullDown = dy > 0;
                    mDragging = mPullDown || canLoadMore();
                    mDownY = e.getY();
                    dy = 0;
                }
                if (mDragging) {
                    content.setTranslationY(mPullDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = content.getTranslationY();
                mDragging = false;
                if (offset >= mTrigger) {
                    autoRefresh();
                } else if (offset <= -mTrigger) {
                    mLoading = true;
                    settle();
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
                } else {
                    settle();
                }
                return true;
        }
        return true;
    }

    /** Whether the view under (x, y) inside v, or one of its ancestors up to v, can scroll in direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                float cx = x + group.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + group.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    return canScroll(c, direction, cx, cy);
                }
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        float offset = content == null ? 0 : content.getTranslationY();
        if (Math.abs(offset) < 1) return;
        // The indicator sits in the middle of the gap the content left at the top or the bottom.
        float r = mTrigger / 5f, cx = getWidth() / 2f;
        float cy = offset > 0 ? offset / 2 : getHeight() + offset / 2;
        boolean busy = mRefreshing || mLoading;
        float start = busy ? (SystemClock.uptimeMillis() % 1000) * 0.36f : 0;
        float sweep = busy ? 270 : Math.min(1, Math.abs(offset) / mTrigger) * 300;
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, sweep, false, mPaint);
        if (busy) postInvalidateOnAnimation();
    }
}
