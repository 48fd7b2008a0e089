/*
 * ScrollView subclass that tells a listener whether the content scrolled up or down, judging
 * direction from both the scroll offset and the last finger movement. Touch handling keeps the Y
 * of the previous event in downYPoint and stores the per-move delta in distance; onScrollChanged
 * then reports a direction only when the offset change agrees with that delta's sign. It also
 * holds a header view and an image whose heights setHeaderView captures, so the header can be
 * resized between minHeight and maxHeight with the image scaled in proportion.
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 监听ScrollView滑动的变化
 *
 */
public class FScrollView extends ScrollView {
    private static final String TAG = FScrollView.class.getSimpleName();

    private int minHeight = 0;
    private int imgOriginalHeight;
    private View headerView;
    private ImageView imgView;
    /**
     * Header height captured in setHeaderView; upper bound when resizing the header and
     * denominator when scaling the image.
     */
    private int maxHeight;

    /**
     * Y change between the last two touch events, not since the gesture began: positive when the
     * finger moved down the screen.
     */
    private float distance;
    private OnScrollListener listener;
    /**
     * 放大类型
     *
     */
    enum ChangeType {
        Narrow, Enlarge
    }

    public FScrollView(Context context) {
        super(context);
    }

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean mScaling = false;// 是否正在放大

    /**
     * Reads current heights, so it must be called after both views are laid out; before layout
     * getHeight() returns 0 and both bounds collapse to zero.
     */
    public void setHeaderView(View contentView, ImageView imgView) {
        headerView = contentView;
        this.imgView = imgView;
        this.imgOriginalHeight = imgView.getHeight();
        maxHeight = headerView.getHeight();
        if (maxHeight > 0 && minHeight >= 0) {
            int minHeight = this.minHeight;
            int maxHeight = this.maxHeight;
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener{

        void onScrollDown(int t);

        void onScrollUp(int t);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.i(TAG, "onScrollChanged: l = " + l + ", t = " + t + ", oldl = " + oldl + ", " +
                "oldt = " + oldt + ", distance = " + distance);
        // Reports down only when the offset decreased and the last finger delta was positive, and
        // up only for the opposite pair; when the two disagree or either is zero, nothing is
        // reported.
        if (t < oldt && distance > 0) {
            //下滑
            if (listener != null) {
                listener.onScrollDown(t);
            }
        } else if (t > oldt && distance < 0){
            //上滑
            if (listener != null) {
                listener.onScrollUp(t);
            }
        }
    }

    private float downYPoint = 0;
    


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.i(TAG, "onInterceptTouchEvent: ev.getAction() = " + ev.getAction());
        // The DOWN is recorded here as well because when a child handles it, this view's
        // onTouchEvent may never see it, and the first MOVE delta would otherwise start from a
        // stale Y.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downYPoint = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.i(TAG, "onTouchEvent: ev.getAction() = " + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "down .. Y == " + ev.getY());
                downYPoint = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "up .. Y == " + ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i(TAG, "onTouchEvent: ACTION_MOVE");
                Log.i(TAG, "onTouchEvent: getScrollY() = " + getScrollY() + ", ev.getY() = " + ev.getY());
                Log.i(TAG, "onTouchEvent: ev.getY() = " + ev.getY() + ", downYPoint = " + downYPoint);
                // Example: previous event at y=500 and this one at y=520 gives distance 20, then
                // downYPoint becomes 520 so the next move measures from there.
                distance = ev.getY() - downYPoint;
                Log.i(TAG, "onTouchEvent: distance = " + distance);
                downYPoint = ev.getY();
                Log.i(TAG, "onTouchEvent: downYPoint = " + downYPoint);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 判断是否能缩小头部刷新头的高度
     */
    private boolean canNarrow() {
        if (headerView == null) {
            return false;
        }
        if (headerView.getHeight() > minHeight) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否能放大头部刷新头的高度
     */
    private boolean canEnlarge() {
        if (headerView == null) {
            return false;
        }
        if (headerView.getHeight() < maxHeight) {
            return true;
        }
        return false;
    }

    /**
     * 测量头部大小
     *
     * @param scrollY
     *            偏移量
     */
    private void measureHeaderView(float scrollY, ChangeType type) {
        ViewGroup.LayoutParams headerViewParams = headerView.getLayoutParams();
        // 修改高度
        headerViewParams.height = headerView.getHeight() + (int) (scrollY);
        if (headerViewParams.height < minHeight) {
            headerViewParams.height = minHeight;
        } else if (headerViewParams.height > maxHeight) {
            headerViewParams.height = maxHeight;
        } else if (headerViewParams.height < 0) {
            headerViewParams.height = 0;
        }
        Log.i(TAG, "headerView.height == " + headerViewParams.height);
        headerView.setLayoutParams(headerViewParams);
        measureImageView(headerViewParams.height);
    }

    /**
     * 根据头部视图的高度，等比缩放图片
     */
    private void measureImageView(int height) {
        if (this.imgView != null) {
            double headerHeight = height * 1.0;
            double maxHeight = this.maxHeight * 1.0;
            // The cast requires the image's direct parent to be a LinearLayout.
            LinearLayout.LayoutParams headerViewParams =
                    (LinearLayout.LayoutParams) this.imgView.getLayoutParams();
            // Image height follows the header's fraction of maxHeight, capped at the original:
            // maxHeight 400, header 200 and an original image height of 300 give 150.
            double getHeight = headerHeight / maxHeight;
            headerViewParams.height =
                    (int)(this.imgOriginalHeight * getHeight);
            if (headerViewParams.height > this.imgOriginalHeight) {
                headerViewParams.height = this.imgOriginalHeight;
            }
            imgView.setLayoutParams(headerViewParams);
        }
    }
}
