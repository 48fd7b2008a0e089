// Stand-in for the not-served DanmakuFlameMaster renderer view: a plain View that draws nothing of
// its own. prepare() takes the parser's items and reports prepared() on the main looper; each
// added item is measured with the context's cache stuffer and kept; the clock runs from start()
// and stops while paused.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private IDanmakus danmakus = new Danmakus();
    private volatile boolean prepared, started, paused;
    private long base, pausedAt;

    public DanmakuView(Context c) { super(c); }

    public DanmakuView(Context c, AttributeSet attrs) { super(c, attrs); }

    public DanmakuView(Context c, AttributeSet attrs, int defStyle) { super(c, attrs, defStyle); }

    public void setCallback(DrawHandler.Callback callback) { this.callback = callback; }

    public void enableDanmakuDrawingCache(boolean enable) {}

    public void showFPS(boolean show) {}

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        context = config;
        IDanmakus parsed = parser == null ? null : parser.getDanmakus();
        if (parsed != null) danmakus = parsed;
        prepared = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) callback.prepared();
            }
        });
    }

    public boolean isPrepared() { return prepared; }

    public boolean isPaused() { return paused; }

    public void start() {
        started = true;
        paused = false;
        base = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (!paused) pausedAt = SystemClock.uptimeMillis();
        paused = true;
    }

    public void resume() {
        if (paused) base += SystemClock.uptimeMillis() - pausedAt;
        paused = false;
    }

    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - base;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (context != null && context.cacheStuffer != null) {
            context.cacheStuffer.measure(item, new TextPaint(TextPaint.ANTI_ALIAS_FLAG), false);
        }
        danmakus.addItem(item);
        postInvalidate();
    }

    /** The items shown now (this stand-in keeps every added item). */
    public IDanmakus getCurrentVisibleDanmakus() { return danmakus; }

    public void release() {
        prepared = started = paused = false;
        danmakus.clear();
    }
}
