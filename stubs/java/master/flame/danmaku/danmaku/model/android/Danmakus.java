// Stand-in for the not-served DanmakuFlameMaster renderer: a thread-safe list of danmaku items.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized boolean addItem(BaseDanmaku item) { return items.add(item); }

    @Override
    public synchronized BaseDanmaku last() { return items.isEmpty() ? null : items.get(items.size() - 1); }

    @Override
    public synchronized void clear() { items.clear(); }
}
