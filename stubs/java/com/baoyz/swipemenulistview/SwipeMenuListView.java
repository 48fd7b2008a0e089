// Stand-in for the not-served SwipeMenuListView library: a ListView whose rows wrap the adapter's
// view together with the menu the SwipeMenuCreator builds for it, placed to the right of the row.
// A horizontal swipe to the left slides the menu in (it stays open past half its width, and closes
// when another row is touched); a tap on a menu item calls the OnMenuItemClickListener with the row
// position, the menu and the item index, and closes the menu unless the listener returns true.
package com.baoyz.swipemenulistview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private Row mRow;
    private float mDownX, mDownY;
    private int mStartScrollX;
    private boolean mSwiping;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public boolean isEnabled(int position) {
                return adapter.isEnabled(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = (Row) convertView;
                View content = adapter.getView(position, row == null ? null : row.getChildAt(0), parent);
                if (row == null) {
                    SwipeMenu menu = new SwipeMenu();
                    // The creator runs once for each new Row, and the SwipeMenu carries no view
                    // type, so every row gets the same kind of menu and a reused row keeps its
                    // menu; the library sets the row's view type on the menu first, so menus can
                    // differ by type.
                    if (mMenuCreator != null) mMenuCreator.create(menu);
                    row = new Row(getContext(), content, menu);
                } else if (row.getChildAt(0) != content) {
                    row.removeViewAt(0);
                    row.addView(content, 0);
                }
                row.mPosition = position;
                row.scrollTo(0, 0);
                return row;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return swipe(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return swipe(e) || super.onTouchEvent(e);
    }

    /** Tracks a horizontal swipe over a row with a menu; true while the swipe owns the gesture. */
    private boolean swipe(MotionEvent e) {
        boolean swiping = mSwiping;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSwiping = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                View touched = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                mRow = touched instanceof Row && ((Row) touched).mMenuWidth > 0 ? (Row) touched : null;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child instanceof Row && child != mRow && child.getScrollX() != 0) ((Row) child).open(false);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mRow == null) return false;
                // Only a right-to-left swipe opens a menu here: dx is measured leftward and the
                // scroll is clamped to 0..mMenuWidth. The library also offers setSwipeDirection
                // for menus that open from the left.
                float dx = mDownX - e.getX();
                if (!mSwiping && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                    mSwiping = true;
                    mStartScrollX = mRow.getScrollX();
                    mDownX = e.getX();
                    dx = 0;
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) mRow.scrollTo((int) Math.max(0, Math.min(mRow.mMenuWidth, mStartScrollX + dx)), 0);
                return mSwiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) mRow.open(mRow.getScrollX() > mRow.mMenuWidth / 2);
                mSwiping = false;
                return swiping;
        }
        return swiping;
    }

    /** One list row: the adapter's view, then the menu item views to its right (shown by scrolling). */
    private class Row extends ViewGroup {
        final SwipeMenu mMenu;
        int mPosition, mMenuWidth;

        Row(Context context, View content, SwipeMenu menu) {
            super(context);
            mMenu = menu;
            addView(content);
            for (int i = 0; i < menu.mItems.size(); i++) {
                final int index = i;
                View item = menu.mItems.get(i).createView();
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener == null || !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
                            open(false);
                        }
                    }
                });
                addView(item);
            }
        }

        void open(boolean open) {
            ObjectAnimator.ofInt(this, "scrollX", open ? mMenuWidth : 0).setDuration(200).start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            int height = content.getMeasuredHeight();
            mMenuWidth = 0;
            for (int i = 1; i < getChildCount(); i++) {
                View item = getChildAt(i);
                item.measure(MeasureSpec.makeMeasureSpec(item.getLayoutParams().width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                mMenuWidth += item.getMeasuredWidth();
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l, height = b - t;
            getChildAt(0).layout(0, 0, width, height);
            for (int i = 1, x = width; i < getChildCount(); i++) {
                View item = getChildAt(i);
                item.layout(x, 0, x + item.getMeasuredWidth(), height);
                x += item.getMeasuredWidth();
            }
        }
    }
}
