// Stand-in for the not-served DanmakuFlameMaster renderer's settings: builder-style setters return
// this; only the cache stuffer is used (the stand-in view measures items with it); mDanmakuFactory
// makes the items.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuContext {
    public static class DanmakuFactory {
        public BaseDanmaku createDanmaku(int type) { return new BaseDanmaku(); }
    }

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public BaseCacheStuffer cacheStuffer;

    public static DanmakuContext create() { return new DanmakuContext(); }

    public DanmakuContext setDanmakuStyle(int style, float... values) { return this; }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) { return this; }

    public DanmakuContext setScrollSpeedFactor(float factor) { return this; }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        if (stuffer != null) stuffer.setProxy(proxy);
        return this;
    }
}
