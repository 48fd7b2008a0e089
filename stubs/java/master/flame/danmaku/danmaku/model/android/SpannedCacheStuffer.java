// Stand-in for the not-served DanmakuFlameMaster renderer: sizes an item from its text (one line,
// plus padding on every side). The stand-in view draws nothing, so the drawing hooks stay empty.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {
    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (proxy != null) proxy.prepareDrawing(danmaku, fromWorkerThread);
        paint.setTextSize(danmaku.textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(danmaku.text == null ? "" : danmaku.text.toString()) + 2 * danmaku.padding;
        danmaku.paintHeight = fm.descent - fm.ascent + 2 * danmaku.padding;
    }

    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {}

    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {}
}
