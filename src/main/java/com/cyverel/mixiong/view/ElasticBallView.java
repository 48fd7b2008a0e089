/*
 * Floating ball widget that inflates an image and a caption into a vertical layout, bobs
 * vertically while shown, and can move toward a separately supplied target view when stopped. It
 * reports only the first press or drag it receives to an external listener, which decides what the
 * touch triggers; the one-shot flag is cleared at construction and never reset in this class.
 * startElastic and stopElastic both hand the motion to AnimationUtil with the same duration value.
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.AnimationUtil;

/***
 * 弹动球
 * <p>
 * 外部根据触摸事件去触发事件
 */
public class ElasticBallView extends LinearLayout {
    private static final String TAG = "ElasticBallView";
    private final int DURATION = 800;
    /**
     * Target view used by the no-argument stopElastic(); while it is null that call does nothing.
     */
    private View mTakeUpView;
    private ImageView mIv;
    private TextView mTv;
    private final int TOYDELTA = 30;//y位移变化量
    private OnElasticBallViewListener mOnElasticBallViewListener;
    /**
     * Starts true but initView clears it on every constructor path; once the first DOWN or MOVE
     * sets it, it stays set, so later touches never reach the listener.
     */
    private boolean hadTouch = true;

    public interface OnElasticBallViewListener {
        void onTouchEvent(MotionEvent ev);
    }

    public ElasticBallView(Context context) {
        this(context, null);
    }

    public ElasticBallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElasticBallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        hadTouch = false;
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_elasticball, this);
        mIv = (ImageView) findViewById(R.id.iv);
        mTv = (TextView) findViewById(R.id.tv);
    }

    public void setText(String text) {
        if (mTv == null || TextUtils.isEmpty(text)) {
            return;
        }

        // The caption is the click_get_element string resource with text substituted as its format
        // argument; null or empty text leaves the previous caption unchanged.
        mTv.setText(String.format(getContext().getString(R.string.click_get_element), text));
    }

    public void startElastic() {
        setVisibility(VISIBLE);
        AnimationUtil.startTranslationY(this, 0, TOYDELTA, DURATION);
    }

    /***
     * 停止并保留位置
     */
    public void stopElastic() {
        stopElastic(mTakeUpView);
    }

    /**
     * Passes AnimationUtil the offset from this view to the target, e.g. this view at x=100 and
     * the target at x=40 gives an x delta of -60; with a null target nothing is started.
     */
    public void stopElastic(View takeUpView) {
        if (takeUpView != null) {
            AnimationUtil.scrollScaleAnimationSet(this, 0, takeUpView.getX() - getX(), 0, takeUpView.getY() - getY(), DURATION);
        }

    }

    public View getTakeUpView() {
        return mTakeUpView;
    }

    public void setTakeUpView(View view) {
        mTakeUpView = view;
    }

    /***
     * 监听触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // UP, CANCEL and other actions return false; DOWN and MOVE return true even after the
        // listener has fired, so the view keeps receiving the gesture.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        if (!hadTouch) {
            hadTouch = true;
            if (mOnElasticBallViewListener != null) {
                mOnElasticBallViewListener.onTouchEvent(event);
            }

        }
        return true;
    }

    public OnElasticBallViewListener getOnElasticBallViewListener() {
        return mOnElasticBallViewListener;
    }

    public void setOnElasticBallViewListener(OnElasticBallViewListener onElasticBallViewListener) {
        mOnElasticBallViewListener = onElasticBallViewListener;
    }
}
