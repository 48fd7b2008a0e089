/*
 * A process-wide singleton that drives one DanmakuView. initDanmaku connects the view to a context
 * and an empty parser, and the view starts itself once it reports prepared. addDanmaku then pushes
 * right-to-left scrolling text at the view's current time. The lifecycle methods pause, resume and
 * release the held view; after onDestroy the view is null, so addDanmaku returns early until
 * initDanmaku runs again. Each method except the lifecycle and flag methods catches and prints
 * exceptions instead of throwing. The isShowDanmaku flag turns true when the view is prepared and
 * false in onDestroy, and callers may also set it directly.
 */
package com.cyverel.mixiong.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.cyverel.mixiong.MXApplication;
import com.cyverel.mixiong.R;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuUtil {

    private static final String TAG = "DanmakuUtil";

    /**
     * Public and not final, so code outside INSTANCE can replace or clear the shared instance.
     */
    public static DanmakuUtil sDanmakuUtil;

    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    /**
     * Supplies no initial comments, so every danmaku on screen comes from addDanmaku.
     */
    private BaseDanmakuParser mBaseDanmakuParser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    private boolean isShowDanmaku;

    /**
     * Creates the single instance lazily, using double-checked locking on the class.
     */
    public static DanmakuUtil INSTANCE() {
        if (sDanmakuUtil == null) {
            synchronized (DanmakuUtil.class) {
                if (sDanmakuUtil == null) {
                    sDanmakuUtil = new DanmakuUtil();
                }
            }
        }
        return sDanmakuUtil;
    }

    private DanmakuUtil() {
    }

    /**
     * Must run before addDanmaku; until then mDanmakuContext is null, and the resulting
     * NullPointerException in addDanmaku is caught and printed.
     */
    public void initDanmaku(DanmakuView danmakuView) {
        try {
            mDanmakuView = danmakuView;
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                    LogShow.e("drawingFinished: ");
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                    LogShow.e("danmakuShown: ");
                }

                @Override
                public void prepared() {
                    // Playback begins only here, once the view reports it is prepared, not
                    // directly in initDanmaku.
                    isShowDanmaku = true;
                    LogShow.e("prepared: ");
                    mDanmakuView.start();
                }
            });
            mDanmakuView.enableDanmakuDrawingCache(true);

            mDanmakuContext = DanmakuContext.create();

            mDanmakuContext.setDanmakuStyle(1, 3); // 弹幕样式及其参数
            mDanmakuContext.setDuplicateMergingEnabled(true);// 设置重复弹幕是否合并显示

            mDanmakuContext.setScrollSpeedFactor(1.3f);// 速度倍数 值越大，弹幕速度越慢
            // Every comment is drawn through BackgroundCacheStuffer, which paints the filled box;
            // both proxy callbacks do nothing.
            mDanmakuContext.setCacheStuffer(new BackgroundCacheStuffer(), new BaseCacheStuffer.Proxy() {
                @Override
                public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

                }

                @Override
                public void releaseResource(BaseDanmaku danmaku) {
                }
            });
            mDanmakuView.prepare(mBaseDanmakuParser, mDanmakuContext);

            mDanmakuView.showFPS(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addDanmaku(CharSequence contentText, boolean islive) {
        try {
            // 通过设定dm.type来设定不同类型的弹幕
            BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            // Null or empty text is dropped before any field is set.
            if (danmaku == null || TextUtils.isEmpty(contentText)) {
                return;
            }

            danmaku.text = contentText;
            // This padding is overwritten with 10 when BackgroundCacheStuffer.measure runs.
            danmaku.padding = MXApplication.getContext().getResources().getDimensionPixelSize(R.dimen.x5);
            danmaku.textSize = MXApplication.getContext().getResources().getDimensionPixelSize(R.dimen.x40);
            danmaku.textColor = Color.YELLOW; // 设置滚动弹幕的文字颜色

            if (null == mDanmakuView) {
                LogShow.e("addDanmaku: null == mDanmakuVie");
                return;
            }
            // Stamping the comment with the view's current playback time makes it appear right
            // away.
            danmaku.setTime(mDanmakuView.getCurrentTime());

            // 标记的弹幕画边框
            if (islive) {
                danmaku.borderColor = Color.GREEN;
            }

            mDanmakuView.addDanmaku(danmaku);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        // Resumes only a view that is both prepared and actually paused.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused())
            mDanmakuView.resume();
    }

    public void onPause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }

    }

    /**
     * Releases the view and drops the reference, but keeps the context; a later initDanmaku builds
     * a fresh context.
     */
    public void onDestroy() {
        isShowDanmaku = false;
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    public boolean isShowDanmaku() {
        return isShowDanmaku;
    }

    public void setShowDanmaku(boolean showDanmaku) {
        isShowDanmaku = showDanmaku;
    }

    /**
     * Draws no text outline and fills a colored rectangle behind each comment.
     */
    public static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Sets a fixed padding before the parent measures, so the measured box includes it.
            danmaku.padding = 10;  // 在背景绘制模式下增加padding
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            try {
                paint.setColor(MXApplication.getContext().getResources().getColor(R.color.mb_b460a6f8));
                // Insets the fill 2 px on each side of the measured box, e.g. at left 0 with
                // paintWidth 100 the fill spans x from 2 to 98.
                canvas.drawRect(left + 2, top + 2, left + danmaku.paintWidth - 2, top + danmaku.paintHeight - 2, paint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
