/*
 * Stacks one hidden child view per text string or image resource inside a FrameLayout, which the
 * constructor adds to a given parent, then reveals the children in turn through AnimationUtil.
 * start runs an outer Timer, and each of its ticks launches a round through startEach. That
 * round's inner Timer posts one child per tick to the UI thread through HandlerUtil. Both timer
 * pairs live in fields, so each start or round cancels the previous one first. After the requested
 * number of rounds, or when detroy is called, the listener gets onScrollFade(true).
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.AnimationUtil;
import com.cyverel.mixiong.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ScrollFadeView extends FrameLayout {
    private final static String TAG = ScrollFadeView.class.getSimpleName();

    private Context mContext;
    /**
     * Each constructor overwrites mCount with its list size. It sets both how many children a
     * round posts and the outer timer's period.
     */
    private int mWidth, mHeight, mCount = 3;
    private final int DEFAULT_COUNT = 3;//默认队列数量
    private float mTextSize;
    /**
     * mType picks which list initLayout builds from and which view list startEach reads. It stays
     * TYPE_IV if a constructor returns early.
     */
    private final int TYPE_IV = 0, TYPE_TEXT = 1;
    private int mType = TYPE_IV;

    private ArrayList<TextView> mTvs = new ArrayList<TextView>();
    private ArrayList<ImageView> mIvs = new ArrayList<ImageView>();
    private ArrayList<String> mTextStrs = new ArrayList<String>();
    private ArrayList<Integer> mIvRes = new ArrayList<Integer>();

    /**
     * 文本
     *
     * @param viewGroup 父容器
     */
    public ScrollFadeView(Context context, ArrayList<String> textStrs, ViewGroup viewGroup, int width, int height, float textSize) {
        super(context);
        // With a null parent the constructor returns having set nothing, so the lists stay empty
        // and initLayout never runs.
        if (viewGroup != null) {
            mType = TYPE_TEXT;
            mContext = context;
            mTextStrs = textStrs;
            mCount = textStrs.size();
            mWidth = width;
            mHeight = height;
            mTextSize = textSize;
            initLayout();
            // A width or height of zero or less falls back to WRAP_CONTENT; for example, width 0
            // and height 200 give WRAP_CONTENT by 200 px.
            setLayoutParams(new FrameLayout.LayoutParams(mWidth <= 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : mWidth, mHeight > 0 ? mHeight : FrameLayout.LayoutParams.WRAP_CONTENT));
            // Turning off clipping on the parent lets children keep drawing when an animation
            // carries them beyond this view's bounds.
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            viewGroup.addView(this);
        }
    }

    public ScrollFadeView(Context context, ArrayList<Integer> ivRes, ViewGroup viewGroup, int width, int height) {
        super(context);
        if (viewGroup != null) {
            mType = TYPE_IV;
            mContext = context;
            mIvRes = ivRes;
            mCount = ivRes.size();
            mWidth = width;
            mHeight = height;
            initLayout();
            setLayoutParams(new FrameLayout.LayoutParams(mWidth <= 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : mWidth, mHeight > 0 ? mHeight : FrameLayout.LayoutParams.WRAP_CONTENT));
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            viewGroup.addView(this);
        }
    }

    public void initLayout() {
        removeAllViews();

        // FrameLayout stacks every child over the others at top centre, and each starts INVISIBLE
        // until its animation runs.
        switch (mType) {
            case TYPE_IV:
                for (int i = 0; i < mIvRes.size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    Params.setMargins(10, 10, 10, 10);
                    Params.gravity = Gravity.CENTER_HORIZONTAL;
                    imageView.setLayoutParams(Params);
                    imageView.setImageResource(mIvRes.get(i));
                    imageView.setVisibility(View.INVISIBLE);
                    mIvs.add(imageView);
                    addView(imageView);
                }
                break;
            case TYPE_TEXT:
                for (int i = 0; i < mTextStrs.size(); i++) {
                    TextView textView = new TextView(mContext);
                    FrameLayout.LayoutParams Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    Params.setMargins(10, 10, 10, 10);
                    Params.gravity = Gravity.CENTER_HORIZONTAL;
                    textView.setLayoutParams(Params);
                    textView.setText(String.valueOf(mTextStrs.get(i)));
                    textView.setTextSize(mTextSize);
                    textView.setTextColor(mContext.getResources().getColor(R.color.mb_ffffff));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setVisibility(View.INVISIBLE);
                    mTvs.add(textView);
                    addView(textView);
                }
                break;
        }
    }

    private Timer mTimer, mTimerEach;//动画计时器
    private TimerTask mTimerTask, mTimerTaskEach;//动画计时器

    /**
     * count is the number of rounds, durationEach is passed to each child's animation, and
     * periodEach is the gap between children within a round.
     */
    public void start(final int count, final long durationEach, final long periodEach) {
        cancelTimerEach();
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            int c = 0;

            @Override
            public void run() {
                // With count 2, the ticks at 0 and at one period start rounds and the third tick
                // ends the run. With count 0, the first tick ends it.
                if (c++ < count) {
                    startEach(durationEach, periodEach);
                } else {
                    cancelTimerEach();
                    cancelTimer();
                    // This branch runs on the Timer thread, so the listener call is posted to the
                    // UI thread.
                    HandlerUtil.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnScrollFadeListener != null)
                                mOnScrollFadeListener.onScrollFade(true);
                        }
                    });
                }
            }
        };
        // The period covers one round: 3 children, durationEach 1000 and periodEach 500 give 1000
        // + 500 * 3 = 2500 ms. The last child, posted at 1000 ms, then has a full durationEach
        // before the next round at 2500 ms.
        mTimer.schedule(mTimerTask, 0, durationEach + periodEach * mCount);
    }

    private void startEach(final long durationEach, final long periodEach) {
        // Cancelling first means a new round replaces any unfinished one, so the field holds only
        // one inner timer.
        cancelTimerEach();
        mTimerEach = new Timer();
        mTimerTaskEach = new TimerTask() {
            int c = 0;

            @Override
            public void run() {
                // c advances on this timer thread, so each tick posts the next child once. The
                // size check below keeps the index in range.
                if (c < mCount) {
                    final int i = c++;
                    HandlerUtil.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            // Views are touched only here on the UI thread, using the index
                            // captured as i before c moved on.
                            switch (mType) {
                                case TYPE_IV:
                                    if (mIvs.size() > i) {
                                        ImageView textView = mIvs.get(i);
                                        Log.i(TAG, "run: textView.getMeasuredHeight() = " + textView.getMeasuredHeight() + ", textView.getHeight() = " + textView.getHeight());
                                        // The animation gets mHeight minus the child's measured
                                        // height as its first offset and 0f as its second. For
                                        // example, mHeight 300 and a measured height of 60 give
                                        // 240 to 0.
                                        AnimationUtil.scrollFadeAnimationSet(textView, mHeight - textView.getMeasuredHeight(), 0f, durationEach);
                                    }
                                    break;
                                case TYPE_TEXT:
                                    if (mTvs.size() > i) {
                                        TextView textView = mTvs.get(i);
                                        Log.i(TAG, "run: textView.getMeasuredHeight() = " + textView.getMeasuredHeight() + ", textView.getHeight() = " + textView.getHeight());
                                        AnimationUtil.scrollFadeAnimationSet(textView, mHeight - textView.getMeasuredHeight(), 0f, durationEach);
                                    }
                                    break;
                            }
                        }
                    });
                } else
                    cancelTimerEach();
            }
        };
        // The first child is posted at once and then one more every periodEach ms. The tick after
        // the last child cancels this timer.
        mTimerEach.schedule(mTimerTaskEach, 0, periodEach);
    }

    /**
     * Cancelling both the task and its Timer ends that Timer's thread. The fields are nulled, so a
     * second call does nothing.
     */
    private void cancelTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void cancelTimerEach() {
        if (mTimerTaskEach != null) {
            mTimerTaskEach.cancel();
            mTimerTaskEach = null;
        }

        if (mTimerEach != null) {
            mTimerEach.cancel();
            mTimerEach = null;
        }
    }

    /**
     * Unlike the normal finish in start, the listener is called here directly on the caller's
     * thread rather than posted.
     */
    public void detroy() {
        removeAllViews();
        cancelTimerEach();
        cancelTimer();
        if (mOnScrollFadeListener != null)
            mOnScrollFadeListener.onScrollFade(true);
    }

    public OnScrollFadeListener getOnScrollFadeListener() {
        return mOnScrollFadeListener;
    }

    public void setOnScrollFadeListener(OnScrollFadeListener onSlionDetector) {
        this.mOnScrollFadeListener = onSlionDetector;
    }

    private OnScrollFadeListener mOnScrollFadeListener;

    /**
     * Both call sites in the shown code pass true.
     */
    public interface OnScrollFadeListener {
        void onScrollFade(boolean slionResult);
    }
}
